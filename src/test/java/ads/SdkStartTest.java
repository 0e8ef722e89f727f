/*
 * Provides the shared helpers the other ad tests use: starting the program, waiting on the main
 * looper and finding the offer-wall menu item. It also tests the SDK's start, its preference
 * stores, the menus' screen host and its task queue. awaitMain alternates idling the Robolectric
 * main looper with short real sleeps, so pool threads can post their results. startProgram builds
 * MainActivity, waits for AppBrainPrefs to reach initState 3 and releases a queue task an earlier
 * test left running. Because the SDK's statics persist across tests, these helpers accept an SDK
 * that is already started.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import ads.banner.CacheStore;
import ads.banner.FeatureFlags;
import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import ads.display.TaskQueue;
import ads.display.TaskExecutor;
import com.appbrain.AppBrainActivity;
import com.telmerex.www.periodictableandchemicaldata.Games;
import com.telmerex.www.periodictableandchemicaldata.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** The built-in ad SDK's start and core services, as the program's screens start them. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    /** Runs the main looper until done says so, while the SDK's pool threads work (2 s at most). */
    static void awaitMain(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 10 ms give the 2 s bound. The condition is checked before each round, and
        // no error is raised on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever was posted during the final sleep, even when the wait timed
        // out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the program (MainActivity), and with it the SDK, and waits for its stores. The SDK's
     * statics outlive a test, its main looper does not: a task of the SDK's event queue that an
     * earlier test left running never hears its end, so the queue is let go on to its next task.
     */
    static MainActivity startProgram() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for initState 3, the value theProgramsStartStartsTheSdk asserts, or for 2 s at
        // most.
        awaitMain(() -> AppBrainPrefs.instance.initState == 3);
        TaskQueue queue = CacheStore.getInstance().queue;
        awaitMain(() -> queue.current == null);
        // If a task is still current after the wait, clearing it and calling runNext moves the
        // queue on. Without this, every later enqueue would wait behind a task whose end never
        // comes.
        if (queue.current != null) {
            queue.current = null;
            queue.runNext();
        }
        return activity;
    }

    /** The screen's options menu as the menu inflater builds it, and its offer-wall item. */
    static MenuItem offerWallItem(android.app.Activity activity) {
        RoboMenu menu = new RoboMenu(activity);
        // onCreateOptionsMenu is called directly on a fresh RoboMenu, so the menu is built the way
        // the screen itself builds it.
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            // Matched by title. contentEquals compares against the title's CharSequence, styled or
            // not.
            if ("More apps".contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no offer-wall item");
    }

    @Test
    public void theProgramsStartStartsTheSdk() throws Exception {
        startProgram();
        assertNotNull(AppUtils.getAppContext());
        assertEquals(3, AppBrainPrefs.instance.initState);
        assertTrue(FeatureFlags.adsEnabled.isEnabled());
        // a second screen's start (Games) finds it started and leaves it so
        Robolectric.buildActivity(Games.class).create();
        assertEquals(3, AppBrainPrefs.instance.initState);
        assertTrue(FeatureFlags.adsEnabled.isReady());
    }

    @Test
    public void aPreferenceWrittenBeforeTheStoresOpenIsKept() throws Exception {
        AppBrainPrefs prefs = new AppBrainPrefs();
        // The write happens before init, while the stores are not yet open, and must survive init.
        prefs.runIntWrite(() -> new CacheEditor(PrefsSource.getStorage(prefs.intPrefs)).putInt("early", 7).apply());
        prefs.init(org.robolectric.RuntimeEnvironment.getApplication());
        // getInt with default 0 reads 0 until the write lands, so the wait ends only once the
        // stored 7 is visible.
        awaitMain(() -> prefs.initState == 3 && PrefsSource.getStorage(prefs.intPrefs).getInt(0, "early") != 0);
        PrefsCache stored = PrefsSource.getStorage(prefs.intPrefs);
        assertEquals(7, stored.getInt(0, "early"));
    }

    @Test
    public void theOfferWallItemOfMainActivityAndGamesOpensTheSdksScreenHost() throws Exception {
        MainActivity main = startProgram();
        for (android.app.Activity activity : List.of(main, Robolectric.buildActivity(Games.class).create().get())) {
            Class<?> screen = activity.getClass();
            ((RoboMenuItem) offerWallItem(activity)).click();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + ": no screen host", started);
            assertEquals(AppBrainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("offerwall", started.getStringExtra("screen"));
        }
    }

    @Test
    public void theSdksTaskQueueRunsWorkInOrderAndADelayedTaskAfterItsDelay() throws Exception {
        startProgram();
        // A fresh queue rather than the SDK's shared one, so these tasks never wait behind the
        // SDK's own work.
        TaskQueue queue = new TaskQueue();
        List<String> ran = new ArrayList<>();
        queue.enqueue(() -> ran.add("first"));
        queue.enqueue(() -> ran.add("second"));
        queue.enqueue(() -> ran.add("third"));
        awaitMain(() -> ran.size() == 3);
        assertEquals(List.of("first", "second", "third"), ran);
        // Posted with a 500 ms delay. Idling 499 ms leaves it pending and the last 1 ms runs it,
        // so the delay is counted on the main looper's clock.
        TaskExecutor.postDelayed(() -> ran.add("delayed"), 500);
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(3, ran.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("delayed", ran.get(3));
    }
}
