/*
 * Drives the home screen's two banner slots end to end against a local AdServer, and also lays out
 * the generic fallback banner directly to check its two designs. setUp installs a store package
 * and moves the clock on. It then points Config.baseUrl at the server with "nbp" set to "1",
 * starts the program and pings until the SDK has applied that setting. tearDown pings again with
 * the server's default and resets the shared statics, so later tests see no banner answer from
 * this class. The view helpers walk the drawn tree in pre-order to find visible texts, clickable
 * views and pixel boxes.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ads.banner.AdCache;
import ads.banner.AdOptions;
import ads.banner.AdOptionsBuilder;
import ads.banner.AdRequestLoader;
import ads.banner.AdViewFactory;
import ads.banner.BannerClickHandler;
import ads.banner.BannerViewController;
import ads.banner.CacheStore;
import ads.banner.Config;
import ads.banner.PingTask;
import ads.banner.RemoteSettings;
import ads.banner.Strings;
import ads.display.AppUtils;
import ads.display.UserAgentHolder;
import adserver.AdServer;
import com.appbrain.AppBrainBanner;
import com.telmerex.www.periodictableandchemicaldata.MainActivity;
import com.telmerex.www.periodictableandchemicaldatafree.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The banners in the screens' tbl_app_brain containers, against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private AdServer server;
    /**
     * Config.baseUrl as it was before setUp. It goes back only after the closing ping in tearDown
     * has used the server's address.
     */
    private String savedUrl;

    @Before
    public void setUp() throws Exception {
        // A device with a store app (not Google's: its version reads negative, but not -1, so
        // banners are shown). The SDK reads the store's version every 4 hours and keeps a banner
        // answer 7 minutes: 5 hours on, both are read afresh.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 5;
        store.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(store.signingInfo).setSignatures(new Signature[] {new Signature("0102")});
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        ShadowSystemClock.advanceBy(Duration.ofHours(5));
        server = new AdServer();
        // ping() waits until RemoteSettings reports exactly this string, so setUp returns only
        // once the SDK has applied it.
        server.settings.put("nbp", "1");
        server.start();
        savedUrl = Config.baseUrl;
        // Until tearDown restores savedUrl, every SDK request made in this class goes to the local
        // server.
        Config.baseUrl = server.url();
        // startProgram leaves the SDK's queue idle, so the PingTasks that ping() enqueues are not
        // held behind a task from an earlier test.
        SdkStartTest.startProgram();
        ping();
    }

    @After
    public void tearDown() throws Exception {
        // the server's default again for the banner's choice (nbp 5%)
        server.settings.put("nbp", "0.05");
        // This is the same server object that setUp started. Config.baseUrl is read again from
        // server.url() after the restart, so the closing ping reaches it at whatever address it
        // now has.
        server.start();
        Config.baseUrl = server.url();
        // The closing ping must run before savedUrl is put back. Otherwise it would not reach the
        // server that carries the default setting.
        ping();
        Config.baseUrl = savedUrl;
        server.stop();
        // the banner answers and the store version this test's banners got are read afresh
        AdCache.instance = null;
        UserAgentHolder.expiringCache.lastRefresh = Long.MIN_VALUE;
    }

    /** The SDK's ping (queued, sent when due, the stored one flushed) and its settings applied. */
    private void ping() throws InterruptedException {
        CacheStore store = CacheStore.getInstance();
        String nbp = server.settings.get("nbp");
        store.queue.enqueue(new PingTask(store, 0));
        store.queue.enqueue(new PingTask(store, 1));
        // Runs at most 300 rounds, each idling the main looper one simulated second and sleeping
        // 10 ms of real time so pool threads can progress. It stops as soon as RemoteSettings
        // holds the server's value: "1" after setUp, "0.05" in tearDown.
        for (int i = 0; i < 300 && !nbp.equals(RemoteSettings.getString("nbp", null)); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(10);
        }
        // Fails with expected and actual values if the setting never arrived within those rounds.
        assertEquals(nbp, RemoteSettings.getString("nbp", null));
        // the queue takes its next task once the send has ended on the main thread
        SdkStartTest.awaitMain(() -> store.queue.current == null);
    }

    /** Starts the home screen and waits until each of its two banners has drawn an ad. */
    private static List<AppBrainBanner> homeBanners() throws InterruptedException {
        // setup() runs create, start and resume, so both containers exist and their banners begin
        // loading.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<AppBrainBanner> banners = new ArrayList<>();
        for (int id : new int[] {R.id.tbl_app_brain, R.id.tbl_app_brain1}) {
            // Each container's first child is taken as the banner. The cast throws if the layout
            // puts anything else first.
            banners.add((AppBrainBanner) ((ViewGroup) activity.findViewById(id)).getChildAt(0));
        }
        // No test inspects a banner that is still mid-load. After 2 s awaitMain gives up and
        // returns the banners as they are, and the later assertions then fail.
        SdkStartTest.awaitMain(() -> banners.stream().allMatch(b -> b.getChildCount() > 0
                && !((BannerViewController) b.b).loading));
        return banners;
    }

    /**
     * Pre-order depth-first walk: a view comes before its children, and children keep their index
     * order. So the first match callers find is the one nearest the top.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Only visible TextViews count, so a hidden text cannot make shownApp or the fallback check
     * pass.
     */
    private static List<String> texts(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * isInstance also accepts subclasses of listenerType. A view with no listener yields null,
     * which isInstance rejects.
     */
    private static View clickable(View view, Class<?> listenerType) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        for (View v : views) {
            if (listenerType.isInstance(shadowOf(v).getOnClickListener())) {
                return v;
            }
        }
        throw new AssertionError("no view clicks with " + listenerType.getSimpleName());
    }

    /**
     * Takes the first server app whose name appears among the banner's visible texts, and also
     * requires its description there. If two apps share a name, the first one listed wins.
     */
    private AdServer.App shownApp(AppBrainBanner banner) {
        List<String> shown = texts(banner);
        for (AdServer.App app : server.apps) {
            if (shown.contains(app.name)) {
                assertTrue(shown.contains(app.description));
                return app;
            }
        }
        throw new AssertionError("no server app in " + shown);
    }

    @Test
    public void theHomeScreenShowsTheServersAppsInBothRows() throws Exception {
        List<AppBrainBanner> banners = homeBanners();
        assertTrue(server.labels.contains("ba"));
        // the second banner avoids the app the first one shows
        assertFalse(shownApp(banners.get(0)).packageName.equals(shownApp(banners.get(1)).packageName));
        for (AppBrainBanner banner : banners) {
            View ad = banner.getChildAt(0);
            // A nonzero size shows the ad was actually laid out inside its container, not merely
            // added to it.
            assertTrue(ad.getWidth() > 0 && ad.getHeight() > 0);
            // and the app's icon, fetched from the server
            List<View> views = new ArrayList<>();
            collect(ad, views);
            // The first ImageView in pre-order is taken as the icon. get() throws if the ad has
            // none.
            ImageView icon = (ImageView) views.stream().filter(v -> v instanceof ImageView).findFirst().get();
            // The icon is awaited separately, since it can arrive after the texts are drawn.
            SdkStartTest.awaitMain(() -> icon.getDrawable() != null);
            assertNotNull(icon.getDrawable());
        }
    }

    @Test
    public void aClickOnTheBannerOpensTheAppsStorePage() throws Exception {
        AppBrainBanner banner = homeBanners().get(0);
        AdServer.App app = shownApp(banner);
        // performClick runs the listener at once. The started intent is then read from the
        // application's shadow, not the activity's.
        clickable(banner, BannerClickHandler.class).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + app.packageName, intent.getDataString());
    }

    @Test
    public void withTheServerDownTheBannerShowsTheFallbackAd() throws Exception {
        // Stopping the server before any banner is built makes every banner request fail to
        // connect.
        server.stop();
        // an answer that an earlier banner got is kept 7 minutes
        ShadowSystemClock.advanceBy(Duration.ofMinutes(8));
        List<AppBrainBanner> banners = homeBanners();
        for (AppBrainBanner banner : banners) {
            AdOptions options = ((BannerViewController) banner.b).settings;
            List<String> shown = texts(banner);
            // The expected title is titleIds indexed by this banner's own options.width, read in
            // English.
            assertTrue(shown.toString(), shown.contains(Strings.get(AdViewFactory.titleIds[options.width], "en")));
            // No server app name may appear, which rules out a stale answer still being drawn.
            for (AdServer.App app : server.apps) {
                assertFalse(shown.contains(app.name));
            }
            // the fallback's click opens the offer wall
            assertNotNull(clickable(banner, AdRequestLoader.class));
        }
    }

    /**
     * The generic banner (the fallback's AdViewFactory) of design (the index in
     * AdViewFactory2.fonts: 3 the compact AdLayoutFactory, 2 the wide one) at w x h dp, laid out.
     */
    private static View layOut(int design, int w, int h) {
        AdOptionsBuilder builder = new AdOptionsBuilder();
        builder.padding = design;
        // The fallback's title is titleIds[width] (as the server-down test reads it), and
        // titleAndButton searches for titleIds[1]. Hence width 1.
        builder.width = 1;
        builder.height = 0;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sizes are given in pixels converted from dp, the same values the measure and layout
        // below use.
        View view = (View) new AdViewFactory(activity, new AdOptions(builder))
                .createLoader(AppUtils.dpToPx(w), AppUtils.dpToPx(h)).state;
        // EXACTLY specs force the view to w x h dp, for example 320 x 90 for the compact design,
        // so the layout under test cannot pick its own size.
        view.measure(View.MeasureSpec.makeMeasureSpec(AppUtils.dpToPx(w), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(AppUtils.dpToPx(h), View.MeasureSpec.EXACTLY));
        // layout() after measure() sets the children's positions, which box() reads through
        // getLeft and getTop.
        view.layout(0, 0, AppUtils.dpToPx(w), AppUtils.dpToPx(h));
        return view;
    }

    /** The boxes of the title and the button of a laid-out banner, each with room inside it. */
    private static int[][] titleAndButton(View banner) {
        List<View> views = new ArrayList<>();
        collect(banner, views);
        TextView title = null;
        TextView button = null;
        for (View v : views) {
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE && v.getParent() != null) {
                // getText returns a CharSequence that may be styled, so the texts are compared
                // with contentEquals rather than equals.
                if (Strings.get(AdViewFactory.titleIds[1], "en").contentEquals(((TextView) v).getText())) {
                    title = (TextView) v;
                } else if (Strings.get(AdViewFactory.subtitleIds[0], "en").contentEquals(((TextView) v).getText())) {
                    button = (TextView) v;
                }
            }
        }
        assertNotNull(title);
        assertNotNull(button);
        int[] t = box(title, banner);
        int[] b = box(button, banner);
        // Each box must have positive size and lie wholly inside the banner. A text pushed past an
        // edge or squeezed to zero therefore fails.
        for (int[] r : new int[][] {t, b}) {
            assertTrue(r[2] > r[0] && r[3] > r[1]);
            assertTrue(r[0] >= 0 && r[1] >= 0 && r[2] <= banner.getWidth() && r[3] <= banner.getHeight());
        }
        return new int[][] {t, b};
    }

    /**
     * Sums getLeft and getTop up the parent chain, giving left, top, right, bottom relative to
     * root. For example, a view at left 8 inside a parent at left 16 gives left 24. v must lie
     * under root for the walk to end.
     */
    private static int[] box(View v, View root) {
        int left = 0;
        int top = 0;
        for (View p = v; p != root; p = (View) p.getParent()) {
            left += p.getLeft();
            top += p.getTop();
        }
        return new int[] {left, top, left + v.getWidth(), top + v.getHeight()};
    }

    @Test
    public void theCompactLayoutStacksTitleOverButton() {
        int[][] boxes = titleAndButton(layOut(3, 320, 90));
        // Title bottom at or above button top: the two sit in separate rows of the 90 dp banner.
        assertTrue(boxes[0][3] <= boxes[1][1]);
    }

    @Test
    public void theWideLayoutPutsTitleBesideButton() {
        int[][] boxes = titleAndButton(layOut(2, 320, 50));
        // Title right edge at or left of button left: side by side within 50 dp of height.
        assertTrue(boxes[0][2] <= boxes[1][0]);
    }
}
