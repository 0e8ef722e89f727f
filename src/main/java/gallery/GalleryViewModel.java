package gallery;

import androidx.lifecycle.ViewModel;

/**
 * The unit converter screen's view model (GalleryFragment). The screen keeps its state in its own
 * fields, so this only gives the screen's default view-model key a type of its own.
 */
public class GalleryViewModel extends ViewModel {
}
