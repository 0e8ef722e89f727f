package app.slideshow;

import androidx.lifecycle.ViewModel;

/** The calculator screen's view model; the screen keeps its state in its views. */
public class SlideshowViewModel extends ViewModel {
}
