/*
 * Runs a unit-conversion screen: the user picks a unit group in one spinner and a conversion in a
 * second spinner, types a value on an on-screen keypad, and sees the converted value, the reverse
 * conversion and a list of every conversion in the same category. onCreateView checks the layout,
 * caches the views, wires listeners and fills the group spinner from the database. A group choice
 * goes through selectUnit to loadUnitsForGroup, which fills the conversion spinner, records
 * categoryId and selects the first conversion. selectConversion then writes the factor or formula,
 * and recalculate parses the typed value, writes both results and can rebuild the category list
 * that showConversionDialog shows. Every method relies on fields set in onCreateView, so none may
 * run before it.
 */
package com.telmerex.www.periodictableandchemicaldata.ui.gallery;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.evlavex.ChemDatabaseHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import gallery.GalleryViewModel;

/**
 * Holds the screen's views and selection state as fields, all assigned in onCreateView or in the
 * selection methods and then shared by every listener and helper below.
 */
public class GalleryFragment extends Fragment {
    public Resources resources;
    public Button button;
    public TextView formulaText, primaryResult, reverseResult;

    public EditText inputField;
    public ListView resultList;
    /**
     * Group names read from the database; the list object is replaced by each query result rather
     * than refilled, and it backs unitNamesArray.
     */
    public ArrayList<String> unitNameList = new ArrayList<>();
    /**
     * Conversion names of the current group, replaced on each call to loadUnitsForGroup.
     */
    public ArrayList<String> unitList = new ArrayList<>();
    /**
     * unitNamesArray is indexed by the group spinner position and unitNames by the conversion
     * spinner position, so each must match the adapter currently set on its spinner.
     */
    public String[] unitNamesArray, unitNames;


    public NestedScrollView rootView;
    public Spinner typeSpinner, groupSpinner;

    /**
     * Fixed four-decimal pattern; formatResult assigns scientificFormat to this field when a value
     * is long or already in exponent form.
     */
    public String decimalFormat = "%1.4f";
    public final String scientificFormat = "%1.4E";

    /**
     * Stays null until showCategoryConversions builds a list; showConversionDialog does nothing
     * while it is null.
     */
    public ArrayAdapter resultsAdapter;
    public AppCompatActivity activity;
    /**
     * Group number as text, read from tbl_unitgroups in loadUnitsForGroup and passed to
     * showCategoryConversions; it keeps its previous value when the lookup returns no row.
     */
    public String categoryId = "0";
    /**
     * Position in unitNames of the selected conversion; setFavorite uses it to find the row to
     * update.
     */
    public int selectedUnitIndex = 0;
    public ChemDatabaseHelper database;

    /**
     * One fade-in from alpha 0 to 1 shared by every keypad press; btn_option sets its timing
     * before each start.
     */
    public final AlphaAnimation fadeAnimation = new AlphaAnimation(0, 1);


    /**
     * Hides the system keyboard and sizes the keypad each time the fragment resumes; any failure
     * is swallowed so resuming never throws.
     */
    @Override
    public final void onResume() {
        try {
            super.onResume();
            try {
                // Keeps the soft keyboard closed when the field gets focus, so text reaches the
                // field only through the keypad handled by btn_option.
                inputField.setShowSoftInputOnFocus(false);
            } catch (Exception ex) {
            }
            resizeButtons();    //This will ensure the buttons are the right size based on the orientation
        } catch (Exception ex) {
        }
    }

    /**
     * @param favType: "1" for adding a fave and "0" for removing a fave
     * */
    public final void setFavorite(String favType) {
        // Writes favType into the favorite column of the tbl_unitnames row whose fld_txtunitname1
        // equals the selected conversion name. unitNames must already be filled by
        // loadUnitsForGroup; an index out of range or a database error lands in the catch and
        // shows the error message.
        try {

            ContentValues favContentValues = new ContentValues();
            favContentValues.put("favorite", favType);


            if (database.update(
                    "tbl_unitnames",
                    favContentValues,
                    "fld_txtunitname1 = ?",
                    new String[]{unitNames[selectedUnitIndex]})) {
                // A status message is shown only when the helper's update call returns true; a
                // false result leaves the status line unchanged.
                if (favType.equals("1")) {
                    showFault("Fav Added");
                } else {
                    showFault("Fav Removed");
                }
            }
        } catch (Exception ex) {
            showFault("Error in saving Fav!");
        }
    }

