package com.telmerex.www.periodictableandchemicaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Starts the program as the launcher does and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The fragment the drawer's NavHostFragment shows now. */
    public static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            out.append('[').append(((Spinner) view).getSelectedItem()).append("]\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void startsOnTheFirstDrawerScreenWithTheDatabaseInPlace() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder screen = new StringBuilder();
        collect(activity.findViewById(R.id.drawer_layout), screen);
        System.out.println("---- first screen ----\n" + screen + "----------------------");
        assertTrue(new File(activity.getDatabasePath("cesdperi").getPath()).length() > 0);
        assertEquals(activity.getString(R.string.menu_home), activity.getSupportActionBar().getTitle().toString());
        assertTrue(screen.toString(), screen.toString().contains("[Acid Base Indicators]"));
    }
}
