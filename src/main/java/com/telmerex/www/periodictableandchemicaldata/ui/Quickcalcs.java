/*
 * Runs a screen of quick chemistry calculations: the user picks a calculation from a spinner,
 * types its inputs with an on-screen keypad, and reads the results in a scrolling text view.
 * onCreateView finds the views, fills the spinner, attaches btn_option to the keypad buttons and
 * then calls showCalcFields for the entry at calcIndex. showCalcFields hides every optional row,
 * then shows and labels only the rows that calculation needs, and finally calls calculate.
 * calculate turns the lowercase calculation name into an integer code, parses that many edit
 * boxes, passes the code and six values to ChemistryCalculator, and prints the lines it returns.
 * The fields rootView, entryTable, tableRow and textView are state shared by these methods, so
 * onCreateView has to run before any of the others do useful work.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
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

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.evlavex.ChemistryCalculator;
import app.evlavex.ChemDatabaseHelper;

import com.telmerex.www.periodictableandchemicaldatafree.R;
import com.telmerex.www.periodictableandchemicaldatafree.databinding.FragmentQuickcalcsBinding;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.sudoku.listeners.DismissDialogListener;
import app.sudoku.listeners.SudokuRetainedStateC;

import widget.SpinnerSelectionListener;

/**
 * Its fields and methods are public, and the spinner listener is built with this instance, so code
 * outside the class can read and change calcIndex and call showCalcFields, calculate or btn_option
 * directly.
 */
public class Quickcalcs extends Fragment {

    /**
     * Root of the inflated layout, set in onCreateView; most view lookups in this class go through
     * it, so it is null until that method has run.
     */
    public ScrollView rootView;
    /**
     * Host activity, cast in onCreateView; it serves as the context for the spinner adapter and
     * for the dialog builder in showInfoDialog.
     */
    public AppCompatActivity hostActivity;
    /**
     * Resources of the fragment, taken in onCreateView and used to load the pre_calcs name array.
     */
    public Resources resources;
    /**
     * One calculator for the life of the fragment; every calculate call goes through this instance
     * with a code and six values.
     */
    public final ChemistryCalculator calculator = new ChemistryCalculator();

    /**
     * Table that holds the entry rows and their edit boxes; onStart and btn_option find boxes in
     * it by tag, so tags such as ed_0 must be unique inside it, and btn_option looks it up again
     * if it is still null.
     */
    public TableLayout entryTable;
    /**
     * Shared scratch reference: showCalcFields points it at the label views txt_0 to txt_5, while
     * calculate and btn_option point it back at txt_result before writing, so new code must look
     * up the view it needs instead of trusting the current value.
     */
    public TextView textView;
    /**
     * Notes for the chosen calculation; showCalcFields clears and refills it, and showInfoDialog
     * copies its text into the info dialog.
     */
    public TextView noticeText;
    /**
     * Also plain scratch: onCreateView, hideOptionalRows and showCalcFields all overwrite it, so
     * its value between calls carries no meaning.
     */
    public TableRow tableRow; //row currently being shown, hidden or scanned
    /**
     * Position in calcNames of the chosen calculation, starting at 0 so the first array entry is
     * shown on creation; calculate reads calcNames[calcIndex] while showCalcFields takes its key
     * as an argument, so both agree only when calcIndex is set to the chosen entry before
     * showCalcFields runs.
     */
    public int calcIndex = 0;
    /**
     * Names from R.array.pre_calcs; the same strings fill the spinner and are matched in both
     * switches after lowercasing, so an entry spelled unlike every case label shows no entry rows
     * and sends code 0 to the calculator.
     */
    public String[] calcNames;
    /**
     * One shared fade from alpha 0 to 1, restarted on every key press; its duration and start
     * offset are set in btn_option just before each start.
     */
    public final AlphaAnimation clickAnimation = new AlphaAnimation(0f, 1f);

    /**
     * Sets the calculator's format before any calculation can run; in java.util.Formatter syntax
     * "%1.4f" means minimum width 1 and four decimals, so 2.5 would print as 2.5000. The framework
     * recreates fragments through this public no-argument constructor.
     */
    public Quickcalcs() {
        calculator.format = "%1.4f";
    }

