/*
 * Shows chemical reference data in two linked dropdowns and a list, and can export the shown list
 * to a text file. onCreate makes sure the database exists and fills the group spinner. Picking a
 * group runs popeqtypes and then chemtypes, which maps the group label to a view name, stores the
 * query pieces in tblname1, tblname and str_where, and fills the item spinner. Picking an item
 * reads those fields, fetches that item's row, relabels each field with alter_data and fills
 * gen_data, which both the list and the export read.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.evlavex.ChemDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A single screen whose dropdowns, list and export all share the instance fields below. Those
 * fields are written by chemtypes and its listeners and read later by other callbacks, so a call's
 * result depends on which group and item were picked last.
 */
public class ChemicalData extends AppCompatActivity {

    /**
     * Database helper used for every query, for the first-run database copy and for the timestamp
     * in export file names.
     */
    ChemDatabaseHelper ccesddb = new ChemDatabaseHelper(this);
    /**
     * Group names shown in the first spinner (spendataselect). poptypes replaces the list on each
     * call.
     */
    private ArrayList<String> gendata = new ArrayList<String>();
    private ArrayList<String> gendata1 = new ArrayList<String>();
    /**
     * Item keys for the chosen group, shown in the second spinner (spintypes). When a query
     * returns nothing, it holds one placeholder entry instead.
     */
    private ArrayList<String> Stringarrygrps = new ArrayList<String>();
    /**
     * The fetched row for the selected item, as a single string of '|'-separated "label^value"
     * segments in element 0. chemtypes checks its size to decide whether old results need
     * clearing.
     */
    private ArrayList<String> Stringarrygrpstmp = new ArrayList<String>();
    /**
     * View name that the item listener queries for one row. chemtypes sets it, and alter_data
     * trims it to choose the relabel rules, so leading or trailing spaces do no harm.
     */
    private String tblname = "";
    /**
     * Equality clause prefix such as " where Formula = ". The item listener appends the quoted
     * item key to it.
     */
    private String str_where = "";
    /**
     * Query tail for the item list: view name, an optional LIKE filter and an ORDER BY. chemtypes
     * rebuilds it on each call.
     */
    private String tblname1="";
    /**
     * Display lines for the selected item, in "label : value" form. Only the item listener adds to
     * it; the list view and exdatata both read it.
     */
    private ArrayList<String> gen_data = new ArrayList<String>();
    /**
     * Segments of the fetched row after splitting on '|'. The item listener overwrites it on each
     * selection.
     */
    private String[] temp1;
    private AdLayout adview;

    /**
     * Builds the screen in a set order. The layout and toolbar come first, then the export and
     * search handlers, then the database load and the first spinner fill (LoadDb), and ads last,
     * after the data views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemical_data);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The floating button starts the export, which first checks for storage permission.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                export_wrap(view);
            }
        });
        Button btn_search = (Button)findViewById(R.id.btn_search);
        // The key listener is attached to the search button. It treats an Enter key release as a
        // press, so a keyboard user can start a search from the button.
        btn_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int act = event.getAction();
                int lrep = event.getRepeatCount();
                switch(act){
                    case KeyEvent.ACTION_UP:
                        // Acting only on ACTION_UP runs the search once per key press, because the
                        // matching ACTION_DOWN falls through the switch unhandled.
                        if( keyCode == event.KEYCODE_ENTER){
                            btn_search(v);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's default key handling
                // still runs after the search.
                return false;
            }
        });
        // LoadDb copies the database if needed and fills the group spinner. It must run before any
        // spinner listener queries ccesddb.
        LoadDb();
        adview = (AdLayout) findViewById(R.id.adview);
        // Configures the ad SDK: testing and logging are off, targeting may use geolocation, and a
        // banner request is sent into the adview layout.
        AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
        AdRegistration.enableTesting(false);
        AdRegistration.enableLogging(false);
        AdTargetingOptions opt = new AdTargetingOptions().enableGeoLocation(true);
        adview.loadAd(opt);
    }
    /**
     * Releases the ad view when the activity is destroyed. adview is set in onCreate, so this
     * relies on onCreate having reached that line.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
      adview.destroy();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chemical_data, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Handled items return true; the default case hands anything else to the superclass and
        // passes back its result.
        boolean breturn = true;
        switch (id) {
            // Both the links item and the forward item open the same Weblinks screen.
            case R.id.action_links:
            case R.id.action_historyfwd:
                Intent intent = new Intent(this, Weblinks.class);
                startActivity(intent);
                break;

            case R.id.action_about:
                Intent intent_about = new Intent(this, About.class);
                startActivity(intent_about);
                break;
            // Help dialog. The view_info layout is inflated and its text view is set to the
            // lb_chemical string resource before the dialog is shown.
            case R.id.action_quest:
                AlertDialog.Builder  builder2 = new AlertDialog.Builder(this);
                builder2.setTitle("Help Notes :");
                View Genview2 = getLayoutInflater().inflate(R.layout.view_info, null);
                TextView txt_instruct = (TextView) Genview2.findViewById(R.id.txt_inst_details1);
                txt_instruct.setText(R.string.lb_chemical);
                builder2.setView(Genview2).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder2.create();
                builder2.show();
                break;
            default:
                // Unhandled items go to the superclass, which covers the Home/Up handling
                // mentioned above.
                breturn = super.onOptionsItemSelected(item);

        }
        return breturn;
    }
    /**
     * Receives the answer to the storage request made in export_wrap. Request code 1 here must
     * match the code passed there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // The export continues only when the first permission in the request is granted. A
                // denial or an empty result (the request was cancelled) ends the flow silently.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exp_go_ahead();
                }
            }
            return;
        }
    }

    /**
     * Prepares data for the screen. It copies the bundled database when it is missing, focuses the
     * txt_searchs view, and loads groups for the "Chemical Data" selection through poptypes.
     */
    public void LoadDb(){
        try {
            // Must finish before any queryRows call, since every spinner fill reads this database.
            ccesddb.copyDatabaseIfMissing();
        } catch (Error ioe) {
            // Only a thrown Error is caught here. It is replaced by a new Error with a fixed
            // message, so the screen stops with that message and no further loading happens.
            throw new Error("Unable to create database");
        }
        TextView txt_weight = (TextView) findViewById(R.id.txt_searchs);
        // Gives input focus to the txt_searchs view on start.
        txt_weight.requestFocus();
        poptypes("Chemical Data");
    }