    /**
     * Sizes the keypad from the display width: each button is width / 8.5 minus 5 pixels wide, and
     * its height is 0.9 of that in portrait or 0.6 in landscape. For a 1080-pixel portrait width
     * that gives 122 by 109 pixels and an input field 777 pixels wide; for a 1920-pixel landscape
     * width it gives 220 by 132.
     */
    public final void resizeButtons() {
        try {
            Point size = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            int width = size.x;
            boolean isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            double buttonHeightFactor = 0.9, txtFactor = 0.72;

            int buttonWidth = (int) (((double) width / 8.5) - 5);
            // The orientation comes from the resources configuration, not from comparing width and
            // height.
            int btnWideHeight = isLandscape ? (int) (buttonWidth * 0.6) : (int) (buttonWidth * buttonHeightFactor);

            button = (Button) rootView.findViewById(R.id.btn_one);
            // This single LayoutParams object is passed to every button below, so they all share
            // one size.
            ViewGroup.LayoutParams oLayParas = button.getLayoutParams();
            oLayParas.width = buttonWidth;
            oLayParas.height = btnWideHeight;
            button.setLayoutParams(oLayParas);

            // If any lookup or cast fails, the catch ends the method and the buttons after that
            // point keep their previous size.
            button = (Button) rootView.findViewById(R.id.btn_two);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_three);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_four);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_five);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_six);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_seven);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_nine);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_eight);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_zero);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_m);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_dot);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_exp);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.fab);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_display);
            button.setLayoutParams(oLayParas);
