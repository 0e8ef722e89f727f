/*
 * Shows chemical reference data on one screen. A category spinner lists table names read from the
 * database. Picking a name beginning with "chemical -" shows a picture; picking a known table or
 * view builds a query for it. For table views, the key values fill a second spinner and the first
 * record loads; for four plain lists, every row is shown at once. The usual path is onCreateView →
 * dispatchSelection(1, …) → showSelectedTable → searchTable → dispatchSelection(2, …) →
 * loadRecords, and searchTable must set tableName, whereClause and queryText before loadRecords
 * reads them.
 */
package com.telmerex.www.periodictableandchemicaldata.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telmerex.www.periodictableandchemicaldata.NewZoomableImageView;
import com.telmerex.www.periodictableandchemicaldatafree.R;
import com.telmerex.www.periodictableandchemicaldatafree.databinding.FragmentHomeBinding;

import ads.banner.AdLayoutFactory;
import ads.banner.FeatureFlags;
import ads.banner.SettingsHolder;

import tasks.TaskExecutor;

import java.util.ArrayList;
import java.util.Locale;

import app.evlavex.ChemDatabaseHelper;

import loader.ResultSetLoader;

import home.ButtonClickListener;
import home.SearchKeyListener;
import home.SearchViewModel;
import home.SpinnerSelectListener;

/**
 * Holds all screen state in public fields, and each listener object created in onCreateView
 * receives this instance.
 */
public class HomeFragment extends Fragment {

    /**
     * Category names returned by query code 4 for "Chemical Data". onCreateView replaces this list
     * and copies its entries into tableNames for the category spinner.
     */
    public ArrayList calcList = new ArrayList<>();
    /**
     * Starting list for showSelectedTable. It is emptied when a non-picture category is chosen,
     * while the picture branch reads into a separate list.
     */
    public final ArrayList cachedRows = new ArrayList<>();
    /**
     * Key values of the current table from query code 14. itemNames holds the same values as
     * strings for the record spinner.
     */
    public ArrayList itemList = new ArrayList<>();
    /**
     * Rows that loadRecords fetched for the current record or plain list. searchTable empties it,
     * together with itemList, when it has entries.
     */
    public ArrayList recordList = new ArrayList<>();
    /**
     * Table or view that loadRecords queries. searchTable sets it, but the picture branch of
     * showSelectedTable overwrites it with a full select statement until the next searchTable
     * call.
     */
    public String tableName = "";
    /**
     * Column test such as " where ElementName = ". loadRecords completes it with a quoted key
     * value, and the plain-list cases leave it as it was.
     */
    public String whereClause = "";
    /**
     * Table expression with an optional like-filter and ordering, passed to query code 14 to list
     * key values.
     */
    public String queryText = "";
    /**
     * Lines shown in the ListView. Because the field is final, the same list is cleared and
     * refilled on each load and handed to a new adapter.
     */
    public final ArrayList displayRows = new ArrayList<>();
    /**
     * Record spinner entries. dispatchSelection(2, …) reads itemNames[itemIndex], so itemIndex
     * must stay within this array.
     */
    public String[] itemNames;
    /**
     * Category spinner entries. dispatchSelection(1, position), btn_search and btn_clear all index
     * into this array.
     */
    public String[] tableNames;
    /**
     * Fields of the last single record after splitting on "|", each still in name^value form.
     */
    public String[] rowFields;
    /**
     * Spinner listing the categories in tableNames.
     */
    public Spinner categorySpinner;
    /**
     * Spinner listing the key values in itemNames. It is hidden in picture mode and for plain
     * lists.
     */
    public Spinner tableSpinner;
    /**
     * Root of the inflated layout; every findViewById in this class searches from it.
     */
    public NestedScrollView contentView;
    public TextView searchField;
    /**
     * Drawable name for the picture branch. It is lower-cased before lookup and set back to
     * "picclear" when the query returns no image name.
     */
    public String imageName = "picclear";
    /**
     * Position in itemNames of the record to load. searchTable resets it to 0 for each new key
     * list.
     */
    public int itemIndex = 0;
    /**
     * Position in tableNames of the category that btn_search and btn_clear query again.
     */
    public int tableIndex = 0;
    public AppCompatActivity hostActivity;
    public NewZoomableImageView zoomImageView;
    /**
     * Created once per view in onCreateView. Every query in this class goes through its queryRows,
     * called here with the numeric codes 4, 14, 15, 16 and 20.
     */
    public ChemDatabaseHelper database;