    /**
     * Entry point for export. It requests WRITE_EXTERNAL_STORAGE when it is not yet granted;
     * otherwise it goes straight to the share prompt.
     */
    public void export_wrap(View view){
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When permission is missing, the export resumes only through onRequestPermissionsResult
        // with request code 1.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    ChemDatabaseHelper.PERMISSIONS_STORAGE,
                    1
            );
        } else {
            exp_go_ahead();
        }

    }
    /**
     * Asks whether to share the file as well as save it; the answer decides exdatata's argument.
     */
    public void exp_go_ahead(){
        open("Do you want to also share the saved file/data ? ", 0);
    }

    /**
     * Shows a yes/no dialog with the given message. "yes" saves and shares; "No" only saves.
     * ivalue does not affect the dialog.
     */
    public void open(String smsg, Integer ivalue) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(smsg);
        // Both buttons write the file; the flag only chooses between the share chooser and the
        // "File Created" notice.
        alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exdatata(true);
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exdatata(false);
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Writes the current gen_data lines to a new text file in the public Downloads folder. With
     * bsend true it then hands the file to senddatata. Returns false if any exception is thrown
     * along the way, and true otherwise, including when there was nothing to export.
     */
    public Boolean exdatata(Boolean bsend){
        Boolean b;
        try {
            // An empty list means no item has been shown yet, so only a toast appears and no file
            // is created.
            if( gen_data.size()>0){
                File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String str_prodgrop ="";
                Spinner spn = (Spinner) findViewById(R.id.spendataselect);
                // The header lines take the current selections of both spinners. Each selection
                // must be non-null, or the toString call throws and the method returns false.
                str_prodgrop ="Product Data Group : " +  spn.getSelectedItem().toString() + "\r\n";
                String str_item ="";
                Spinner spn1 = (Spinner) findViewById(R.id.spintypes);
                str_item ="Product Item : " +  spn1.getSelectedItem().toString() + "\r\n Data : \r\n";
                String str_date = ccesddb.rtntime();
                // Slashes and colons from the helper's timestamp are replaced so the text can be
                // part of a file name. For example, "a/b:c" becomes "a_b_c", giving "ProductData
                // _a_b_c.txt".
                str_date = str_date.replace("/","_");
                str_date = str_date.replace(":","_");
                String str_filename = "ProductData _" + str_date + ".txt";
                File file_name = new File(sd,str_filename);
                // A FileOutputStream replaces any existing file with the same name. Two exports
                // with the same timestamp text therefore end in one file.
                FileOutputStream file_out = new FileOutputStream(file_name);
                String str_filedate = "Date : " + str_date + "\r\n";
                // File layout is a date line, the group line, then the item line with a " Data : "
                // line. Each is CRLF-terminated and encoded with String.getBytes, which uses the
                // platform's default charset.
                file_out.write(str_filedate.getBytes());
                file_out.write(str_prodgrop.getBytes());
                file_out.write(str_item.getBytes());
                 double div = Math.round(gen_data.size() / 2);
                int itotal = gen_data.size();
                // Each display line is written in list order, each followed by CRLF; a list of 12
                // lines becomes 12 lines after the header.
                for (int i=0;i<itotal;i++){
                    file_out.write(gen_data.get(i).toString().concat("\r\n").getBytes());
                }
                file_out.close();
                // The stream is already closed before sharing, so the receiving app reads the
                // complete file.
                if( bsend) {
                    senddatata(file_name, str_prodgrop, str_item);
                }
                else{
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("File Created");
                    alertDialog.setMessage("Data File has been created " + str_filename + "\r\n" + "  Location: " + sd.toString());
                    alertDialog.setIcon(R.drawable.export);
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                }

            }
            else{
                // Reached before any row is shown, or when the list was emptied; the method still
                // returns true.
                Toast.makeText(this, "No Data to export!!", Toast.LENGTH_SHORT).show();
            }
            // true means no exception was thrown, not that a file was written.
            b = true;
        }
        catch(Exception e) {
            // Any failure is reported only through the false return, which the dialog callbacks
            // ignore, so the user sees no message for a failed write.
            b =false;
        }
        return b;
    }
    /**
     * The file is attached as a content: URI of the app's file provider, which the chosen app is
     * allowed to read.
     */
    public void senddatata(File strfile,String str_prodgrop,String str_item){
        // Builds a plain-text share intent. The subject joins the group and item header lines, and
        // the body names them too.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, "");
        i.putExtra(Intent.EXTRA_SUBJECT, str_prodgrop + " " + str_item);
        i.putExtra(Intent.EXTRA_TEXT, "See the attached file from Chem Data App for " + str_prodgrop + " " + str_item);
        // The authority string must match the FileProvider declared for this package. Otherwise
        // getUriForFile throws and no chooser appears.
        i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", strfile));
        // Without this flag the receiving app could not open the content: URI.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A chooser is shown, so any app that accepts ACTION_SEND with text/plain can receive
            // the file.
            startActivity(Intent.createChooser(i, "Please wait, Sending mail.."));
        } catch (ActivityNotFoundException ex) {
            // Shown when no app can handle the share intent at all.
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the group spinner for the given selection and wires it so that picking a group fills
     * the item spinner. A RuntimeException anywhere in here becomes a long toast that includes its
     * message.
     */
    public void poptypes(String str_select){
        try {
            final Spinner spin1 = (Spinner) findViewById(R.id.spendataselect);
            // Old entries are cleared and the current adapter is told first, so the spinner does
            // not hold a list that is about to be replaced.
            if (gendata.size() > 0) {
                gendata.clear();
                if (spin1.getAdapter() != null) {
                    ((BaseAdapter) spin1.getAdapter()).notifyDataSetChanged();
                }
            }
            // The selection is lowercased before matching, so "Units" and "units" both take the
            // units query.
            switch (str_select.toLowerCase()) {
                case "units":
                    // The "units" selection and every other selection run different queryRows
                    // variants. The helper picks the query; str_select is passed through
                    // unchanged.
                    gendata = ccesddb.queryRows(6, str_select, "");
                    break;
                default:
                    gendata = ccesddb.queryRows(4, str_select, "");
                    // the "List of ..." and "Chemical - ..." groups are the home screen's lists and
                    // images; chemtypes has no view for them
                    gendata.removeIf(group -> group.toLowerCase().startsWith("list of") || group.toLowerCase().startsWith("chemical -"));
            }
            // With no groups the spinner keeps its old adapter and no listener is attached, so the
            // item spinner stays as it was.
            if (gendata.size() > 0) {
                ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, gendata);
                adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spin1.setAdapter(adp1);
                // Android also reports the first item when the adapter is set. That means filling
                // this spinner fills the item spinner straight away.
                spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String mdataselected = spin1.getSelectedItem().toString();
                        TextView tv = (TextView) parent.getSelectedView();
                        if (tv != null) {
                            tv.setTypeface(Typeface.DEFAULT_BOLD);
                            tv.setTextColor(Color.BLUE);
                        }
                        // Each group pick rebuilds the item list, and through that listener the
                        // detail list too.
                        popeqtypes(mdataselected);
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                        // do nothing
                    }
                });
            }
        }
        catch(RuntimeException e){
            // Errors from the helper or the adapter are shown to the user; nothing else is
            // retried.
            Toast.makeText(this, "Error in input data, recheck and try again. " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resets the item side for a new group. It clears old item data, sets the units label to the
     * ib_data string, then loads the group's items with no search filter.
     */
    public void popeqtypes(String str_select){
        final Spinner spin2 = (Spinner) findViewById(R.id.spintypes);
        try {
            // Clearing and notifying first means an adapter that still shows old data is told the
            // list is now empty.
            if (gendata1.size() > 0) {
                gendata1.clear();
                if (spin2.getAdapter() != null) {
                    ((BaseAdapter) spin2.getAdapter()).notifyDataSetChanged();
                }
            }
            TextView tvw = (TextView) findViewById(R.id.txtvwunits);
            tvw.setText(R.string.ib_data);
            // bsearch false with an empty search text lists every item of the group in sorted
            // order.
            chemtypes(str_select,false,"");
        }
        catch(RuntimeException e){
            Toast.makeText(this, "Error in input data, recheck and try again. " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

     /**
      * Turns a group label into query pieces and fills the item spinner. When bsearch is true and
      * str_search is not empty, the item list is narrowed with LIKE '%text%' on the group's key
      * column. The side effects on tblname, tblname1 and str_where are what the item listener
      * later relies on.
      */
     public void chemtypes(String strselect,Boolean bsearch,String str_search){
         // escape quotes so the search text stays inside the SQL literal
         if (str_search != null) {
             str_search = str_search.replace("'", "''");
         }
         char icnt;
     // Maps the lowercased group label to an index from 0 to 25. The labels must match the group
     // names returned by poptypes' query, apart from letter case.
     switch (strselect.toLowerCase()){
         case "organic data":
             icnt = 0;
             break;
         case "inorganic data":
             icnt = 1;
             break;
         case "physical data":
             icnt = 2;
             break;
         case "periodic table":
             icnt = 3;
             break;
         case "thermodynamic data":
             icnt = 4;
             break;
         case "thermodynamic data1":
             icnt = 5;
             break;
         case "solids data":
             icnt = 6;
             break;
         case "gas data":
             icnt = 7;
             break;
         case "standard electrode potentials basic":
             icnt = 8;
             break;
         case "standard electrode potentials acidic":
             icnt = 9;
             break;
         case "standard heats free energies formation":
             icnt = 10;
             break;
         case "standard heats free energies formation absolute entropies":
             icnt = 11;
             break;
         case "steam tables pressure":
             icnt = 12;
             break;
         case "saturated steam - pressure":
             icnt = 13;
             break;
         case "saturated steam - temperature":
             icnt = 14;
             break;
         case "superheated steam - pressure - psi":
             icnt = 15;
             break;
         case "steam table":
             icnt = 16;
             break;
         case "superheated steam pressure - bar":
             icnt = 17;
             break;
         case "steam table si - bar":
             icnt = 18;
             break;
         case "general chemical data":
             icnt = 19;
             break;
         case "cation contributions":
             icnt = 20;
             break;
         case "anion_contributions_entropies":
             icnt = 21;
             break;
         case "liquids data":
             icnt = 22;
             break;
         case "acid base indicators":
             icnt = 23;
             break;
         case "acid and base dissociation constants in water":
             icnt = 24;
             break;
         case "acid and base dissociation constants":
             icnt = 25;
             break;


         default:
             // (char) -1 is 65535, which matches no case in the next switch. The three query
             // fields then keep the values set for the previous group, and the item spinner reruns
             // that query.
             icnt = (char) -1;
     }
         // Each case sets the same three fields: tblname1 for the item list, and tblname plus
         // str_where for the one-row lookup. The filter column and the sort column are always that
         // view's key column.
         switch (icnt) {
             case 0:
                 // A search with empty text falls through to the unfiltered list. For example,
                 // text "ace" on organic data builds " vworganicdata where CompoundName like
                 // '%ace%' order by CompoundName asc".
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vworganicdata where CompoundName like '%" + str_search + "%' order by CompoundName asc";
                 }
                 else{
                     tblname1= " vworganicdata order by CompoundName asc";
                 }
                 // The spaces around the view name are harmless. The name is concatenated into SQL
                 // and trimmed before alter_data matches it.
                 tblname =" vworganicdata ";
                 // The item listener completes this clause with the selected key in single quotes,
                 // such as " where CompoundName = 'X'".
                 str_where = " where CompoundName = ";
                 break;
             case 1:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwinorganicdata where Formula like '%" + str_search + "%' order by Formula asc";
                 }
                 else{
                     tblname1= " vwinorganicdata order by Formula asc";
                 }
                 tblname ="vwinorganicdata";
                 str_where = " where Formula = ";
                 break;
             case 2:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwphysorgdata where Formula like '%" + str_search + "%' order by Formula asc";
                 }
                 else{
                     tblname1= " vwphysorgdata order by Formula asc";
                 }
                 tblname ="vwphysorgdata";
                 str_where = " where Formula = ";
                 break;
             case 3:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwperidiocdata where ElementName like '%" + str_search + "%' order by ElementName asc";
                 }
                 else{
                     tblname1= " vwperidiocdata order by ElementName asc";
                 }
                 tblname =" vwperidiocdata ";
                 str_where = " where ElementName = ";
                 break;
             case 4:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwthermod1 where CompoundName like '%" + str_search + "%' order by CompoundName asc";
                 }
                 else{
                     tblname1= " vwthermod1 order by CompoundName asc";
                 }
                 tblname =" vwthermod1 ";
                 str_where = " where CompoundName = ";
                 break;
             case 5:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwthermdata1 where Formula like '%" + str_search + "%' order by Formula asc";
                 }
                 else{
                     tblname1= " vwthermdata1 order by Formula asc";
                 }
                 tblname =" vwthermdata1 ";
                 str_where = " where Formula = ";
                 break;
             case 6:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwsolidsdata where SolidName like '%" + str_search + "%' order by SolidName asc";
                 }
                 else{
                     tblname1= " vwsolidsdata order by SolidName asc";
                 }
                 tblname =" vwsolidsdata ";
                 str_where = " where SolidName = ";
                 break;
             case 7:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwgasdata where GasName like '%" + str_search + "%' order by GasName asc";
                 }
                 else{
                     tblname1= " vwgasdata order by GasName asc";
                 }
                 tblname =" vwgasdata ";
                 str_where = " where GasName = ";
                 break;
             case 8:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwelepotbasic where HalfReaction like '%" + str_search + "%' order by HalfReaction asc";
                 }
                 else{
                     tblname1= " vwelepotbasic order by HalfReaction asc";
                 }
                 tblname =" vwelepotbasic ";
                 str_where = " where HalfReaction = ";
                 break;
             case 9:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwpotentdataacidic where HalfReaction like '%" + str_search + "%' order by HalfReaction asc";
                 }
                 else{
                     tblname1= " vwpotentdataacidic order by HalfReaction asc";
                 }
                 tblname =" vwpotentdataacidic ";
                 str_where = " where HalfReaction = ";
                 break;
             case 10:
                 if (bsearch && !str_search.equals( "")) {
                     tblname1=  " vwfreeengform where Name like '%" + str_search + "%' order by Name asc";
                 }
                 else{
                     tblname1= " vwfreeengform order by Name asc";
                 }
                 tblname =" vwfreeengform ";
                 str_where = " where Name = ";
                 break;
             case 11:

                 // From here on, tblname is set first and tblname1 is built from it, so the view
                 // name is written once per case.
                 tblname=" vwfreeengentrop ";
                 str_where = " where Compound = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Compound like '%" + str_search + "%' order by Compound asc";
                 }
                 else{
                     tblname1=tblname + " order by Compound asc";
                 }
                 break;
             case 12:

                 tblname=" vwsteam_tables_pressure ";
                 str_where = " where Pressurebar = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Pressurebar like '%" + str_search + "%' order by Pressurebar asc";
                 }
                 else{
                     tblname1=tblname + " order by Pressurebar asc";
                 }
                 break;
             case 13:

                 tblname=" vwsaturated_steam_pressure ";
                 // The equality clause uses PressureBar while the LIKE and ORDER BY use
                 // Pressurebar; the three must all name the view's key column.
                 str_where = " where PressureBar = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Pressurebar like '%" + str_search + "%' order by Pressurebar asc";
                 }
                 else{
                     tblname1=tblname + " order by Pressurebar asc";
                 }
                 break;
             case 14:

                 tblname=" vwsaturated_steam_temperature ";
                 str_where = " where Temperature = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Temperature like '%" + str_search + "%' order by Temperature asc";
                 }
                 else{
                     tblname1=tblname + " order by Temperature asc";
                 }
                 break;
             case 15:

                 tblname=" vwsuperheated_steam_pressure_psi ";
                 str_where = " where Pressurebar = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Pressurebar like '%" + str_search + "%' order by Pressurebar asc";
                 }
                 else{
                     tblname1=tblname + " order by Pressurebar asc";
                 }
                 break;
            case 16:

                 tblname=" vwsteam_table ";
                 str_where = " where PressureKPa = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where PressureKPa like '%" + str_search + "%' order by PressureKPa asc";
                 }
                 else{
                     tblname1=tblname + " order by PressureKPa asc";
                 }
                 break;
             case 17:

                 tblname=" vwsuper_heatedsteam_pressure_bar ";
                 str_where = " where Pessure = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Pessure like '%" + str_search + "%' order by Pessure asc";
                 }
                 else{
                     tblname1=tblname + " order by Pessure asc";
                 }
                 break;
             case 18:

                 tblname=" vwsteam_table_si_bar ";
                 str_where = " where Pessure = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Pessure like '%" + str_search + "%' order by Pessure asc";
                 }
                 else{
                     tblname1=tblname + " order by Pessure asc";
                 }
                 break;
             case 19:

                 tblname=" vwgen_chem_data ";
                 str_where = " where CompoundFormula = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where CompoundFormula like '%" + str_search + "%' order by CompoundFormula asc";
                 }
                 else{
                     tblname1=tblname + " order by CompoundFormula asc";
                 }
                 break;
             case 20:

                 tblname=" vwcation_contributions ";
                 str_where = " where Cation = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Cation like '%" + str_search + "%' order by Cation asc";
                 }
                 else{
                     tblname1=tblname + " order by Cation asc";
                 }
                 break;
             case 21:

                 tblname=" vwanion_contributions_entropies ";
                 str_where = " where Anion = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Anion like '%" + str_search + "%' order by Anion asc";
                 }
                 else{
                     tblname1=tblname + " order by Anion asc";
                 }
                 break;
             case 22:

                 tblname=" vwliquids_data ";
                 str_where = " where LiquidName = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where LiquidName like '%" + str_search + "%' order by LiquidName asc";
                 }
                 else{
                     tblname1=tblname + " order by LiquidName asc";
                 }
                 break;
             case 23:

                 tblname=" vwacid_base_indicts ";
                 str_where = " where Indicator = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Indicator like '%" + str_search + "%' order by Indicator asc";
                 }
                 else{
                     tblname1=tblname + " order by Indicator asc";
                 }
                 break;
             case 24:

                 // This name has no trailing space, unlike the others; alter_data's trim makes
                 // both forms match.
                 tblname=" vwacid_base_diss_consts_water";
                 str_where = " where Compound = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Compound like '%" + str_search + "%' order by Compound asc";
                 }
                 else{
                     tblname1=tblname + " order by Compound asc";
                 }
                 break;
             case 25:

                 tblname=" vwacid_base_diss_consts ";
                 str_where = " where Compound = ";
                 if (bsearch && !str_search.equals( "")) {
                     tblname1= tblname + " where Compound like '%" + str_search + "%' order by Compound asc";
                 }
                 else{
                     tblname1=tblname + " order by Compound asc";
                 }
                 break;

         }
         // Any exception from here on is caught and ignored, so a failed item query leaves the
         // item spinner as it was, with no message.
         try {
             final Spinner spin3 = (Spinner) findViewById(R.id.spintypes);
             // Old results are cleared only after an item row has been fetched, which is what
             // Stringarrygrpstmp's size shows.
             if( Stringarrygrpstmp.size()>0){
                 Stringarrygrps.clear();
                 Stringarrygrpstmp.clear();
                 if( spin3.getAdapter()!= null){((BaseAdapter) spin3.getAdapter()).notifyDataSetChanged();}
             }
             // tblname1 carries the whole view, filter and order text into the helper's item-list
             // query.
             Stringarrygrps = ccesddb.queryRows(14, "", tblname1);
             // An empty result becomes a single placeholder entry, so the spinner is never empty.
             // Selecting it then looks up that text as a key and normally ends in the "No Data
             // Found" line.
             if( Stringarrygrps.size() == 0){ Stringarrygrps.add("No Data found,change search criteria");}
             ArrayAdapter<String> adp1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Stringarrygrps);
             adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
             // Setting a new adapter makes Android select the first item, which fires the listener
             // below and refreshes the detail list.
             spin3.setAdapter(adp1);
             // Runs on each item pick. It reads the tblname and str_where set by the latest
             // chemtypes call, fetches one row, and rebuilds gen_data for both the list and the
             // export.
             spin3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                 @Override
                 public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                     String strchemitem = "";
                     // An empty item string is replaced by "No Data Found" before the lookup.
                     if (spin3.getSelectedItem().toString() != null && !spin3.getSelectedItem().toString().equals("")) {
                         strchemitem = spin3.getSelectedItem().toString();
                     } else {
                         strchemitem = "No Data Found";
                     }
                     TextView tv = (TextView) parent.getSelectedView();

                     if (tv != null) {
                         tv.setTypeface(Typeface.DEFAULT_BOLD);
                         tv.setTextColor(Color.MAGENTA);
                     }
                     ListView listView = (ListView) findViewById(android.R.id.list);
                     // The old lines are dropped and the list's adapter is notified. This assumes
                     // the list already has an adapter whenever gen_data holds lines, which holds
                     // because both are set together further down.
                     if (gen_data.size() > 0) {
                         gen_data.clear();
                         ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                     }
                     // Single quotes in the key are doubled so the key stays one SQL literal; for
                     // example, O'Neil is sent as 'O''Neil'.
                     Stringarrygrpstmp = ccesddb.queryRows(15, str_where + "'"  + strchemitem.replace("'", "''") + "'", tblname);
                     if (Stringarrygrpstmp.size() > 0) {
                         // Only the first returned row is used, split on the literal '|' (the
                         // regex is escaped). A row "A^1|B^2" gives two segments.
                         temp1 = Stringarrygrpstmp.get(0).split("\\|");
                         double div = Math.round(temp1.length / 2);

                         int itotal = temp1.length;
                         for (int i = 0; i < itotal; i++) {
                             // Each segment must contain '^'. Text before the last '^' is the
                             // label and text after it is the value, so "A^1" becomes "A : 1" and
                             // "x^y^z" becomes "x^y : z".
                             String linestr = temp1[i].substring(0, temp1[i].lastIndexOf("^")) + " : " + temp1[i].substring(temp1[i].lastIndexOf("^") + 1);
                             // Labels are relabelled per view after they are joined with their
                             // value; see alter_data.
                             linestr = alter_data(tblname,linestr);
                             gen_data.add(linestr);
                         }
                     }
                     else {
                         // With no matching row the list shows one message line, and that line is
                         // what an export would write.
                         gen_data.add("No Data Found, Change search criteria");
                     }
                     ListView listView1 = (ListView) findViewById(android.R.id.list);
                     // A new adapter over the same gen_data list makes the list view show the
                     // rebuilt lines.
                     ArrayAdapter<String> adapter = new ArrayAdapter<String>(ChemicalData.this, R.layout.list_txt_view, gen_data);
                     listView1.setAdapter(adapter);
                 }

                 @Override
                 public void onNothingSelected(AdapterView<?> parent) {

                 }
             });
         }
         catch (Exception e){

         }
     }
    /**
     * Reruns chemtypes for the currently selected group with the text from txt_search as a LIKE
     * filter. The detail list then refreshes through the item spinner's listener.
     */
    public void btn_search(View view){
        TextView txt_search = (TextView)findViewById(R.id.txt_search);
        String str_search = txt_search.getText().toString();
        Spinner spindecs = (Spinner) findViewById(R.id.spendataselect);
        // The group spinner must have a selection here, or the toString call throws.
        String str_group =spindecs.getSelectedItem().toString();
        Toast.makeText(this, "Searching through display list ...... ", Toast.LENGTH_SHORT).show();
        // An empty search text lists the whole group, the same as picking the group.
        chemtypes(str_group,true,str_search);
        // This toast appears as soon as chemtypes returns; it does not wait for the detail list,
        // which updates from the spinner callback.
        Toast.makeText(this, "Search Completed!", Toast.LENGTH_SHORT).show();
    }

     /**
      * Turns compact column labels into readable ones for one display line. The switch key is the
      * trimmed, lowercased view name, and any view not listed returns the line unchanged.
      */
     public String alter_data(String tbl_name,String lstr_line){
         String dat_line = lstr_line;
         // String.replace is literal, not a regex, so parentheses, '^', '.' and '/' in the labels
         // match as written. Each replace covers the whole "label : value" line, so a matching
         // fragment inside the value changes too.
         switch (tbl_name.trim().toLowerCase()){
             case "vworganicdata":
                 // In this case each replacement runs once, in the order written, on the same
                 // line. For example, "MolecularWeight : 46" becomes "Molecular Weight : 46".
                 dat_line = dat_line.replace("CompoundName","CompoundName");
                 dat_line = dat_line.replace("MolecularWeight","Molecular Weight");
                 dat_line = dat_line.replace("FormandColour","Form and Colour");
                 dat_line = dat_line.replace("CompoundSpecificGravity","Compound Specific Gravity");
                 dat_line = dat_line.replace("CompoundMeltingPoint(oC)","Compound Melting Point(°C)");
                 dat_line = dat_line.replace("CompoundBoilingPoint(oC)", "Compound Boiling Point(°C)");
                 dat_line = dat_line.replace("CompoundSolubility100partscoldwater","Compound Solubility 100 parts cold water");
                 dat_line = dat_line.replace("CompoundSolubility100partsAlcohol","Compound Solubility 100 parts Alcohol");
                 dat_line = dat_line.replace("CompoundSolubility100partsEther","Compound Solubility 100 parts Ether");
                 break;
             case "vwinorganicdata":
                 dat_line = dat_line.replace("MolecularWeight","Molecular Weight");
                 dat_line = dat_line.replace("CrystallineForm","Crystalline Form");
                 dat_line = dat_line.replace("SpecificGravity","Specific Gravity");
                 dat_line = dat_line.replace("MeltingPoint(oC)","Melting Point (°C)");
                 dat_line = dat_line.replace("BoilingPoint(oC)", "Boiling Point (°C)");
                 dat_line = dat_line.replace("Solubility100partscoldwater","Solubility 100 parts cold water");
                 dat_line = dat_line.replace("Solubility100partshotwater","Solubility 100 parts hot water");
                 dat_line = dat_line.replace("Solubility100partsotherreagents","Solubility 100 parts other reagents");
                 break;
             case "vwphysorgdata":
                 dat_line = dat_line.replace("CompoundName","Compound Name");
                 dat_line = dat_line.replace("MolecularWeight","Molecular Weight");
                 dat_line = dat_line.replace("NormalFreezingPoint(oC)","Normal Freezing Point(°C)");
                 dat_line = dat_line.replace("NormalBoilingPoint(oC)","Normal Boiling Point(°C)");
                 dat_line = dat_line.replace("CriticalTemperature(K)","Critical Temperature(K)");
                 dat_line = dat_line.replace("CriticalPressure(bar)","Critical Pressure(bar)");
                 dat_line = dat_line.replace("CriticalVolume(m^3/Mol)","Critica lVolume(m^3/Mol)");
                 dat_line = dat_line.replace("LiquidDensity(kg/m^3)","Liquid Density(kg/m^3)");
                 dat_line = dat_line.replace("ReferenceTemperatureforLiquidDensity(°C)","Reference Temperature for Liquid Density(°C)");
                 dat_line = dat_line.replace("Heatofvaporisationatnormalboilingpoint(J/Mol)","Heat of vaporisationat normal boiling point(J/Mol)");
                 dat_line = dat_line.replace("StdEnthalyofformation@298K(kJ/mol)","Std Enthaly of formation @298K(kJ/mol)");
                 dat_line = dat_line.replace("StdGibbsenergyofformation@298K(kJ/mol)","Std Gibbs energy of formation @298K(kJ/mol)");
                 break;
             // Periodic table labels. "AtomicNo." keeps its dot, matched literally, and
             // "mg/kginEarthscrust" gains spaces and an apostrophe.
             case "vwperidiocdata":
                 dat_line = dat_line.replace("ElementName","Element Name");
                 dat_line = dat_line.replace("AtomicSymbol","Atomic Symbol");
                 dat_line = dat_line.replace("AtomicNo.","Atomic No.");
                 dat_line = dat_line.replace("YearDiscovered","Year Discovered");
                 dat_line = dat_line.replace("AtomicMass","Atomic Mass");
                 dat_line = dat_line.replace("MeltingPoint°C", "Melting Point, °C");
                 dat_line = dat_line.replace("BoilingPoint°C","Boiling Point, °C");
                 dat_line = dat_line.replace("StateatRoomTemp","State at Room Temp");
                 dat_line = dat_line.replace("Densityg/ml","Density g/ml");
                 dat_line = dat_line.replace("Electronegativity(Pauling)","Electronegativity (Pauling)");
                 dat_line = dat_line.replace("ElectronAffinity(eV)","Electron Affinity (eV)");
                 dat_line = dat_line.replace("CommonOxidationStates","Common Oxidation States");
                 dat_line = dat_line.replace("IonsCommonlyFormed","Ions Commonly Formed");
                 dat_line = dat_line.replace("ElectronConfiguration","Electron Configuration");
                 dat_line = dat_line.replace("AtomicRadius(Å)","Atomic Radius (Å)");
                 dat_line = dat_line.replace("IonicRadius(Å)","Ionic Radius (Å)");
                 dat_line = dat_line.replace("CovalentRadius(Å)","Covalent Radius (Å)");
                 dat_line = dat_line.replace("AtomicVolume(cm^3mol)","Atomic Volume (cm^3 mol)");
                 dat_line = dat_line.replace("CrystalStructure","Crystal Structure");
                 dat_line = dat_line.replace("ElectricalConductivity(mhocm)","Electrical Conductivity (mho cm)");
                 dat_line = dat_line.replace("SpecificHeat(J/gK)","Specific Heat (J/gK)");
                 dat_line = dat_line.replace("HeatofFusion(kJ/mol)","Heat of Fusion (kJ/mol)");
                 dat_line = dat_line.replace("HeatofVaporization(kJ/mol)","Heat of Vaporization (kJ/mol)");
                 dat_line = dat_line.replace("ThermalConductivity(W/(mK))","Thermal Conductivity (W/(mK))");
                 dat_line = dat_line.replace("mg/kginEarthscrust","mg/kg in Earth's crust");
                 dat_line = dat_line.replace("SourceFrom","Source From");
                 dat_line = dat_line.replace("ChemicalStructure","Chemical Structure");
                 dat_line = dat_line.replace("Usedfor/in","Used for/in");
                 dat_line = dat_line.replace("HydridesPossible","Hydrides Possible");
                 dat_line = dat_line.replace("OxidesPossible","Oxides Possible");
                 break;
             // Both thermodynamic views share one set of label rules.
             case "vwthermod1":
             case "vwthermdata1":
                 dat_line = dat_line.replace("CompoundName","Compound Name");
                 dat_line = dat_line.replace("GibbsFreeEnergy(KJ/mol)","Gibbs Free Energy(KJ / mol");
                 dat_line = dat_line.replace("HeatCapacity(J/molk)","Heat Capacity(J/molk)");
                 break;
             case "vwsolidsdata":
                 dat_line = dat_line.replace("SolidName","Solid Name");
                 dat_line = dat_line.replace("Density(kg/m^3)","Density (kg/m^3)");
                 dat_line = dat_line.replace("MeltingPoint°C","Melting Point °C");
                 dat_line = dat_line.replace("BoilingPoint°C","Boiling Point °C");
                 dat_line = dat_line.replace("ThermalConductivity(W/mK)","Thermal Conductivity (W/mK)");
                 dat_line = dat_line.replace("SpecificHeatCapacity(KJ/KgK)","Specific Heat Capacity(KJ/KgK)");
                 break;
             case "vwgasdata":
                 dat_line = dat_line.replace("GasName","Gas Name");
                 dat_line = dat_line.replace("Density(kg/m^3)","Density(kg/m^3)");
                 dat_line = dat_line.replace("MeltingPoint°C","Melting Point °C");
                 dat_line = dat_line.replace("BoilingPoint°C","Boiling Point °C");
                 dat_line = dat_line.replace("ThermalConductivity(W/mK)","Thermal Conductivity (W/mK)");
                 dat_line = dat_line.replace("SpecificHeatCapacity(KJ/KgK)","Specific Heat Capacity (KJ/KgK)");
                 dat_line = dat_line.replace("SpecificHeatCv(KJ/kgK)","Specific Heat Cv (KJ/kgK)");
                 break;
           // The "v" and "u" suffixes keep the two specific-volume labels apart. Each pattern is
           // checked in full, so one cannot change the other.
           case "vwsteam_tables_pressure":
                 dat_line = dat_line.replace("Pressurebar","Pressure, bar");
                 dat_line = dat_line.replace("SpecificVolume(m^3)v","Specific Volume (m^3)v Saturated Vapour");
                 dat_line = dat_line.replace("SpecificVolume(m^3)u","Specific Volume (m^3)u Saturated Liquid");
                 dat_line = dat_line.replace("Enthalpy(KJKg)h", "Enthalpy(KJ/Kg)h");
                 dat_line = dat_line.replace("Entropy(KJ)s","Entropy(KJ/Kg)s");
                 break;
         case "vwsaturated_steam_pressure":
                 dat_line = dat_line.replace("PressureBar","Pressure, bar");
                 dat_line = dat_line.replace("SpecificVolume(m^3)SaturatedLiquid(Vf)x1000","Specific Volume(m^3) Saturated Liquid(Vf)x1000");
                 dat_line = dat_line.replace("SpecificVolume(m^3)SaturatedVapour(Vg)","Specific Volume(m^3) Saturated Vapour(Vg)");
                 dat_line = dat_line.replace("InternalEnergy(KJKg)SaturatedLiquid(Uf)","Internal Energy(KJ/Kg) Saturated Liquid(Uf)");
                 dat_line = dat_line.replace("InternalEnergy(KJKg)SaturatedVapour(Ug)","Internal Energy(KJ/Kg) Saturated Vapour(Ug)");
                 dat_line = dat_line.replace("Enthalpy(KJKg)SaturatedLiquid(hf)", "Enthalpy(KJ/Kg) Saturated Liquid(hf");
                 dat_line = dat_line.replace("Enthalpy(KJKg)SaturatedVapour(hg)","Enthalpy(KJ/Kg) Saturated Vapour(hg)");
                 dat_line = dat_line.replace("Entropy(KJ)SaturatedLiquid(Sf)","Entropy(KJ) Saturated Liquid(Sf)");
                 dat_line = dat_line.replace("Entropy(KJ)SaturatedVapour(Sg)","Entropy(KJ) Saturated Vapour(Sg)");
                 break;
         case "vwsaturated_steam_temperature":
                 // This rule matches "Temperature" anywhere in the line, including inside longer
                 // labels or values that contain the word.
                 dat_line = dat_line.replace("Temperature","Temperature, oC");
                 dat_line = dat_line.replace("SpecificVolume(m^3)SaturatedLiquid(Vf)x1000","Specific Volume (m^3) Saturated Liquid(Vf)x1000");
                 dat_line = dat_line.replace("SpecificVolume(m^3)SaturatedVapour(Vg)","Specific Volume (m^3) Saturated Vapour(Vg)");
                 dat_line = dat_line.replace("InternalEnergy(KJKg)SaturatedLiquid(Uf)","Internal Energy (KJ/Kg) Saturated Liquid(Uf)");
                 dat_line = dat_line.replace("InternalEnergy(KJKg)SaturatedVapour(Ug)","Internal Energy (KJ/Kg) Saturated Vapour(Ug)");
                 dat_line = dat_line.replace("Enthalpy(KJKg)SaturatedLiquid(hf)", "Enthalpy (KJ/Kg) Saturated Liquid(hf)");
                 dat_line = dat_line.replace("Enthalpy(Btulbm)SaturatedVapour(hg)","Enthalpy (Btu/lbm) Saturated Vapour(hg)");
                 dat_line = dat_line.replace("Entropy(KJ)SaturatedLiquid(Sf)","Entropy(KJ)Saturated Liquid(Sf");
                 dat_line = dat_line.replace("Entropy(KJ)SaturatedVapour(Sg)","Entropy (KJ) Saturated Vapour(Sg)");
                 break;
         case "vwsuperheated_steam_pressure_psi":
                 dat_line = dat_line.replace("Pressurebar","Pessure, PSI");
                 dat_line = dat_line.replace("v(ft^3)","Specific Volume,v(ft^3)");
                 dat_line = dat_line.replace("u(btuibm))","u, btu/lbm");
                 dat_line = dat_line.replace("h(BTUlbm)","Enthalpy h, BTU/lbm");
                 dat_line = dat_line.replace("s(BTUlbm)","Entropy s, BTU lbm");
                 break;
         case "vwsteam_table":
                 dat_line = dat_line.replace("PressureKPa","Pessure, KPa");
                 dat_line = dat_line.replace("Temperature(oC)","Temperature(°C)");
                 dat_line = dat_line.replace("SpecificVolume(m^3/kg)","Specific Volume(m^3/kg)");
                 dat_line = dat_line.replace("Density(m^3/kg)","Density (m^3/kg)");
                 dat_line = dat_line.replace("SpecificEnthalpyofLiquid(kJ/kgK)","Specific Enthalpy of Liquid (kJ/kgK)");
                 dat_line = dat_line.replace("SpecificEntropyofEvaporation(kJ/kgK)","Specific Entropy of Evaporation(kJ/kgK)");
                 dat_line = dat_line.replace("SpecificEnthalpyofSteam(kJ/kg)", "Specific Enthalpy of Steam (kJ/kg)");
                 dat_line = dat_line.replace("SpecificEntropyofSteam(KJ/kgK)","Specific Entropy of Steam (KJ/kgK)");
                 break;
        case "vwsuper_heatedsteam_pressure_bar":
                 dat_line = dat_line.replace("SpecificVolume(m^3)v","Specific Volume(m^3)v");
                 dat_line = dat_line.replace("SpecificVolume(m^3)u","Specific Volume (m^3) u");
                 break;
         case "vwsteam_table_si_bar":
                 // "Pessure" here is the key column name used in chemtypes for this view, and the
                 // replacement keeps that spelling.
                 dat_line = dat_line.replace("Pessure","Pessure, bar");
                 dat_line = dat_line.replace("Specificvolume(steam)(m3/kg)","Specific volume (steam)(m3/kg)");
                 dat_line = dat_line.replace("Density(steam)(kg/m3)","Density(steam)(kg/m3)");
                 dat_line = dat_line.replace("Specificenthalpyofliquidwater(sensibleheat)(kJ/kg)", "Specific enthalpy of liquid water(sensibleheat)(kJ/kg)");
                 dat_line = dat_line.replace("Specificenthalpyofliquidwater(sensibleheat)(Kcal/Kg)","Specific enthalpy of Liquid water(sensibleheat)(Kcal/Kg)");
                 dat_line = dat_line.replace("Specificenthalpyofsteam(totalheat)(kJ/kg)","Specific enthalpy of steam (totalheat)(kJ/kg)");
                 dat_line = dat_line.replace("Specificenthalpyofsteam(totalheat)(kcal/kg)","Specific enthalpy of steam (totalheat)(kcal/kg)");
                 dat_line = dat_line.replace("Latentheatofvaporization(kJ/kg)","Latent heat of vaporization (kJ/kg)");
                 dat_line = dat_line.replace("Latentheatofvaporization(kcal/kg)","Latent heat of vaporization (kcal/kg)");
                 dat_line = dat_line.replace("Specificheat(kJ/kg)","Specific heat (kJ/kg)");
                 break;
         case "vwgen_chem_data":
                 dat_line = dat_line.replace("CompoundFormula","Compound Formula");
                 dat_line = dat_line.replace("MolecularWeight","Molecular Weight");
                 dat_line = dat_line.replace("CompoundColour","Compound Colour");
                 dat_line = dat_line.replace("CompoundCrystallineForm","Compound Crystalline Form");
                 dat_line = dat_line.replace("CompoundSpecificGravity","Compound Specific Gravity");
                 dat_line = dat_line.replace("CompoundMeltingPoint(oC)","Compound Melting Point(°C)e");
                 dat_line = dat_line.replace("CompoundBoilingPoint(oC)","Compound Boiling Point(°C)");
                 dat_line = dat_line.replace("CompoundSolubility100partscoldwater","Compound Solubility 100parts cold water");
                 dat_line = dat_line.replace("CompoundSolubility100partshotwater","Compound Solubility 100parts hot water");
                 dat_line = dat_line.replace("CompoundSolubility100partsotherreagents","Compound Solubility100parts other reagents");
                 // Columns 10 to 14 all become "Extra info", so several lines can end up with the
                 // same label.
                 dat_line = dat_line.replace("Column10", "Extra info");
                 dat_line = dat_line.replace("Column11", "Extra info");
                 dat_line = dat_line.replace("Column12", "Extra info");
                 dat_line = dat_line.replace("Column13","Extra info");
                 dat_line = dat_line.replace("Column14","Extra info");
                 break;
         case "vwliquids_data":
                 dat_line = dat_line.replace("LiquidName","Liquid Name");
                 dat_line = dat_line.replace("Density(kg/m^3)","Density (kg/m^3)");
                 dat_line = dat_line.replace("MeltingPointoC","Melting Point °C");
                 dat_line = dat_line.replace("BoilingPointoC","Boiling Point °C");
                 dat_line = dat_line.replace("ThermalConductivity(W/mK)","Thermal Conductivity (W/mK)");
                 dat_line = dat_line.replace("SpecificHeatCapacity(KJ/KgK)","Specific Heat Capacity (KJ/KgK)");
                 break;
         case "vwacid_base_indicts":
                 dat_line =dat_line.replace("pHRange","ph Range");
                 break;
         case "vwacid_base_diss_consts":
                 // "Ka" is matched anywhere in the line, so "Ka : 4.76" becomes "pKa1 : 4.76", and
                 // a value that contains "Ka" changes as well.
                 dat_line = dat_line.replace("Ka","pKa1");
                 dat_line = dat_line.replace("Column2","pKa2");
                 dat_line = dat_line.replace("Column3","pKa3");
                 break;
         // These views need no relabelling; their lines are shown as fetched.
         case "vwelepotbasic":
         case "vwpotentdataacidic":
         case "vwfreeengform":
         case "vwfreeengentrop":
         case "vwcation_contributions":
         case "vwanion_contributions_entropies":
         case "vwacid_base_diss_consts_water":
             break;

         }


         // Returns the line with every applicable replacement applied, or unchanged when nothing
         // matched.
         return dat_line;
     }
}