    /**
     * Obtains the SudokuRetainedStateC view model scoped to this fragment's ViewModelStore, so the
     * same instance survives configuration changes while the fragment stays alive. The key is the
     * default prefix plus the canonical class name, the same key ViewModelProvider.get(Class)
     * builds, so other code that asks this store for that class gets this same instance.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //resolve the view model through the default provider key
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // Stops with a NullPointerException carrying the message "factory" before a provider is
        // built from a missing factory.
        Objects.requireNonNull(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        Class<SudokuRetainedStateC> modelClass = SudokuRetainedStateC.class;
        String className = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be built; the
        // exception matches the one the provider itself throws in that case.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The provider creates the model through the factory on the first request for this key and
        // returns the stored instance on later requests.
        final SudokuRetainedStateC viewModel = (SudokuRetainedStateC) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
    }

    /**
     * Builds the screen in a fixed order: view lookups first, then the spinner, then keypad
     * wiring, and only then showCalcFields, which needs noticeText, entryTable and calcNames to be
     * set already.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        final FragmentQuickcalcsBinding binding = FragmentQuickcalcsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast fails unless the host is an AppCompatActivity.
        hostActivity = (AppCompatActivity) requireActivity();
        new ChemDatabaseHelper(hostActivity);
        resources = getResources();
        // Must be set here before onStart and btn_option use it; focus goes to ed_0 straight away
        // because btn_option writes only into the edit box that has focus, and with none focused
        // every key press would change nothing.
        entryTable = (TableLayout) rootView.findViewById(R.id.tbl_equsqc);
        ((EditText) rootView.findViewById(R.id.ed_0)).requestFocus();
        noticeText = (TextView) rootView.findViewById(R.id.txt_notice);
        // ScrollingMovementMethod lets long notes scroll inside the TextView instead of being cut
        // off.
        noticeText.setMovementMethod(new ScrollingMovementMethod());
        textView = (TextView) rootView.findViewById(R.id.txt_result);
        // The result view can hold several lines, one per returned result, so it scrolls the same
        // way.
        textView.setMovementMethod(new ScrollingMovementMethod());
        //Set up screen data
        Spinner spin_calculate = (Spinner) rootView.findViewById(R.id.spn_calc_list);
        // The same array fills the spinner and supplies the names matched in calculate and
        // showCalcFields, so spinner positions map straight onto calcIndex values.
        calcNames = resources.getStringArray(R.array.pre_calcs);
        //spinner function list
        ArrayAdapter<String> spin_adapter = new ArrayAdapter<>(
                hostActivity, R.layout.spinner_txt_1, calcNames);
        // The dropdown uses the same row layout as the closed spinner.
        spin_adapter.setDropDownViewResource(R.layout.spinner_txt_1);
        spin_calculate.setAdapter(spin_adapter);
        // The listener receives this fragment, which gives it access to public members such as
        // calcIndex and showCalcFields.
        spin_calculate.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));

        // Table of keypad rows; only its rows tagged as number rows get handlers in the loop
        // below.
        TableLayout tbl = (TableLayout) rootView.findViewById(R.id.tbl_keys);
        View vw;
        //attach click handlers to the buttons of the number rows
        for (int i = 0; i < tbl.getChildCount(); i++) {
            // Only direct children of the key table are scanned; a row nested deeper is not wired.
            vw = tbl.getChildAt(i);
            if (vw instanceof TableRow) {
                // getTag().toString() throws for an untagged TableRow and onCreateView has no
                // catch here, so every TableRow child of the key table needs a tag; rows with tags
                // other than the three below get no handler from this loop.
                switch (vw.getTag().toString()) {
                    case "tbl_row_numbers":
                    case "tbl_row_numbers1":
                    case "tbl_row_numbers2":
                        // findViewWithTag checks the view itself first, so searching a row for its
                        // own String tag returns that row; the null check covers a lookup that
                        // finds nothing.
                        tableRow = ((TableRow) vw.findViewWithTag(vw.getTag().toString()));
                        if (tableRow != null) {
                            for (int j = 0; j < tableRow.getChildCount(); j++) {
                                // vw is reused for the child views here; the outer loop reloads it
                                // from tbl on its next step, so the row scan is not disturbed.
                                vw = tableRow.getChildAt(j);
                                // Only Button children are wired, and all share btn_option, which
                                // tells keys apart by their tags.
                                if (vw instanceof Button)
                                    ((Button) vw).setOnClickListener(this::btn_option);
                            }
                        }
                        break;
                }
            }
        }
        try {
            // showCalcFields catches its own exceptions, so this catch mostly sees an index error:
            // an empty pre_calcs array makes calcNames[0] throw ArrayIndexOutOfBoundsException,
            // and its message is written to txtfaults.
            showCalcFields(calcNames[calcIndex]);
        } catch (Exception e) {
            try {
                // txtfaults may be absent from the layout, hence the null check, and the nested
                // try keeps a failure here from stopping the view being returned.
                TextView txtfaults = (TextView) rootView.findViewById(R.id.txtfaults);
                if (txtfaults != null)
                    txtfaults.setText(e.getMessage());
            } catch (Exception ignored) {
            }
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    //Blocks the soft keyboard popup on the entry fields
    @Override
    public final void onStart() {
        // The on-screen keypad is the only input for the entry boxes, so the soft keyboard is
        // turned off for ed_0 to ed_5, the six boxes behind V1 to V6 in calculate. A missing tag
        // makes the cast result null and the call throw, which ends the loop silently and leaves
        // the later boxes unchanged.
        try {
            super.onStart();
            EditText edit_text;
            for (int i = 0; i < 6; i++) {
                // Builds each tag in turn, for example "ed_" plus "3" gives "ed_3".
                String tag_id = "ed_" + String.valueOf(i);
                edit_text = (EditText) entryTable.findViewWithTag(tag_id);
                edit_text.setShowSoftInputOnFocus(false);
            }
        } catch (@SuppressWarnings("unused") Exception ignored) {
        }
    }

    //Shows the notice text in a dialog
    public final void showInfoDialog() {
        // Copies the current notes into a fresh view_info layout and shows it in an AlertDialog
        // with an "ok" button; it runs when the btn_image key is pressed, and any failure, such as
        // a missing view, just means no dialog appears.
        try {
            // Found again by id; this is the same view that noticeText holds.
            TextView txt_information = (TextView) rootView.findViewById(R.id.txt_notice);
            AlertDialog.Builder requestDialog = new AlertDialog.Builder(
                    hostActivity);
            requestDialog.setTitle("Calc Notes :");
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent because the dialog takes the view through setView.
            View calendarDialog = inflater.inflate(R.layout.view_info,
                    null);
            TextView txt_info = (TextView) calendarDialog.findViewById(R.id.txt_inst_details1);
            // toString copies plain text, so any styling spans in the notes are not carried into
            // the dialog.
            txt_info.setText(txt_information.getText().toString());
            requestDialog.setView(calendarDialog).setPositiveButton("ok",
                    new DismissDialogListener(0));
            requestDialog.create();
            requestDialog.show();
        } catch (@SuppressWarnings("unused") Exception ignored) {
        }
    }

    //calculates the input in edit boxes
    public final void calculate() {
        // Needs rootView set and calcIndex inside calcNames. Code and values start at 0, so any
        // value a case does not read goes to the calculator as 0; for example "dilution" reads
        // three boxes and passes V4 to V6 as 0.
        int ICALC = 0;
        double V1 = 0, V2 = 0, V3 = 0, V4 = 0, V5 = 0, V6 = 0;
        // Gathers the result lines before they are written to the result view in one call.
        StringBuilder str = new StringBuilder();
        try {
            // Lowercasing with Locale.US keeps matching independent of the device locale, where
            // case rules for some letters differ.
            String sx = calcNames[calcIndex].toLowerCase(Locale.US);
            // Each case sets a distinct code and reads exactly as many boxes, from ed_0 onward, as
            // showCalcFields shows rows for that name, so hidden boxes are never read; adding a
            // calculation means adding matching cases with the same lowercase name in both
            // switches.
            switch (sx) {
                case "combined gas law":
                    ICALC = 10;
                    // The keypad writes exponents as "x10^", which is replaced by "e" so
                    // Double.parseDouble accepts it: "6.02x10^23" becomes "6.02e23". An empty box,
                    // a lone "-" or "2x10^" (which becomes "2e") throws NumberFormatException,
                    // handled by the catch below.
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    V5 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_4)).getText().toString().replace("x10^", "e"));
                    V6 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_5)).getText().toString().replace("x10^", "e"));
                    break;
                case "dilution":
                    // Code 0 is also what the default branch sends, with all values left at 0.
                    ICALC = 0;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "avagadro constant":
                    ICALC = 3;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    break;
                case "vapour density":
                    ICALC = 8;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "equivalent weight":
                    ICALC = 17;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    break;
                case "charles law":
                    ICALC = 9;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    break;
                // Single-input calculation: only ed_0 is parsed and the other five values go
                // through as 0.
                case "vapor pressure of water":
                    ICALC = 30;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    break;
                case "molecular mass gmv law":
                    ICALC = 7;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    break;
                case "concentration ratio":
                    ICALC = 16;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    break;
                case "atoms - moles":
                    ICALC = 11;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    break;
                case "ppm to molarity":
                    ICALC = 25;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    break;
                case "thermal conductivity liquids":
                    ICALC = 26;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "liquid density":
                    ICALC = 13;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "soluble protein":
                    ICALC = 29;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    break;
                case "calorimetry":
                    ICALC = 24;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "idea gas equation":
                    ICALC = 21;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    V5 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_4)).getText().toString().replace("x10^", "e"));
                    break;
                case "thermal conductivity gasses":
                    ICALC = 27;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "arrhenius equation":
                    ICALC = 1;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    break;
                case "dilution solution":
                    ICALC = 15;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "estimate equivalent mass of a acid":
                    ICALC = 19;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    break;
                case "percentage mass1":
                    ICALC = 23;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    break;
                case "buffer capacity":
                    ICALC = 5;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "atomic mass":
                    ICALC = 2;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    break;
                case "boyles/mariottes law":
                    ICALC = 6;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    break;
                case "henderson hasselbalch equation":
                    ICALC = 20;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "percentage mass":
                    ICALC = 22;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    break;
                case "enthalpy":
                    ICALC = 18;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    break;
                case "radioactive decay law":
                    ICALC = 31;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "dilution factor":
                    ICALC = 14;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;
                case "osmotic pressure":
                    ICALC = 28;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    V4 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_3)).getText().toString().replace("x10^", "e"));
                    V5 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_4)).getText().toString().replace("x10^", "e"));
                    break;
                case "absorbance (beers law)":
                    ICALC = 4;
                    V1 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_0)).getText().toString().replace("x10^", "e"));
                    V2 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_1)).getText().toString().replace("x10^", "e"));
                    V3 = Double.parseDouble(((EditText) rootView.findViewById(R.id.ed_2)).getText().toString().replace("x10^", "e"));
                    break;

                // A name matching no case leaves the code at 0 and every value at 0, and that pair
                // is still passed to the calculator.
                default:
                    break;
            }
//compute the results of the selected task
            ArrayList<String> dx_results = calculator.calculate(
                    ICALC,
                    V1, V2, V3, V4, V5, V6);
//Populate any result data
            if (!dx_results.isEmpty()) {
                // Every result is followed by "\r\n", so results "a" and "b" print as
                // "a\r\nb\r\n", one per line.
                for (int i = 0; i < dx_results.size(); i++) {
                    str.append(dx_results.get(i));
                    str.append("\r\n");
                }
            } else {
                // An empty result list replaces any text with "Error! No Result Calculated".
                str = new StringBuilder("Error" + "!" + " No Result Calculated");
            }
            // Looked up again because showCalcFields may have left textView pointing at a label
            // view.
            textView = (TextView) rootView.findViewById(R.id.txt_result);
            textView.setText(str.toString());
        } catch (Exception ex) {
            // Any exception, parse failures included, replaces the result with "Error! in calcs
            // check data"; the boxes themselves are left as typed.
            textView = (TextView) rootView.findViewById(R.id.txt_result);
            textView.setText("Error!" + " in calcs check data");
        }
    }

    /**
     * Hides the two spinner rows and all six entry rows; no case in showCalcFields makes the
     * spinner rows visible again. One try covers every step, so a missing row ends the hiding at
     * that point and the rows after it keep their current visibility.
     */
    public final void hideOptionalRows() {
        try {
            tableRow = (TableRow) rootView.findViewById(R.id.tbl_spin_0);
            tableRow.setVisibility(View.GONE);
            tableRow = (TableRow) rootView.findViewById(R.id.tbl_spin_1);
            tableRow.setVisibility(View.GONE);
            tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
            tableRow.setVisibility(View.GONE);
            tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
            tableRow.setVisibility(View.GONE);
            tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
            tableRow.setVisibility(View.GONE);
            tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
            tableRow.setVisibility(View.GONE);
            tableRow = (TableRow) rootView.findViewById(R.id.edit_r_4);
            tableRow.setVisibility(View.GONE);
            tableRow = (TableRow) rootView.findViewById(R.id.edit_r_5);
            tableRow.setVisibility(View.GONE);
        } catch (@SuppressWarnings("unused") Exception ignored) {
        }
    }

