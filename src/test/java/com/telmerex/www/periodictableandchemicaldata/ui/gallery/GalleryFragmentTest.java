/*
 * Exercises the unit-conversion screen, where a group spinner picks a set of units, a unit spinner
 * picks one of them and keypad keys build the input. Three text views then show the factor or
 * formula, the converted value and the reverse conversion, and an inline list shows the same for
 * every unit in the group. Each test starts a fresh MainActivity navigated to the gallery screen.
 * A group must be chosen before a unit, because unitNames is refilled from the chosen group.
 */
package com.telmerex.www.periodictableandchemicaldata.ui.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telmerex.www.periodictableandchemicaldata.MainActivity;
import com.telmerex.www.periodictableandchemicaldata.MainActivityTest;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    private GalleryFragment screen;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getNavController().navigate(R.id.nav_gallery);
        shadowOf(Looper.getMainLooper()).idle();
        screen = (GalleryFragment) MainActivityTest.shown(activity);
    }

    /**
     * The position comes from the names array passed in, so it must be the array the spinner
     * currently shows.
     */
    private void choose(int spinner, String[] names, String name) {
        ((Spinner) screen.rootView.findViewById(spinner)).setSelection(Arrays.asList(names).indexOf(name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void group(String name) {
        choose(R.id.spn_spendataselect, screen.unitNamesArray, name);
    }

    private void unit(String name) {
        choose(R.id.spn_spintypes, screen.unitNames, name);
    }

    /** Presses the keypad keys tagged btn_<key>, starting from a cleared field. */
    private void type(String... keys) {
        // Clearing first makes every call start from an empty input field.
        screen.rootView.findViewWithTag("btn_clearln").performClick();
        for (String key : keys) screen.rootView.findViewWithTag("btn_" + key).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.rootView.findViewById(id)).getText().toString();
    }

    private String[] results() {
        return new String[]{text(R.id.txt_convert), text(R.id.txt_convertrs), text(R.id.txt_convertrrs)};
    }

    private String line(int i) {
        // Reads line i of the inline category list.
        return (String) ((ListView) screen.rootView.findViewById(android.R.id.list)).getAdapter().getItem(i);
    }

    @Test
    public void convertsByTheFactorAndBackIncludingTheExponentKey() {
        group("Length");
        unit("Meters to Feet");
        type("2");
        // For 2 m, 2 × 3.280839895 ≈ 6.5617 ft, and 2 ft back to meters is 2 / 3.280839895 ≈
        // 0.6096.
        assertArrayEquals(new String[]{"3.280839895", "6.5617E+00", "6.0960E-01"}, results());
        type("1", ".", "5", "exp", "3");
        // The exp key writes x10^, so 1.5x10^3 is read as 1500, giving 4921.3 forward and 457.2
        // back.
        assertEquals("1.5x10^3", text(R.id.txtuservalue));
        assertArrayEquals(new String[]{"3.280839895", "4.9213E+03", "4.5720E+02"}, results());
    }

    @Test
    public void temperatureUnitsUseTheirFormulasInBothDirections() {
        group("Temperature");
        String[][] expected = {
                {"Kelvin to Celsius", "X - 273.15", "2.6850E+01", "5.7315E+02"},
                {"Celsius to Fahrenheit", "(9/5)*X + 32", "5.7200E+02", "1.4889E+02"},
                {"Kelvin to Fahrenheit", "(9/5)*(X - 273.15) + 32", "8.0330E+01", "4.2204E+02"},
                {"Celsius to Rankine", "(9/5)*(X + 273.15)", "1.0317E+03", "-1.0648E+02"}};
        // Temperature units show their formula in place of a factor. For 300 in Kelvin to Celsius,
        // 300 − 273.15 = 26.85, and 300 Celsius back is 573.15 K. Celsius to Fahrenheit gives 572,
        // and (300 − 32) × 5/9 ≈ 148.89 back.
        for (String[] row : expected) {
            unit(row[0]);
            type("3", "0", "0");
            assertArrayEquals(row[0], Arrays.copyOfRange(row, 1, 4), results());
        }
        // the category list evaluates the same formulas from the stored rows (sorted by name)
        assertEquals("Conversion: Kelvin to Fahrenheit", line(13));
        assertEquals("Result: 8.0330E+01", line(15));
        assertEquals("Reverse: 4.2204E+02", line(16));
    }

    @Test
    public void aMarkedFavouriteIsListedUnderFavorites() {
        group("Favorites");
        assertArrayEquals(new String[]{"No Units Available!"}, screen.unitNames);
        // An empty group has a single placeholder unit and a zero factor.
        assertEquals("0", text(R.id.txt_convert));

        group("Length");
        unit("Miles to Kilometers");
        screen.rootView.findViewById(R.id.btn_fav).performClick();
        assertEquals("Fav Added", text(R.id.txtfaults));
        screen.rootView.findViewById(R.id.btn_go_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting Favorites refills the units with the stored one.
        group("Favorites");
        assertArrayEquals(new String[]{"Miles to Kilometers"}, screen.unitNames);
        assertEquals("1.609344", text(R.id.txt_convert));
        assertEquals("Conversion: Miles to Kilometers", line(1));

        screen.rootView.findViewById(R.id.btn_take).performClick();
        assertEquals("Fav Removed", text(R.id.txtfaults));
        // Length is chosen in between because selecting a spinner's current position again does
        // not rerun its listener, so the list would not refresh.
        group("Length");
        group("Favorites");
        assertArrayEquals(new String[]{"No Units Available!"}, screen.unitNames);
    }

    @Test
    public void listsEveryUnitOfTheGroupInlineAndInTheDialog() {
        group("Mass");
        unit("Kilograms to Pounds");
        type("2");
        ListAdapter list = ((ListView) screen.rootView.findViewById(android.R.id.list)).getAdapter();
        // One header line, plus four lines for each of the group's four units.
        assertEquals(1 + 4 * 4, list.getCount());
        assertEquals("Category Conversion results:", line(0));
        assertEquals(Arrays.asList("Conversion: Atomic Mass Units to Grams", "Unit: 1.66053906660E-24",
                        "Result: 3.3211E-24", "Reverse: 1.2044E+24", "Conversion: Kilograms to Pounds"),
                Arrays.asList(line(1), line(2), line(3), line(4), line(5)));
        assertEquals("Conversion: Pounds to Grams", line(13));
        // 2 pounds in grams is 907.18.
        assertEquals("Result: 9.0718E+02", line(15));

        screen.rootView.findViewWithTag("btn_display").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The display dialog reuses the very same adapter instance instead of building a new list.
        assertSame(list, ((ListView) dialog.findViewById(R.id.res_list)).getAdapter());
    }

    @Test
    public void anEmptyValueIsFlaggedAndANonNumericOneLeavesTheResults() {
        group("Length");
        unit("Meters to Feet");
        screen.inputField.setText("");
        // Switching unit recalculates, and the empty input is flagged in the input view.
        unit("Yards to Meters");
        assertEquals("Error!check data.", text(R.id.txtuservalue));
        type("7");
        assertEquals("7", text(R.id.txtuservalue));
        String[] before = results();
        // For 7 yd, 7 × 0.9144 = 6.4008 m, and 7 / 0.9144 ≈ 7.6553 back.
        assertArrayEquals(new String[]{"0.9144", "6.4008E+00", "7.6553E+00"}, before);
        screen.rootView.findViewWithTag("btn_m").performClick();
        screen.rootView.findViewWithTag("btn_5").performClick();
        // btn_m adds a minus sign, so the input 7-5 is not a number and the previous results stay.
        assertEquals("7-5", text(R.id.txtuservalue));
        assertArrayEquals(before, results());
    }
}
