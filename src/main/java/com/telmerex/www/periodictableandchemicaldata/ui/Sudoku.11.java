/*
 * Builds the Sudoku screen's view tree: it inflates the layout, confirms that a long fixed list of
 * child views is present, and throws with the resource name of the first one that is absent. Once
 * every check passes, it looks the needed views up again through the root, attaches listener
 * objects that each receive this fragment, and registers the fragment itself for surface and seek
 * bar callbacks. Stored settings then supply a delay value, playback flags, a title, and country
 * and category filters. "All" or 1000 is used whenever a lookup comes back empty or fails. Shared
 * state sits in public fields that other objects reach through the fragment.
 */
package com.telmerex.www.periodictableandchemicaldata.ui;

import android.content.ContentValues;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.PermissionRequester;
import base.ScreenFragment;

import app.evlavex.ChemDatabaseHelper;

import com.telmerex.www.periodictableandchemicaldata.MusicService;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.dispatch.Dispatcher;

import gesture.GestureHolder;

import host.HostActivity;

import java.util.ArrayList;

import app.sudoku.listeners.SudokuButtonListener;
import app.sudoku.listeners.SudokuGestureListener;
import app.sudoku.listeners.SudokuHolder;
import app.sudoku.listeners.SudokuItemSelectedListener;
import app.sudoku.listeners.TouchDispatcher;


/**
 * Implements SurfaceHolder.Callback and SeekBar.OnSeekBarChangeListener, so the same instance that
 * builds the screen also receives the drawing surface's created, changed and destroyed events and
 * the seek bar's progress and touch events. Every field is public, which lets the listener objects
 * built in onCreateView with a reference to this fragment read and change them. The view fields
 * are null until onCreateView has assigned them.
 */
public class Sudoku extends ScreenFragment implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

/**
 * Raw, untyped list created along with the fragment; being final it is never replaced, though its
 * contents can change, and onCreateView adds nothing to it.
 */
public final ArrayList  cellValues2 = new ArrayList();

/**
 * Assigned in onCreateView to the txt_total view, so the name does not match the layout id; it is
 * null before that.
 */
