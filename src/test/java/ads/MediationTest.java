/*
 * Checks the SDK's interstitial mediation two ways. In the first, an Interstitial's listed network
 * has no adapter in the app; it must report a failed load and still show the SDK's own screen. In
 * the second, the SDK's own adapter is driven through a Google Mobile Ads custom-event listener.
 * Both tests record every callback by name in heard. Each finishes by running the started screen
 * host through its lifecycle, so the full sequence of callbacks is checked. Each test gets a fresh
 * server, whose address Config.baseUrl holds until stopServer resets it.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ads.banner.AdLayoutFactory;
import ads.banner.CacheStore;
import ads.banner.Config;
import ads.banner.Interstitial;
import ads.banner.InterstitialOptions;
import ads.banner.PingTask;
import ads.banner.RemoteSettings;
import adserver.AdServer;
import app.ads.mediation.InterstitialListenerBridge;
import com.appbrain.AdId;
import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainService;
import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.v;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.telmerex.www.periodictableandchemicaldata.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Mediation: the SDK's interstitial waterfall, and its own adapter as Google Mobile Ads hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private final AdServer server = new AdServer();
    /**
     * A CopyOnWriteArrayList, because callbacks may be added from SDK threads while the test
     * thread reads the list in awaitMain.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.start();
        Config.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        // A fixed loopback address is put back, not the value from before the test.
        Config.baseUrl = "http://127.0.0.1";
        server.stop();
    }

    /** The started screen host: checks it shows the interstitial, then opens and closes it. */
    private void showStartedScreen(MainActivity activity) throws InterruptedException {
        // getNextStartedActivity consumes the intent, so it must be the interstitial's host and
        // nothing else started first.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("interstitial", started.getStringExtra("screen"));
        // The host is closed by its lifecycle alone, with no click. The wait then gives the SDK
        // time to report "closed".
        Robolectric.buildActivity(AppBrainActivity.class, started).setup().pause().stop().destroy();
        SdkStartTest.awaitMain(() -> heard.contains("closed"));
    }

    @Test
    public void anInterstitialThroughMediationWithNoNetworkAdapterFallsBackToTheSdksOwnAndShows() throws Exception {
        // The setting lists INTERSTITIAL_7, the same id the request below parses.
        server.settings.put("medadids", "BANNER_3 INTERSTITIAL_7");
        server.settings.put("apppopup", "0");
        server.mediatedNetwork = 3; // ADMOB: its adapter class is not in the app
        MainActivity activity = SdkStartTest.startProgram();
        // the SDK's scheduled work sends the stored ping, whose answer brings the settings
        CacheStore store = CacheStore.getInstance();
        store.queue.enqueue(new PingTask(store, 0));
        AppBrainService.runScheduledWork(activity, () -> { });
        // Up to 20 rounds of 10 simulated seconds, each followed by up to 2 s of real polling,
        // until "medadids" has arrived.
        for (int i = 0; i < 20 && RemoteSettings.getString("medadids", null) == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            SdkStartTest.awaitMain(() -> RemoteSettings.getString("medadids", null) != null);
        }
        AdRequestBuilder request = new AdRequestBuilder();
        request.adId = AdId.parse("INTERSTITIAL_7");
        Interstitial interstitial = new Interstitial(new InterstitialOptions(request),
                AdLayoutFactory.createFrequencyCap(0, "intldint", "intldsam"), new v() {
                    public void onOpened() { heard.add("opened"); }
                    public void onClicked() { heard.add("clicked"); }
                    public void onClosed(boolean wasClicked) { heard.add("closed"); }
                    public void onFailed(int error) { heard.add("failed " + error); }
                    public void onLoaded() { heard.add("loaded"); }
                }, false);
        // prepare starts the load. The test then waits for "failed 1", the failure this case
        // produces.
        interstitial.prepare(activity);
        SdkStartTest.awaitMain(() -> heard.contains("failed 1"));
        assertTrue(server.labels.contains("conf"));
        assertEquals(1, interstitial.mediation.adapterChooser.position); // the listed network was tried
        // Only the failure has been heard so far: no "loaded". Yet show below still succeeds.
        assertEquals(List.of("failed 1"), heard);
        // show returns true despite the failed load. Idling then lets it start the host screen.
        assertTrue(interstitial.show(activity, AdLayoutFactory.createFrequencyCap(0, "intshint", "intshsam"), 0.0, null));
        shadowOf(Looper.getMainLooper()).idle();
        showStartedScreen(activity);
        assertEquals(List.of("failed 1", "opened", "closed"), heard);
    }

    @Test
    public void theSdksOwnAdapterHostedByGoogleMobileAdsLoadsAndReportsToItsListener() throws Exception {
        MainActivity activity = SdkStartTest.startProgram();
        AppBrainAppBrainInterstitialAdapter adapter = new AppBrainAppBrainInterstitialAdapter();
        // The bridge hands the Google listener to the SDK's adapter, so the adapter's results land
        // in heard.
        adapter.requestInterstitialAd(activity, "unit", new InterstitialListenerBridge(new CustomEventInterstitialListener() {
            public void onAdClicked() { heard.add("clicked"); }
            public void onAdClosed() { heard.add("closed"); }
            public void onAdFailedToLoad(int errorCode) { heard.add("failed " + errorCode); }
            public void onAdOpened() { heard.add("opened"); }
            public void onAdLoaded() { heard.add("loaded"); }
        }));
        SdkStartTest.awaitMain(() -> heard.contains("loaded"));
        // Shown only after "loaded" was heard. showStartedScreen then checks the host opened with
        // the interstitial screen.
        assertTrue(adapter.showInterstitial());
        showStartedScreen(activity);
        assertEquals(List.of("loaded", "opened", "closed"), heard);
    }
}
