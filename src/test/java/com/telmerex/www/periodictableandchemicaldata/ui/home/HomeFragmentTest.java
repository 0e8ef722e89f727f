/*
 * Robolectric tests that drive the home screen only through its widgets: the group spinner, the
 * item spinner, the search box and its buttons, the list view, the zoomable image and the download
 * button. Each test starts a fresh MainActivity, takes the fragment it shows, and selects entries
 * by their visible names. It then checks either the fragment's itemNames or the lines of the
 * list's adapter. The main looper is idled after each selection or search so that the fragment's
 * queued reaction runs before anything is asserted.
 */
package com.telmerex.www.periodictableandchemicaldata.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmerex.www.periodictableandchemicaldata.MainActivity;
import com.telmerex.www.periodictableandchemicaldata.MainActivityTest;
import com.telmerex.www.periodictableandchemicaldata.NewZoomableImageView;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment screen;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast needs the home fragment to be the destination shown right after setup, and
        // fails with a ClassCastException otherwise.
        screen = (HomeFragment) MainActivityTest.shown(activity);
    }

    /**
     * The return type comes from the assignment target, so a wrong target type fails at the call
     * site. Only the fragment's contentView is searched.
     */
    private <T extends View> T view(int id) {
        return screen.contentView.findViewById(id);
    }

    private void choose(int spinnerId, String name) {
        Spinner spinner = view(spinnerId);
        List<String> names = new ArrayList<>();
        // Reads the spinner's adapter strings so that a visible name can be turned into a
        // position.
        for (int i = 0; i < spinner.getCount(); i++) names.add(spinner.getItemAtPosition(i).toString());
        // The name must be one the spinner offers, because indexOf returns -1 for an absent name.
        spinner.setSelection(names.indexOf(name));
        // Selection handling reaches the fragment through work queued on the main looper, so
        // without this idle the asserts would see the old state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> items() {
        // Wrapping the fragment's array lets the asserts compare it by equality with an expected
        // list.
        return Arrays.asList(screen.itemNames);
    }

    private List<String> shown() {
        // Reads the adapter rather than the child views, so rows that are not laid out on screen
        // are still counted.
        Adapter adapter = ((ListView) view(android.R.id.list)).getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) lines.add(adapter.getItem(i).toString());
        return lines;
    }

    private void search(String text) {
        ((TextView) view(R.id.txt_search)).setText(text);
        view(R.id.btn_search).performClick();
        // The click listener runs inside performClick, and this idle also runs anything that the
        // listener posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingAGroupListsItsItems() {
        choose(R.id.spn_spendataselect, "Periodic Table");
        assertEquals(Arrays.asList("Carbon", "Helium", "Hydrogen", "Iron", "Oxygen", "Sodium"), items());
        // Switching to Gas Data must make the item spinner visible again and refill itemNames with
        // that group's records.
        choose(R.id.spn_spendataselect, "Gas Data");
        assertEquals(View.VISIBLE, view(R.id.spn_spintypes).getVisibility());
        assertTrue(items().toString(), items().contains("Carbon dioxide"));
    }

    @Test
    public void choosingARecordShowsItsFieldsAsLabelAndValue() {
        choose(R.id.spn_spendataselect, "Periodic Table");
        choose(R.id.spn_spintypes, "Iron");
        List<String> lines = shown();
        // Each field is rendered as "label : value", and the record's name field always comes
        // first.
        assertEquals("Element Name : Iron", lines.get(0));
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("Atomic No. : 26", "Atomic Symbol : Fe",
                "Melting Point, °C : 1538", "Electron Configuration : [Ar] 3d6 4s2", "Oxides Possible : FeO, Fe2O3, Fe3O4")));
        // gen_chem_data's labels are shifted by one column, as the rewrite says
        choose(R.id.spn_spendataselect, "General Chemical Data");
        choose(R.id.spn_spintypes, "Sodium chloride");
        assertTrue(shown().toString(), shown().containsAll(Arrays.asList("Compound Name : Sodium chloride",
                "Compound Formula : NaCl", "Molecular Weight : 58.44")));
    }

    @Test
    public void searchFiltersTheGroupAndAnEmptyTextListsItAll() {
        choose(R.id.spn_spendataselect, "Periodic Table");
        // The match is a substring one: "ro" is found in "Hydrogen" and "Iron" but in none of the
        // other four elements.
        search("ro");
        assertEquals(Arrays.asList("Hydrogen", "Iron"), items());
        search("");
        assertEquals(6, items().size());
        // A search with no match shows the fault text, and items are not replaced by an empty
        // list, so the count stays at 6.
        search("xenon");
        assertEquals("<No Data Found!>", ((TextView) view(R.id.txtfaults)).getText().toString());
        assertEquals(6, items().size());
        search("ro");
        // The clear button empties the box and restores the whole group without a search click.
        view(R.id.btn_clear).performClick();
        assertEquals("", ((TextView) view(R.id.txt_search)).getText().toString());
        assertEquals(6, items().size());
    }

    @Test
    public void aSearchAfterALaterRecordLoadsTheFirstOfTheNewList() {
        choose(R.id.spn_spendataselect, "Thermodynamic Data");
        choose(R.id.spn_spintypes, "Glucose");
        // "ol" drops Glucose, which was the selected record. The list view must then switch to the
        // first record of the new list, Ethanol, instead of keeping Glucose, and the fault text
        // must be cleared.
        search("ol");
        assertEquals(Arrays.asList("Ethanol", "Methanol"), items());
        assertEquals("", ((TextView) view(R.id.txtfaults)).getText().toString());
        assertTrue(shown().toString(), shown().get(0).endsWith(": Ethanol"));
    }

    @Test
    public void aListGroupIsShownWholeWithoutTheItemSpinner() {
        choose(R.id.spn_spendataselect, "List of Acids");
        // In a "List of ..." group the item spinner is hidden. Every row appears at once as "name
        // : formula", in alphabetical order.
        assertEquals(View.GONE, view(R.id.spn_spintypes).getVisibility());
        assertEquals(Arrays.asList("Acetic acid : CH3COOH", "Hydrochloric acid : HCl", "Nitric acid : HNO3",
                "Phosphoric acid : H3PO4", "Sulfuric acid : H2SO4"), shown());
    }

    @Test
    public void anImageGroupShowsItsPictureInTheZoomableView() {
        choose(R.id.spn_spendataselect, "Chemical - Laboratory Apparatus");
        NewZoomableImageView image = view(R.id.zoom_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, view(R.id.tbl_users_search).getVisibility());
        assertEquals(View.GONE, view(android.R.id.list).getVisibility());
        // Robolectric records the resource a drawable was created from, which proves this group's
        // own picture was loaded.
        assertEquals(R.drawable.piclabapparatus, shadowOf(image.getDrawable()).getCreatedFromResId());

        // pinch the fingers apart: the image grows, then a drag moves it but leaves no gap at an edge
        image.layout(0, 0, 300, 300);
        float before = image.scale;
        long t = SystemClock.uptimeMillis();
        touch(image, t, MotionEvent.ACTION_DOWN, 140, 150);
        // ACTION_POINTER_DOWN, with pointer index 1 placed in the index bits, puts the second
        // finger down next to the first.
        touch(image, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 150, 160, 150);
        for (int step = 1; step <= 5; step++) {
            // Each step moves both fingers 20 px apart. The gap between them grows from 20 px to
            // 220 px by step 5.
            touch(image, t + 10 + step * 20, MotionEvent.ACTION_MOVE, 140 - step * 20, 150, 160 + step * 20, 150);
        }
        touch(image, t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 150, 260, 150);
        touch(image, t + 210, MotionEvent.ACTION_UP, 40, 150);
        // The pinch must enlarge the image, but not all the way to maxScale.
        assertTrue("scale " + image.scale, image.scale > before && image.scale < image.maxScale);
        touch(image, t + 300, MotionEvent.ACTION_DOWN, 150, 150);
        // A 1000 px drag to the right would push the image far past its left edge.
        touch(image, t + 320, MotionEvent.ACTION_MOVE, 1150, 150);
        touch(image, t + 330, MotionEvent.ACTION_UP, 1150, 150);
        float[] m = new float[9];
        image.imageMatrix.getValues(m);
        // A translation of 0 means the image's left edge is clamped to the view's left edge,
        // leaving no gap.
        assertEquals(0f, m[android.graphics.Matrix.MTRANS_X], 0.01f);
    }

    /**
     * Goes through the confirm dialog and returns the send intent wrapped inside the chooser. It
     * fails with a NullPointerException if no dialog or no started activity appears.
     */
    private Intent emailed() {
        view(R.id.btndownload).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theShownDataIsEmailedAfterConfirming() {
        choose(R.id.spn_spendataselect, "Periodic Table");
        choose(R.id.spn_spintypes, "Iron");
        Intent send = emailed();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with header lines for the group and the item, followed by the shown
        // fields.
        assertTrue(body, body.contains("Product Data Group : Periodic Table") && body.contains("Product Item : Iron")
                && body.contains("Atomic Symbol : Fe") && body.contains("Oxides Possible : FeO, Fe2O3, Fe3O4"));
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Periodic Table"));
        // a "List of ..." group sends every row and no item line
        choose(R.id.spn_spendataselect, "List of Bases");
        body = emailed().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Sodium hydroxide : NaOH") && !body.contains("Product Item"));
    }

    /**
     * Builds one event from x,y pairs, one pair per finger, and gives each pointer an id equal to
     * its index so that a finger keeps its id across events. Any odd trailing value is ignored.
     */
    private static void touch(View view, long time, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(time, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool, so the view must not keep a reference to it
        // after dispatch.
        event.recycle();
    }
}
