package com.telmerex.www.periodictableandchemicaldata;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import app.evlavex.ChemDatabaseHelper;

public class Weblinks extends AppCompatActivity {

    private AdLayout adview;
    private InterstitialAd interstitialAd;

    /**
     * Assigned in loadwebpage; the chrome client writes load progress into it.
     */
    private ProgressBar prob;
    /**
     * Assigned in loadwebpage, which onCreate calls, so the menu handler finds it set by the time
     * a menu item can be chosen.
     */
    private WebView webView;

    /**
     * Created during field initialisation with the activity as context, which happens before
     * onCreate runs.
     */
    ChemDatabaseHelper ccesddb = new ChemDatabaseHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weblinks);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (BuildConfig.DISPLAY_ADS)  // load banner and interstitial ads
        {
            adview = (AdLayout) findViewById(R.id.adview);
            AdRegistration.setAppKey(BuildConfig.APP_KEY);
            AdRegistration.enableTesting(BuildConfig.TEST_ADS);
            AdRegistration.enableLogging(false);
            AdLayout adview = (AdLayout) findViewById(R.id.adview);
            AdTargetingOptions opt = new AdTargetingOptions().enableGeoLocation(true);
            adview.loadAd(opt);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setListener(new MyCustomAdListener());
            interstitialAd.loadAd(opt);

            interstitialAd.showAd();

        }


        // The floating button goes through web_go, which maps its id to lb_main_site.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {

                                       web_go(view);
                                   }
                               }
        );

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Sets webView and prob, which the menu handler and the progress callback rely on, and
        // loads the default page.
        loadwebpage();


        EditText txtweb = (EditText) findViewById(R.id.textWebpage);
        txtweb.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // onKey fires for both the press and the release of a key. Acting only on
                // ACTION_UP means one Enter press navigates once: the DOWN event is ignored and
                // the UP event loads the page.
                int act = event.getAction();

                int repeat = event.getRepeatCount();

                switch (act) {
                    case KeyEvent.ACTION_DOWN:
                        break;
                    case KeyEvent.ACTION_UP:
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                EditText txtweb = (EditText) findViewById(R.id.textWebpage);
                                gopage(txtweb.getText().toString());
                                break;
                        }
                }


                // Returning false leaves the event unconsumed, so the EditText still processes the
                // key itself.
                return false;
            }
        });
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
        getMenuInflater().inflate(R.menu.menu_weblinks, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        boolean menuActiveCurrent = true;

        switch (item.getItemId()) {


            case R.id.action_main: {
                Intent intent = new Intent(this, ChemicalData.class);
                startActivity(intent);
                break;
            }
            // Both forward-history and about open the About activity.
            case R.id.action_historyfwd:
            case R.id.action_about: {
                Intent intent1 = new Intent(this, About.class);
                startActivity(intent1);
                break;
            }

            // The canGoBack and canGoForward checks make these items do nothing at either end of
            // the history.
            case R.id.action_back:
                if (webView.canGoBack() == true) {
                    webView.goBack();
                }
                break;
            case R.id.action_forward:
                if (webView.canGoForward() == true) {
                    webView.goForward();
                }
                break;
            case R.id.action_refresh:
                webView.reload();
                break;
            case R.id.action_stop:
                webView.stopLoading();
                break;
            case R.id.action_cache:
                // Passing true also deletes the cached files on disk, not just the in-memory
                // cache.
                webView.clearCache(true);
                break;
            case R.id.action_history:
                webView.clearHistory();
                break;

            default:
                // Unlisted items, including Home/Up, are passed to the superclass, and its result
                // is returned.
                menuActiveCurrent =  super.onOptionsItemSelected(item);
                break;
        }

        return menuActiveCurrent;

    }


    public void loadwebpage() {

        // |set progress bar for webpage load
        prob = (ProgressBar) findViewById(R.id.pbwebload);

        final EditText txtweb = (EditText) findViewById(R.id.textWebpage);

        webView = (WebView) findViewById(R.id.webViewchem);

        // Captured so that the anonymous client below can use the activity as its Toast context.
        final Weblinks weblinks = this;


        webView.getSettings().setJavaScriptEnabled(true); // enable JavaScript on the web page

        webView.setWebViewClient(new MyWebViewClient());  //run the web client

        webView.getSettings().setBuiltInZoomControls(true);  // display zoom controls

        int prog = webView.getProgress();


        // progress runs from 0 to 100 and is copied straight into the bar.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (webView != null) {
                    prob.setProgress(progress);
                }
            }
        });


        //report on error during loading webpage
        webView.setWebViewClient(new MyWebViewClient() {
            // Because it is set after the plain client above, this subclass is the one the WebView
            // uses. It inherits MyWebViewClient's link routing and turns load errors into a short
            // toast carrying the description.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                Toast.makeText(weblinks, "Failed to connect " + description, Toast.LENGTH_SHORT).show();

            }
        });

        // The same default address is loaded and written into the field, so the field matches the
        // first page.
        webView.loadUrl(getString(R.string.lb_web_default));
        txtweb.setText(getString(R.string.lb_web_default));


    }


    /**
     * Back first steps through the WebView's history and consumes the key. Only when there is no
     * earlier page does it fall through to the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView webView = (WebView) findViewById(R.id.webViewchem);

        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
        This routine takes a string value and loads it into the webview or perform a google search or open as url
     */
    private void gopage(String strweb) {

        //test to see if is a valid url to load into webpage or not
        if (strweb.toLowerCase().startsWith("http://www.") == false) {

            //append  http?:\\www into beginning if required
            if ((strweb.toLowerCase().startsWith("http://") == true) && (strweb.toLowerCase().contains("www.") == false)) {
                strweb = strweb.replace("http://", "http://www.");
            }


            if ((strweb.toLowerCase().startsWith("www.") == true)) {
                strweb = strweb.replace("www.", "http://www.");
            }


        }


        WebView webView = (WebView) findViewById(R.id.webViewchem);


        // Text without a recognised scheme fails this check. For example, "hydrogen" is not loaded
        // directly but appended to the search prefix.
        if (URLUtil.isValidUrl(strweb)) {


            webView.loadUrl(strweb);

        } else {

            webView.loadUrl(getString(R.string.lb_google_search) + strweb.toString());

        }


    }


    public void web_go(View view) {

        // pick the address to open from the clicked view
        String str_string = "";

        // Ids not listed here leave str_string empty, and gopage still runs with that empty
        // string.
        switch (view.getId()) {
            case R.id.btn_go:

                EditText txtweb = (EditText) findViewById(R.id.textWebpage);
                str_string = txtweb.getText().toString();
                break;

            case R.id.lb_home:
            case R.id.fab:
                // The home label and the floating button both open lb_main_site.
                str_string = getString(R.string.lb_main_site);
                break;

            case R.id.lb_calcs:
                str_string = getString(R.string.lb_web_default);
                break;

            case R.id.lb_help:
                str_string = getString(R.string.lb_web_help);
                break;
        }


        // run the action that goes to a webpage
        gopage(str_string);

    }

    /**
     * Any exception, such as a view with no tag, is reported as a long toast instead of escaping
     * the click handler.
     */
    public void btn_option(View view) {

        try {


            // the view's tag holds the webpage to open
            String str_tag = view.getTag().toString();


            // run the action that goes to a webpage
            gopage(str_tag);


        } catch (Exception ex) {
            Toast toast = Toast.makeText(this, "Error in number data!! Recheck data and try again!.(btnoption)" + ex.getMessage().toString(), Toast.LENGTH_LONG);
            toast.show();
        }


    }


    // |Ads and intersitial Ads|

    class MyCustomAdListener extends DefaultAdListener {

        /**
         * Loading finishing is what triggers showing the interstitial.
         */
        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            interstitialAd.showAd();
        }


        /**
         * Failures and dismissals are ignored, so browsing continues without an interstitial.
         */
        @Override
        public void onAdFailedToLoad(Ad ad, AdError error) {
        }

        @Override
        public void onAdDismissed(Ad ad) {
        }

    }


    /*
        WebView routines below are to perform actions when there is a link pointer on a certain webpage to get the source webpage from and perform the new page in the frame of the same webview.
     */


    private class WebChromeClient extends android.webkit.WebChromeClient {

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean menuActiveCurrent = true;

            Uri uri = Uri.parse(url);

            if (uri.getHost().equals(getString(R.string.lb_main_site))) {
                // This is my web site, so do not override; let my WebView load the page
                menuActiveCurrent = false;
            } else {

                // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
                Intent intent1f = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent1f);
                menuActiveCurrent = true;
            }

            return menuActiveCurrent;
        }
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean menuActiveCurrent = true;

            Uri uri = Uri.parse(url);

            // Calling equals on the string resource rather than on the host means a URL without a
            // host does not throw here; it goes to the external-app branch instead. For example, a
            // link whose host matches lb_main_site returns false and loads in place, while a link
            // to any other host is handed off through ACTION_VIEW.
            if (getString(R.string.lb_main_site).equals(uri.getHost())) {
                // This is my web site, so do not override; let my WebView load the page
                menuActiveCurrent = false;
            } else {

                // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
                Intent intent1f = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // If no installed app handles the link, a toast is shown instead of a crash. The
                // link still counts as handled, so the WebView does not load it.
                try {
                    startActivity(intent1f);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Weblinks.this, "No app found to open this link", Toast.LENGTH_SHORT).show();
                }
                menuActiveCurrent = true;
            }

            // Returning true tells the WebView not to load the URL itself; returning false lets it
            // load in place.
            return menuActiveCurrent;

        }
    }


}
