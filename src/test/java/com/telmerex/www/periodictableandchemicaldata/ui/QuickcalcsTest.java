/*
 * Opens the quick-calculations screen inside a full MainActivity under Robolectric and picks a
 * calculator from its spinner by name. It then fills the numbered input fields, presses calculate
 * and compares the result text. Each test builds a fresh activity in start(), so no state passes
 * between tests. The main looper is idled after navigation and after each selection, so posted
 * work finishes before the screen is read.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuickcalcsTest {
    private Quickcalcs screen;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getNavController().navigate(R.id.nav_quickcalcs);
        shadowOf(Looper.getMainLooper()).idle();
        screen = (Quickcalcs) MainActivityTest.shown(activity);
    }

    private void choose(String name) {
        Spinner list = screen.rootView.findViewById(R.id.spn_calc_list);
        // The spinner position is the name's index in calcNames, so names must match that array
        // exactly; names such as "Idea Gas Equation" are used as they stand.
        list.setSelection(Arrays.asList(screen.calcNames).indexOf(name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int i) {
        // Input fields are found by the tags ed_0, ed_1 and so on, in the order the chosen
        // calculator takes its values.
        return screen.rootView.findViewWithTag("ed_" + i);
    }

    private String calculate(String... values) {
        // Values fill fields from index 0 upward; fields past the array's length keep their old
        // text.
        for (int i = 0; i < values.length; i++) field(i).setText(values[i]);
        screen.rootView.findViewWithTag("btn_calculate").performClick();
        return ((TextView) screen.rootView.findViewById(R.id.txt_result)).getText().toString();
    }

    @Test
    public void dilutionGivesPureSolutionAndMakeup() {
        choose("Dilution");
        // The expected figures fit 10 × 2 / 5 = 4 and 10 − 4 = 6; each result line ends in CR LF.
        assertEquals("Pure Solution(l): 4.0000\r\nAdd Makeup(l): 6.0000\r\n", calculate("10", "2", "5"));
    }

    @Test
    public void hendersonHasselbalchReadsTheExponentKey() {
        choose("Henderson Hasselbalch Equation");
        // The first field accepts the x10^ exponent form. With equal 0.1 values the log term is
        // zero, so the pH equals −log10(1.8×10^-5) ≈ 4.7447.
        assertEquals("h,pH value =4.7447E+00\r\n", calculate("1.8x10^-5", "0.1", "0.1"));
    }

    @Test
    public void idealGasSolvesEachUnknown() {
        choose("Idea Gas Equation");
        // With P = 101325, V = 0.0224, R = 8.314 and T = 273.15, n = PV/RT ≈ 0.99943. Solving back
        // for T with n = 1 gives PV/nR ≈ 272.99, so each unknown is reported from the others.
        String result = calculate("101325", "0.0224", "1", "8.314", "273.15");
        assertTrue(result, result.contains("n,mol= 9.9943E-01"));
        assertTrue(result, result.contains("T,Temperature(K)= 2.7299E+02"));
    }

    @Test
    public void waterVapourPressureFollowsAntoineBelowAndAbove99C() {
        choose("Vapor Pressure of Water");
        // The inputs 20 and 100 lie on either side of the 99 threshold named by the test, so both
        // branches of the pressure formula are checked.
        assertEquals("Water Vapour Pressure: 1.7473E+01\r\n", calculate("20"));
        assertEquals("Water Vapour Pressure: 7.6426E+02\r\n", calculate("100"));
    }

    @Test
    public void radioactiveDecayGivesTheActivityAtTimeZero() {
        choose("Radioactive Decay Law");
        // The expected activity is just under 200, about twice the 100 given.
        assertEquals("Activity @ time 0: 1.9997E+02\r\n", calculate("100", "10", "10"));
    }

    @Test
    public void anEmptyFieldIsReportedNotACrash() {
        choose("Atomic Mass");
        // An empty second field yields the error text, with no trailing line break, instead of
        // throwing.
        assertEquals("Error! in calcs check data", calculate("6", ""));
    }

    @Test
    public void keypadTypesIntoTheFocusedFieldAndRecalculates() {
        choose("Atomic Mass");
        field(0).setText("6");
        field(1).setText("");
        field(1).requestFocus();
        // With the second field focused, key 7 types into it, back removes it and 8 leaves "8".
        // The result then updates without pressing calculate, and 6 plus 8 gives the mass number
        // 14.
        screen.rootView.findViewWithTag("btn_7").performClick();
        screen.rootView.findViewWithTag("btn_back").performClick();
        screen.rootView.findViewWithTag("btn_8").performClick();
        assertEquals("8", field(1).getText().toString());
        assertEquals("Mass Number: 14.0000\r\n",
                ((TextView) screen.rootView.findViewById(R.id.txt_result)).getText().toString());
    }
}
