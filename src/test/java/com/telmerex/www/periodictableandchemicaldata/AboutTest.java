/*
 * Starts the About screen from an explicit intent, checks that its content shows the about text,
 * and clicks each toolbar menu item. Every click is expected to start the next activity, read back
 * by class name.
 */
package com.telmerex.www.periodictableandchemicaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The About screen, started by its intent as ChemicalData's and Weblinks' menus start it. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsItsTextAndItsMenuOpensTheOtherTwoScreens() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), About.class);
        About about = Robolectric.buildActivity(About.class, start).setup().get();
        StringBuilder screen = new StringBuilder();
        // Gathers the text of the whole content view with MainActivityTest's collect helper, so
        // the about string can be found wherever the layout puts it.
        MainActivityTest.collect(about.findViewById(android.R.id.content), screen);
        assertTrue(screen.toString().contains(about.getString(R.string.lb_about)));

        Menu menu = ((Toolbar) about.findViewById(R.id.toolbar)).getMenu();
        ShadowActivity shadow = shadowOf(about);
        // clickMenuItem returns false when no handler takes the item, so the assertTrue also
        // checks that the item is handled.
        assertTrue(shadow.clickMenuItem(menu.findItem(R.id.action_links).getItemId()));
        assertEquals(Weblinks.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadow.clickMenuItem(menu.findItem(R.id.action_main).getItemId()));
        assertEquals(ChemicalData.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The history-forward item starts ChemicalData too, just like the main item.
        assertTrue(shadow.clickMenuItem(menu.findItem(R.id.action_historyfwd).getItemId()));
        assertEquals(ChemicalData.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