//      Make sure the textbox responds to change in orientation too
            inputField.setHeight(oLayParas.height);
            // The field width is 72 percent of the display width, independent of the button width.
            inputField.setWidth((int) ((double) width * txtFactor));
            button = (Button) rootView.findViewById(R.id.btn_back);
            button.setLayoutParams(oLayParas);
            button = (Button) rootView.findViewById(R.id.btn_clearln);
            button.setLayoutParams(oLayParas);
        } catch (Exception ex) {
        }
    }

    /**
     * Recomputes the keypad sizes for the new orientation after the base class has processed the
     * change.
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
     * Shows the category conversion list in a dialog by attaching the same resultsAdapter that
     * backs the on-screen list, so both display the same rows.
     */
    public final void showConversionDialog() {
        try {
            if (resultsAdapter != null) {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setTitle("Conversions:");
                LayoutInflater inflater = getLayoutInflater();
                // Inflated without a parent because the dialog builder takes the view through
                // setView.
                View convertView = inflater.inflate(R.layout.dis_results, null);

                // This local list lives in the dialog layout and hides the resultList field inside
                // this method.
                ListView resultList = (ListView) convertView.findViewById(R.id.res_list);
                resultList.setAdapter(resultsAdapter);

                alertDialog.setView(convertView);
                alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                alertDialog.create();
                // show() builds and displays the dialog from the builder's settings.
                alertDialog.show();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Mode 1 selects the conversion at pos in unitNames and recalculates, passing conversionFav on
     * as the flag that decides whether the category list is rebuilt; mode 0 loads the group at pos
     * in unitNamesArray. Any other mode does nothing, and exceptions from either path, including
     * an index out of range, are swallowed here.
     */
    public final void selectUnit(int selectedUnitNameOrTyp, int pos, Boolean conversionFav) {
        try {
            switch (selectedUnitNameOrTyp) {
                case 1:
                    selectedUnitIndex = pos;
                    selectConversion(unitNames[pos], conversionFav);
                    break;
                case 0:

                    loadUnitsForGroup(unitNamesArray[pos]);
                    break;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * @param conversionName: Loads unit types
     */
    public final void loadUnitsForGroup(String conversionName) {
        // Clears the old list object before the field is pointed at the new query result.
        if (unitList.size() > 0) {
            unitList.clear();
        }
        // The group name is compared to "favorites" without regard to case, and that name takes a
        // different query code from every other group.
        if ((conversionName.toLowerCase(Locale.US).equals("favorites"))) {
            unitList = database.queryRows(21, conversionName, "");
        } else {
            unitList = database.queryRows(7, conversionName, "");
        }
        // A placeholder keeps the spinner non-empty; its text then becomes unitNames[0] and is
        // looked up like any conversion name by the selectUnit call at the end.
        if (unitList.size() == 0) {
            unitList.add("No Units Available!");
        }

        // Copies the list into the array the spinner adapter and selectUnit index into.
        unitNames = new String[unitList.size()];
        for (int i = 0; i < unitList.size(); i++) {
            unitNames[i] = unitList.get(i);
        }
        ArrayAdapter<String> aUnitList = new ArrayAdapter<>(activity, R.layout.spinner_txt_1, unitNames);
        aUnitList.setDropDownViewResource(R.layout.spinner_txt_1);
        typeSpinner.setAdapter(aUnitList);
        String categoryId = "select intgroup from tbl_unitgroups where fld_groupname = '" + conversionName + "'";
        // The query text goes in the third argument with an empty name; only the first returned
        // value is used as the category.
        ArrayList<String> strCategoryId = database.queryRows(20, "", categoryId);

        if (!strCategoryId.isEmpty()) {

            this.categoryId = strCategoryId.get(0);
        }
        // Selects the first conversion of the new group and asks for the category list, so
        // changing groups always refreshes both results and the list.
        selectUnit(1, 0, true);
    }

    /**
     * Returns a number formatted with decimalFormat, or the original text when it does not parse.
     * A value longer than 12 characters or containing an exponent switches to scientific form:
     * 0.002 prints as 0.0020, while -17.77777777777778 (18 characters) prints as -1.7778E+01. The
     * switch writes to the field, so the scientific pattern stays in effect for later calls as
     * well.
     */
    public final String formatResult(String oldResultValue) {
        try {
            String newResultValue;
            boolean isNum = false;
            try {
                // Double.parseDouble also accepts "NaN" and "Infinity", so those strings take the
                // numeric branch and String.format prints them as NaN and Infinity.
                double dummy = Double.parseDouble(oldResultValue);
                isNum = true;
            } catch (NumberFormatException e) {

            }
            if (isNum) {

                if ((oldResultValue.length() > 12) || ((oldResultValue.toLowerCase(Locale.US)).contains("e"))) {
                    decimalFormat = scientificFormat;
                }

                newResultValue = String.format(Locale.US, decimalFormat, Double.parseDouble(oldResultValue));
            } else {
                showFault("Incorrect result.!");
                // Non-numeric text is also reported on the status line; the text "nana", compared
                // without regard to case, is swapped for a fixed message and any other text is
                // returned unchanged.
                newResultValue = oldResultValue.toLowerCase(Locale.US).equals("nana") ? "Division by 0 error, check data entry and try again." : oldResultValue;
            }
            return newResultValue;
        } catch (Exception ex) {
            showFault("Incorrect result.!");
        }
        // Reached only when formatting throws; the caller then shows an empty result.
        return "";
    }

    /**
     * Every status message, including confirmations such as "Fav Added", goes to the one txtfaults
     * view, so only the latest message is visible.
     */
    public final void showFault(String strFault) {
        try {
            TextView txtFaults = (TextView) rootView.findViewById(R.id.txtfaults);
            if (txtFaults != null) {
                txtFaults.setText(strFault);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the typed value and the current formula text, computes the forward and reverse results
     * and writes them to the two result views. Four formula strings, which selectConversion sets
     * for named temperature conversions, get their own expressions; any other formula text is
     * taken as a multiplying factor. A parse failure, such as a lone "-", is swallowed and leaves
     * the old results on screen.
     */
    public final void recalculate(boolean categoryConversion) {
        try {
            if (inputField != null) {
                if (!(inputField.getText().toString()).equals("")) {
                    // The keypad inserts "x10^" for an exponent; turning it into "e" lets
                    // Double.parseDouble read it, so "1.5x10^3" becomes 1.5e3 = 1500.
                    String inputValue = inputField.getText().toString().replace("x10^", "e");
                    double result = 0, result2 = 0;
                    switch (formulaText.getText().toString()) {
                        case "X - 273.15": //Kelvin to Celsius
                            result = Double.parseDouble(inputValue) - 273.15;
                            result2 = Double.parseDouble(inputValue) + 273.15;
                            break;
                        case "(9/5)*X + 32": //Celsius to Fahrenheit
                            result = (Double.parseDouble(inputValue) * (9.0 / 5.0)) + 32;
                            result2 = (Double.parseDouble(inputValue) - 32) * (5.0 / 9.0);
                            break;
                        case "(9/5)*(X - 273.15) + 32": //Kelvin to Fahrenheit
                            result = ((Double.parseDouble(inputValue) - 273.15) * (9.0 / 5.0)) + 32;
                            result2 = ((Double.parseDouble(inputValue) - 32) * (5.0 / 9.0)) + 273.15;
                            break;
                        case "(9/5)*(X + 273.15)": //Celsius to Rankine
                            result = (Double.parseDouble(inputValue) + 273.15) * (9.0 / 5.0);
                            result2 = ((Double.parseDouble(inputValue) - 459.67) - 32) * (5.0 / 9.0);
                            break;
                        default:
                            // With factor "1000" and input "2" the result is 2000.0 (shown as
                            // 2000.0000) and the reverse is 2 times 1/1000 = 0.002. A factor of 0
                            // makes the reverse Infinity.
                            result = Double.parseDouble(inputValue) * Double.parseDouble(formulaText.getText().toString());
                            result2 = Double.parseDouble(inputValue) * (1 / Double.parseDouble(formulaText.getText().toString()));
                            break;
                    }
                    // Double.toString is applied first, and its length and exponent form decide
                    // which pattern formatResult uses.
                    primaryResult.setText(formatResult(Double.toString(result)));
                    reverseResult.setText(formatResult(Double.toString(result2)));
                    // The category list is rebuilt only when the caller asks for it; keypad edits
                    // always ask, group changes arrive here through loadUnitsForGroup, which asks
                    // as well.
                    if (categoryConversion) {
                        showCategoryConversions(categoryId, inputValue);
                    }
                } else {
                    // An empty field is replaced by an error text; btn_option resets any field
                    // containing "error" to "0" on the next key press.
                    inputField.setText("Error!check data.");
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Rebuilds the on-screen list with every conversion of a category applied to inputValue. Each
     * database row is pipe-separated text whose first field is the factor or formula and whose
     * second is the unit name; rows with fewer than three fields are skipped. When the query
     * returns no rows, the previous adapter and list stay in place.
     */
    public final void showCategoryConversions(String unitCategory, String inputValue) {
        try {

            ArrayList<String> convertedUnits = new ArrayList<>();
            ArrayList<String> convertedUnit;

            // For category "38" the query selects rows marked favorite = 1 instead of filtering by
            // intgroup.
            if (!(unitCategory.equals("38"))) {
                String categoryQuery = "select intconvert, fld_txtunitname1,intgroup from tbl_unitnames where intgroup = " + unitCategory + " order by fld_txtunitname1";
                convertedUnit = database.queryRows(19, "", categoryQuery);
            } else {
                String categoryQuery = "select intconvert, fld_txtunitname1,intgroup from tbl_unitnames where favorite = 1 order by fld_txtunitname1";
                convertedUnit = database.queryRows(19, "", categoryQuery);
            }
            if (convertedUnit.size() > 0) {
                for (int i = 0; i < convertedUnit.size(); i++) {
                    String[] splitUnit = convertedUnit.get(i).split("\\|");
                    if (splitUnit.length > 2) {
                        double catUnits = 0, catUnits2 = 0;
                        // The formula cases match only when the stored value is exactly one of
                        // these strings; any other value must parse as a number, or the catch
                        // abandons the whole list and keeps the previous one.
                        switch (splitUnit[0]) {
                            case "X - 273.15": //Kelvin to Celsius
                                catUnits = Double.parseDouble(inputValue) - 273.15;
                                catUnits2 = Double.parseDouble(inputValue) + 273.15;
                                break;
                            case "(9/5)*X + 32": //Celsius to Fahrenheit
                                catUnits = (Double.parseDouble(inputValue) * (9.0 / 5.0)) + 32;
                                catUnits2 = (Double.parseDouble(inputValue) - 32) * (5.0 / 9.0);
                                break;
                            case "(9/5)*(X - 273.15) + 32": //Kelvin to Fahrenheit
                                catUnits = ((Double.parseDouble(inputValue) - 273.15) * (9.0 / 5.0)) + 32;
                                catUnits2 = ((Double.parseDouble(inputValue) - 32) * (5.0 / 9.0)) + 273.15;
                                break;
                            case "(9/5)*(X + 273.15)": //Celsius to Rankine
                                catUnits = (Double.parseDouble(inputValue) + 273.15) * (9.0 / 5.0);
                                catUnits2 = ((Double.parseDouble(inputValue) - 459.67) - 32) * (5.0 / 9.0);
                                break;
                            default:
                                catUnits = Double.parseDouble(inputValue) * Double.parseDouble(splitUnit[0]);
                                catUnits2 = Double.parseDouble(inputValue) * (1 / Double.parseDouble(splitUnit[0]));
                                break;
                        }
                        // Each row adds four lines: name, factor or formula, forward result and
                        // reverse result.
                        convertedUnits.add("Conversion: " + splitUnit[1]);
                        convertedUnits.add("Unit: " + splitUnit[0]);
                        convertedUnits.add("Result: " + formatResult(Double.toString(catUnits)));
                        convertedUnits.add("Reverse: " + formatResult(Double.toString(catUnits2)));
                    }
                }
                if (convertedUnits.isEmpty()) {
                    convertedUnits.add("No Further Units Exist!");
                }
                // The heading is inserted at index 0 only after the placeholder check, so an empty
                // category shows the heading followed by the placeholder.
                convertedUnits.add(0, "Category Conversion results:");
                // Replacing the field also changes what showConversionDialog will show next.
                resultsAdapter = new ArrayAdapter<>(activity, R.layout.lst_units_view, convertedUnits);
                resultList.setAdapter(resultsAdapter);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Looks up the stored conversion value for conversionName, puts it in the view tagged
     * txtconversionvalue and recalculates, passing conversionType as the category-list flag. The
     * four temperature names, matched without regard to case, get the formula strings that
     * recalculate recognises in place of the stored value; a name with no stored value shows "0".
     * Exceptions are not caught here and reach the caller.
     */
    public final void selectConversion(String conversionName, boolean conversionType) {
        ArrayList<String> intConversionValue = database.queryRows(8, conversionName, "");
        TableLayout unitSelectLayout = (TableLayout) rootView.findViewById(R.id.tbl_units);
        // The view is found by tag inside the tbl_units table rather than through the formulaText
        // field.
        TextView conversionValue = (TextView) unitSelectLayout.findViewWithTag("txtconversionvalue");
        if (intConversionValue.size() > 0) {
            switch (conversionName.toUpperCase(Locale.US)) {
                case "KELVIN TO CELSIUS": //Kelvin to Celsius
                    intConversionValue.set(0, "X - 273.15");
                    break;
                case "CELSIUS TO FAHRENHEIT": //Celsius to Fahrenheit
                    intConversionValue.set(0, "(9/5)*X + 32");
                    break;
                case "KELVIN TO FAHRENHEIT": //Kelvin to Fahrenheit
                    intConversionValue.set(0, "(9/5)*(X - 273.15) + 32");
                    break;
                case "CELSIUS TO RANKINE": //Celsius to Rankine
                    intConversionValue.set(0, "(9/5)*(X + 273.15)");
                    break;
            }
            conversionValue.setText(intConversionValue.get(0));
        } else {
            conversionValue.setText("0");
        }
        recalculate(conversionType);
    }


    /**
     * Handles every keypad press by the view's tag: editing keys change the text at the cursor and
     * most of them recalculate, the display key opens the dialog, and unknown tags only animate.
     * Exceptions, including a view without a tag, are swallowed.
     */
    public void btn_option(View numberButton) {
        Animation animation = this.fadeAnimation;

        try {
            String tagName = numberButton.getTag().toString();
            // Only buttons play the fade; the tag switch below runs for any view.
            if (numberButton instanceof Button) {
                animation.setDuration(50);
                animation.setStartOffset(20);
                numberButton.startAnimation(animation);
            }
            TableLayout unitTable = (TableLayout) rootView.findViewById(R.id.tbl_units);

            switch (tagName) {
                // Deletes the character before the cursor: "123" with the cursor at 2 becomes "13"
                // with the cursor at 1. With the cursor at 0 nothing is deleted, and removing the
                // only character before the cursor sets the field to "0", dropping any text after
                // the cursor too.
                case "btn_back": {
                    String currentText = inputField.getText().toString();
                    String currentText1 = "";
                    int pos = inputField.getSelectionStart();
                    int textLength = inputField.getText().length();
                    if (textLength > 0) {
                        String first = currentText.substring(0, pos);
                        if (textLength - pos > 0) {
                            currentText1 = currentText.substring(pos, textLength);
                        }
                        if (first.length() > 0) {
                            String preText = first.substring(0, first.length() - 1);
                            String newText = preText + currentText1;
                            if ((first.length() - 1) == 0) {
                                inputField.setText("0");
                            } else {
                                inputField.setText(newText);
                            }
                            inputField.setSelection(first.length() - 1);
                        }
                    }
                    //            clean up cells with error
                    if ((inputField.getText().toString()).toLowerCase(Locale.US).contains("error")) {
                        inputField.setText("0");
                        inputField.setSelection(0);
                    }
                    recalculate(true);
                    break;
                }
                case "btn_calculate": {
                    recalculate(true);
                    break;
                }
                case "btn_clearln": {
                    inputField.setText("0");
                    inputField.setSelection(0);
                    recalculate(true);
                    break;
                }
                case "btn_display": {
                    showConversionDialog();
                    break;
                }
                case "btn_power":
                case "btn_square":
                case "btn_brac_ket_rh":
                case "btn_brac_ket_lh":
                case "btn_cosx":
                case "btn_sinx":
                case "btn_tanx":
                case "btn_sqrt":
                case "btn_*":
                case "btn_+":
                case "btn_,":
                case "btn_.":
                case "btn_/":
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
                case "btn_m":
                case "btn_rtn": {
                    // Splitting on underscores and using the second piece gives the text to
                    // insert: "btn_7" inserts "7" and "btn_." inserts "."; a tag with more
                    // underscores inserts only its second piece.
                    String renTag[] = tagName.split("\\_");
                    String currentText = inputField.getText().toString();
                    String currentText1 = "";
                    // Starting a new entry over an error text resets the field to "0" first.
                    if (currentText.toLowerCase(Locale.US).contains("error")) {
                        inputField.setText("0");
                        currentText = "0";
                    }
                    //
                    // make sure there is no leading zero
                    //
                    if ((currentText.length() == 1) && currentText.equals("0")) {
                        // When the field holds exactly "0", a digit from 1 to 9 or the minus key
                        // replaces it, so "0" then 5 gives "5"; pressing 0 keeps "0", and other
                        // keys such as "." are appended to it, giving "0.".
                        switch (renTag[1]) {
                            case "0":
                                inputField.setText("0");
                                currentText = "";
                                break;
                            case "m":
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                            case "6":
                            case "7":
                            case "8":
                            case "9":
                                inputField.setText("");
                                currentText = "";
                                break;
                        }
                    }
                    //
                    // end of removing leading zeroes
                    //
                    int pos = inputField.getSelectionStart();
                    String first = "";
                    int textLength = inputField.getText().length();
                    // A second decimal point anywhere in the text, including after an exponent, is
                    // refused with a status message and the text is left unchanged.
                    if (tagName.equals("btn_.") && (currentText.contains("."))) {
                        showFault("Invalid number entered!");
                        break;
                    } else {
                        if ((textLength > 0) && (currentText.length() > 0)) {
                            // The text is split at the cursor so the new piece is inserted there
                            // rather than appended.
                            first = currentText.substring(0, pos);
                            if (textLength - pos > 0) {
                                currentText1 = currentText.substring(pos, textLength);
                            }
                        }
                        // The minus key inserts "-" and the exponent key inserts "x10^", which
                        // recalculate later turns into "e".
                        if (tagName.equals("btn_m"))
                            renTag[1] = "-";
                        if (tagName.equals("btn_exp"))
                            renTag[1] = "x10^";

                        String newText = first + renTag[1] + currentText1;

                        inputField.setText(newText);
                        // The cursor moves to the end of the whole text, not just past the
                        // inserted piece.
                        inputField.setSelection(newText.length());
                        // Minus, exponent and decimal point do not recalculate, so half-typed
                        // values such as "-" or "2x10^" are not parsed until the next key.
                        if (!(tagName.equals("btn_exp")) && !(tagName.equals("btn_m")) && !(tagName.equals("btn_."))) {
                            recalculate(true);
                        }
                    }
                    break;
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gets the GalleryViewModel through a provider built from the fragment's own store,
        // factory and creation extras, using the same "DefaultKey:" plus canonical-name key that
        // ViewModelProvider.get(Class) uses.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras savedStateOwner = getDefaultViewModelCreationExtras();
        Objects.requireNonNull(factory, "factory");
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, savedStateOwner);
        Class<GalleryViewModel> viewModelKey = GalleryViewModel.class;
        String viewModelName = viewModelKey.getCanonicalName();
        if (viewModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        GalleryViewModel mGalleryViewModel = (GalleryViewModel) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelName), viewModelKey);
        // Inflated without attaching, as onCreateView requires; the caller adds the returned view.
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Every view the layout has to contain, checked in this order
        int[] requiredViewIds = {
                R.id.btn_back, R.id.btn_clearln, R.id.btn_display, R.id.btn_dot, R.id.btn_eight,
                R.id.btn_exp, R.id.btn_fav, R.id.btn_five, R.id.btn_four, R.id.btn_go_fav,
                R.id.btn_m, R.id.btn_nine, R.id.btn_one, R.id.btn_seven, R.id.btn_six,
                R.id.btn_take, R.id.btn_three, R.id.btn_two, R.id.btn_zero, R.id.fab,
                android.R.id.list, R.id.spn_spendataselect, R.id.spn_spintypes, R.id.tbl_app_brain,
                R.id.tbl_grp, R.id.tbl_keys, R.id.tbl_row_numbers, R.id.tbl_row_numbers1,
                R.id.tbl_top, R.id.tbl_top_1, R.id.tbl_units, R.id.tbl_uspin, R.id.txt_convert,
                R.id.txt_convert1, R.id.txt_convertrrs, R.id.txt_convertrrs1, R.id.txt_convertrs,
                R.id.txt_convertrs1, R.id.txtfaults, R.id.txtuservalue};
        // Fails fast with the resource name of the first missing view, so the casts and listener
        // setups below can assume every listed view exists.
        for (int requiredViewId : requiredViewIds) {
            if (view.findViewById(requiredViewId) == null) {
                String resourceName = view.getResources().getResourceName(requiredViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The layout's root view must be a NestedScrollView for this cast.
        rootView = (NestedScrollView) view;
        activity = (AppCompatActivity) requireActivity();
        // A new database helper is created each time the view is created.
        database = new ChemDatabaseHelper(activity);
        inputField = (EditText) rootView.findViewById(R.id.txtuservalue);
        formulaText = (TextView) rootView.findViewById(R.id.txt_convert);
        primaryResult = (TextView) rootView.findViewById(R.id.txt_convertrs);
        reverseResult = (TextView) rootView.findViewById(R.id.txt_convertrrs);
        resources = this.getResources();
        resultList = (ListView) rootView.findViewById(android.R.id.list);
        //units
        groupSpinner = (Spinner) rootView.findViewById(R.id.spn_spendataselect);
        typeSpinner = (Spinner) rootView.findViewById(R.id.spn_spintypes);
        // Choosing a group loads its conversions; the false flag is overridden, because
        // loadUnitsForGroup asks for the category list itself.
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                selectUnit(0, pos, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Choosing a conversion recalculates and rebuilds the category list.
                selectUnit(1, pos, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first conversion of the current group when the spinner reports
                // no selection.
                selectUnit(1, 0, true); //Rerun this to calculate properly
            }
        });

        // Capture button clicks
        button = (Button) rootView.findViewById(R.id.btn_fav);
        // The two favourite buttons write "1" or "0" for the conversion at selectedUnitIndex.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setFavorite("1");
            }
        });
        button = (Button) rootView.findViewById(R.id.btn_take);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setFavorite("0");
            }
        });
        button = (Button) rootView.findViewById(R.id.btn_go_fav);
        //Conversions
        {
            // Detaches the conversion spinner's adapter, reloads the group names into the group
            // spinner and then loads the first group, rebuilding both spinners from the database.
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    typeSpinner.setAdapter(null);

                    try {

                        //clear if not empty
                        if (unitNameList.size() > 0) {
                            unitNameList.clear();
                        }
                        if (("units").equals("Units".toLowerCase(Locale.US))) {
                            unitNameList = database.queryRows(6, "Units", "");
                        }
                        // A placeholder keeps the group spinner non-empty when the query returns
                        // nothing.
                        if (unitNameList.isEmpty()) {
                            unitNameList.add("No Units..DB issue");
                        }
                        unitNamesArray = new String[unitNameList.size()];
                        for (int i = 0; i < unitNameList.size(); i++) {
                            unitNamesArray[i] = unitNameList.get(i);
                        }
                        ArrayAdapter<String> aUnitsList = new ArrayAdapter<>(activity, R.layout.spinner_txt_1, unitNamesArray);
                        aUnitsList.setDropDownViewResource(R.layout.spinner_txt_1);
                        groupSpinner.setAdapter(aUnitsList);
                    } catch (Exception ignored) {
                    }
                    // Runs outside the try, so the first group is loaded even if filling the
                    // spinner failed, using whatever unitNamesArray then holds.
                    selectUnit(0, 0, false);
                }
            });
        }
        button = (Button) rootView.findViewById(R.id.btn_back);
        // These three keys sit outside the keypad rows wired by the loop below, so they get the
        // handler here.
        button.setOnClickListener(this::btn_option);
        button = (Button) rootView.findViewById(R.id.btn_clearln);
        button.setOnClickListener(this::btn_option);
        button = (Button) rootView.findViewById(R.id.btn_display);
        button.setOnClickListener(this::btn_option);

        // Same group-list fill as the btn_go_fav handler, run once while the view is created.
        try {
            //clear if not empty
            if (unitNameList.size() > 0) {
                unitNameList.clear();
            }
            if (("units").equals("Units".toLowerCase(Locale.US))) {
                unitNameList = database.queryRows(6, "Units", "");
            }
            if (unitNameList.isEmpty()) {
                unitNameList.add("No Units..DB issue");
            }
            unitNamesArray = new String[unitNameList.size()];
            for (int i = 0; i < unitNameList.size(); i++) {
                unitNamesArray[i] = unitNameList.get(i);
            }
            ArrayAdapter<String> aUnitsList = new ArrayAdapter<>(activity, R.layout.spinner_txt_1, unitNamesArray);
            aUnitsList.setDropDownViewResource(R.layout.spinner_txt_1);
            groupSpinner.setAdapter(aUnitsList);
        } catch (Exception ignored) {
        }
        // Loads the first group's conversions and results before the view is returned, without
        // waiting for the spinner listeners.
        selectUnit(0, 0, false);

        TableLayout KeysLayout = (TableLayout) rootView.findViewById(R.id.tbl_keys);
        // Every direct TableRow child of tbl_keys must carry a tag, since its toString() is called
        // outside any try.
        for (int i = 0; i < KeysLayout.getChildCount(); i++) {

            View Cell = KeysLayout.getChildAt(i);
            if (Cell instanceof TableRow) {
                String tagname = Cell.getTag().toString();
                switch (tagname) {
                    case "tbl_row_numbers1":
                    case "tbl_row_numbers": {
                        // findViewWithTag checks the row itself first, so for these two tags it
                        // returns the same row.
                        TableRow cellField1 = (TableRow) Cell.findViewWithTag(Cell.getTag().toString());
                        if (cellField1 != null)
                            for (int i1 = 0; i1 < cellField1.getChildCount(); i1++) {
                                Cell = cellField1.getChildAt(i1);
                                // Only Button children are wired; each one reaches btn_option,
                                // which dispatches on its tag.
                                if (Cell instanceof Button) {
                                    button = (Button) Cell;
                                    button.setOnClickListener(this::btn_option);
                                }
                            }
                        break;
                    }
                }
            }
        }
        ((Button) rootView.findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            // Lets the user reapply the keypad sizes on demand.
            public void onClick(View v) {
                resizeButtons();
            }
        });
        return rootView;
    }

    /**
     * Only the base behaviour runs; rootView and the other view fields are reassigned on the next
     * onCreateView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
