/*
 * Starts a search when Enter is released on the view this listener is attached to.
 */
package home;

import android.view.KeyEvent;
import android.view.View;

import com.telmerex.www.periodictableandchemicaldata.ui.home.HomeFragment;

/** Enter on the search button searches once, on the key's release. */
public final class SearchKeyListener implements View.OnKeyListener {
    public final HomeFragment screen;

    public SearchKeyListener(HomeFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Matching only ACTION_UP skips key-down and key-repeat events, so one press gives one
        // search.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            screen.btn_search(view);
        }
        // Returning false leaves the key event unconsumed, so the view's own handling still runs.
        return false;
    }
}
