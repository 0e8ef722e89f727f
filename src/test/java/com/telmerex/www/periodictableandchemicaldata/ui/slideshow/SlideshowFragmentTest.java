/*
 * Robolectric tests of the calculator screen. It is opened by navigating to nav_slideshow, and its
 * keys are pressed by their tags in scrollView. Each test reads back the typed expression and the
 * result field, which shows four decimals, or four-decimal scientific notation for trig and very
 * large values. Spinners pick constants and data values, and copy buttons insert them into the
 * expression.
 */
package com.telmerex.www.periodictableandchemicaldata.ui.slideshow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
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
public class SlideshowFragmentTest {
    private MainActivity activity;
    private SlideshowFragment screen;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getNavController().navigate(R.id.nav_slideshow);
        // Navigation commits the fragment through the main looper, so shown would see the previous
        // fragment without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        screen = (SlideshowFragment) MainActivityTest.shown(activity);
    }

    /** Presses the keys with these tags, in order. */
    private void press(String... tags) {
        // findViewWithTag returns null for a tag no key carries, which makes performClick throw.
        for (String tag : tags) screen.scrollView.findViewWithTag(tag).performClick();
    }

    private String input() {
        return screen.inputText.getText().toString();
    }

    private String result() {
        return ((TextView) screen.scrollView.findViewById(R.id.txt_cal_res)).getText().toString();
    }

    private void choose(int spinner, String[] names, String name) {
        ((Spinner) screen.scrollView.findViewById(spinner)).setSelection(Arrays.asList(names).indexOf(name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keypadExpressionKeepsPrecedenceAndBrackets() {
        press("btn_2", "btn_+", "btn_3", "btn_*", "btn_brac_ket_lh", "btn_4", "btn_m", "btn_1",
                "btn_brac_ket_rh", "btn_power", "btn_2");
        assertEquals("2+3*(4-1)^2", input());
        // Precedence and brackets are traced here: (4-1)^2 = 9, 3*9 = 27, and 2+27 = 29.
        assertEquals("29.0000", result());
    }

    @Test
    public void aSpaceBeforeABracketKeepsTheOperator() {
        // Text set directly is only evaluated when the equals key is pressed.
        screen.inputText.setText("2* (3+1)");
        press("btn_equals");
        assertEquals("8.0000", result());
    }

    @Test
    public void trigFunctionsFollowDegRadInvAndHyp() {
        press("btn_sinx", "btn_3", "btn_0", "btn_brac_ket_rh");
        assertEquals("Sin(30)", input());
        // sin(30°) = 0.5. The first mode press switches to radians, giving sin(30 rad) ≈ -0.98803.
        assertEquals("5.0000E-01", result());
        press("btn_mode", "btn_equals");
        assertEquals("-9.8803E-01", result());
        // A second mode press returns to degrees, and the inverse cosine of 0.5 is 60°.
        press("btn_clearln", "btn_mode", "btn_inv", "btn_cosx", "btn_0", "btn_.", "btn_5", "btn_brac_ket_rh");
        assertEquals("6.0000E+01", result());
        press("btn_mode", "btn_inv", "btn_hype", "btn_clearln", "btn_tanx", "btn_1", "btn_brac_ket_rh");
        // The expected tanh(1) ≈ 0.76159 shows that pressing mode and inv again turns them off,
        // leaving only hyperbolic active.
        assertEquals("7.6159E-01", result());
    }

    @Test
    public void constantIsInsertedIntoTheExpression() {
        press("btn_2", "btn_*");
        choose(R.id.spn_cons_types, screen.constantNameArray, "Avogadro constant (1/mol)");
        press("btn_copy_conts");
        assertEquals("2*6.02214076E23", input());
        // The constant is inserted in E notation, and 2 × 6.02214076E23 gives 1.2044E+24.
        assertEquals("1.2044E+24", result());
    }

    @Test
    public void elementPropertyIsCopiedIntoTheExpression() {
        press("btn_2", "btn_*");
        choose(R.id.spn_cons_units_types, screen.calcValues, "Gas Data");
        // Each group refills itemNames, so the group is chosen before the compound, and the
        // compound before the field.
        assertEquals("Density(kg/m^3)", screen.itemNames[0]);
        choose(R.id.spn_cons_units_types, screen.calcValues, "Periodic Table");
        choose(R.id.spn_cons_comps, screen.compNames, "Iron");
        choose(R.id.spn_cons_items, screen.itemNames, "Atomic No");
        press("btn_copy_units");
        assertEquals("2*26", input());
        // Iron's atomic number 26 is copied in as text, and 2*26 gives 52.
        assertEquals("52.0000", result());
    }

    @Test
    public void resultIsCopiedToTheClipboardAndPastedBack() {
        press("btn_1", "btn_/", "btn_8", "btn_copy", "btn_clearln", "btn_2", "btn_*", "btn_copyp");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 1/8 = 0.125 is copied in its displayed form, 0.1250, and is pasted back the same way.
        assertEquals("0.1250", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("2*0.1250", input());
        assertEquals("0.2500", result());
    }

    @Test
    public void malformedExpressionLeavesTheResultBlank() {
        press("btn_brac_ket_lh", "btn_2", "btn_+", "btn_3");
        // An open bracket left unclosed keeps the result empty until the closing bracket makes the
        // expression complete.
        assertEquals("", result());
        press("btn_brac_ket_rh");
        assertEquals("5.0000", result());
    }
}