    /**
     * Turns off the on-screen keyboard for the search field again on every start. Any exception,
     * including one from an unset field, is dropped so that start-up continues.
     */
    @Override
    public final void onStart() {
        try {
            super.onStart();
            searchField.setShowSoftInputOnFocus(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the view, wires the listeners and fills the category spinner. Each listener gets this
     * fragment and a code (0, 1 or 2 for the buttons, 0 or 1 for the spinners), so one listener
     * class serves several controls.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        SearchViewModel searchViewModel =
                new ViewModelProvider(this).get(SearchViewModel.class);

        // the binding checks that every required view of the layout is present
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, container, false);
        // view and contentView are the same root. The contentView field type requires the layout
        // root to be a NestedScrollView.
        View view = binding.getRoot();
        this.contentView = binding.getRoot();
        // The host must be an AppCompatActivity, otherwise the cast throws ClassCastException and
        // no view is created.
        this.hostActivity = (AppCompatActivity) requireActivity();
        this.database = new ChemDatabaseHelper(hostActivity);

        // The search button reacts to key events as well as clicks. Code 0 separates it from clear
        // (1) and export (2) in the shared click listener.
        Button searchButton = (Button) this.contentView.findViewById(R.id.btn_search);
        searchButton.setOnKeyListener(new SearchKeyListener(this));
        searchButton.setOnClickListener(new ButtonClickListener(this, 0));

        Button clearButton = this.contentView.findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new ButtonClickListener(this, 1));

        Button exportButton = this.contentView.findViewById(R.id.btndownload);
        exportButton.setOnClickListener(new ButtonClickListener(this, 2));

        this.categorySpinner = this.contentView.findViewById(R.id.spn_spendataselect);
        this.tableSpinner = this.contentView.findViewById(R.id.spn_spintypes);

        // The category spinner is given code 0 and the record spinner code 1. How those codes turn
        // into dispatchSelection calls is handled inside the listener.
        this.categorySpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));
        this.tableSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));

        this.searchField = this.contentView.findViewById(R.id.txt_searchs);
        // Search text is typed without the system keyboard, and onStart applies this setting
        // again.
        this.searchField.setShowSoftInputOnFocus(false);

        try {
            // The old list object is emptied before the query result replaces the reference.
            this.calcList.clear();
            this.calcList = this.database.queryRows(4, "Chemical Data", "");
            // With no categories the spinner gets no adapter and nothing is selected, so the
            // screen shows only what the layout itself contains.
            if (this.calcList.size() > 0) {
                this.tableNames = new String[this.calcList.size()];
                for (int idx = 0; idx < this.calcList.size(); ++idx) {
                    // toString turns each entry of the raw list into a spinner label.
                    this.tableNames[idx] = this.calcList.get(idx).toString();
                }
                ArrayAdapter adapter = new ArrayAdapter(this.hostActivity, R.layout.spinner_txt_1, this.tableNames);
                adapter.setDropDownViewResource(R.layout.spinner_txt_1);
                this.categorySpinner.setAdapter(adapter);
                // Shows the first category at once instead of waiting for a spinner callback.
                // Errors in that chain arrive as messages through showError.
                dispatchSelection(1, 0);
            }
        } catch (RuntimeException err) {
            showError("Error input data " + err.getMessage());
        }

        // The loader task is started whether or not the category query above succeeded.
        TaskExecutor.execute(new ResultSetLoader(this.hostActivity, 0));

        if (FeatureFlags.adsEnabled.isEnabled()) {
            AdLayoutFactory factory = SettingsHolder.settings.layoutFactory;
        }

        // Both layouts are made visible regardless of the flag checked just above.
        TableLayout layoutStatus = view.findViewById(R.id.tbl_app_brain);
        layoutStatus.setVisibility(View.VISIBLE);

        layoutStatus = view.findViewById(R.id.tbl_app_brain1);
        layoutStatus.setVisibility(View.VISIBLE);

        // The same image view is looked up again in showSelectedTable, so both paths leave this
        // field pointing at it.
        this.zoomImageView = view.findViewById(R.id.zoom_image);
        return view;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Routes a selection by control id. Id 1 shows tableNames[position]. Id 2 loads
     * itemNames[itemIndex] and ignores position, so callers must update itemIndex first. Other ids
     * do nothing. Any exception, such as an index past the array end or an array not yet filled,
     * is shown as its message in the error text.
     */
    public final void dispatchSelection(int controlId, int position) {
        try {
            String target;
            if (controlId == 1) {
                showSelectedTable(this.tableNames[position]);
            } else if (controlId == 2) {
                target = this.itemNames[this.itemIndex];
                // A null or empty key loads nothing, so the list keeps its previous contents.
                if (target != null && target.length() != 0) {
                    loadRecords(target, false);
                }
            }
        } catch (Exception ex) {
            showError(ex.getMessage());
        }
    }

    /**
     * Switches the screen between picture mode and table mode depending on the category name.
     */
    public final void showSelectedTable(String tablename) {
        TextView textView1;
        NewZoomableImageView imageHolder;
        ArrayList categories = this.cachedRows;
        try {
            final TableLayout tableLayout1 = this.contentView.findViewById(R.id.tbl_users_search);
            final ListView listView1 = this.contentView.findViewById(android.R.id.list);
            imageHolder = this.contentView.findViewById(R.id.zoom_image);
            this.zoomImageView = imageHolder;
            textView1 = this.contentView.findViewById(R.id.txtvwunits);
            // The test is case-insensitive with Locale.US, so "Chemical - Example" takes the
            // picture branch. The table, list and record spinner are hidden, and the image and
            // units text are shown.
            if (tablename.toLowerCase(Locale.US).startsWith("chemical -")) {
                tableLayout1.setVisibility(View.GONE);
                listView1.setVisibility(View.GONE);
                this.tableSpinner.setVisibility(View.GONE);
                imageHolder.setVisibility(View.VISIBLE);
                textView1.setVisibility(View.VISIBLE);
                // Single quotes are doubled for the SQL literal, so a name "A's B" becomes 'A''s
                // B'. The whole statement goes into tableName and is passed as the third argument
                // of query code 20.
                this.tableName = "select imagename from tblcalsolvers where calsolvers = '" + tablename.replace("'", "''") + "'";
                categories = this.database.queryRows(20, "", this.tableName);
                if (!categories.isEmpty()) {
                    // Only the first returned row is used. Lower-casing fits Android's rule that
                    // resource names are lower case.
                    this.imageName = categories.get(0).toString().toLowerCase(Locale.US);
                } else {
                    this.imageName = "picclear";
                }
                // getIdentifier returns 0 when no drawable has that name, and the result is passed
                // to the image view unchanged.
                int resourceId = this.getResources().getIdentifier(this.imageName, "drawable", this.hostActivity.getPackageName());
                imageHolder.setImageResource(resourceId);
                // Returning here skips the table setup, so queryText, whereClause and the record
                // spinner's adapter keep their earlier values.
                return;
            }
            tableLayout1.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.VISIBLE);
            this.tableSpinner.setVisibility(View.VISIBLE);
            imageHolder.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            // Here categories still refers to cachedRows, so this clears the field itself.
            if (categories.size() > 0) {
                categories.clear();
            }
            // Unfiltered load of the chosen table. FALSE makes searchTable skip the filter branch.
            searchTable(tablename, Boolean.FALSE, "");
        } catch (RuntimeException err) {
            showError("Error input data " + err.getMessage());
        }
    }

    /**
     * Maps a category name to a table or view, a key-column test and a key query, then fills the
     * record spinner or, for plain lists, the ListView. Matching is done on the lower-cased name
     * against the exact texts below.
     */
    public final void searchTable(String targetTable, Boolean applyFilter, String filterText) {
        new ArrayList();
        // quotes in the search text are doubled so the SQL literal stays intact
        if (filterText != null) {
            filterText = filterText.replace("'", "''");
        }
        // plain lists are shown whole, without the record spinner
        boolean listOnly = false;
        // A name that matches no case keeps tableName, whereClause and queryText from the previous
        // call, so the previous query runs again.
        switch (targetTable.toLowerCase(Locale.US)) {
            case "periodic table":
                // Filtering needs applyFilter true and non-empty text. The text is wrapped in %
                // for a contains match, so "Na" gives ElementName like '%Na%'. A null filterText
                // with applyFilter true throws NullPointerException here, outside the try below.
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwperidiocdata where ElementName like '%" + filterText + "%' order by ElementName asc";
                } else {
                    this.queryText = " vwperidiocdata order by ElementName asc";
                }
                // Several tableName values have surrounding spaces. loadRecords trims before
                // matching its relabel cases, so padded and unpadded names both match there.
                this.tableName = " vwperidiocdata ";
                this.whereClause = " where ElementName = ";
                break;
            case "superheated steam - pressure - psi":
                this.tableName = " vwsuperheated_steam_pressure_psi ";
                this.whereClause = " where Pressurebar = ";
                if (applyFilter && !filterText.equals("")) {
                    // queryText is built from tableName here, so the view name's padding also
                    // supplies the spacing around it.
                    this.queryText = this.tableName + " where Pressurebar like '%" + filterText + "%' order by Pressurebar asc";
                } else {
                    this.queryText = this.tableName + " order by Pressurebar asc";
                }
                break;
            case "thermodynamic data":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwthermod1 where CompoundName like '%" + filterText + "%' order by CompoundName asc";
                } else {
                    this.queryText = " vwthermod1 order by CompoundName asc";
                }
                this.tableName = " vwthermod1 ";
                this.whereClause = " where CompoundName = ";
                break;
            case "thermodynamic data1":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwthermdata1 where Formula like '%" + filterText + "%' order by Formula asc";
                } else {
                    this.queryText = " vwthermdata1 order by Formula asc";
                }
                this.tableName = " vwthermdata1 ";
                this.whereClause = " where Formula = ";
                break;
            case "steam tables pressure":
                this.tableName = " vwsteam_tables_pressure ";
                this.whereClause = " where Pressurebar = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Pressurebar like '%" + filterText + "%' order by Pressurebar asc";
                } else {
                    this.queryText = this.tableName + " order by Pressurebar asc";
                }
                break;
            case "steam table":
                this.tableName = " vwsteam_table ";
                this.whereClause = " where PressureKPa = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where PressureKPa like '%" + filterText + "%' order by PressureKPa asc";
                } else {
                    this.queryText = this.tableName + " order by PressureKPa asc";
                }
                break;
            case "saturated steam - temperature":
                this.tableName = " vwsaturated_steam_temperature ";
                this.whereClause = " where Temperature = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Temperature like '%" + filterText + "%' order by Temperature asc";
                } else {
                    this.queryText = this.tableName + " order by Temperature asc";
                }
                break;
            case "saturated steam - pressure":
                this.tableName = " vwsaturated_steam_pressure ";
                this.whereClause = " where PressureBar = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Pressurebar like '%" + filterText + "%' order by Pressurebar asc";
                } else {
                    this.queryText = this.tableName + " order by Pressurebar asc";
                }
                break;
            case "list of oxides":
                // Plain lists set no whereClause and build no filter, so the search text has no
                // effect on them.
                this.tableName = "tbloxides";
                this.queryText = this.tableName + " order by compname asc";
                listOnly = true;
                break;
            case "list of bases":
                this.tableName = "tblbases";
                this.queryText = this.tableName + " order by compname asc";
                listOnly = true;
                break;
            case "gas data":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwgasdata where GasName like '%" + filterText + "%' order by GasName asc";
                } else {
                    this.queryText = " vwgasdata order by GasName asc";
                }
                this.tableName = " vwgasdata ";
                this.whereClause = " where GasName = ";
                break;
            case "acid and base dissociation constants":
                this.tableName = " vwacid_base_diss_consts ";
                this.whereClause = " where Compound = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Compound like '%" + filterText + "%' order by Compound asc";
                } else {
                    this.queryText = this.tableName + " order by Compound asc";
                }
                break;
            case "acid and base dissociation constants in water":
                // This name has no trailing space and, once trimmed, matches no relabel case in
                // loadRecords, so its fields show under their stored names.
                this.tableName = " vwacid_base_diss_consts_water";
                this.whereClause = " where Compound = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Compound like '%" + filterText + "%' order by Compound asc";
                } else {
                    this.queryText = this.tableName + " order by Compound asc";
                }
                break;
            case "superheated steam pressure - bar":
                this.tableName = " vwsuper_heatedsteam_pressure_bar ";
                this.whereClause = " where Pessure = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Pessure like '%" + filterText + "%' order by Pessure asc";
                } else {
                    this.queryText = this.tableName + " order by Pessure asc";
                }
                break;
            case "list of water insoluble common compounds":
                this.tableName = "tblwaterinsol";
                this.queryText = this.tableName + " order by compname asc";
                listOnly = true;
                break;
            case "cation contributions":
                this.tableName = " vwcation_contributions ";
                this.whereClause = " where Cation = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Cation like '%" + filterText + "%' order by Cation asc";
                } else {
                    this.queryText = this.tableName + " order by Cation asc";
                }
                break;
            case "standard electrode potentials basic":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwelepotbasic where HalfReaction like '%" + filterText + "%' order by HalfReaction asc";
                } else {
                    this.queryText = " vwelepotbasic order by HalfReaction asc";
                }
                this.tableName = " vwelepotbasic ";
                this.whereClause = " where HalfReaction = ";
                break;
            case "standard electrode potentials acidic":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwpotentdataacidic where HalfReaction like '%" + filterText + "%' order by HalfReaction asc";
                } else {
                    this.queryText = " vwpotentdataacidic order by HalfReaction asc";
                }
                this.tableName = " vwpotentdataacidic ";
                this.whereClause = " where HalfReaction = ";
                break;
            case "general chemical data":
                this.tableName = " vwgen_chem_data ";
                this.whereClause = " where CompoundFormula = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where CompoundFormula like '%" + filterText + "%' order by CompoundFormula asc";
                } else {
                    this.queryText = this.tableName + " order by CompoundFormula asc";
                }
                break;
            case "physical data":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwphysorgdata where Formula like '%" + filterText + "%' order by Formula asc";
                } else {
                    this.queryText = " vwphysorgdata order by Formula asc";
                }
                this.tableName = "vwphysorgdata";
                this.whereClause = " where Formula = ";
                break;
            case "liquids data":
                this.tableName = " vwliquids_data ";
                this.whereClause = " where LiquidName = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where LiquidName like '%" + filterText + "%' order by LiquidName asc";
                } else {
                    this.queryText = this.tableName + " order by LiquidName asc";
                }
                break;
            case "solids data":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwsolidsdata where SolidName like '%" + filterText + "%' order by SolidName asc";
                } else {
                    this.queryText = " vwsolidsdata order by SolidName asc";
                }
                this.tableName = " vwsolidsdata ";
                this.whereClause = " where SolidName = ";
                break;
            case "organic data":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vworganicdata where CompoundName like '%" + filterText + "%' order by CompoundName asc";
                } else {
                    this.queryText = " vworganicdata order by CompoundName asc";
                }
                this.tableName = " vworganicdata ";
                this.whereClause = " where CompoundName = ";
                break;
            case "inorganic data":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwinorganicdata where Formula like '%" + filterText + "%' order by Formula asc";
                } else {
                    this.queryText = " vwinorganicdata order by Formula asc";
                }
                this.tableName = "vwinorganicdata";
                this.whereClause = " where Formula = ";
                break;
            case "standard heats free energies formation":
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = " vwfreeengform where Name like '%" + filterText + "%' order by Name asc";
                } else {
                    this.queryText = " vwfreeengform order by Name asc";
                }
                this.tableName = " vwfreeengform ";
                this.whereClause = " where Name = ";
                break;
            case "standard heats free energies formation absolute entropies":
                this.tableName = " vwfreeengentrop ";
                this.whereClause = " where Compound = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Compound like '%" + filterText + "%' order by Compound asc";
                } else {
                    this.queryText = this.tableName + " order by Compound asc";
                }
                break;
            case "anion_contributions_entropies":
                this.tableName = " vwanion_contributions_entropies ";
                this.whereClause = " where Anion = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Anion like '%" + filterText + "%' order by Anion asc";
                } else {
                    this.queryText = this.tableName + " order by Anion asc";
                }
                break;
            case "list of acids":
                this.tableName = "tblacids";
                this.queryText = this.tableName + " order by acidname asc";
                listOnly = true;
                break;
            case "acid base indicators":
                this.tableName = " vwacid_base_indicts ";
                this.whereClause = " where Indicator = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Indicator like '%" + filterText + "%' order by Indicator asc";
                } else {
                    this.queryText = this.tableName + " order by Indicator asc";
                }
                break;
            case "steam table si - bar":
                this.tableName = " vwsteam_table_si_bar ";
                this.whereClause = " where Pessure = ";
                if (applyFilter && !filterText.equals("")) {
                    this.queryText = this.tableName + " where Pessure like '%" + filterText + "%' order by Pessure asc";
                } else {
                    this.queryText = this.tableName + " order by Pessure asc";
                }
                break;
            default:
                break;
        }
        ArrayList<String> rows;
        // Failures inside this block, including those thrown by loadRecords, are dropped without
        // any message.
        try {
            ArrayAdapter<String> adapter;
            // Table mode: the key values from query code 14 become the record spinner entries.
            if (!listOnly) {
                this.tableSpinner.setVisibility(View.VISIBLE);
                rows = this.database.queryRows(14, "", this.queryText);
                // An empty result leaves the old spinner entries and list in place and only sets
                // the error text.
                if (rows.size() == 0) {
                    showError("<No Data Found!>");
                    return;
                }

                // The old lists are cleared only when recordList has entries, and itemList is then
                // replaced by the new rows in either case.
                if (this.recordList.size() > 0) {
                    this.itemList.clear();
                    this.recordList.clear();
                }
                this.itemList = rows;
                // itemNames is rebuilt with the same length as itemList, so spinner position i and
                // itemNames[i] name the same key.
                this.itemNames = new String[this.itemList.size()];
                for (int idx = 0; idx < this.itemList.size(); ++idx) {
                    this.itemNames[idx] = this.itemList.get(idx).toString();
                }
                adapter = new ArrayAdapter(this.hostActivity, R.layout.spinner_txt_1, this.itemNames);
                adapter.setDropDownViewResource(R.layout.spinner_txt_1);
                this.tableSpinner.setAdapter(adapter);
                // The new list starts at its first record, so itemIndex is reset before it is loaded.
                this.itemIndex = 0;
                dispatchSelection(2, 0);
            } else {
                // Plain-list mode hides the record spinner and loads every row of tableName at
                // once.
                this.tableSpinner.setVisibility(View.GONE);
                loadRecords("", listOnly);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a chooser for apps that accept a plain-text ACTION_SEND, with the body as text and the
     * subject joined to its detail by a space. For example, "Gas Data" and "Argon" give "Gas Data
     * Argon". If no app can handle the intent, the error text says so instead of the call
     * throwing.
     */
    public final void sendEmail(String body, String subject, String subjectDetail) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.EMAIL", "");
        intent.putExtra("android.intent.extra.SUBJECT", subject + " " + subjectDetail);
        intent.putExtra("android.intent.extra.TEXT", body);
        try {
            startActivity(Intent.createChooser(intent, "Please wait, Sending mail.."));
        } catch (ActivityNotFoundException exception) {
            showError("No email clients installed.");
        }
    }

    /**
     * Writes the message into the txtfaults text view, where this class shows all its errors and
     * notices. A missing view or an Exception is caught here, so callers need no handling of their
     * own.
     */
    public final void showError(String message) {
        try {
            TextView textView = this.contentView.findViewById(R.id.txtfaults);
            if (textView != null) {
                textView.setText(message);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Turns the rows for the current tableName into display lines. With queryAll it fetches every
     * row of the table through code 16. Otherwise it fetches the record whose key equals element
     * through code 15, using whereClause plus the quoted element. It relies on searchTable having
     * set both fields, and it has no try of its own, so exceptions reach the caller.
     */
    public final void loadRecords(String element, boolean queryAll) {
        // Cleared first so lines from the previous load never mix with new ones.
        this.displayRows.clear();
        if (queryAll) {
            this.recordList = this.database.queryRows(16, "", this.tableName);
        } else {
            // For element "Sodium" and the periodic-table view, the condition becomes " where
            // ElementName = 'Sodium'". Quotes are doubled, so A'B becomes 'A''B'.
            this.recordList = this.database.queryRows(15, this.whereClause + "'" + element.replace("'", "''") + "'", this.tableName);
        }

        if (this.recordList.size() > 0) {
            if (queryAll) {
                // Each row loses its last character and then every "|" becomes " : ", so a row
                // "x|y|" shows as "x : y".
                for (int idx = 0; idx < this.recordList.size(); ++idx) {
                    this.displayRows.add(this.recordList.get(idx).toString().substring(0, this.recordList.get(idx).toString().length() - 1).replace("|", " : "));
                }
            } else {
                // each field of the record is stored as name^value, fields separated by '|'
                this.rowFields = this.recordList.get(0).toString().split("\\|");
                for (String fragment : this.rowFields) {
                    // Label and value are split at the last "^", so a label that contains "^"
                    // keeps it. For example, "LiquidDensity(kg/m^3)^998" gives label
                    // "LiquidDensity(kg/m^3)" and value "998". A fragment without "^" makes
                    // substring throw StringIndexOutOfBoundsException.
                    String label = fragment.substring(0, fragment.lastIndexOf("^"));
                    String content = label + " : " + fragment.substring(fragment.lastIndexOf("^") + 1);
                    // Relabelling replaces text anywhere in "label : value", so a matching
                    // substring in the value is rewritten too. The replacements run left to right,
                    // each on the previous result. Cases are keyed by tableName trimmed and
                    // lower-cased, and tables without a case keep their stored labels.
                    switch (this.tableName.trim().toLowerCase(Locale.US)) {
                        case "vwphysorgdata":
                            content = content.replace("CompoundName", "Structure").replace("Formula", "Compound Name").replace("MolecularWeight", "Molecular Weight")
                                    .replace("NormalFreezingPoint(oC)", "Normal Freezing Point(°C)").replace("NormalBoilingPoint(oC)", "Normal Boiling Point(°C)")
                                    .replace("CriticalTemperature(K)", "Critical Temperature(K)").replace("CriticalPressure(bar)", "Critical Pressure(bar)")
                                    .replace("CriticalVolume(m^3/Mol)", "Critica lVolume(m^3/Mol)")
                                    .replace("LiquidDensity(kg/m^3)", "Liquid Density(kg/m^3)").replace("ReferenceTemperatureforLiquidDensity(°C)", "Reference Temperature for Liquid Density(°C)")
                                    .replace("Heatofvaporisationatnormalboilingpoint(J/Mol)", "Heat of vaporisationat normal boiling point(J/Mol)").replace("StdEnthalyofformation@298K(kJ/mol)", "Std Enthaly of formation @298K(kJ/mol)")
                                    .replace("StdGibbsenergyofformation@298K(kJ/mol)", "Std Gibbs energy of formation @298K(kJ/mol)");
                            break;
                        case "vwthermod1":
                        case "vwthermdata1":
                            content = content.replace("CompoundName", "Compound Name").replace("GibbsFreeEnergy(KJ/mol)", "Gibbs Free Energy(KJ / mol").replace("HeatCapacity(J/molk)", "Heat Capacity(J/molk)");
                            break;
                        case "vwsaturated_steam_temperature":
                            content = content.replace("Temperature", "Temperature, oC").replace("SpecificVolume(m^3)SaturatedLiquid(Vf)x1000", "Specific Volume (m^3) Saturated Liquid(Vf)x1000")
                                    .replace("SpecificVolume(m^3)SaturatedVapour(Vg)", "Specific Volume (m^3) Saturated Vapour(Vg)").replace("InternalEnergy(KJKg)SaturatedLiquid(Uf)", "Internal Energy (KJ/Kg) Saturated Liquid(Uf)")
                                    .replace("InternalEnergy(KJKg)SaturatedVapour(Ug)", "Internal Energy (KJ/Kg) Saturated Vapour(Ug)").replace("Enthalpy(KJKg)SaturatedLiquid(hf)", "Enthalpy (KJ/Kg) Saturated Liquid(hf)")
                                    .replace("Enthalpy(Btulbm)SaturatedVapour(hg)", "Enthalpy (Btu/lbm) Saturated Vapour(hg)").replace("Entropy(KJ)SaturatedLiquid(Sf)", "Entropy(KJ)Saturated Liquid(Sf")
                                    .replace("Entropy(KJ)SaturatedVapour(Sg)", "Entropy (KJ) Saturated Vapour(Sg)");
                            break;
                        case "vwsteam_table_si_bar":
                            content = content.replace("Pessure", "Pessure, bar").replace("Specificvolume(steam)(m3/kg)", "Specific volume (steam)(m3/kg)")
                                    .replace("Density(steam)(kg/m3)", "Density(steam)(kg/m3)").replace("Specificenthalpyofliquidwater(sensibleheat)(kJ/kg)", "Specific enthalpy of liquid water(sensibleheat)(kJ/kg)")
                                    .replace("Specificenthalpyofliquidwater(sensibleheat)(Kcal/Kg)", "Specific enthalpy of Liquid water(sensibleheat)(Kcal/Kg)").replace("Specificenthalpyofsteam(totalheat)(kJ/kg)", "Specific enthalpy of steam (totalheat)(kJ/kg)")
                                    .replace("Specificenthalpyofsteam(totalheat)(kcal/kg)", "Specific enthalpy of steam (totalheat)(kcal/kg)").replace("Latentheatofvaporization(kJ/kg)", "Latent heat of vaporization (kJ/kg)")
                                    .replace("Latentheatofvaporization(kcal/kg)", "Latent heat of vaporization (kcal/kg)").replace("Specificheat(kJ/kg)", "Specific heat (kJ/kg)");
                            break;
                        case "vwsteam_table":
                            content = content.replace("PressureKPa", "Pessure, KPa").replace("Temperature(oC)", "Temperature(°C)").replace("SpecificVolume(m^3/kg)", "Specific Volume(m^3/kg)")
                                    .replace("Density(m^3/kg)", "Density (m^3/kg)").replace("SpecificEnthalpyofLiquid(kJ/kgK)", "Specific Enthalpy of Liquid (kJ/kgK)")
                                    .replace("SpecificEntropyofEvaporation(kJ/kgK)", "Specific Entropy of Evaporation(kJ/kgK)").replace("SpecificEnthalpyofSteam(kJ/kg)", "Specific Enthalpy of Steam (kJ/kg)")
                                    .replace("SpecificEntropyofSteam(KJ/kgK)", "Specific Entropy of Steam (KJ/kgK)");
                            break;
                        case "vwgen_chem_data":
                            content = content.replace("CompoundFormula", "Compound Name").replace("MolecularWeight", "Compound Formula").replace("CompoundColour", "Molecular Weight").replace("CompoundCrystallineForm", "Compound Colour")
                                    .replace("CompoundSpecificGravity", "Compound Crystalline Form").replace("CompoundMeltingPoint(oC)", "Compound Specific Gravity").replace("CompoundBoilingPoint(oC)", "Compound Melting Point(°C)e")
                                    .replace("CompoundSolubility100partscoldwater", "Compound Boiling Point(°C)").replace("CompoundSolubility100partshotwater", "Compound Solubility 100parts cold water")
                                    .replace("CompoundSolubility100partsotherreagents", "Compound Solubility 100parts hot water").replace("Column10", "Compound Solubility100parts other reagents").replace("Column11", "Extra info")
                                    .replace("Column12", "Extra info").replace("Column13", "Extra info").replace("Column14", "Extra info");
                            break;
                        case "vwsaturated_steam_pressure":
                            content = content.replace("PressureBar", "Pressure, bar").replace("SpecificVolume(m^3)SaturatedLiquid(Vf)x1000", "Specific Volume(m^3) Saturated Liquid(Vf)x1000")
                                    .replace("SpecificVolume(m^3)SaturatedVapour(Vg)", "Specific Volume(m^3) Saturated Vapour(Vg)").replace("InternalEnergy(KJKg)SaturatedLiquid(Uf)", "Internal Energy(KJ/Kg) Saturated Liquid(Uf)")
                                    .replace("InternalEnergy(KJKg)SaturatedVapour(Ug)", "Internal Energy(KJ/Kg) Saturated Vapour(Ug)").replace("Enthalpy(KJKg)SaturatedLiquid(hf)", "Enthalpy(KJ/Kg) Saturated Liquid(hf")
                                    .replace("Enthalpy(KJKg)SaturatedVapour(hg)", "Enthalpy(KJ/Kg) Saturated Vapour(hg)").replace("Entropy(KJ)SaturatedLiquid(Sf)", "Entropy(KJ) Saturated Liquid(Sf)")
                                    .replace("Entropy(KJ)SaturatedVapour(Sg)", "Entropy(KJ) Saturated Vapour(Sg)");
                            break;
                        case "vwgasdata":
                            content = content.replace("GasName", "Gas Name").replace("Density(kg/m^3)", "Density(kg/m^3)").replace("MeltingPoint°C", "Melting Point °C").replace("BoilingPoint°C", "Boiling Point °C")
                                    .replace("ThermalConductivity(W/mK)", "Thermal Conductivity (W/mK)").replace("SpecificHeatCapacity(KJ/KgK)", "Specific Heat Capacity (KJ/KgK)")
                                    .replace("SpecificHeatCv(KJ/kgK)", "Specific Heat Cv (KJ/kgK)");
                            break;
                        case "vwacid_base_indicts":
                            content = content.replace("pHRange", "ph Range");
                            break;
                        case "vwacid_base_diss_consts":
                            content = content.replace("Ka", "pKa1").replace("Column2", "pKa2").replace("Column3", "pKa3");
                            break;
                        case "vwliquids_data":
                            content = content.replace("LiquidName", "Liquid Name").replace("Density(kg/m^3)", "Density (kg/m^3)").replace("MeltingPointoC", "Melting Point °C")
                                    .replace("BoilingPointoC", "Boiling Point °C").replace("ThermalConductivity(W/mK)", "Thermal Conductivity (W/mK)")
                                    .replace("SpecificHeatCapacity(KJ/KgK)", "Specific Heat Capacity (KJ/KgK)");
                            break;
                        case "vwperidiocdata":
                            content = content.replace("ElementName", "Element Name").replace("AtomicSymbol", "Atomic Symbol").replace("AtomicNo.", "Atomic No.")
                                    .replace("YearDiscovered", "Year Discovered").replace("AtomicMass", "Atomic Mass").replace("MeltingPoint°C", "Melting Point, °C")
                                    .replace("BoilingPoint°C", "Boiling Point, °C").replace("StateatRoomTemp", "State at Room Temp").replace("Densityg/ml", "Density g/ml")
                                    .replace("Electronegativity(Pauling)", "Electronegativity (Pauling)").replace("ElectronAffinity(eV)", "Electron Affinity (eV)")
                                    .replace("CommonOxidationStates", "Common Oxidation States").replace("IonsCommonlyFormed", "Ions Commonly Formed")
                                    .replace("ElectronConfiguration", "Electron Configuration").replace("AtomicRadius(Å)", "Atomic Radius (Å)")
                                    .replace("IonicRadius(Å)", "Ionic Radius (Å)").replace("CovalentRadius(Å)", "Covalent Radius (Å)")
                                    .replace("AtomicVolume(cm^3mol)", "Atomic Volume (cm^3 mol)").replace("CrystalStructure", "Crystal Structure")
                                    .replace("ElectricalConductivity(mhocm)", "Electrical Conductivity (mho cm)").replace("SpecificHeat(J/gK)", "Specific Heat (J/gK)")
                                    .replace("HeatofFusion(kJ/mol)", "Heat of Fusion (kJ/mol)").replace("HeatofVaporization(kJ/mol)", "Heat of Vaporization (kJ/mol)")
                                    .replace("ThermalConductivity(W/(mK))", "Thermal Conductivity (W/(mK))").replace("mg/kginEarthscrust", "mg/kg in Earth's crust")
                                    .replace("SourceFrom", "Source From").replace("ChemicalStructure", "Chemical Structure").replace("Usedfor/in", "Used for/in")
                                    .replace("HydridesPossible", "Hydrides Possible").replace("OxidesPossible", "Oxides Possible");
                            break;
                        case "vwsolidsdata":
                            content = content.replace("SolidName", "Solid Name").replace("Density(kg/m^3)", "Density (kg/m^3)").replace("MeltingPoint°C", "Melting Point °C")
                                    .replace("BoilingPoint°C", "Boiling Point °C").replace("ThermalConductivity(W/mK)", "Thermal Conductivity (W/mK)")
                                    .replace("SpecificHeatCapacity(KJ/KgK)", "Specific Heat Capacity(KJ/KgK)");
                            break;
                        case "vworganicdata":
                            content = content.replace("CompoundName", "CompoundName").replace("MolecularWeight", "Molecular Weight").replace("FormandColour", "Form and Colour")
                                    .replace("CompoundSpecificGravity", "Compound Specific Gravity").replace("CompoundMeltingPoint(oC)", "Compound Melting Point(°C)")
                                    .replace("CompoundBoilingPoint(oC)", "Compound Boiling Point(°C)").replace("CompoundSolubility100partscoldwater", "Compound Solubility 100 parts cold water")
                                    .replace("CompoundSolubility100partsAlcohol", "Compound Solubility 100 parts Alcohol").replace("CompoundSolubility100partsEther", "Compound Solubility 100 parts Ether");
                            break;
                        case "vwinorganicdata":
                            content = content.replace("MolecularWeight", "Molecular Weight").replace("CrystallineForm", "Crystalline Form").replace("SpecificGravity", "Specific Gravity")
                                    .replace("MeltingPoint(oC)", "Melting Point (°C)").replace("BoilingPoint(oC)", "Boiling Point (°C)")
                                    .replace("Solubility100partscoldwater", "Solubility 100 parts cold water").replace("Solubility100partshotwater", "Solubility 100 parts hot water")
                                    .replace("Solubility100partsotherreagents", "Solubility 100 parts other reagents");
                            break;
                        case "vwsuper_heatedsteam_pressure_bar":
                            content = content.replace("SpecificVolume(m^3)v", "Specific Volume(m^3)v").replace("SpecificVolume(m^3)u", "Specific Volume (m^3) u");
                            break;
                        case "vwsuperheated_steam_pressure_psi":
                            content = content.replace("Pressurebar", "Pessure, PSI").replace("v(ft^3)", "Specific Volume,v(ft^3)").replace("u(btuibm))", "u, btu/lbm")
                                    .replace("h(BTUlbm)", "Enthalpy h, BTU/lbm").replace("s(BTUlbm)", "Entropy s, BTU lbm");
                            break;
                        case "vwsteam_tables_pressure":
                            content = content.replace("Pressurebar", "Pressure, bar").replace("SpecificVolume(m^3)v", "Specific Volume (m^3)v Saturated Vapour")
                                    .replace("SpecificVolume(m^3)u", "Specific Volume (m^3)u Saturated Liquid").replace("Enthalpy(KJKg)h", "Enthalpy(KJ/Kg)h")
                                    .replace("Entropy(KJ)s", "Entropy(KJ/Kg)s");
                    }
                    // Each field becomes one list line, in the order the record stores it.
                    this.displayRows.add(content);
                }
            }

            // A new adapter over displayRows is set on the list view for each load that returns
            // rows.
            ListView outputView = this.contentView.findViewById(android.R.id.list);
            ArrayAdapter adapter = new ArrayAdapter(this.hostActivity, R.layout.list_data_view, this.displayRows);
            outputView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // When no rows come back, no new adapter is set and the error text asks for other
            // search criteria.
            showError("No Data Found,Change search criteria");
        }
    }

    /**
     * Empties the search box, reads it back as "", and runs searchTable again for
     * tableNames[tableIndex]. With empty text the filter branch is skipped, so the full key list
     * returns. RuntimeExceptions, such as an unset tableNames, are dropped silently.
     */
    public void btn_clear(View view) {
        try {
            TextView searchBox = this.contentView.findViewById(R.id.txt_search);
            searchBox.setText("");
            String filterText = searchBox.getText().toString();
            this.searchTable(this.tableNames[this.tableIndex], Boolean.TRUE, filterText);
        } catch (RuntimeException exception) {
        }
    }

    /**
     * Runs searchTable again for tableNames[tableIndex] with the box's text as a contains filter,
     * so "ox" matches keys like '%ox%'. An empty box gives the unfiltered list. Errors appear as
     * "Error ! " followed by the message.
     */
    public void btn_search(View view) {
        try {
            TextView searchBox = this.contentView.findViewById(R.id.txt_search);
            String filterText = searchBox.getText().toString();
            this.searchTable(this.tableNames[this.tableIndex], Boolean.TRUE, filterText);
        } catch (Exception err) {
            showError("Error ! " + err.getMessage());
        }
    }
}
