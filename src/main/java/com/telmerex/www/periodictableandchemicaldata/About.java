/*
 * Shows the about screen with a toolbar whose up arrow is enabled, plus an options menu that opens
 * ChemicalData or Weblinks. When DISPLAY_ADS is set, it registers the app key with the ads
 * library, then requests a banner into the layout's ad view and an interstitial.
 * MyCustomAdListener shows the interstitial once it has loaded, and onDestroy releases the banner.
 */
package com.telmerex.www.periodictableandchemicaldata;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.telmerex.www.periodictableandchemicaldatafree.R;

public class About extends AppCompatActivity {

    private Intent intent1;

    /**
     * Assigned only when DISPLAY_ADS is true, so it stays null otherwise; onDestroy checks for
     * that before destroying it.
     */
    private AdLayout adview;
    /**
     * Shared with MyCustomAdListener, which shows it from the loaded callback.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Needs the toolbar installed just above; without it there is no support action bar to
        // configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        if (BuildConfig.DISPLAY_ADS)  // load banner and interstitial ads
        {
            adview = (AdLayout) findViewById(R.id.adview);
            // The key, test mode and logging are all set before any ad is requested below.
            AdRegistration.setAppKey(BuildConfig.APP_KEY);
            AdRegistration.enableTesting(BuildConfig.TEST_ADS);
            AdRegistration.enableLogging(false);
            AdLayout adview = (AdLayout) findViewById(R.id.adview);
            // One options object, with geolocation turned on, serves both the banner request and
            // the interstitial request.
            AdTargetingOptions opt = new AdTargetingOptions().enableGeoLocation(true);
            adview.loadAd(opt);

            interstitialAd = new InterstitialAd(this);
            // The listener is attached before loadAd so that the loaded callback is delivered to
            // it.
            interstitialAd.setListener(new MyCustomAdListener());
            interstitialAd.loadAd(opt);
            interstitialAd.showAd();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adview != null) {
            adview.destroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean menuActiveCurrent = true;

            // Both forward-history and main open ChemicalData; the links item opens Weblinks.
            switch (item.getItemId()) {
                case R.id.action_historyfwd:
                case R.id.action_main:
                    Intent intent = new Intent(this, ChemicalData.class);
                    startActivity(intent);
                    break;
                case R.id.action_links:
                    Intent intent1 = new Intent(this, Weblinks.class);
                    startActivity(intent1);
                    break;
                default:
                    // Anything else, including Home/Up, goes to the superclass, and its result is
                    // returned.
                    menuActiveCurrent =  super.onOptionsItemSelected(item);
                    break;
            }

        return menuActiveCurrent;
    }

    class MyCustomAdListener extends DefaultAdListener {

        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            interstitialAd.showAd();
        }


        /**
         * Failures and dismissals are ignored, so the screen carries on without an interstitial.
         */
        @Override
        public void onAdFailedToLoad(Ad ad, AdError error) {
        }

        @Override
        public void onAdDismissed(Ad ad) {
        }

    }




}
