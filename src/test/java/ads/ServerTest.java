/*
 * Tests the ad SDK against a local ad server that runs for each test: pings that load settings,
 * usage events sent by the scheduled job, and app alerts shown as dialogs or notifications. The
 * @Before and @After methods point the shared static Config.baseUrl at the server and then back,
 * so each test starts from the same address. ping() enqueues a ping, runs its delayed send on the
 * main looper and waits for the outcome. The offer-wall helpers open the wall from the host app's
 * menu and read its overlay or its page bridge. Tests that switch to a down server restore the
 * address before the next step needs the server.
 */
package ads;

import static ads.SdkStartTest.awaitMain;
import static ads.SdkStartTest.startProgram;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ads.banner.AlertTask;
import ads.banner.CacheStore;
import ads.banner.Config;
import ads.banner.FeatureFlags;
import ads.banner.OfferWallChromeClient;
import ads.banner.PingTask;
import ads.banner.RemoteSettings;
import ads.banner.SettingsHolder;
import ads.display.AppUtils;
import ads.display.TaskExecutor;
import adserver.AdServer;
import app.wire.Record2;
import com.appbrain.AdApiBridge;
import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;
import com.telmerex.www.periodictableandchemicaldata.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

/** The SDK and its server (the stand-in): settings from the ping, usage events, app alerts. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * A new server per test instance, so the settings, events and pings it records never carry
     * over from an earlier test.
     */
    private final AdServer server = new AdServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // Config.baseUrl is static and shared by every SDK call, so each test must set it before
        // the app starts.
        Config.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        // Resets the static address so a later test or class never reaches this server after it
        // stops.
        Config.baseUrl = "http://127.0.0.1";
        server.stop();
    }

    /**
     * Runs the ping as the SDK's start queues it (PingTask 0: the ping is stored and sent 10 s
     * later) and waits until its answer is applied or its send failed.
     */
    private static void ping() throws InterruptedException {
        // The single shared store holds the queue, the send deadline and the retry backoff that
        // this helper watches.
        CacheStore store = CacheStore.getInstance();
        // a send scheduled on an earlier test's main looper never ran
        store.deadline = Long.MAX_VALUE;
        // The version and backoff are read before the send, so the final wait can tell an applied
        // answer (new version) from a failed send (grown backoff).
        int version = SettingsHolder.settings.version;
        long backoff = store.backoff;
        // PingTask with 0 is the same task the SDK's start queues.
        store.queue.enqueue(new PingTask(store, 0));
        // the queue's task is done once its send is scheduled on the main looper
        awaitMain(() -> store.deadline != Long.MAX_VALUE && store.queue.current == null);
        // Advancing the main looper by 10 s runs the send that the queue scheduled; without this
        // the wait below would never finish.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The queue must also be idle, so that no further task is still running on the store when
        // the test moves on.
        awaitMain(() -> (SettingsHolder.settings.version != version || store.backoff != backoff) && store.queue.current == null);
    }

    /** The address of a server that stopped. */
    private static String downUrl() throws java.io.IOException {
        // The server is started so it binds an address, then stopped, so the returned URL points
        // at nothing listening and every request to it fails.
        AdServer down = new AdServer();
        down.start();
        down.stop();
        return down.url();
    }

    /** Opens the offer wall from the screen's "More apps" item and returns its web view. */
    private static WebView offerWall(MainActivity main) {
        ((RoboMenuItem) SdkStartTest.offerWallItem(main)).click();
        // The menu click posts its work to the main looper; idling it lets the activity start
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AppBrainActivity screen = Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
        return find(screen.getWindow().getDecorView());
    }

    /**
     * Searches depth-first, children in order, and returns the first WebView found, or null when
     * the tree has none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // A view that is not a ViewGroup ends the loop at once, so a leaf that is not a WebView
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The offer wall's loading overlay after the page reports progress. */
    private static int overlayAfter(WebView web, int progress) {
        // The wall's chrome client is an OfferWallChromeClient, which the cast below relies on to
        // reach its fragment's overlay container.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onProgressChanged(web, progress);
        // The overlay change is posted to the main looper, so the visibility is read only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        return ((OfferWallChromeClient) chrome).fragment.container.getVisibility();
    }

    @Test
    public void thePingLoadsTheServersSettingsAndTheOfferWallFollowsThem() throws Exception {
        MainActivity main = startProgram();
        // With the threshold 60, the overlay stays VISIBLE at progress 50 (not above 60) and is
        // GONE at 61.
        server.settings.put("ophs", "60");
        ping();
        assertEquals(60, RemoteSettings.getInt(20, "ophs"));
        WebView web = offerWall(main);
        assertEquals(View.VISIBLE, overlayAfter(web, 50));
        assertEquals(View.GONE, overlayAfter(web, 61));
        // the server's default again, for the other tests
        server.settings.put("ophs", "20");
        ping();
        assertEquals(20, RemoteSettings.getInt(0, "ophs"));
    }

    /** The offer wall's page script, on a device with the Play Store (its clicks are tracked). */
    private static AdApiBridge offerWallPageWithPlayStore() throws InterruptedException {
        // Registers a store activity that answers VIEW intents with the market scheme, so the SDK
        // finds a store on the device and tracks clicks.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        packages.addIntentFilterForActivity(store, market);
        // the SDK's store look-ups are cached for hours
        ShadowSystemClock.advanceBy(Duration.ofHours(7));
        return (AdApiBridge) shadowOf(offerWall(startProgram())).getJavascriptInterface("adApi");
    }

    /** Runs the SDK's scheduled job (AlarmScheduler's job) and returns the events the server has. */
    private List<String> runJob() throws InterruptedException {
        // The job is started with a null JobParameters, and the test waits until the service
        // reports the job finished.
        AppBrainJobService job = Robolectric.buildService(AppBrainJobService.class).create().get();
        job.onStartJob(null);
        awaitMain(() -> shadowOf(job).getIsJobFinished());
        List<String> sent = new ArrayList<>();
        // Iterates a copy of the server's event list and formats each event as "name owner", the
        // form the assertions match.
        for (Record2 event : new ArrayList<>(server.events)) {
            sent.add(event.name + " " + event.owner);
        }
        return sent;
    }

    @Test
    public void eventsRecordedOnTheOfferWallReachTheServerInOneBatchAndOnce() throws Exception {
        AdApiBridge page = offerWallPageWithPlayStore();
        page.openApp("org.example.elements", "market://details?id=org.example.elements", "t1", 0);
        page.openApp("org.example.units", "market://details?id=org.example.units", "t3", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Running the job twice checks that the second run does not send the events again: across
        // both runs each appears exactly once in the server's full list.
        for (int run = 0; run < 2; run++) {
            List<String> sent = runJob();
            assertEquals(sent.toString(), 1, Collections.frequency(sent, "org.example.elements t1"));
            assertEquals(sent.toString(), 1, Collections.frequency(sent, "org.example.units t3"));
        }
    }

    @Test
    public void eventsTheServerDidNotTakeStayQueuedAndTheJobComesBackForThem() throws Exception {
        AdApiBridge page = offerWallPageWithPlayStore();
        page.openApp("org.example.molarmass", "market://details?id=org.example.molarmass", "t2", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // With the address down, the job's send fails and its events stay queued.
        Config.baseUrl = downUrl();
        runJob();
        JobScheduler jobs = (JobScheduler) AppUtils.getAppContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, jobs.getAllPendingJobs().size());
        // The job is rescheduled with a minimum latency of 450000 ms, which is 7.5 minutes.
        assertEquals(450000L, jobs.getAllPendingJobs().get(0).getMinLatencyMillis());
        Config.baseUrl = server.url();
        // With the server back, the next run sends exactly the one event that was kept.
        assertEquals(List.of("org.example.molarmass t2"), runJob());
    }

    @Test
    public void aPingAnsweredWithAnAppAlertShowsItOnTheCurrentActivityOnce() throws Exception {
        MainActivity main = startProgram();
        // The alert's id 4242 becomes part of the dialog fragment's tag checked below.
        server.sendAlert(4242, 0, "Try Elements Quiz", null);
        ping();
        // each resume of a screen checks for an alert (ResumeTask), twice here
        for (int i = 0; i < 2; i++) {
            TaskExecutor.postToMain(new AlertTask(FeatureFlags.adsEnabled, false, main));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(main.getFragmentManager().findFragmentByTag("appbrain.internal.AppAlertDialogManager4242"));
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "Try Elements Quiz".equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
                shown.add(dialog);
            }
        }
        assertEquals(1, shown.size());
        // dismissed, it is not shown again on the next screen
        shown.get(0).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaskExecutor.postToMain(new AlertTask(FeatureFlags.adsEnabled, false, next));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next.getFragmentManager().findFragmentByTag("appbrain.internal.AppAlertDialogManager4242"));
    }

    @Test
    public void anAlertSentAsANotificationIsPostedOnceForTheSdksService() throws Exception {
        MainActivity main = startProgram();
        // Alert 4343, sent with kind 3 and a link, is posted as a notification rather than shown
        // as a dialog.
        server.sendAlert(4343, 3, "Elements Quiz is out", "https://example.org/elements");
        ping();
        TaskExecutor.postToMain(new AlertTask(FeatureFlags.adsEnabled, false, main));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Elements Quiz is out", shadowOf(posted.get(0)).getContentText().toString());
        // its tap goes to the SDK's service with the alert; a later screen does not post it again
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(AppBrainService.class.getName(), tap.getComponent().getClassName());
        assertEquals("appalert", tap.getAction());
        // The notification is cleared first, so a count of 0 afterwards proves the later screen
        // did not post it again.
        notifications.cancelAll();
        TaskExecutor.postToMain(new AlertTask(FeatureFlags.adsEnabled, false, Robolectric.buildActivity(MainActivity.class).setup().get()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void withTheServerDownTheSdkKeepsItsSettingsTheOfferWallWorksAndThePingIsRetried() throws Exception {
        MainActivity main = startProgram();
        Config.baseUrl = downUrl();
        int version = SettingsHolder.settings.version;
        // The current threshold is read before the failed ping, so the overlay checks below use
        // whatever settings the SDK already had.
        int threshold = RemoteSettings.getInt(20, "ophs");
        ping();
        assertEquals(version, SettingsHolder.settings.version);
        // The failed ping stays in storage for the next try.
        assertNotNull("the ping is kept for the next try", CacheStore.load());
        WebView web = offerWall(main);
        assertEquals(View.VISIBLE, overlayAfter(web, threshold));
        assertEquals(View.GONE, overlayAfter(web, threshold + 1));
        // back up, the server gets the kept ping on its retry (the wait has grown since)
        Config.baseUrl = server.url();
        // Advancing the main looper by the current backoff, which has grown after the failure,
        // runs the retry against the server that is back up.
        ShadowLooper.idleMainLooper(CacheStore.getInstance().backoff, TimeUnit.MILLISECONDS);
        awaitMain(() -> SettingsHolder.settings.version != version);
        // The server gets exactly one ping, the kept one, and storage is then empty.
        assertEquals(1, server.pings.size());
        assertNull(CacheStore.load());
    }
}
