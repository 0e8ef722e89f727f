/*
 * Runs a calculator screen that evaluates typed expressions and can splice in physical constants
 * and property values read from a chemistry database. onCreateView inflates the layout, checks
 * that every required view exists, wires the buttons to btn_option and fills the spinners, then
 * calls populateItems for the first data type and resizeButtons. Key presses flow through
 * btn_option, which edits the focused field at its cursor and then calls evaluate. evaluate reads
 * the mode buttons' labels, passes the expression to ExpressionEvaluator and formats the answer
 * with the settings that loadSettings reads. The spinner arrays and the four index fields are
 * shared state that btn_option reads to build its queries, so populateItems must have run before a
 * unit value is copied.
 */
package com.telmerex.www.periodictableandchemicaldata.ui.slideshow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.util.ArrayList;
import java.util.Locale;

import app.evlavex.ExpressionEvaluator;
import app.evlavex.ChemDatabaseHelper;

import app.slideshow.SlideshowViewModel;
import app.slideshow.SpinnerSelectionListener;

/**
 * Fragment whose public fields hold the views, the database helper and the number formats that
 * every method below shares; the spinner listeners created in onCreateView receive a reference to
 * it.
 */
public class SlideshowFragment extends Fragment
{
    /**
     * Host activity, set in onCreateView; it serves as the Context for adapters, colors and the
     * database helper, and supplies the window metrics in resizeButtons.
     */
    public AppCompatActivity activity;
    /**
     * Root of the inflated layout; every findViewById in this class searches under it.
     */
    public ScrollView scrollView;
    /**
     * Created once in onCreateView; all lookups of settings, constants, names and property values
     * go through its queryRows.
     */
    public ChemDatabaseHelper dbHelper;
    public Resources resources;
    /**
     * Format applied to numeric results; loadSettings rebuilds it from the stored decimal count,
     * and evaluate or loadSettings may overwrite it with sciFormat, a change that stays in this
     * field.
     */
    public String decFormat = "%1.4f";
    public String sciFormat = "%1.4E";
    /**
     * When true, loadSettings makes every result use sciFormat; a stored scinumber of 0 turns it
     * off, and any other integer turns it on.
     */
    public Boolean useSci = true;

    /**
     * Evaluates the expression text; evaluate passes it mode flags taken from the button labels.
     */
    public final ExpressionEvaluator calculator = new ExpressionEvaluator();

    /**
     * Constant names from the database, copied into constantNameArray for the typeSpinner adapter.
     */
    public ArrayList constantNames = new ArrayList();
    /**
     * Names of elements or compounds for the selected data type; populateItems replaces it with
     * each new query result.
     */
    public ArrayList compList = new ArrayList();
    /**
     * Property labels for the selected data type; these strings must match the inner switch cases
     * of the btn_copy_units branch in btn_option, or no column is chosen there.
     */
    public final ArrayList itemList = new ArrayList();

    /**
     * Backing array of the typeSpinner adapter, read by btn_copy_conts at constIndex; it holds a
     * single null slot until onCreateView fills it.
     */
    public String[] constantNameArray = new String[1];
    /**
     * Data type names from the calc_values string array, shown in unitTypeSpinner; each entry is
     * expected to match a case in populateItems and in btn_copy_units.
     */
    public String[] calcValues;
    /**
     * compNames and itemNames back the compound and property spinners; populateItems rebuilds
     * them, and both stay null until it has run once.
     */
    public String[] compNames;
    public String[] itemNames;

    /**
     * Selected positions read by btn_option: constIndex into constantNameArray, typeIndex into
     * calcValues, compIndex into compNames and itemIndex into itemNames. Each starts at 0, the
     * first entry of its array.
     */
    public int constIndex = 0;
    public int typeIndex = 0;
    public int compIndex = 0;
    public int itemIndex = 0;

    /**
     * typeSpinner lists the constants, unitTypeSpinner the data types, compSpinner the names and
     * itemSpinner the properties of the chosen type.
     */
    public Spinner typeSpinner;
    public Spinner unitTypeSpinner;
    public Spinner compSpinner;
    public Spinner itemSpinner;

    /**
     * Expression field that evaluate reads and that the paste, constant and unit-value actions
     * append to.
     */
    public EditText inputText;
    /**
     * Result view; evaluate and btn_option look it up again before each use.
     */
    public TextView resultText;

