/*
 * Inflates the quick-calculations layout, adds it to parent only when asked, and wraps its root
 * ScrollView. Unlike the home binding, it checks for no child views.
 */
package com.telmerex.www.periodictableandchemicaldatafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.telmerex.www.periodictableandchemicaldatafree.R;

/** View binding of layout fragment_quickcalcs (root ScrollView). */
public final class FragmentQuickcalcsBinding {
    private final ScrollView rootView;

    private FragmentQuickcalcsBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentQuickcalcsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_quickcalcs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentQuickcalcsBinding((ScrollView) root);
    }
}