    /**
     * Rebuilds the entry area for the named calculation and then refreshes the result. Because
     * every optional row is hidden first and the cases only turn rows on, rows from an earlier
     * calculation never linger. Exceptions are swallowed, so a missing view leaves the layout
     * partly updated with no message.
     */
    public final void showCalcFields(String key) {
        try {
            // Must run before the switch, since the cases below only make rows visible and never
            // hide any.
            hideOptionalRows();
            // Cleared first so a key that matches no case shows no notes left from the previous
            // calculation.
            noticeText.setText("");
                //depending on key hide/show relevant stuff for this label
                switch (key.toLowerCase(Locale.US)) {
                    // Each case shows edit_r_0 onward in order, sets the labels txt_0 onward from
                    // string resources and fills the notes; here two rows, matching the two values
                    // calculate parses for this name.
                    case "atomic mass":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        // textView is pointed at each label in turn, which is why calculate looks
                        // txt_result up again before writing to it.
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_am0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_am1);
                        noticeText.setText(R.string.am);
                        break;
                    case "avagadro constant":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_av0);

                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_av1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_av2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_av3);
                        noticeText.setText(R.string.av);
                        break;
                    // The only case that shows all six rows, matching the six values calculate
                    // reads for this name.
                    case "combined gas law":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_4);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_5);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_com0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_com1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_com2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_com3);
                        textView = (TextView) rootView.findViewById(R.id.txt_4);
                        textView.setText(R.string.txt_com4);
                        textView = (TextView) rootView.findViewById(R.id.txt_5);
                        textView.setText(R.string.txt_com5);
                        noticeText.setText(R.string.com);
                        break;
                    case "dilution":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_alc0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_alc1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_alc2);
                        noticeText.setText(R.string.alc);
                        break;
                    case "vapour density":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_den0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_den1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_den2);
                        noticeText.setText(R.string.den);
                        break;
                    case "ppm to molarity":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_ppm0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_ppm1);
                        noticeText.setText(R.string.ppm);
                        break;
                    case "thermal conductivity liquids":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_liq0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_liq1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_liq2);
                        noticeText.setText(R.string.liq);
                        break;
                    case "liquid density":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_des0);

                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_des1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_des2);
                        noticeText.setText(R.string.des);
                        break;
                    case "soluble protein":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_sol0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_sol1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_sol2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_sol3);
                        noticeText.setText(R.string.sol);
                        break;
                    case "calorimetry":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_cal0);

                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_cal1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_cal2);
                        noticeText.setText(R.string.cal);
                        break;
                    // Five rows here, so ed_4 is read by calculate while ed_5 stays hidden and its
                    // value goes through as 0.
                    case "idea gas equation":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_4);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_ide0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_ide1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_ide2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_ide3);
                        textView = (TextView) rootView.findViewById(R.id.txt_4);
                        textView.setText(R.string.txt_ide4);
                        noticeText.setText(R.string.ide);
                        break;
                    // One row only; calculate reads ed_0 alone for this name.
                    case "molecular mass gmv law":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_mol0);
                        noticeText.setText(R.string.mol);
                        break;
                    case "vapor pressure of water":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_wat0);
                        noticeText.setText(R.string.wat);
                        break;
                    case "charles law":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_cha0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_cha1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_cha2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_cha3);
                        noticeText.setText(R.string.cha);
                        break;
                    case "equivalent weight":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_equ0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_equ1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_equ2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_equ3);
                        noticeText.setText(R.string.equ);
                        break;
                    case "arrhenius equation":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_ar0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_ar1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_ar2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_ar3);
                        noticeText.setText(R.string.ar);
                        break;
                    case "osmotic pressure":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_4);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_osm0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_osm1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_osm2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_osm3);
                        textView = (TextView) rootView.findViewById(R.id.txt_4);
                        textView.setText(R.string.txt_osm4);
                        noticeText.setText(R.string.osm);
                        break;
                    // "percentage mass1" and "percentage mass" are separate keys with their own
                    // labels and notes; matching is exact, so neither case catches the other.
                    case "percentage mass1":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_map0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_map1);
                        noticeText.setText(R.string.mapmas);
                        break;
                    case "percentage mass":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_masp0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_masp1);
                        noticeText.setText(R.string.masp);
                        break;
                    case "atoms - moles":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_ato0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_ato1);
                        noticeText.setText(R.string.ato);
                        break;
                    case "concentration ratio":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_con0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_con1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_con2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_con3);
                        noticeText.setText(R.string.con);
                        break;
                    case "boyles/mariottes law":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_mar0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_mar1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_mar2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_mar3);
                        noticeText.setText(R.string.mar);
                        break;
                    case "henderson hasselbalch equation":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_hen0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_hen1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_hen2);
                        noticeText.setText(R.string.hen);
                        break;
                    case "buffer capacity":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_bc0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_bc1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_bc2);
                        noticeText.setText(R.string.bc);
                        break;
                    case "dilution factor":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_def0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_def1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_def2);
                        noticeText.setText(R.string.def);
                        break;
                    case "dilution solution":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_dil0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_dil1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_dil2);
                        noticeText.setText(R.string.dil);
                        break;
                    case "estimate equivalent mass of a acid":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_acd0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_acd1);
                        noticeText.setText(R.string.acd);
                        break;
                    case "enthalpy":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_3);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_ent0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_ent1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_ent2);
                        textView = (TextView) rootView.findViewById(R.id.txt_3);
                        textView.setText(R.string.txt_ent3);
                        noticeText.setText(R.string.ent);
                        break;
                    case "radioactive decay law":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_rad0);

                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_rad1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_rad2);
                        noticeText.setText(R.string.rad);
                        break;
                    case "thermal conductivity gasses":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_gas0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_gas1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_gas2);
                        noticeText.setText(R.string.gas);
                        break;
                    case "absorbance (beers law)":
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_0);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_1);
                        tableRow.setVisibility(View.VISIBLE);
                        tableRow = (TableRow) rootView.findViewById(R.id.edit_r_2);
                        tableRow.setVisibility(View.VISIBLE);
                        textView = (TextView) rootView.findViewById(R.id.txt_0);
                        textView.setText(R.string.txt_ab0);
                        textView = (TextView) rootView.findViewById(R.id.txt_1);
                        textView.setText(R.string.txt_ab1);
                        textView = (TextView) rootView.findViewById(R.id.txt_2);
                        textView.setText(R.string.txt_ab2);
                        noticeText.setText(R.string.ab);
                        break;
                    // An unmatched key leaves every row hidden and the notes empty; calculate
                    // still runs afterwards and sends code 0 with zero values.
                    default:
                        break;
                }
            //Populate any result
            calculate();
        } catch (@SuppressWarnings("unused") Exception ignored) {
        }
    }

    /**
     * Single click handler for every keypad button, chosen by the button's tag. Insert keys add
     * text at the cursor of the focused edit box, back and clear-line keys edit it, and the
     * calculate and info keys act directly. Every exception, such as a button with no tag, is
     * swallowed, so a failing key press simply does nothing.
     */
    public void btn_option(View vw) {
        String S, S1 = "";
        // An empty array means "no insertion"; only the insert keys fill it, and the insertion
        // step runs only when it has more than one part.
        String[] nums = new String[0];
        TextView txtfaults = null;
        EditText edit_text = null;
        View vx;
        String tag_id;

        try {
            // The tag decides the action, so every button wired to this handler needs one; a
            // missing tag throws here and the press is ignored.
            S = vw.getTag().toString();  //Will hold temp values
            // Loaded again when missing so key presses still reach the entry table.
            if (entryTable == null) {
                entryTable = (TableLayout) rootView.findViewById(R.id.tbl_equsqc);
            }
            if (vw instanceof Button) {
                // The fade lasts 50 ms and starts after 20 ms, from fully clear back to fully
                // visible, as press feedback.
                clickAnimation.setDuration(50);
                clickAnimation.setStartOffset(20);
                vw.startAnimation(clickAnimation);
            }
            switch (S) {
                //keys that insert text into the focused entry field
                case "btn_sqrt":
                case "btn_power":
                case "btn_cosx":
                case "btn_sinx":
                case "btn_tanx":
                case "btn_brac_ket_rh":
                case "btn_brac_ket_lh":
                case "btn_square":
                case "btn_rtn":
                case "btn_*":
                case "btn_/":
                case "btn_+":
                case "btn_,":
                case "btn_.":
                case "btn_m":
                case "btn_exp":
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
                    // Splits on a literal underscore: "btn_7" gives ["btn", "7"], so nums[1] is
                    // "7", and "btn_." gives ["btn", "."]; the insertion step below uses nums[1]
                    // as the text to add.
                    nums = S.split("\\_"); //Exclude button to get number var
                    break;
                case "btn_back":
                    // getFocusedChild on the table returns the row that holds focus, not the edit
                    // box, so the box is found one level further down.
                    vx = entryTable.getFocusedChild(); //find the focused table row
                    if (vx instanceof TableRow) {
                        S = vx.getTag().toString();
                        // The row and then the box are found again by tag, so tags must be unique
                        // within entryTable for these lookups to return the focused views.
                        vx = ((TableRow) entryTable.findViewWithTag(S)).getFocusedChild();
                        if (vx instanceof EditText) {
                            S = vx.getTag().toString();
                            edit_text = (EditText) entryTable.findViewWithTag(S);  //get the focused edit box
                            if (edit_text != null) {
                                S1 = edit_text.getText().toString();
                                // p is the cursor position and i the text length.
                                int p = edit_text.getSelectionStart();
                                int i = edit_text.getText().length();
                                //S1 is local editbox text
                                if (i > 0) {
                                    //There is some content available
                                    String S2 = S1.substring(0, p);
                                    // S2 holds the text before the cursor and S1 the text after
                                    // it.
                                    if (i - p > 0) {
                                        S1 = S1.substring(p, i);
                                    } else S1 = "";
                                    //Update edit box
                                    if (S2.length() > 0) {
                                        // Removes the character just before the cursor: "152" with
                                        // the cursor at 2 gives S2 "15" and S1 "2", so the box
                                        // becomes "12" and the cursor moves to 1. With the cursor
                                        // at 0, S2 is empty and nothing changes.
                                        edit_text.setText(S2.substring(0, S2.length() - 1) + S1);
                                        edit_text.setSelection(S2.length() - 1);
                                    }
                                }
                                //calculate current value
                                calculate();
                            }
                        }
                    }
                    break;
                // Resets the focused box and refreshes the result.
                case "btn_clearln":
                    vx = entryTable.getFocusedChild(); //find the focused table row
                    if (vx instanceof TableRow) {
                        S = vx.getTag().toString();
                        vx = ((TableRow) entryTable.findViewWithTag(S)).getFocusedChild();
                        if (vx instanceof EditText) {
                            S = vx.getTag().toString();
                            edit_text = (EditText) entryTable.findViewWithTag(S);  //get the focused edit box
                            if (edit_text != null) {
                                // The box is set to "0" rather than left empty, so it still
                                // parses, and the insertion step below treats a lone "0" as empty.
                                S1 = "0";
                                edit_text.setText(S1);
                                // "0" has length 1, so the cursor goes to position 0, before the
                                // zero.
                                edit_text.setSelection(S1.length() - 1);

                                // The result view shows "0" only until the calculate call just
                                // below rewrites it.
                                textView = (TextView) rootView.findViewById(R.id.txt_result);
                                textView.setText(S1);
                            }
                            //calculate current value
                            calculate();
                        }
                    }
                    break;
                case "btn_calculate":
                    // Recalculates from the current box contents without changing them.
                    calculate();
                    break;
                case "btn_image":
                    // Opens the notes dialog for the current calculation.
                    showInfoDialog();
                    break;
                // Unknown tags leave nums empty, so the press only plays the fade.
                default:
                    break;
            }
            //Perform number placing or entry
            if (nums.length > 1) {
                // Same two-step search as the back key: focused row first, then the focused edit
                // box inside it.
                vx = entryTable.getFocusedChild(); //find the focused table row
                if (vx instanceof TableRow) {
                    tag_id = vx.getTag().toString();
                    vx = ((TableRow) entryTable.findViewWithTag(tag_id)).getFocusedChild(); //find the focused edit box in that row
                    if (vx instanceof EditText) {
                        tag_id = vx.getTag().toString();
                        edit_text = (EditText) entryTable.findViewWithTag(tag_id);
                        if (edit_text != null) {
                            S1 = edit_text.getText().toString(); //grab box text

                            // A lone "0" is treated as a placeholder and cleared, so pressing 5
                            // gives "5" rather than "05".
                            if ((S1.length() == 1) && (S1.equals("0"))) {
                                edit_text.setText("");
                                S1 = "";
                            }
                            // Read after any clearing, so for a box that held only "0" both p and
                            // i are 0.
                            int p = edit_text.getSelectionStart();
                            int i = edit_text.getText().length();
//avoid writing more that one decimal point or sign in chain
                            if (S.equals("btn_.") && (S1.contains("."))) {
                                // A second decimal point is refused: the box is left unchanged and
                                // a message goes to txtfaults if that view exists; nothing in this
                                // method clears that message later.
                                txtfaults = (TextView) rootView.findViewById(R.id.txtfaults);
                                if (txtfaults != null) txtfaults.setText("Invalid number entered!");
                            } else if (S.equals("btn_m") && (S1.contains("-"))) {
                                // Only one minus is allowed per box in total, so with "-2x10^"
                                // already typed a further minus is refused.
                                txtfaults = (TextView) rootView.findViewById(R.id.txtfaults);
                                if (txtfaults != null) txtfaults.setText("Invalid number entered!");
                            } else {
                                // Splits the text at the cursor so the new characters go between
                                // the two parts.
                                String S2 = "";
                                //S1 is local edittext text
                                if (i > 0) {
                                    //There is some content available
                                    S2 = S1.substring(0, p);
                                    if (i - p > 0) {
                                        S1 = S1.substring(p, i);
                                    } else S1 = "";
                                } else {
                                    // An empty box has no text on either side of the cursor.
                                    S2 = "";
                                    S1 = "";
                                }
                                // The minus key's tag yields "m", which is swapped for the real
                                // sign.
                                if (S.equals("btn_m")) nums[1] = "-";
                                // The exponent key inserts "x10^", which calculate later turns
                                // into "e": "6.02", then exp, then "23" gives "6.02x10^23", read
                                // as 6.02e23.
                                if (S.equals("btn_exp")) nums[1] = "x10^";
                                //Update edit box
                                S2 = S2 + nums[1] + S1;
                                // Example: box "12" with the cursor at 1 and key 5 gives "1" + "5"
                                // + "2", so "152".
                                edit_text.setText(S2);
                                // The cursor goes to the end of the whole text (3 in the example
                                // above), not just after the inserted character.
                                edit_text.setSelection(S2.length());
//calculate current value
                                switch (S) {
                                    // No recalculation after these keys, since text such as "-" or
                                    // "2x10^" would fail to parse and replace the result with the
                                    // error message until the next digit is typed.
                                    case "btn_.":
                                    case "btn_m":
                                    case "btn_exp":
                                        break;
                                    // Other keys recalculate at once, so the result follows the
                                    // boxes while the user types.
                                    default:
                                        calculate();
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (@SuppressWarnings("unused") Exception ignored) {
        }
    }
}