    /**
     * Scratch reference reused for whichever button evaluate reads or onCreateView wires.
     */
    public Button button;
    /**
     * Fades a pressed key from transparent to opaque; btn_option sets a 50 ms duration and a 20 ms
     * start offset before each start.
     */
    public final AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 1f);
    /**
     * System clipboard used by the copy and paste buttons.
     */
    public ClipboardManager clipboard;

    /**
     * Runs after onCreateView has set inputText, so the on-screen keys become the only way to
     * type; any exception from the call is ignored.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Keep the soft keyboard from opening when the input gets focus
            inputText.setShowSoftInputOnFocus(false);
        } catch (Exception ignored) {
        }

    }

    // Adjust the button sizes to the screen width and orientation of the device
    public final void resizeButtons() {
        // Works in pixels from the current display width. Example: width 1080 in portrait gives
        // buttonWidth1 = 1080/8.9 - 10 = 111.3, truncated to 111, buttonWidth2 = 1080/7.4 = 145.9,
        // truncated to 145, and height 111 * 1.4 = 155.4, truncated to 155. In landscape at width
        // 1920 the first width is 205 and the height is 205 * 0.6 = 123.
        try {
            // Any exception, such as a button missing from the layout, stops the remaining resizes
            // without a message.
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            int width = size.x;
            int orientation = resources.getConfiguration().orientation;
            boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

            double buttonWidth1 = width / 8.9 - 10;
            double buttonWidth2 = width / 7.4;

            // Truncating here means the height product below starts from whole pixels.
            buttonWidth1 = (int) buttonWidth1;
            buttonWidth2 = (int) buttonWidth2;

            // Height follows the narrower width in both orientations: shorter than the key is wide
            // in landscape, taller in portrait.
            int buttonHeight = (int) (isLandscape ? buttonWidth1 * 0.6 : buttonWidth1 * 1.4);

            // Resize and layout button1
            Button button1 = scrollView.findViewById(R.id.btn_one);
            // This params object, taken from button1, is also set on buttons two to seven, so
            // those seven keys share one LayoutParams instance and a later change to it reaches
            // all of them.
            ViewGroup.LayoutParams params = button1.getLayoutParams();
            params.width = (int) buttonWidth1;
            params.height = buttonHeight;
            button1.setLayoutParams(params);

            // Resize and layout button2
            Button button2 = scrollView.findViewById(R.id.btn_two);
            button2.setLayoutParams(params);

            // Resize and layout button3
            Button button3 = scrollView.findViewById(R.id.btn_three);
            button3.setLayoutParams(params);

            // Resize and layout button4
            Button button4 = scrollView.findViewById(R.id.btn_four);
            button4.setLayoutParams(params);

            // Resize and layout button5
            Button button5 = scrollView.findViewById(R.id.btn_five);
            button5.setLayoutParams(params);

            // Resize and layout button6
            Button button6 = scrollView.findViewById(R.id.btn_six);
            button6.setLayoutParams(params);

            // Resize and layout button7
            Button button7 = scrollView.findViewById(R.id.btn_seven);
            button7.setLayoutParams(params);

            // Resize and layout button9
            Button button9 = scrollView.findViewById(R.id.btn_nine);
            // A second instance, taken from button9, carries the wider buttonWidth2 and is shared
            // by every remaining key below.
            ViewGroup.LayoutParams params1 = button9.getLayoutParams();
            params1.width = (int) buttonWidth2;
            params1.height = buttonHeight;
            button9.setLayoutParams(params1);

            // Resize and layout button8
            Button button8 = scrollView.findViewById(R.id.btn_eight);
            button8.setLayoutParams(params1);

            // Resize and layout the square (x^2) button
            Button buttonSquare = scrollView.findViewById(R.id.btn_square);
            buttonSquare.setLayoutParams(params1);

            // Resize and layout button0
            Button button0 = scrollView.findViewById(R.id.btn_zero);
            button0.setLayoutParams(params1);

            // Resize and layout buttonm
            Button buttonM = scrollView.findViewById(R.id.btn_m);
            buttonM.setLayoutParams(params1);

            // Resize and layout buttondot
            Button buttonDot = scrollView.findViewById(R.id.btn_dot);
            buttonDot.setLayoutParams(params1);

            // Resize and layout buttonexp
            Button buttonExp = scrollView.findViewById(R.id.btn_exp);
            buttonExp.setLayoutParams(params1);

            // Resize and layout buttonpower
            Button buttonPower = scrollView.findViewById(R.id.btn_power);
            buttonPower.setLayoutParams(params1);

            // Resize and layout the back button
            Button buttonRTN = scrollView.findViewById(R.id.btn_back);
            buttonRTN.setLayoutParams(params1);

            // Resize and layout the rest of the buttons
            Button buttonMode = scrollView.findViewById(R.id.btn_mode);
            buttonMode.setLayoutParams(params1);

            Button buttonHype = scrollView.findViewById(R.id.btn_hype);
            buttonHype.setLayoutParams(params1);

            Button buttonINV = scrollView.findViewById(R.id.btn_inv);
            buttonINV.setLayoutParams(params1);

            Button buttonBRAC_KET_LH = scrollView.findViewById(R.id.btn_brac_ket_lh);
            buttonBRAC_KET_LH.setLayoutParams(params1);

            Button buttonBRAC_KET_RH = scrollView.findViewById(R.id.btn_brac_ket_rh);
            buttonBRAC_KET_RH.setLayoutParams(params1);

            Button buttonSqrt = scrollView.findViewById(R.id.btn_sqrt);
            buttonSqrt.setLayoutParams(params1);

            Button buttonSinx = scrollView.findViewById(R.id.btn_sinx);
            buttonSinx.setLayoutParams(params1);

            Button buttonCosx = scrollView.findViewById(R.id.btn_cosx);
            buttonCosx.setLayoutParams(params1);

            Button buttonTanx = scrollView.findViewById(R.id.btn_tanx);
            buttonTanx.setLayoutParams(params1);

            Button buttonPlus = scrollView.findViewById(R.id.btn_plus);
            buttonPlus.setLayoutParams(params1);

            Button buttonMinus = scrollView.findViewById(R.id.btn_minus);
            buttonMinus.setLayoutParams(params1);

            Button buttonTimes = scrollView.findViewById(R.id.btn_times);
            buttonTimes.setLayoutParams(params1);

            Button buttonDivide = scrollView.findViewById(R.id.btn_divide);
            buttonDivide.setLayoutParams(params1);

            Button buttonEquals = scrollView.findViewById(R.id.btn_equals);
            buttonEquals.setLayoutParams(params1);

            Button buttonCopy = scrollView.findViewById(R.id.btn_copy);
            buttonCopy.setLayoutParams(params1);

            Button buttonCopyp = scrollView.findViewById(R.id.btn_copyp);
            buttonCopyp.setLayoutParams(params1);

            Button buttonCopyu = scrollView.findViewById(R.id.btn_copyu);
            buttonCopyu.setLayoutParams(params1);

            Button buttonClearln = scrollView.findViewById(R.id.btn_clearln);
            buttonClearln.setLayoutParams(params1);
        } catch (Exception ignored) {
        }

    }

    /**
     * Evaluates the text of inputText and writes the formatted answer to txt_cal_res, or leaves
     * that view empty when the evaluator's reply does not contain true. Mode flags come from the
     * current labels of four buttons, so the labels double as state. Any exception is swallowed,
     * leaving the result as last set in this call.
     */
    public final void evaluate() {
        try {
            String kys = "";
            String sSel;
            String sCal;
            String sRes = "";
            boolean isDegrees;
            boolean isRad;
            // Inv and Hyp start on and are cleared when the button shows its mixed-case label: Inv
            // means off and INV means on, matching the toggles in btn_option.
            boolean isInv = true;
            boolean isHYP = true;
            boolean cosTrig;

            kys = inputText.getText().toString();

            button = scrollView.findViewById(R.id.btn_hype);
            sSel = button.getText().toString();
            if (sSel.equals("Hyp")) isHYP = false;

            button = scrollView.findViewById(R.id.btn_inv);
            sSel = button.getText().toString();
            if (sSel.equals("Inv")) isInv = false;

            button = scrollView.findViewById(R.id.btn_mode);
            sSel = button.getText().toString();
            // Example: the label Deg uppercases to DEG, so isDegrees is true and isRad false; the
            // label Rad gives the reverse.
            isDegrees = sSel.toUpperCase(Locale.US).equals("DEG");
            isRad = !isDegrees;

            button = scrollView.findViewById(R.id.btn_cosx);
            sSel = button.getText().toString();
            // cosTrig is true while the cos key's label reads Cos in any letter case.
            cosTrig = sSel.toUpperCase(Locale.US).equals("COS");

            // Exponent notation becomes a power of ten, for example 2.5E3 becomes 2.5*10^3. The
            // result is lowercased next, so tokens such as Sin( reach the evaluator as sin(.
            sCal = kys.replace("E", "*10^").replace("e", "*10^");

            // The reply is a string; only one containing true is shown, and its text before the
            // first | is taken as the answer.
            sRes = calculator.evaluate(sCal.toLowerCase(Locale.US), 0, isInv, isDegrees, isHYP, isRad, cosTrig, true);

            resultText = scrollView.findViewById(R.id.txt_cal_res);
            // Cleared before the check, so a reply without true leaves the result blank instead of
            // showing an older answer.
            resultText.setText("");

            if (sRes.contains("true")) {
                String[] sFinals = sRes.split("\\|");
                sRes = sFinals[0];
                boolean isDouble = true;
                String[] isValid = ChemDatabaseHelper.permissions;

                try {
                    // Only a first part that parses as a double is formatted; any other text is
                    // shown as returned.
                    Double.parseDouble(sRes);
                    // Parsing succeeded, it's a double
                } catch (NumberFormatException ignored) {
                    // Parsing failed, it's not a double
                    isDouble = false;
                }

                if (isDouble) {
                    // Settings are reloaded on each evaluation so that decFormat reflects the
                    // stored decimal count and scientific setting before the overrides below.
                    loadSettings();

                    // Long or already exponential values switch to scientific notation. Example:
                    // 3.14159265358979 has 16 characters, so %1.4E prints 3.1416E+00; a short 0.5
                    // under %1.4f prints 0.5000.
                    if (sFinals[0].length() > 12) {
                        decFormat = sciFormat;
                    } else if (sFinals[0].toLowerCase(Locale.US).contains("e")) {
                        decFormat = sciFormat;
                    }

                    // Locale.US keeps a dot as the decimal separator whatever the device language.
                    resultText.setText(String.format(Locale.US, decFormat, Double.parseDouble(sFinals[0])));
                } else {
                    resultText.setText(sFinals[0]);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads name^value rows from dbHelper and updates decFormat, sciFormat and useSci. Example:
     * decformat^2 sets decFormat to %1.2f and scinumber^0 clears useSci. A value that is not an
     * integer throws, ends the loop and shows Error in input data! in txtfaults, keeping whatever
     * the earlier rows set. When no rows come back, nothing changes.
     */
    public final void loadSettings() {
        try {
            String sSQL = "";
            int ints = 0;

            ArrayList s = new ArrayList();

            sSQL = "";
            s = dbHelper.queryRows(13, "", sSQL);

            if (s.size() > 0) {
                // Iterate through the elements
                for (int i = 0; i < s.size(); i++) {
                    String element = (String) s.get(i);
                    // Split the element at the "^" character
                    String[] parts = element.split("\\^");

                    // A row without a ^, or with nothing after it, splits into one part and is
                    // skipped.
                    if (parts.length > 1) {
                        // Use a switch statement to handle different cases based on parts[0]
                        switch (parts[0]) {
                            case "decformat":
                                decFormat = "%1.4f";
                                // Only the precision changes; the width stays 1, so numbers are
                                // never padded.
                                decFormat = "%1." + Integer.parseInt(parts[1]) + "f";
                                break;
                            case "scinumber":
                                sciFormat = "%1.4E";
                                ints = Integer.parseInt(parts[1]);
                                // Any nonzero stored value turns scientific notation on.
                                if (ints == 0) {
                                    useSci = false;
                                } else {
                                    useSci = true;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Scientific notation overrides the decimal format
                if (useSci) {
                    decFormat = sciFormat;
                }
            }
        } catch (Exception ex) {
            showError("Error in input data!");
        }

    }

    /**
     * Fills itemList with the property labels for data type key and compList with the names that
     * the matching query returns, then installs both on compSpinner and itemSpinner. An unknown
     * key leaves itemList empty and passes an empty query. Empty results get the placeholder No
     * items Available!, so both spinners end with at least one entry. Exceptions are not caught
     * here; onCreateView wraps its call.
     */
    public final void populateItems(String key) {
        itemList.clear(); // Clear the existing item list

        String sSQL = "";

        switch (key) {
            // Labels added here are the strings btn_copy_units matches to pick a column, so
            // renaming one calls for the same change there.
            case "Periodic Table":
                itemList.add("Atomic No");
                itemList.add("Atomic Mass");
                itemList.add("Density(g/ml)");
                itemList.add("AtomicVolume(cm^3mol)");
                itemList.add("specificHeat(J/gK)");
                itemList.add("Heat Fusion(kJ/mol)");
                itemList.add("Heat Vaporization(kJ/mol)");
                sSQL = "Select ElementName from Peridiocdata order by ElementName asc";
                break;

            case "Standard Heats Free Energies Formation Absolute Entropies":
                sSQL = "Select from ";
                break;

            case "General Chemical Data":
                itemList.add("Mol Weight");
                sSQL = "Select CompoundFormula from gen_chem_data order by CompoundFormula asc";
                break;

            case "Organic Data":
                itemList.add("Mol Weight");
                sSQL = "Select CompoundName from organicdata order by CompoundName asc ";
                break;

            // Gas labels are shortened forms; btn_copy_units maps, for example, Specific Heat
            // Cap.(KJ/KgK) to the column SpecificHeatCapacity(KJ/KgK).
            case "Gas Data":
                itemList.add("Density(kg/m^3)");
                itemList.add("Specific Heat Cap.(KJ/KgK)");
                itemList.add("Specific Heat Cv (KJ/KgK)");
                sSQL = "Select GasName from gasdata order by GasName asc ";
                break;

            case "Solids Data":
                itemList.add("Density(kg/m^3)");
                itemList.add("MeltingPoint\u00b0C");
                itemList.add("BoilingPoint\u00b0C");
                itemList.add("ThermalConductivity(W/mK)");
                itemList.add("SpecificHeatCapacity(KJ/KgK)");
                sSQL = "Select SolidName from solidsdata order by SolidName asc";
                break;

            // Liquid labels use spaces and (C), while the columns read in btn_copy_units drop
            // them; for example Melting Point(C) reads MeltingPointoC.
            case "Liquids Data":
                itemList.add("Density(kg/m^3)");
                itemList.add("Melting Point(C)");
                itemList.add("Boiling Point(C)");
                itemList.add("Thermal Conductivity(W/mK)");
                itemList.add("Specific Heat Cap. (KJ/KgK)");
                sSQL = "Select LiquidName from liquids_data order by LiquidName asc";
                break;

            case "Physical Data":
                itemList.add("Mol Weight");
                itemList.add("NormalFreezingPoint(oC)");
                itemList.add("NormalBoilingPoint(oC)");
                itemList.add("CriticalTemperature(K)");
                itemList.add("CriticalPressure(bar)");
                itemList.add("CriticalVolume(m^3/Mol)");
                itemList.add("LiquidDensity(kg/m^3)");
                itemList.add("Heatofvaporisationatnormalboilingpoint(J/Mol)");
                itemList.add("StdEnthalyofformation@298K(kJ/mol)");
                itemList.add("StdGibbsenergyofformation@298K(kJ/mol)");
                sSQL = "Select Formula from physorgdata order by Formula asc";
                break;

            // Thermodynamic Data and Thermodynamic Data1 show the same four labels but list names
            // from different tables, one by formula and one by compound name.
            case "Thermodynamic Data":
                itemList.add("Enthalpy(KJ/mol)");
                itemList.add("GibbsFreeEnergy(KJ/mol)");
                itemList.add("Density(Kg/m^3)");
                itemList.add("HeatCapacity(J/molk)");
                sSQL = "Select Formula from thermdata1 order by Formula asc";
                break;

            case "Thermodynamic Data1":
                itemList.add("Enthalpy(KJ/mol)");
                itemList.add("GibbsFreeEnergy(KJ/mol)");
                itemList.add("Density(Kg/m^3)");
                itemList.add("HeatCapacity(J/molk)");
                sSQL = "Select CompoundName from thermod1 order by CompoundName asc";
                break;

            default:
                sSQL = "";
                break;
        }

        // The clear only empties the old list object; compList is replaced outright by the list
        // that queryRows returns.
        if (compList.size() > 0) {
            compList.clear();
        }

        compList = dbHelper.queryRows(20, "", sSQL);

        if (compList.size() == 0) {
            compList.add("No items Available!");
        }

        // Create an array of String
        compNames = new String[compList.size()];
        for (int i = 0; i < compList.size(); i++) {
            compNames[i] = (String) compList.get(i);
        }

        // Set up the adapter for the compSpinner
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_txt_1, compNames);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_txt_1);
        compSpinner.setAdapter(spinnerArrayAdapter);

        // After this step itemList has at least one entry, so the size check that follows always
        // passes and itemNames is rebuilt for every key.
        if (itemList.size() <= 0) {
            itemList.add("No items Available!");
        }

        if (itemList.size() > 0) {
            // Create an array of String
            itemNames = new String[itemList.size()];
            for (int i = 0; i < itemList.size(); i++) {
                itemNames[i] = (String) itemList.get(i);
            }
        }

        // Set up the adapter for the itemSpinner
        spinnerArrayAdapter = new ArrayAdapter<>(activity, R.layout.spinner_txt_1, itemNames);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_txt_1);
        itemSpinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Writes the message to the txtfaults view. It does nothing when the view is missing and
     * swallows any exception, so reporting an error cannot raise another.
     */
    public final void showError(String errMESS) {
        try {
            TextView textView = scrollView.findViewById(R.id.txtfaults);
            if (textView != null) {
                textView.setText(errMESS);
            }
        } catch (Exception ignored) {
        }
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Handles every key and action button by the view's tag string. Editing keys act on the
     * focused EditText inside tbl_units, and only when its tag is txt_calc_val; the copy and paste
     * actions work on inputText and the result view. Most branches end by calling evaluate so the
     * result tracks the input. Any exception ends the action and shows Error in number data!! in
     * txtfaults.
     */
    public void btn_option(View v) {
        try {
            // Every view sent here needs a tag; one without a tag throws at once, and only the
            // error message appears.
            String tag = v.getTag().toString();
            String newString = "";
            String oldString = "";
            String operSymbol = "";
            String sSQL = "";
            String sFunc = "";
            String sData = "";
            String sSql = "";

            ArrayList s;
            Button btn;

            TableLayout tl = scrollView.findViewById(R.id.tbl_units);

            if (v instanceof Button) {
                // Duration and offset are reset on the shared animation before each start.
                fadeAnimation.setDuration(50);
                fadeAnimation.setStartOffset(20);
                v.startAnimation(fadeAnimation);
            }

            switch (tag) {
                case "btn_0":
                case "btn_1":
                case "btn_2":
                case "btn_3":
                case "btn_4":
                case "btn_5":
                case "btn_6":
                case "btn_7":
                case "btn_8":
                case "btn_9":
                case "btn_.":
                case "btn_,":
                case "btn_m":
                case "btn_/":
                case "btn_exp":
                case "btn_+":
                case "btn_square":
                case "btn_sqrt":
                case "btn_sinx":
                case "btn_cosx":
                case "btn_tanx":
                case "btn_power":
                case "btn_brac_ket_rh":
                case "btn_brac_ket_lh":
                case "btn_rtn":
                case "btn_*": {
                    // Splitting on _ yields the key's text as the second part, for example btn_7
                    // gives 7 and btn_+ gives +; tags with more parts, such as btn_brac_ket_rh,
                    // have that slot overwritten below.
                    String[] sSContent = tag.split("\\_");

                    // Get the focused child view of the TableLayout
                    View o = tl.getFocusedChild();

                    if (o instanceof TableRow) {
                        // Get the focused child view of the focused child of the TableLayout
                        o = tl.findViewWithTag(o.getTag().toString());

                        o = ((TableRow) o).getFocusedChild();

                        if (o instanceof EditText) {
                            // Look up the focused edit text by its tag
                            o = (EditText) tl.findViewWithTag(o.getTag().toString());

                            if (o != null) {
                                EditText eText = (EditText) o;
                                if ("txt_calc_val".equals(eText.getTag().toString())) {
                                    int istart = 0;
                                    int cursorPos = 0;

                                    newString = "";
                                    oldString = "";
                                    operSymbol = "";
                                    oldString = eText.getText().toString();

                                    // A field holding just 0 or 1.0 is treated as empty, so the
                                    // first key replaces it instead of appending; for example 0
                                    // followed by 7 gives 7.
                                    if (oldString.length() == 1 && oldString.equals("0")) {
                                        oldString = "";
                                        eText.setText("");
                                    }
                                    if (oldString.equals("1.0")) {
                                        oldString = "";
                                        eText.setText("");
                                    }
                                    // istart is the cursor position and cursorPos the text length.
                                    // Example: 12+3 with the cursor after 12 gives newString 12
                                    // and operSymbol +3, so pressing 5 produces 125+3.
                                    istart = eText.getSelectionStart();
                                    cursorPos = eText.getText().length();

                                    if (cursorPos > 0) {
                                        newString = oldString.substring(0, istart);
                                        if (cursorPos - istart > 0) {
                                            operSymbol = oldString.substring(istart, cursorPos);
                                        }
                                    }

                                    // Keys whose label differs from their token are remapped: m
                                    // inserts a minus sign, exp inserts *10^, sqrt inserts ^0.5
                                    // and square inserts ^2.
                                    if (tag.equals("btn_m")) {
                                        sSContent[1] = "-";
                                    }

                                    if (tag.equals("btn_exp")) {
                                        sSContent[1] = "*10^";
                                    }

                                    if (tag.equals("btn_sqrt")) {
                                        sSContent[1] = "^0.5";
                                    }

                                    if (tag.equals("btn_square")) {
                                        sSContent[1] = "^2";
                                    }

                                    if (tag.equals("btn_power")) {
                                        sSContent[1] = "^";
                                    }

                                    if (tag.equals("btn_brac_ket_rh")) {
                                        sSContent[1] = ")";
                                    }

                                    if (tag.equals("btn_brac_ket_lh")) {
                                        sSContent[1] = "(";
                                    }

                                    // Trig keys insert the function name with its opening bracket,
                                    // leaving the argument and the closing bracket to be typed.
                                    if (tag.equals("btn_sinx")) {
                                        sSContent[1] = "Sin(";
                                    }

                                    if (tag.equals("btn_cosx")) {
                                        sSContent[1] = "Cos(";
                                    }

                                    if (tag.equals("btn_tanx")) {
                                        sSContent[1] = "Tan(";
                                    }

                                    String combined;
                                    // The return key inserts no token at the cursor; it adds a
                                    // line break after the whole text instead.
                                    if (tag.equals("btn_rtn")) {
                                        sSContent[1] = "\r\n";

                                        combined = newString + operSymbol;

                                        eText.setText(combined + "\n");
                                    } else {
                                        combined = newString + sSContent[1] + operSymbol;
                                        eText.setText(combined);
                                    }

                                    // The cursor moves to the end of the existing text, not just
                                    // past the inserted token; for the return key that is just
                                    // before the new line break.
                                    eText.setSelection(combined.length());

                                    // evaluate recomputes the result from inputText.
                                    evaluate();
                                }
                            }
                        }
                    }
                    break;
                }

                // Deletes the character just before the cursor. Example: 123 with the cursor at
                // the end gives 12 with the cursor at 2; deleting the only character leaves 0 with
                // the cursor at 0. With the cursor at the start nothing is removed, but evaluate
                // still runs.
                case "btn_back": {
                    int istart = 0;
                    int cursorPos = 0;

                    // Get the focused child view of the TableLayout
                    View o = tl.getFocusedChild();

                    if (o instanceof TableRow) {
                        // Get the focused child view of the focused child of the TableLayout
                        o = tl.findViewWithTag(o.getTag().toString());

                        o = ((TableRow) o).getFocusedChild();

                        if (o instanceof EditText) {
                            // Look up the focused edit text by its tag
                            o = (EditText) tl.findViewWithTag(o.getTag().toString());

                            if (o != null) {
                                EditText eText = (EditText) o;

                                newString = "";
                                oldString = "";
                                operSymbol = "";
                                oldString = eText.getText().toString();

                                istart = eText.getSelectionStart();
                                cursorPos = eText.getText().length();

                                if (cursorPos > 0) {
                                    newString = oldString.substring(0, istart);
                                    operSymbol = "";
                                    if (cursorPos - istart > 0) {
                                        operSymbol = oldString.substring(istart, cursorPos);
                                    }

                                    if (newString.length() > 0) {
                                        // Drop the character before the cursor
                                        String joined = newString.substring(0, newString.length() - 1) + operSymbol;
                                        if (joined.length() == 0) {
                                            eText.setText("0");
                                        } else {
                                            eText.setText(joined);
                                        }
                                        // newString.length() - 1 is the old cursor minus one,
                                        // where the removed character stood.
                                        eText.setSelection(newString.length() - 1);
                                    }
                                }

                                evaluate();
                            }
                        }
                    }
                    break;
                }

                // Resets the focused field and the result both to 0; evaluate is not called.
                case "btn_clearln": {
                    // Get the focused child view of the TableLayout
                    View o = tl.getFocusedChild();

                    if (o instanceof TableRow) {
                        // Get the focused child view of the focused child of the TableLayout
                        o = tl.findViewWithTag(o.getTag().toString());

                        o = ((TableRow) o).getFocusedChild();

                        if (o instanceof EditText) {
                            // Look up the focused edit text by its tag
                            o = (EditText) tl.findViewWithTag(o.getTag().toString());

                            if (o != null) {
                                EditText eText = (EditText) o;

                                eText.setText("0");
                                eText.setSelection(0);

                                resultText = scrollView.findViewById(R.id.txt_cal_res);
                                resultText.setText("0");
                            }
                        }
                    }
                    break;
                }

            // Toggles the angle label between Deg and Rad with a matching color; evaluate reads
            // this label, so the change applies from the next evaluation.
            case "btn_mode":
                btn = (Button) v;
                sSQL = btn.getText().toString().toUpperCase(Locale.US);
                if (sSQL.equals("DEG")) {
                    btn.setText("Rad");
                    btn.setTextColor(ContextCompat.getColor(activity, R.color.colorRad));
                } else {
                    btn.setText("Deg");
                    btn.setTextColor(ContextCompat.getColor(activity, R.color.colorDegree));
                }
                break;

            // Pastes only when the first clip item's whole text parses as a number, appending it
            // to the end of inputText rather than at the cursor. Example: input 2* and clip 3.5
            // give 2*3.5. Unlike the other value inserts, a lone 0 is not cleared here, so pasting
            // 7 after 0 gives 07. Non-numeric text is ignored, but evaluate still runs.
            case "btn_copyp": {
                ClipData pastedData = clipboard.getPrimaryClip();
                if (pastedData.getItemCount() > 0) {
                    ClipData.Item item = pastedData.getItemAt(0);
                    sSQL = item.getText().toString();

                    boolean isDouble = true;
                    String[] isValid = ChemDatabaseHelper.permissions;

                    try {
                        // A clip such as 2+3 or one with words in it fails this parse and is
                        // dropped.
                        Double.parseDouble(sSQL);
                        // Parsing succeeded, it's a double
                    } catch (NumberFormatException ignored) {
                        // Parsing failed, it's not a double
                        isDouble = false;
                    }

                    if (isDouble) {
                        sSQL = inputText.getText().toString();
                        sSQL += item.getText().toString();
                        inputText.setText(sSQL);
                    }
                }
                inputText.setSelection(inputText.getText().toString().length()); // Set the cursor at the end of the text
                evaluate();
                break;
            }

            // Copies the result text, formatted as displayed, to the clipboard under the label
            // text.
            case "btn_copy": {
                resultText = scrollView.findViewById(R.id.txt_cal_res);

                ClipData clipData = ClipData.newPlainText("text", resultText.getText().toString());
                clipboard.setPrimaryClip(clipData);
                break;
            }

            // Looks up the intconvert value of the constant at constIndex and appends it to
            // inputText, replacing a lone 0 first.
            case "btn_copy_conts":
                sFunc = constantNameArray[constIndex];

                // Escaping keeps a quote in a constant's name from ending the SQL literal; the
                // query reads the same group of tbl_unitnames that onCreateView lists.
                s = dbHelper.queryRows(20, "", "select intconvert from tbl_unitnames where intgroup = 37 and fld_txtunitname1 = '" + escapeSql(sFunc) + "'");

                if (s.size() > 0) {
                    sSQL = inputText.getText().toString();
                    if (sSQL.length() == 1 && sSQL.equals("0")) {
                        sSQL = "";
                        inputText.setText("");
                    }

                    // Only the first returned row is used, and its value is appended exactly as
                    // stored.
                    sFunc = sSQL + s.get(0);
                    inputText.setText(sFunc);
                    inputText.setSelection(sFunc.length()); // Set the cursor at the end of the text
                    evaluate();
                } else {
                    s.add("No Constants Available!");
                }
                break;

            // Builds a one-value query from three selections: the data type calcValues[typeIndex]
            // picks the table and key column, the item itemNames[itemIndex] picks the column, and
            // the name compNames[compIndex] picks the row.
            case "btn_copy_units": {
                sFunc = calcValues[typeIndex];
                sData = compNames[compIndex];
                sSql = itemNames[itemIndex];

                // Unknown types keep their own name as table and no key column
                String tableName = sFunc;
                String keyColumn = "Formula";
                sSQL = "";

                switch (sFunc) {
                    case "Physical Data":
                        tableName = "physorgdata";
                        keyColumn = "Formula";

                        // Square brackets quote column names that contain spaces, parentheses,
                        // slashes or other symbols.
                        switch (sSql) {
                            case "Mol Weight":
                                sSQL = "[MolecularWeight]";
                                break;

                            case "NormalFreezingPoint(oC)":
                                sSQL = "[NormalFreezingPoint(oC)]";
                                break;

                            case "NormalBoilingPoint(oC)":
                                sSQL = "[NormalBoilingPoint(oC)]";
                                break;

                            case "CriticalTemperature(K)":
                                sSQL = "[CriticalTemperature(K)]";
                                break;

                            case "CriticalPressure(bar)":
                                sSQL = "[CriticalPressure(bar)]";
                                break;

                            case "CriticalVolume(m^3/Mol)":
                                sSQL = "[CriticalVolume(m^3/Mol)]";
                                break;

                            case "LiquidDensity(kg/m^3)":
                                sSQL = "[LiquidDensity(kg/m^3)]";
                                break;

                            case "Heatofvaporisationatnormalboilingpoint(J/Mol)":
                                sSQL = "[Heatofvaporisationatnormalboilingpoint(J/Mol)]";
                                break;

                            case "StdEnthalyofformation@298K(kJ/mol)":
                                sSQL = "[StdEnthalyofformation@298K(kJ/mol)]";
                                break;

                            case "StdGibbsenergyofformation@298K(kJ/mol)":
                                sSQL = "[StdGibbsenergyofformation@298K(kJ/mol)]";
                                break;
                        }
                        break;

                    // Thermodynamic Data1 is keyed by compound name, matching the names
                    // populateItems lists for it.
                    case "Thermodynamic Data1":
                        tableName = "thermod1";
                        keyColumn = "CompoundName";

                        switch (sSql) {
                            case "Enthalpy(KJ/mol)":
                                sSQL = "[Enthalpy(KJ/mol)]";
                                break;

                            case "GibbsFreeEnergy(KJ/mol)":
                                sSQL = "[GibbsFreeEnergy(KJ/mol)]";break;

                            case "Density(Kg/m^3)":
                                sSQL = "[Density(Kg/m^3)]";break;

                            case "HeatCapacity(J/molk)":
                                sSQL = "[HeatCapacity(J/molk)]";break;
                        }
                        break;

                    case "Thermodynamic Data":
                        tableName = "thermdata1";
                        keyColumn = "Formula";

                        switch (sSql) {
                            case "Enthalpy(KJ/mol)":
                                sSQL = "[Enthalpy(KJ/mol)]";
                                break;
                            case "GibbsFreeEnergy(KJ/mol)":
                                sSQL = "[GibbsFreeEnergy(KJ/mol)]";
                                break;
                            case "Density(Kg/m^3)":
                                sSQL = "[Density(Kg/m^3)]";
                                break;
                            case "HeatCapacity(J/molk)":
                                sSQL = "[HeatCapacity(J/molk)]";
                                break;
                        }
                        break;

                    case "Gas Data":
                        tableName = "gasdata";
                        keyColumn = "GasName";

                        switch (sSql) {
                            case "Density(kg/m^3)":
                                sSQL = "[Density(kg/m^3)]";
                                break;

                            case "Specific Heat Cap.(KJ/KgK)":
                                sSQL = "[SpecificHeatCapacity(KJ/KgK)]";
                                break;

                            case "Specific Heat Cv (KJ/KgK)":
                                sSQL = "[SpecificHeatCv(KJ/kgK)]";
                                break;

                            case "ThermalConductivity(W/mK)":
                                sSQL = "[ThermalConductivity(W/mK)]";
                                break;
                        }
                        break;

                    // Organic Data has a single column, read whatever item is selected.
                    case "Organic Data":
                        tableName = "organicdata";
                        keyColumn = "CompoundName";
                        sSQL = "[MolecularWeight]";
                        break;

                    // Columns here differ from their labels; for example Atomic No reads
                    // [AtomicNo.] and Density(g/ml) reads [Densityg/ml].
                    case "Periodic Table":
                        tableName = "peridiocdata";
                        keyColumn = "ElementName";

                        switch (sSql) {
                            case "Atomic No":
                                sSQL = "[AtomicNo.]";
                                break;

                            case "Atomic Mass":
                                sSQL = "[AtomicMass]";
                                break;

                            case "Density(g/ml)":
                                sSQL = "[Densityg/ml]";
                                break;

                            case "AtomicVolume(cm^3mol)":
                                sSQL = "[AtomicVolume(cm^3mol)]";
                                break;

                            case "specificHeat(J/gK)":
                                sSQL = "[SpecificHeat(J/gK)]";
                                break;

                            case "Heat Fusion(kJ/mol)":
                                sSQL = "[HeatofFusion(kJ/mol)]";
                                break;

                            case "Heat Vaporization(kJ/mol)":
                                sSQL = "[HeatofVaporization(kJ/mol)]";
                                break;
                        }
                        break;

                    // Solid labels and columns are the same apart from the brackets, including the
                    // degree sign in the melting and boiling point names.
                    case "Solids Data":
                        tableName = "solidsdata";
                        keyColumn = "SolidName";

                        switch (sSql) {
                            case "Density(kg/m^3)":
                                sSQL = "[Density(kg/m^3)]";
                                break;
                            case "MeltingPoint\u00b0C":
                                sSQL = "[MeltingPoint\u00b0C]";
                                break;
                            case "BoilingPoint\u00b0C":
                                sSQL = "[BoilingPoint\u00b0C]";
                                break;
                            case "ThermalConductivity(W/mK)":
                                sSQL = "[ThermalConductivity(W/mK)]";
                                break;
                            case "SpecificHeatCapacity(KJ/KgK)":
                                sSQL = "[SpecificHeatCapacity(KJ/KgK)]";
                                break;
                        }
                        break;

                    case "Liquids Data":
                        tableName = "liquids_data";
                        keyColumn = "LiquidName";

                        switch (sSql) {
                            case "Density(kg/m^3)":
                                sSQL = "[Density(kg/m^3)]";
                                break;
                            case "Melting Point(C)":
                                sSQL = "[MeltingPointoC]";
                                break;
                            case "Boiling Point(C)":
                                sSQL = "[BoilingPointoC]";
                                break;
                            case "Thermal Conductivity(W/mK)":
                                sSQL = "[ThermalConductivity(W/mK)]";
                                break;
                            case "Specific Heat Cap. (KJ/KgK)":
                                sSQL = "[SpecificHeatCapacity(KJ/KgK)]";
                                break;
                        }
                        break;

                    // General Chemical Data reads one fixed column for any item; a value is
                    // appended only if it parses as a number.
                    case "General Chemical Data":
                        tableName = "gen_chem_data";
                        keyColumn = "CompoundFormula";
                        sSQL = "[CompoundColour]";
                        break;

                    default:
                        keyColumn = "";
                        sSQL = "";
                        break;
                }

                // Example: type Physical Data, item Mol Weight and name H2O give select
                // ifnull([MolecularWeight],'-110101') from physorgdata where Formula = 'H2O'.
                // ifnull swaps a null cell for that literal so it can be checked below.
                sSQL = "select ifnull(" + sSQL + ",'-110101') from " + tableName + " where " + keyColumn + " = '"
                        + escapeSql(sData) + "'";
                s = dbHelper.queryRows(20, "", sSQL);

                // A missing row and a null cell both report No valid Data! and leave the input
                // unchanged.
                if (s.size() == 0) {
                    showError("No valid Data!");
                    return;
                }

                // Only the first row counts when several rows share the same key.
                sSQL = (String) s.get(0);
                if (sSQL.equals("-110101")) {
                    showError("No valid Data!");
                    return;
                }

                // Text values cannot enter the expression; only a value that parses as a double is
                // appended.
                boolean isDouble = true;
                try {
                    Double.parseDouble(sSQL);
                    // Parsing succeeded, it's a double
                } catch (NumberFormatException ignored) {
                    // Parsing failed, it's not a double
                    isDouble = false;
                }

                if (isDouble) {
                    sSQL = inputText.getText().toString();
                    // A lone 0 is replaced, so the value starts the expression instead of
                    // following the 0.
                    if (sSQL.length() == 1 && sSQL.equals("0")) {
                        sSQL = "";
                        inputText.setText("");
                    }
                    sFunc = sSQL + (String) s.get(0);
                    inputText.setText(sFunc);
                    inputText.setSelection(sFunc.length()); // Set the cursor at the end of the text
                    evaluate();
                } else {
                    showError("No valid Data!");
                }
                break;
            }

            case "btn_equals":
                evaluate();
                break;

            // Toggles between Inv, which evaluate reads as off, and INV, read as on, with black or
            // green text.
            case "btn_inv":
                // Convert button to Button type
                btn = (Button) v;
                sSQL = btn.getText().toString();
                if (sSQL.equals("Inv")) {
                    btn.setText("INV");
                    btn.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
                } else {
                    btn.setText("Inv");
                    btn.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                }
                break;

            // Same toggle for the hyperbolic flag: Hyp reads as off and HYP as on.
            case "btn_hype":
                // Convert button to Button type
                btn = (Button) v;
                sSQL = btn.getText().toString();
                if (sSQL.equals("Hyp")) {
                    btn.setText("HYP");
                    btn.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen));
                } else {
                    btn.setText("Hyp");
                    btn.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                }
                break;
            }
        } catch (Exception ignored) {
            // Edits a branch had already made before the exception stay in place.
            showError("Error in number data!!");
        }

    }

    /**
     * Called when the activity handles a configuration change such as rotation itself; the keys
     * are resized for the new width and orientation.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            resizeButtons();
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the screen in a fixed order: fetch the view model, inflate and check the layout, bind
     * fields, attach button and spinner listeners, fill the spinners, then run populateItems and
     * resizeButtons. activity, dbHelper, scrollView and inputText are set here, so every other
     * method depends on this having run.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Fetches the view model under the same default key that ViewModelProvider.get(Class)
        // builds from the canonical name; local and anonymous classes have no canonical name,
        // hence the exception.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(),
                getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        Class<SlideshowViewModel> modelKey = SlideshowViewModel.class;
        String canonicalName = modelKey.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        SlideshowViewModel slideshowViewModel = (SlideshowViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelKey);

        final View view = inflater.inflate(R.layout.fragment_slideshow, container, false);

        // Every view the layout must contain, in the order they are checked
        int[] requiredIds = {
                R.id.activity_calc, R.id.btn_back, R.id.btn_brac_ket_lh, R.id.btn_brac_ket_rh,
                R.id.btn_clearln, R.id.btn_copy, R.id.btn_copy_conts, R.id.btn_copy_units, R.id.btn_copyp,
                R.id.btn_copyu, R.id.btn_cosx, R.id.btn_divide, R.id.btn_dot, R.id.btn_eight, R.id.btn_equals,
                R.id.btn_exp, R.id.btn_five, R.id.btn_four, R.id.btn_hype, R.id.btn_inv, R.id.btn_m,
                R.id.btn_minus, R.id.btn_mode, R.id.btn_nine, R.id.btn_one, R.id.btn_plus, R.id.btn_power,
                R.id.btn_seven, R.id.btn_sinx, R.id.btn_six, R.id.btn_sqrt, R.id.btn_square, R.id.btn_tanx,
                R.id.btn_three, R.id.btn_times, R.id.btn_two, R.id.btn_zero, R.id.calc_fncs,
                R.id.spn_cons_comps, R.id.spn_cons_items, R.id.spn_cons_types, R.id.spn_cons_units_types,
                R.id.tbl_app_brain, R.id.tbl_constants, R.id.tbl_keys, R.id.tbl_paste, R.id.tbl_row_funcs,
                R.id.tbl_row_funcs9, R.id.tbl_row_funcstop, R.id.tbl_row_numbers, R.id.tbl_row_numbers1,
                R.id.tbl_units, R.id.txt_cal_res, R.id.txt_use_calc, R.id.txtfaults
        };
        // Fails at creation with the resource name of the first missing view instead of through a
        // later swallowed exception.
        for (int requiredId : requiredIds) {
            if (view.findViewById(requiredId) == null) {
                String resourceName = view.getResources().getResourceName(requiredId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        TableLayout tl;
        TableRow tr;
        String tag;

        // The root of the layout is the ScrollView
        scrollView = (ScrollView) view;

        // requireActivity throws if the fragment is not attached; the cast assumes an
        // AppCompatActivity host.
        activity = (AppCompatActivity) requireActivity();
        dbHelper = new ChemDatabaseHelper(activity);// db helper

        resources = getResources();

        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Get a reference to the text view in the fragment
        inputText = scrollView.findViewById(R.id.txt_use_calc);

        // Request focus for the text view
        inputText.requestFocus();

        // Loop over the child views of the TableLayout
        tl = scrollView.findViewById(R.id.tbl_keys);

        // Every TableRow placed directly in the table must carry a tag, or toString throws. Only
        // rows with a tag in this list get their direct Button children wired.
        for (int i = 0; i < tl.getChildCount(); i++) {
            // Get the child view of the TableLayout
            View o = tl.getChildAt(i);

            if (o instanceof TableRow) {
                tag = o.getTag().toString();

                switch (tag) {
                    case "tbl_row_funcstop":
                    case "tbl_row_numbers1":
                    case "tbl_row_numbers":
                    case "tbl_row_funcs":
                    case "tbl_row_funcs1":
                        tr = tl.findViewWithTag(o.getTag().toString());

                        if (tr != null) {
                            // Loop over the child views of the row
                            for (int j = 0; j < tr.getChildCount(); j++) {
                                // Get the child view of the row
                                o = tr.getChildAt(j);

                                if (o instanceof Button) {
                                    Button btnTmp = (Button) o;
                                    btnTmp.setOnClickListener(this::btn_option);
                                }
                            }
                        }
                        break;
                }
            }
        }

        // Loop over the child views of the TableLayout
        tl = scrollView.findViewById(R.id.calc_fncs);

        // Same wiring for calc_fncs, which also accepts the tbl_row_funcs9 row.
        for (int i = 0; i < tl.getChildCount(); i++) {
            // Get the child view of the TableLayout
            View o = tl.getChildAt(i);

            if (o instanceof TableRow) {
                tag = o.getTag().toString();

                switch (tag) {
                    case "tbl_row_funcstop":
                    case "tbl_row_numbers1":
                    case "tbl_row_numbers":
                    case "tbl_row_funcs":
                    case "tbl_row_funcs1":
                    case "tbl_row_funcs9":
                        tr = tl.findViewWithTag(o.getTag().toString());

                        if (tr != null) {
                            // Loop over the child views of the row
                            for (int j = 0; j < tr.getChildCount(); j++) {
                                // Get the child view of the row
                                o = tr.getChildAt(j);

                                if (o instanceof Button) {
                                    Button btnTmp = (Button) o;
                                    btnTmp.setOnClickListener(this::btn_option);
                                }
                            }
                        }
                        break;
                }
            }
        }

        typeSpinner = scrollView.findViewById(R.id.spn_cons_types);
        unitTypeSpinner = scrollView.findViewById(R.id.spn_cons_units_types);
        compSpinner = scrollView.findViewById(R.id.spn_cons_comps);
        itemSpinner = scrollView.findViewById(R.id.spn_cons_items);

        // Load the names of the constants
        constantNames = dbHelper.queryRows(20, "",
                "select fld_txtunitname1 from tbl_unitnames where intgroup = 37 order by fld_txtunitname1 asc");
        // A placeholder keeps the constant spinner non-empty; btn_copy_conts then looks it up like
        // any name, and if no row matches nothing is appended.
        if (constantNames.size() == 0) {
            constantNames.add("No Constants Available!");
        }

        constantNameArray = new String[constantNames.size()];

        for (int i = 0; i < constantNames.size(); i++) {
            constantNameArray[i] = (String) constantNames.get(i);
        }

        // calcValues feeds unitTypeSpinner and supplies the keys that populateItems and
        // btn_copy_units switch on.
        calcValues = resources.getStringArray(R.array.calc_values);

        // The constant names go to typeSpinner; btn_copy_conts reads constantNameArray at
        // constIndex.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                activity, R.layout.spinner_txt_1, constantNameArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_txt_1);

        // Set the ArrayAdapter on the Spinner
        typeSpinner.setAdapter(spinnerArrayAdapter);

        spinnerArrayAdapter = new ArrayAdapter<>(
                activity, R.layout.spinner_txt_1, calcValues);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_txt_1);
        unitTypeSpinner.setAdapter(spinnerArrayAdapter);

        // Each spinner gets its own listener, built with a distinct number from 0 to 3 and a
        // reference to this fragment.
        unitTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        compSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        itemSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));

        // Set the OnClickListener for the copy, paste, back and clear buttons
        button = scrollView.findViewById(R.id.btn_copy);
        button.setOnClickListener(this::btn_option);

        button = scrollView.findViewById(R.id.btn_copyp);
        button.setOnClickListener(this::btn_option);

        button = scrollView.findViewById(R.id.btn_copyu);
        button.setOnClickListener(this::btn_option);

        button = scrollView.findViewById(R.id.btn_back);
        button.setOnClickListener(this::btn_option);

        button = scrollView.findViewById(R.id.btn_clearln);
        button.setOnClickListener(this::btn_option);

        button = scrollView.findViewById(R.id.btn_copy_conts);
        button.setOnClickListener(this::btn_option);

        button = scrollView.findViewById(R.id.btn_copy_units);
        button.setOnClickListener(this::btn_option);

        // Fills the name and property spinners for the first data type; a failure is shown in
        // txtfaults and view creation carries on.
        try {
            populateItems(calcValues[0]);
        } catch (Exception ex) {
            showError(ex.getMessage());
        }

        // Sizing runs last, once every view has been looked up.
        resizeButtons();

        // Returns the inflated root, the same object as view.
        return scrollView;
    }

    /**
     * Adds nothing beyond the framework's own pause handling.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }
}
