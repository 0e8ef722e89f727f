/*
 * Holds a NavigationView as a ViewCallback and adds no behaviour of its own.
 */
package nav.state;

import com.google.android.material.navigation.NavigationView;

import callbacks.ViewCallback;

public final class NavigationViewWrapper implements ViewCallback {

    public final NavigationView view;

    public NavigationViewWrapper(NavigationView view) {
        this.view = view;
    }

}
