package com.telmerex.www.periodictableandchemicaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.telmerex.www.periodictableandchemicaldatafree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The links browser, started by its intent. Robolectric's WebView fetches nothing: it records the
 * addresses loaded and keeps their history, and the app's WebViewClient is called as the engine
 * would call it when a link on a page is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class WeblinksTest {
    private Weblinks links;
    private WebView web;
    private ShadowWebView shadowWeb;

    @Before
    public void start() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Weblinks.class);
        links = Robolectric.buildActivity(Weblinks.class, start).setup().get();
        web = links.findViewById(R.id.webViewchem);
        shadowWeb = shadowOf(web);
    }

    /** What the WebView does with a tapped link: asks the client, and loads it if not overridden. */
    private boolean tapLink(String url) {
        boolean overridden = shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, url);
        if (!overridden) web.loadUrl(url);
        return overridden;
    }

    /** What the WebView does when a page has loaded: it joins the back/forward history. */
    private void pageLoaded() {
        shadowWeb.pushEntryToHistory(shadowWeb.getLastLoadedUrl());
    }

    @Test
    public void opensTheHomePageFollowsOnSiteLinksAndGoesBackAndForward() {
        String start = links.getString(R.string.lb_web_default);
        assertEquals(start, shadowWeb.getLastLoadedUrl());
        assertEquals(start, ((EditText) links.findViewById(R.id.textWebpage)).getText().toString());
        pageLoaded();

        shadowWeb.performSuccessfulPageLoadClientCallbacks();
        links.findViewById(R.id.lb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String home = "http://" + links.getString(R.string.lb_main_site);
        assertEquals(home, shadowWeb.getLastLoadedUrl());
        assertEquals(100, ((ProgressBar) links.findViewById(R.id.pbwebload)).getProgress());
        pageLoaded();
        String help = links.getString(R.string.lb_web_help);
        assertFalse(tapLink(help));
        pageLoaded();

        Menu menu = ((Toolbar) links.findViewById(R.id.toolbar)).getMenu();
        ShadowActivity shadow = shadowOf(links);
        shadow.clickMenuItem(menu.findItem(R.id.action_back).getItemId());
        assertEquals(home, web.getUrl());
        assertTrue(links.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(start, web.getUrl());
        shadow.clickMenuItem(menu.findItem(R.id.action_forward).getItemId());
        shadow.clickMenuItem(menu.findItem(R.id.action_forward).getItemId());
        assertEquals(help, web.getUrl());
        assertFalse(web.canGoForward());
    }

    @Test
    public void anOffSiteLinkGoesToAnOutsideViewerAndLoadErrorsAreReported() {
        String offSite = "https://en.wikipedia.org/wiki/Periodic_table";
        assertTrue(tapLink(offSite));
        Intent viewer = shadowOf(links).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse(offSite), viewer.getData());
        assertEquals(links.getString(R.string.lb_web_default), shadowWeb.getLastLoadedUrl());
        assertTrue(tapLink("mailto:info@example.org"));
        assertEquals(Uri.parse("mailto:info@example.org"), shadowOf(links).getNextStartedActivity().getData());

        WebViewClient client = shadowWeb.getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host not found", offSite);
        assertEquals("Failed to connect host not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAddressBarLoadsAddressesAndSearchesOtherText() {
        EditText address = links.findViewById(R.id.textWebpage);
        address.setText("example.org/elements");
        links.findViewById(R.id.btn_go).performClick();
        assertEquals(links.getString(R.string.lb_google_search) + "example.org/elements", shadowWeb.getLastLoadedUrl());

        address.setText("http://example.org/elements");
        address.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://www.example.org/elements", shadowWeb.getLastLoadedUrl());

        links.findViewById(R.id.lb_help).performClick();
        assertEquals(links.getString(R.string.lb_web_help), shadowWeb.getLastLoadedUrl());
    }

    @Test
    public void itsMenuOpensTheOtherScreens() {
        Menu menu = ((Toolbar) links.findViewById(R.id.toolbar)).getMenu();
        ShadowActivity shadow = shadowOf(links);
        shadow.clickMenuItem(menu.findItem(R.id.action_main).getItemId());
        assertEquals(ChemicalData.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(menu.findItem(R.id.action_about).getItemId());
        assertEquals(About.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(menu.findItem(R.id.action_historyfwd).getItemId());
        assertEquals(About.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadow.getNextStartedActivity());
    }
}