public   TextView infoText;
    /**
     * Scratch reference rebound for each button while click listeners are attached. After
     * onCreateView it points at the last button wired, btn_next, not at any button the user
     * pressed.
     */
    public Button currentButton;

    /**
     * Host obtained through getHostActivity once every view check has passed. It then serves as
     * the context for the database helper, the notification permission check, the connectivity
     * service lookup, the gesture holder and the spinner adapter.
     */
    public HostActivity activity;
    public String lastValue;
    public Boolean gameFlag;
    /**
     * Final map owned by the fragment; it is a different object from the ContentValues placed in
     * boardController.values, so entries written to one are not seen in the other.
     */
    public final ContentValues values = new ContentValues();
    /**
     * Boxed flag set from entry 0 of the settings query, true only when that entry is exactly "1".
     * If the query is empty or fails first, it keeps whatever value it had.
     */
    public Boolean allowNextStation;
    /**
     * Final with no initializer, so Java requires every constructor to assign it; onCreateView
     * uses it only on API level 33 and above, to ask for the notification permission.
     */
    public final PermissionRequester permissionRequester;
    /**
     * Scratch reference rebound for each keypad view while listeners are attached, so when
     * onCreateView returns it holds txt_m, the last view wired.
     */
    public TextView statusText2;
    /**
     * Set from entry 3 of the settings query, true only for the exact text "1"; "0", an empty
     * string or any other text gives false.
     */
    public Boolean isLoading;
    /**
     * Taken from entry 4 of the settings query. A non-String entry throws ClassCastException,
     * which the surrounding catch absorbs, leaving this and every later setting unassigned.
     */
    public String currentTitle;
    public Spinner gameSpinner;
    /**
     * Found by the id seekBar. This fragment is its change listener, so the
     * OnSeekBarChangeListener methods of this class receive its events.
     */
    public SeekBar seekBar;
    /**
     * The spn_station spinner, given SudokuItemSelectedListener code 0; spn_animate gets code 1,
     * and that code is the only difference between the two listener instances.
     */
    public  Spinner stationSpinner;
    /**
     * Resolved near the end of onCreateView to a name from tbl_categories, or "All" when the
     * stored id is -99 or 0 or has no matching row.
     */
    public   String  categoryFilter;
   /**
    * Reference to the rvNumbers list; onCreateView stores it without setting an adapter or layout
    * manager.
    */
   public RecyclerView recyclerView;
    /**
     * Resolved near the end of onCreateView to a name from tbl_country, or "All" when the stored
     * id is -99 or 0 or has no matching row.
     */
    public  String  countryFilter;


    /**
     * Read from the durationtime row of tbl_settings; 1000 when the row is absent or its text does
     * not parse as a long. For example, "2500" gives 2500 and "2.5" gives 1000.
     */
    public long durationMillis;


    /**
     * Resources taken from the host through getHostResources rather than from the inflated view.
     */
    public Resources resources;

    /**
     * Dispatcher created in onCreateView with 18 and false, then given its own fresh
     * ContentValues. It is built before any listener is attached in that method.
     */
    public Dispatcher boardController;
    /**
     * Holder of the surfView surface. Because this fragment is registered as its callback, the
     * surface lifecycle methods of this class tell drawing code when the surface is usable.
     */
    public SurfaceHolder surfaceHolder;
    /**
     * Drawing surface that also takes touches; they go to a TouchDispatcher wrapping the gesture
     * holder built in onCreateView.
     */
    public SurfaceView surfaceView;

    /**
     * Read once in onCreateView, and only when the settings query returned rows. If it is
     * non-null, its statusText replaces the initial "Waiting .... " text.
     */
    public MusicService musicService;

    /**
     * The txt_elasped view; the id keeps that spelling in the layout and in both places it is used
     * here.
     */
    public TextView  elapsedText;

    /**
     * Fetched with the "connectivity" service name, which is the value of
     * Context.CONNECTIVITY_SERVICE.
     */
    public ConnectivityManager connectivityManager;

    /**
     * The progressBar1 view; onCreateView only stores it and does not show or hide it.
     */
    public ProgressBar progressBar;

    /**
     * swipeRefresh2 is the inflated root and the object onCreateView returns. swipeRefresh is a
     * different SwipeRefreshLayout found inside it by id, and only that inner one gets the colors,
     * refresh listener and scroll-up callback.
     */
    public SwipeRefreshLayout swipeRefresh,swipeRefresh2;
    /**
     * The vscroll view. It is looked up after the refresh listener is set and before the scroll-up
     * callback, after the checks have already shown that it is present.
     */
    public NestedScrollView scrollView;
    /**
     * connectIcon is img_view_vw and imageView is img_view_vw1; both are looked up by id after the
     * checks succeed.
     */
    public ImageView connectIcon,imageView;

    /**
     * Created anew on every onCreateView with the host activity. Every settings, country and
     * category lookup in that method goes through its queryRows.
     */
    public  ChemDatabaseHelper database;



    /**
     * Returns the root SwipeRefreshLayout after wiring the screen. The nesting means every
     * required view must be present before any wiring starts; an absent one ends the method with a
     * NullPointerException naming it. Exceptions in the notification step and in the settings and
     * filter block are caught and dropped, so those steps can stop partway while the view is still
     * returned. Being final, this method cannot be overridden by subclasses.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the container supplies layout parameters only and the returned
        // view is not added to it. The layout's root must be a SwipeRefreshLayout, because it is
        // cast to one inside the checks below.
        View view = inflater.inflate(R.layout.fragment_sudoku, container, false);
        // Each step stores the id in i before testing it, so when a test fails the run of closing
        // braces after the return leads to the final throw with i still holding that id. The ids
        // are tested roughly in alphabetical order of name, so if both btn_go and txt_m were
        // absent, only btn_go would be reported.
        int i = R.id.btn_add;
        // The result is only cast and compared with null, then discarded; the views used later are
        // fetched again with findViewById. A non-null result of an incompatible type throws
        // ClassCastException here rather than reaching the named error at the end.
        if (((Button) a_2.D(view, i)) != null) {
            // btn_add, btn_clear, btn_download, btn_newgame and btn_think must be present for the
            // screen to load, yet onCreateView attaches no listener to any of them.
            i = R.id.btn_clear;
            if (((Button) a_2.D(view, i)) != null) {
                i = R.id.btn_download;
                if (((Button) a_2.D(view, i)) != null) {
                    i = R.id.btn_get_allfiles;
                    if (((Button) a_2.D(view, i)) != null) {
                        i = R.id.btn_go;
                        if (((Button) a_2.D(view, i)) != null) {
                            i = R.id.btn_hide;
                            if (((Button) a_2.D(view, i)) != null) {
                                i = R.id.btn_newgame;
                                if (((Button) a_2.D(view, i)) != null) {
                                    i = R.id.btn_next;
                                    if (((Button) a_2.D(view, i)) != null) {
                                        i = R.id.btn_nextf;
                                        if (((Button) a_2.D(view, i)) != null) {
                                            i = R.id.btn_play;
                                            if (((Button) a_2.D(view, i)) != null) {
                                                i = R.id.btn_prevf;
                                                if (((Button) a_2.D(view, i)) != null) {
                                                    i = R.id.btn_previous;
                                                    if (((Button) a_2.D(view, i)) != null) {
                                                        i = R.id.btn_save1;
                                                        if (((Button) a_2.D(view, i)) != null) {
                                                            i = R.id.btn_settings;
                                                            if (((Button) a_2.D(view, i)) != null) {
                                                                i = R.id.btn_stop;
                                                                if (((Button) a_2.D(view, i)) != null) {
                                                                    i = R.id.btn_think;
                                                                    if (((Button) a_2.D(view, i)) != null) {
                                                                        i = R.id.img_view_vw;
                                                                        // img_view_vw and img_view_vw1 must be ImageViews;
                                                                        // they become connectIcon and imageView further
                                                                        // down.
                                                                        if (((ImageView) a_2.D(view, i)) != null) {
                                                                            i = R.id.img_view_vw1;
                                                                            if (((ImageView) a_2.D(view, i)) != null) {
                                                                                i = R.id.numpick;
                                                                                // numpick must be a NumberPicker, since it is later
                                                                                // cast and limited to the range 1 to 9.
                                                                                if (((NumberPicker) a_2.D(view, i)) != null) {
                                                                                    i = R.id.progressBar1;
                                                                                    if (((ProgressBar) a_2.D(view, i)) != null) {
                                                                                        i = R.id.row_controls;
                                                                                        // row_controls and the other table rows and table
                                                                                        // layouts are checked only for presence; none is
                                                                                        // kept in a field, though tbl_options is looked up
                                                                                        // again later.
                                                                                        if (((TableRow) a_2.D(view, i)) != null) {
                                                                                            i = R.id.rvNumbers;
                                                                                            if (((RecyclerView) a_2.D(view, i)) != null) {
                                                                                                i = R.id.seekBar;
                                                                                                if (((SeekBar) a_2.D(view, i)) != null) {
                                                                                                    i = R.id.spn_animate;
                                                                                                    if (((Spinner) a_2.D(view, i)) != null) {
                                                                                                        i = R.id.spn_station;
                                                                                                        if (((Spinner) a_2.D(view, i)) != null) {
                                                                                                            i = R.id.surfView;
                                                                                                            // surfView must be a SurfaceView, because its holder
                                                                                                            // is taken later to register this fragment's surface
                                                                                                            // callbacks.
                                                                                                            if (((SurfaceView) a_2.D(view, i)) != null) {
                                                                                                                // The root is cast only after surfView is confirmed.
                                                                                                                // A root of another type throws ClassCastException
                                                                                                                // here, not the named missing-view error.
                                                                                                                final SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) view;
                                                                                                                i = R.id.tbl_app_brain;
                                                                                                                if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                    i = R.id.tbl_games;
                                                                                                                    if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                        i = R.id.tbl_games2;
                                                                                                                        if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                            i = R.id.tbl_games_alf;
                                                                                                                            if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                i = R.id.tbl_img_view_vw1;
                                                                                                                                if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                    i = R.id.tbl_options;
                                                                                                                                    if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                        i = R.id.tbl_options_1;
                                                                                                                                        if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                            i = R.id.tbl_rad_controls;
                                                                                                                                            if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                                i = R.id.tbl_row01;
                                                                                                                                                if (((TableRow) a_2.D(view, i)) != null) {
                                                                                                                                                    i = R.id.tbl_row12;
                                                                                                                                                    if (((TableRow) a_2.D(view, i)) != null) {
                                                                                                                                                        i = R.id.tbl_timer;
                                                                                                                                                        if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                                            i = R.id.tblr_btn;
                                                                                                                                                            if (((TableRow) a_2.D(view, i)) != null) {
                                                                                                                                                                i = R.id.tblr_btn_1;
                                                                                                                                                                if (((TableRow) a_2.D(view, i)) != null) {
                                                                                                                                                                    i = R.id.tblseek;
                                                                                                                                                                    if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                                                        i = R.id.tblseek1;
                                                                                                                                                                        if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                                                            i = R.id.tblselect;
                                                                                                                                                                            if (((TableLayout) a_2.D(view, i)) != null) {
                                                                                                                                                                                i = R.id.txt_0;
                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                    i = R.id.txt_1;
                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                        i = R.id.txt_2;
                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                            i = R.id.txt_3;
                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                i = R.id.txt_4;
                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                    i = R.id.txt_5;
                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                        i = R.id.txt_6;
                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                            i = R.id.txt_7;
                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                i = R.id.txt_8;
                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                    i = R.id.txt_9;
                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                        i = R.id.txt_a;
                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                            i = R.id.txt_b;
                                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                i = R.id.txt_bs;
                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                    i = R.id.txt_c;
                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                        i = R.id.txt_check;
                                                                                                                                                                                                                                        // txt_check is tested as a Button while its
                                                                                                                                                                                                                                        // neighbours are text views, so the layout must give
                                                                                                                                                                                                                                        // this id a Button. The same holds for txt_go,
                                                                                                                                                                                                                                        // txt_hidecounts, txt_hint, txt_reveal, txt_undo,
                                                                                                                                                                                                                                        // txt_upload and txtbsn.
                                                                                                                                                                                                                                        if (((Button) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                            i = R.id.txt_d;
                                                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                i = R.id.txt_e;
                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                    i = R.id.txt_elasped;
                                                                                                                                                                                                                                                    // The txt_elasped spelling must match the layout id
                                                                                                                                                                                                                                                    // exactly, or this check fails and the screen does
                                                                                                                                                                                                                                                    // not load.
                                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                        i = R.id.txt_enter;
                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                            i = R.id.txt_f;
                                                                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                i = R.id.txt_g;
                                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                    i = R.id.txt_go;
                                                                                                                                                                                                                                                                    if (((Button) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                        i = R.id.txt_h;
                                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                            i = R.id.txt_hidecounts;
                                                                                                                                                                                                                                                                            if (((Button) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                i = R.id.txt_hint;
                                                                                                                                                                                                                                                                                if (((Button) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                    i = R.id.txt_i;
                                                                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                        i = R.id.txt_inst;
                                                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                            i = R.id.txt_issue;
                                                                                                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                i = R.id.txt_j;
                                                                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.txt_k;
                                                                                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.txt_l;
                                                                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                            i = R.id.txt_m;
                                                                                                                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.txt_n;
                                                                                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                    i = R.id.txt_numscounts;
                                                                                                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.txt_o;
                                                                                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                            i = R.id.txt_p;
                                                                                                                                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                i = R.id.txt_possiblevalues;
                                                                                                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                    i = R.id.txt_q;
                                                                                                                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                        i = R.id.txt_r;
                                                                                                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                            i = R.id.txt_reveal;
                                                                                                                                                                                                                                                                                                                                            if (((Button) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                i = R.id.txt_s;
                                                                                                                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                    i = R.id.txt_t;
                                                                                                                                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                        i = R.id.txt_timer;
                                                                                                                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                            i = R.id.txt_total;
                                                                                                                                                                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                i = R.id.txt_try;
                                                                                                                                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                    i = R.id.txt_u;
                                                                                                                                                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                        i = R.id.txt_undo;
                                                                                                                                                                                                                                                                                                                                                                        if (((Button) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                            i = R.id.txt_upload;
                                                                                                                                                                                                                                                                                                                                                                            if (((Button) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                i = R.id.txt_v;
                                                                                                                                                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.txt_w;
                                                                                                                                                                                                                                                                                                                                                                                    if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.txt_x;
                                                                                                                                                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.txt_y;
                                                                                                                                                                                                                                                                                                                                                                                            if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                i = R.id.txt_z;
                                                                                                                                                                                                                                                                                                                                                                                                if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    i = R.id.txtbsn;
                                                                                                                                                                                                                                                                                                                                                                                                    if (((Button) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        i = R.id.txtent;
                                                                                                                                                                                                                                                                                                                                                                                                        // txtent is tested as a text view and txtbsn just
                                                                                                                                                                                                                                                                                                                                                                                                        // before it as a Button; both later get keypad code
                                                                                                                                                                                                                                                                                                                                                                                                        // 2.
                                                                                                                                                                                                                                                                                                                                                                                                        if (((TextView) a_2.D(view, i)) != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            i = R.id.vscroll;
                                                                                                                                                                                                                                                                                                                                                                                                            // This is the last check, and only when it passes
                                                                                                                                                                                                                                                                                                                                                                                                            // does any of the wiring below run.
                                                                                                                                                                                                                                                                                                                                                                                                            if (((NestedScrollView) a_2.D(view, i)) != null) {


                                                                                                                                                                                                                                                                                                                                                                                                                    // From here on every lookup goes through
                                                                                                                                                                                                                                                                                                                                                                                                                    // swipeRefresh2, which is the same object as view.
                                                                                                                                                                                                                                                                                                                                                                                                                    this.swipeRefresh2=rootLayout;




// Fetched only after all checks pass, so an absent view throws before any host or database work
// begins.
activity = getHostActivity();

   // Must be created before the settings reads further down, all of which go through it.
   database= new ChemDatabaseHelper(activity);


   resources = getHostResources();


// The try covers only the permission step; any exception raised there is dropped and setup
// continues with the picker.
try {

            // POST_NOTIFICATIONS became a runtime permission at API level 33, so earlier releases
            // skip this branch and never see the request.
            if (Build.VERSION.SDK_INT >= 33) {
// Request notification permission on Android 13+
                if (a_2.k(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    // Only a nonzero result from the check above leads to a request; a result of 0
                    // leaves the permission unasked.
                    permissionRequester.request("android.permission.POST_NOTIFICATIONS");
                }
            }
 }

            catch(Exception ex)
            {

            }


// Limits the picker to 1 through 9 and starts it at 1.
NumberPicker numPick =swipeRefresh2.findViewById(R.id.numpick);
        numPick.setMaxValue(9);
        numPick.setMinValue(1);
        numPick.setValue(1);
        stationSpinner = swipeRefresh2.findViewById(R.id.spn_station);
        // Code 0 marks this spinner's selections; the spn_animate listener further down gets code
        // 1.
        stationSpinner.setOnItemSelectedListener(new SudokuItemSelectedListener(this,0));

        resources = getHostResources();



                TableLayout tblOptions = (TableLayout) swipeRefresh2.findViewById(R.id.tbl_options);


// Created before any click or selection listener is attached, and its values map is replaced with
// a new, empty ContentValues.
boardController=new Dispatcher(18,false);
boardController.values = new ContentValues();

// currentButton is rebound for each button. The integer given to each SudokuButtonListener is what
// separates the actions: 0 for txt_go, then 3 for undo, 4 for check, 5 for reveal, 6 for
// hidecounts, 7 for hint and 8 for upload.
currentButton = swipeRefresh2.findViewById(R.id.txt_go);


        currentButton.setOnClickListener(new SudokuButtonListener(this,0));

        currentButton = swipeRefresh2.findViewById(R.id.txt_undo);
        currentButton.setOnClickListener(new SudokuButtonListener(this,3));
        currentButton = swipeRefresh2.findViewById(R.id.txt_check);
        currentButton.setOnClickListener(new SudokuButtonListener(this,4));
        currentButton = swipeRefresh2.findViewById(R.id.txt_reveal);
        currentButton.setOnClickListener(new SudokuButtonListener(this,5));

        currentButton = swipeRefresh2.findViewById(R.id.txt_hidecounts);
        currentButton.setOnClickListener(new SudokuButtonListener(this,6));
        currentButton = swipeRefresh2.findViewById(R.id.txt_hint);
        currentButton.setOnClickListener(new SudokuButtonListener(this,7));

        currentButton = swipeRefresh2.findViewById(R.id.txt_upload);
        currentButton.setOnClickListener(new SudokuButtonListener(this,8));

        progressBar = (ProgressBar) swipeRefresh2.findViewById(R.id.progressBar1);

        // Uses the raw service name string; the cast to ConnectivityManager matches what the
        // system returns for that name.
        connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        recyclerView = (RecyclerView) swipeRefresh2.findViewById(R.id.rvNumbers);

        connectIcon = (ImageView) swipeRefresh2.findViewById(R.id.img_view_vw);

        imageView = (ImageView) swipeRefresh2.findViewById(R.id.img_view_vw1);

        elapsedText = (TextView) swipeRefresh2.findViewById(R.id.txt_elasped);

    // The txt_total view is stored as infoText, so writes to infoText appear in txt_total.
    infoText = (TextView) swipeRefresh2.findViewById(R.id.txt_total);

        // btn_go gets code 9, distinct from txt_go's 0. The ten buttons from btn_prevf to btn_next
        // that follow all share code 1, so that code alone cannot tell them apart.
        currentButton = swipeRefresh2.findViewById(R.id.btn_go);
        currentButton.setOnClickListener(new SudokuButtonListener(this,9));
        currentButton = swipeRefresh2.findViewById(R.id.btn_prevf);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_nextf);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_save1);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_get_allfiles);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_hide);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_settings);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_play);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_stop);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));
        currentButton = swipeRefresh2.findViewById(R.id.btn_previous);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));

        currentButton = swipeRefresh2.findViewById(R.id.btn_next);
        currentButton.setOnClickListener(new SudokuButtonListener(this,1));

        seekBar = swipeRefresh2.findViewById(R.id.seekBar);


        // Registering the fragment routes every progress change and every touch start and stop on
        // the bar to this class's listener methods.
        seekBar.setOnSeekBarChangeListener(this);

        // Every keypad view gets its own listener with code 2. That covers 40 views: the ten
        // digits, the txt_bs and txt_enter pair, the txtbsn and txtent pair, and the 26 letter
        // keys. All share the same code.
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_1);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_2);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_3);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_4);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));


        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_5);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_6);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_7);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_8);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_9);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        // txt_0 is wired after txt_9, following keyboard order rather than numeric order. The
        // order changes nothing except which view statusText2 refers to at the end.
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_0);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));


        // txt_bs with txt_enter and txtbsn with txtent form two pairs that get the same code 2 as
        // the digits and letters.
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_bs);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_enter);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));


        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txtbsn);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txtent);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));


        // Letter keys are wired in the three rows of a QWERTY keyboard: q to p, then a to l, then
        // z to m.
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_q);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_w);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_e);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_r);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_t);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_y);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_u);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_i);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_o);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_p);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_a);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_s);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_d);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_f);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_g);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_h);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_j);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_k);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_l);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_z);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_x);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_c);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_v);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_b);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_n);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        // txt_m is the last keypad view wired, so statusText2 refers to it when onCreateView
        // returns.
        statusText2 =(TextView) swipeRefresh2.findViewById(R.id.txt_m);
        statusText2.setOnClickListener(new SudokuButtonListener(this,2));

        // queryRows is given 20 and an empty string along with the SQL; only the first entry of
        // the result is used.
        ArrayList arrayList2 = database.queryRows(20, "", "Select valuetxt from tbl_settings where settingname = 'durationtime'");

        // A result with no durationtime row is an empty list and gives the 1000 default without
        // attempting a parse.
        if (arrayList2.isEmpty()) {
            durationMillis = 1000L;
        } else {
            try {
                // Parses the stored text, so "1500" yields 1500. A null entry or text such as
                // "1.5" throws NumberFormatException, and a non-String entry throws
                // ClassCastException; both land in the catch.
                durationMillis = Long.parseLong((String) arrayList2.get(0));
            } catch (Exception ex) {
                // Uses the same 1000 as the empty case, so a bad stored value behaves like no
                // value at all.
                durationMillis = 1000L;

            }

        }


        // Initial status text, replaced later in this method only when the settings query returns
        // rows and a MusicService is present.
        setTryText("Waiting .... ");


        // Pairs the host activity with a SudokuGestureListener bound to this fragment; no field
        // keeps the holder, so it is reachable only through the touch listener set below.
        GestureHolder gestureHolder=new GestureHolder(activity,new SudokuGestureListener(this));

        this.surfaceView =swipeRefresh2.findViewById(R.id.surfView);

        surfaceHolder =this.surfaceView.getHolder();


        // Registering the fragment makes surfaceCreated, surfaceChanged and surfaceDestroyed
        // arrive in this class. The Surface may be drawn on only between created and destroyed.
        surfaceHolder.addCallback(this);

        // Touches on the surface go to a TouchDispatcher built with 0 and the gesture holder, the
        // only object that keeps a reference to that holder.
        this.surfaceView.setOnTouchListener(new TouchDispatcher(0, gestureHolder));


        // Inner refresh layout with the id swipeRefresh, a different object from the root
        // swipeRefresh2 it is searched in.
        swipeRefresh = swipeRefresh2.findViewById(R.id.swipeRefresh);
        // The refresh spinner cycles through these four framework colors while a refresh is
        // running.
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // Refresh and scroll-up handling use two separate SudokuHolder instances, each bound to
        // this fragment.
        swipeRefresh.setOnRefreshListener (new SudokuHolder(this));

        scrollView = swipeRefresh2.findViewById(R.id.vscroll);


        // SwipeRefreshLayout begins a pull to refresh only when this callback reports that its
        // child cannot scroll further up. That check matters because the content sits in the
        // nested scroll view found just above.
        swipeRefresh.setOnChildScrollUpCallback (new  SudokuHolder(this));


        // Runs with false only after every view field and listener above is set, so it finds them
        // assigned.
        applyLayoutSizes(false);

        // Runs once the views, the board controller and durationMillis are in place.
        restoreGame();



        loadStations(categoryFilter, countryFilter);

        Spinner spnAnimate=(Spinner) swipeRefresh2.findViewById(R.id.spn_animate);
        // Spinner entries come from the animate_values string array, shown with the framework's
        // simple item layout when closed and the dropdown item layout when open.
        ArrayAdapter<CharSequence> adapter= ArrayAdapter.createFromResource(activity,
                R.array.animate_values,
                android.R.layout.simple_spinner_item);

        //Set adapter and listener to the Spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnAnimate.setAdapter(adapter);

        // Code 1 distinguishes this spinner's selections from spn_station's code 0.
        spnAnimate.setOnItemSelectedListener(new SudokuItemSelectedListener(this,1));


        // Length argument 20, passed to the settings query and to both filter lookups below.
        Integer txtlen=20;
        try {

            // Sorted by name, the six settings come out as contplay, current_display,
            // player_status, randomplay, rcur_title, rdcur_track. The code below reads entries 0,
            // 2, 3 and 4 by position, so an absent setting row, or a different list layout from
            // queryRows, shifts which value each field receives.
            ArrayList aList2 = database.queryRows(txtlen, "", "select valuetxt,settingname from tbl_settings where " +
                    "settingname in ('randomplay','contplay','player_status','current_display','rcur_title','rdcur_track') order by settingname ");


            // An empty result skips the flag and title reads only. The filter resolution after
            // this if still runs, because it sits outside it.
            if (!aList2.isEmpty()) {
                currentTitle=(String)aList2.get(4);

                // Only the exact text "1" counts as true; "true", " 1" and "0" all give false.
                if (((String)aList2.get(3)).equals("1"))
                    isLoading =true;
                else
                    isLoading =false;

                if (((String)aList2.get(0)).equals("1"))
                    allowNextStation=true;
                else
                    allowNextStation=false;

                // Casting a null entry and switching on it throws NullPointerException. The outer
                // catch absorbs it, which also skips the filter resolution below.
                String currentBtn=(String)aList2.get(2);
                // player states need no extra handling here
                switch (currentBtn)
                {
                    case "1":
                    case "4":
                        break;
                }

                // Without a MusicService, the "Waiting .... " text set earlier remains.
                if (musicService != null)
                    setTryText(musicService.statusText);

            }

            // Entries 2 and 3 of the returned list hold the stored country and category ids,
            // compared as text. A list shorter than four entries throws, and the catch leaves both
            // filters unchanged.
            ArrayList newList=loadFilterSettings();

        // -99 and 0 both mean no country filter. Any other id is looked up: for example, "7"
        // builds select country from tbl_country where iautoid = 7.
        if ((newList.get(2).equals("-99") ) || newList.get(2).equals("0")) {
            countryFilter = "All";
        }

        else
        {

               // The id is placed directly into the SQL text, so it must be a bare number for the
               // query to parse. A failing query lands in the catch and leaves countryFilter
               // unchanged.
               ArrayList queryRow =database.queryRows(txtlen,"","select country from tbl_country where iautoid = "+newList.get(2));
                // An id with no matching row falls back to "All" rather than leaving an empty or
                // stale name.
                if (!queryRow.isEmpty()) {
                    countryFilter=(String) queryRow.get(0);
                }
                else
                    countryFilter="All";
        }


        // The category id at entry 3 follows the same rule against tbl_categories: -99 or 0 give
        // "All", and so does an id with no matching row.
        if ((newList.get(3).equals("-99") ) || newList.get(3).equals("0")) {
            categoryFilter = "All";
        }

        else
        {
            ArrayList queryRow =database.queryRows(txtlen,"","select category from tbl_categories where iautoid = "+newList.get(3));
            if (!queryRow.isEmpty()) {
                categoryFilter=(String) queryRow.get(0);
            }
            else
            categoryFilter="All";
        }


        }
catch(final Exception ex) {



}

                // Returns the root itself, the same object that was inflated, so the host displays
                // the SwipeRefreshLayout with the inner swipeRefresh nested inside it.
                return swipeRefresh2;

} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } } } }
} } } } } } } }

        // Reached only when a check fails; i holds that check's id, and getResourceName turns it
        // into the package:type/entry form, for example ending in id/numpick.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing with the resource name makes a layout without one of the checked ids fail
        // during view creation, with the offending id in the message, instead of failing later at
        // first use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
