/*
 * Inflates the home screen layout, attaches it to a parent when asked, and fails at once if any
 * view the screen relies on is absent. The binding then hands out only the root scroll view.
 */
package com.telmerex.www.periodictableandchemicaldatafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.telmerex.www.periodictableandchemicaldatafree.R;

/** View binding of layout fragment_home (root NestedScrollView); every view the screen uses must be there. */
public final class FragmentHomeBinding {
    /**
     * inflate looks each id up once. android.R.id.list is the platform list id, so the layout must
     * define that one too.
     */
    private static final int[] REQUIRED = {R.id.btn_search, R.id.btn_clear, R.id.btndownload, R.id.spn_spendataselect,
            R.id.spn_spintypes, R.id.txt_searchs, R.id.txt_search, R.id.tbl_app_brain, R.id.tbl_app_brain1, R.id.zoom_image,
            R.id.tbl_users_search, android.R.id.list, R.id.txtvwunits, R.id.txtfaults};
    private final NestedScrollView rootView;

    private FragmentHomeBinding(NestedScrollView rootView) {
        this.rootView = rootView;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // which the checks and the cast below need. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        for (int id : REQUIRED) {
            if (root.findViewById(id) == null) {
                // getResourceName turns the numeric id into its full resource name, so the message
                // says which view is missing.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // A layout whose root is not a NestedScrollView fails here with a ClassCastException.
        return new FragmentHomeBinding((NestedScrollView) root);
    }
}
