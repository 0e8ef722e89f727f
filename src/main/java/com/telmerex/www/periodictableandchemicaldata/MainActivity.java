/*
 * Sets up the app's single activity. It puts the bundled database in place, starts the ad SDK,
 * then wires the toolbar, drawer and navigation host together so drawer items, the up button and
 * the title follow the current destination. The options menu gets one ad item, and every
 * navigation lookup goes through getNavController.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.evlavex.ChemDatabaseHelper;

import com.appbrain.p;
import com.appbrain.r;

/**
 * The launcher: a navigation-drawer host whose destinations are the drawer fragments of the
 * graph res/xml/mobile_navigation. The bundled database is put in place before any screen queries it.
 */
public class MainActivity extends AppCompatActivity {
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The database is copied and its helper closed before super.onCreate, so the file is in
        // place before any fragment can be restored, and the activity keeps no connection open.
        ChemDatabaseHelper database = new ChemDatabaseHelper(this);
        database.copyDatabaseIfMissing();
        database.close();
        super.onCreate(savedInstanceState);
        r.d(this);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The drawer menu's item ids become the top-level destinations, which show the drawer icon
        // instead of an up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navigationView.getMenu())
                .setOpenableLayout(drawer).build();
        NavController navController = getNavController();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    /** The offer-wall item of the built-in ad SDK, made as Games makes it. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        p newAd = r.a();
        newAd.b(this, menu.add(newAd.a(this)));
        return true;
    }

    public NavController getNavController() {
        // The host fragment exists only after setContentView, so calling this earlier throws a
        // NullPointerException.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getNavController();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // At a top-level destination navigateUp opens the drawer; elsewhere it pops back, and the
        // default up handling runs only when it cannot.
        return NavigationUI.navigateUp(getNavController(), appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
