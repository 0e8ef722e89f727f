/*
 * Exercises the SDK's full-screen host in four ways. It opens the offer wall from the program's
 * menus and checks how its web view routes links and page-script calls to outside intents. It
 * checks the offer wall with the server down, and an interstitial triggered by a server-sent event
 * when MainActivity is created. Each test starts a local server and points Config.baseUrl at it.
 * stopServer clears any event setting with a further ping and clears the caps before restoring the
 * address, since the SDK's settings and preferences outlive the test. The static helpers build the
 * intents, settings and waits that the tests share.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.banner.CacheStore;
import ads.banner.Config;
import ads.banner.PingTask;
import ads.banner.RemoteSettings;
import ads.banner.StartTask;
import ads.display.AppBrainPrefs;
import ads.display.BackgroundTask;
import ads.display.CacheEditor;
import ads.display.PrefsSource;
import adserver.AdServer;
import app.wire.SkipReason;
import com.appbrain.AdApiBridge;
import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainService;
import com.google.protobuf.CodedOutputStream;
import com.telmerex.www.periodictableandchemicaldata.Games;
import com.telmerex.www.periodictableandchemicaldata.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** The SDK's full-screen screens: the offer wall from the menu, its links, and interstitials. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {
    private final AdServer server = new AdServer();
    /**
     * Captured when the test object is built, before startServer changes it, and put back in
     * stopServer.
     */
    private final String defaultBaseUrl = Config.baseUrl;
    /**
     * Lets a test stop the server early without stopServer stopping it a second time.
     */
    private boolean serverUp;

    @Before
    public void startServer() throws Exception {
        server.start();
        serverUp = true;
        Config.baseUrl = server.url();
    }

    @After
    public void stopServer() throws InterruptedException {
        try {
            // Only tests that set "actintevts" leave an event behind. The reset ping reads "x" as
            // its default, so a missing value does not pass as the empty string.
            if (server.settings.containsKey("actintevts")) {
                // the interstitial event goes with the next ping; the test's show leaves the caps
                server.settings.put("actintevts", "");
                server.settings.put("apppopup", "0.05");
                ping(() -> RemoteSettings.getString("actintevts", "x").isEmpty());
                clearCaps();
            }
        } finally {
            // In finally, so the address is restored and the server stopped even when the reset
            // ping's assertion fails.
            Config.baseUrl = defaultBaseUrl;
            stopTheServer();
        }
    }

    private void stopTheServer() {
        if (serverUp) {
            serverUp = false;
            server.stop();
        }
    }

    /** Forgets when an interstitial was last loaded and shown. */
    static void clearCaps() {
        // Removes both timestamps from the SDK preferences, so the next interstitial check finds
        // no earlier load or show.
        new CacheEditor(PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs))
                .remove("last_intload_time").remove("last_offer_time").apply();
    }

    /** Clicks the screen's offer-wall item and returns the intent the click started. */
    static Intent clickOfferWall(Activity activity) {
        ((RoboMenuItem) SdkStartTest.offerWallItem(activity)).click();
        // Idling runs the work the click posted, so the started intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first WebView under view, or null. */
    static WebView findWebView(View view) {
        // Depth-first: returns the first WebView in pre-order, the view itself included.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the screen host with the intent and waits until its web view has loaded a page. */
    static WebView showScreen(Intent intent) throws InterruptedException {
        // The wait ends once the web view has been told to load a URL, not when a page has
        // finished loading.
        AppBrainActivity host = Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
        WebView webView = findWebView(host.getWindow().getDecorView());
        assertNotNull("no web view", webView);
        SdkStartTest.awaitMain(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return webView;
    }

    @Test
    public void theOfferWallItemOfMainActivityAndGamesShowsTheServersOfferWall() throws Exception {
        MainActivity main = SdkStartTest.startProgram();
        // Games is only created, not resumed; its menu click needs no more than that.
        for (Activity activity : List.of(main, Robolectric.buildActivity(Games.class).create().get())) {
            Intent intent = clickOfferWall(activity);
            assertEquals("offerwall", intent.getStringExtra("screen"));
            String url = shadowOf(showScreen(intent)).getLastLoadedUrl();
            // The loaded URL must begin with the server's offerwall path, then src equal to
            // DIRECT's number and a further parameter. So src comes first in the query.
            assertTrue(url, url.startsWith(server.url() + "/offerwall?src=" + SkipReason.DIRECT.getNumber() + "&"));
        }
    }

    /** Bytes of a protobuf message, written field by field. */
    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    static byte[] message(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers its writes. Without flush the byte array may come back short
        // or empty.
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * The server's setting "actintevts" (a base64 Batch of Records): one event, kind 2 (activity
     * started) whose Detail asks for the first creation (enabled) of an activity matching pattern.
     */
    static String activityCreatedEvent(String pattern) throws IOException {
        // Each level is written as bytes and embedded as a length-delimited field of the next:
        // Detail in Record field 7, and Record in Batch field 1.
        byte[] detail = message(out -> {
            out.writeString(1, pattern);
            out.writeBool(2, true);
        });
        byte[] record = message(out -> {
            out.writeInt32(1, 2);
            out.writeByteArray(7, detail);
        });
        // URL-safe base64 with padding. The string goes into the server setting as it is.
        return Base64.getUrlEncoder().encodeToString(message(out -> out.writeByteArray(1, record)));
    }

    /**
     * The SDK's ping as its schedule sends it: a due ping is queued (PingTask 0, as at each ping
     * interval) and the service's scheduled work sends the stored ping; the main looper runs on
     * until the server's settings have arrived.
     */
    static void ping(BooleanSupplier arrived) throws InterruptedException {
        CacheStore store = CacheStore.getInstance();
        store.queue.enqueue(new PingTask(store, 0));
        AppBrainService.runScheduledWork(RuntimeEnvironment.getApplication(), () -> { });
        // Up to 90 rounds, each one simulated second plus 20 ms of real time, ending as soon as
        // arrived holds.
        for (int i = 0; i < 90 && !arrived.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertTrue("the server's settings did not arrive", arrived.getAsBoolean());
    }

    @Test
    public void anInterstitialShowsWhenItsCapAllowsAndNotAgainInsideItsInterval() throws Exception {
        server.settings.put("actintevts", activityCreatedEvent(".*\\.MainActivity"));
        server.settings.put("apppopup", "0");
        SdkStartTest.startProgram();
        // Caps are cleared before the ping, so an interstitial load or show left by an earlier
        // test cannot block this one.
        clearCaps();
        ping(() -> !RemoteSettings.getString("actintevts", "").isEmpty());
        // a MainActivity created: the SDK's start check (the StartTask its ActivityTracker runs on
        // a first creation; the tracker belongs to the application the SDK started with) finds
        // the event, and the cap allows
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The StartTask is executed on the pool directly, so the start check runs for this very
        // activity. peekNextStartedActivity leaves the intent in place for the read below.
        BackgroundTask.executeOnPool(new StartTask(next, 0));
        SdkStartTest.awaitMain(() -> shadowOf(next).peekNextStartedActivity() != null);
        Intent shown = shadowOf(next).getNextStartedActivity();
        assertNotNull("no interstitial", shown);
        assertEquals("interstitial", shown.getStringExtra("screen"));
        // The "src" extra defaults to -1, so a missing extra fails the comparison.
        assertEquals(SkipReason.ACTIVITY_STARTED_INTERSTITIAL_EVENT.getNumber(), shown.getIntExtra("src", -1));
        assertTrue(shadowOf(showScreen(shown)).getLastLoadedUrl().startsWith(server.url() + "/interstitial?src="
                + SkipReason.ACTIVITY_STARTED_INTERSTITIAL_EVENT.getNumber() + "&"));
        // past the controller's 2 s, but inside the show interval: no second interstitial
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackgroundTask.executeOnPool(new StartTask(again, 0));
        // No intent is expected, so there is nothing to poll for. A fixed real-time sleep lets the
        // pool check finish, and the idle runs whatever it posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aLinkOnTheOfferWallToAnAppGoesOutAsAStoreOrWebIntent() throws Exception {
        MainActivity main = SdkStartTest.startProgram();
        Intent intent = clickOfferWall(main);
        AppBrainActivity host = Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
        WebView webView = findWebView(host.getWindow().getDecorView());
        // The client is called directly below. Its return value says whether it handled the URL
        // itself.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // the page's link to an app's store page
        String store = "market://details?id=org.example.elements";
        // true means the client took the link and started an outside view intent from the host.
        assertTrue(client.shouldOverrideUrlLoading(webView, store));
        assertView(store, shadowOf(host).getNextStartedActivity());
        // the server's own pages stay in the web view
        assertFalse(client.shouldOverrideUrlLoading(webView, server.url() + "/offerwall?page=2"));
        assertNull(shadowOf(host).getNextStartedActivity());
        // page script (adApi): a store link not naming the app opens the app's own store page
        AdApiBridge adApi = (AdApiBridge) shadowOf(webView).getJavascriptInterface("adApi");
        adApi.openApp("org.example.units", "market://search?q=units", "t1", 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent out = shadowOf(host).getNextStartedActivity();
        // Extra query parameters follow the package id in the store data, hence startsWith rather
        // than equality.
        assertTrue(out.getDataString(), out.getDataString().startsWith("market://details?id=org.example.units&"));
        // ... and a direct web link (mode 1) goes out as it is
        adApi.openApp("org.example.units", "https://example.org/units", "t1", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertView("https://example.org/units", shadowOf(host).getNextStartedActivity());
        // the page's Close link closes the screen
        assertTrue(client.shouldOverrideUrlLoading(webView, "close://"));
        // The close link finishes the host at once, with no delay.
        assertTrue(host.isFinishing());
    }

    @Test
    public void withTheServerDownTheOfferWallOpensOnItsErrorAndBackReturnsToTheProgram() throws Exception {
        // Stopped before the program starts, so every request in this test fails to connect.
        stopTheServer();
        MainActivity main = SdkStartTest.startProgram();
        Intent intent = clickOfferWall(main);
        ActivityController<AppBrainActivity> controller = Robolectric.buildActivity(AppBrainActivity.class, intent).setup();
        AppBrainActivity host = controller.get();
        WebView webView = findWebView(host.getWindow().getDecorView());
        SdkStartTest.awaitMain(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url.startsWith(server.url() + "/offerwall?"));
        // the web view cannot reach the server: the loading overlay goes, the web view shows its error
        View overlay = ((ViewGroup) webView.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Robolectric's web view makes no real request. The client's error callback is therefore
        // called by hand, with a connect error.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_CONNECT, "refused", url);
        assertEquals(View.GONE, overlay.getVisibility());
        // back is held for "bbt" (3 s) after the screen opened, then closes it
        host.onBackPressed();
        assertFalse(host.isFinishing());
        // Advancing exactly 3 s reaches the end of the hold, so the second back press finishes the
        // host.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        host.onBackPressed();
        assertTrue(host.isFinishing());
        // Destroying the host returns to main, whose menu must still work afterwards.
        controller.pause().stop().destroy();
        // the program's screen is still there and its item opens the offer wall again
        assertFalse(main.isFinishing());
        assertEquals("offerwall", clickOfferWall(main).getStringExtra("screen"));
    }

    /**
     * Checks only the action and the data string; target package and flags are not examined.
     */
    static void assertView(String url, Intent intent) {
        assertNotNull("no intent", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
