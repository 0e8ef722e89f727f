/*
 * Tracks one install referrer lookup and delivers its result. processReferrer reads the details
 * from a connected InstallReferrerClient, writes them to the SDK preferences, keeps them in
 * referrerInfo and passes the referrer text to every registered callback. The latch and the
 * attempt counter are shared with the code that drives the connection. Nothing in this class
 * counts the latch down or changes attempts.
 */
package core;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import ads.display.AppBrainPrefs;
import ads.display.CacheEditor;
import ads.display.PrefsSource;
import ads.display.ResultCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * The install referrer lookup: how many connections to the referrer service were tried (at most
 * five, counted in the preferences), the referrer once known, a latch released when the lookup is
 * over and the callbacks waiting for the referrer text. TaskRunnable kind 6 runs the lookup; the
 * service answer comes back through app.dispatch.Dispatcher kind 8.
 */
public final class ReferrerState {
    public int attempts;
    public ReferrerInfo referrerInfo;
    /**
     * With a count of one it can be released only once, and waiters block until then.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    /**
     * A synchronized set, so callbacks can be added from any thread. The loop below holds the
     * set's own lock while iterating, as Collections.synchronizedSet requires.
     */
    public final Set<ResultCallback> callbacks = Collections.synchronizedSet(new HashSet<ResultCallback>());

    /**
     * Reads the referrer from the connected service, stores it in the SDK preferences (so later
     * starts need no connection), and hands the referrer text to the waiting callbacks.
     */
    public static void processReferrer(ReferrerState state, InstallReferrerClient client) throws RemoteException {
        ReferrerDetails details = client.getInstallReferrer();
        String referrer = details.getInstallReferrer();
        // The service reports seconds as a long. They are cast to int to match the int preferences
        // they are stored in.
        int clickTimestamp = (int) details.getReferrerClickTimestampSeconds();
        int installBeginTimestamp = (int) details.getInstallBeginTimestampSeconds();
        // The values are written through applyEdit before any callback runs, so a callback that
        // throws cannot stop the referrer being saved.
        CacheEditor editor = new CacheEditor(PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs));
        editor.putString("install_referrer", referrer);
        editor.putInt("referrer_click_timestamp", clickTimestamp);
        editor.putInt("install_begin_timestamp", installBeginTimestamp);
        AppBrainPrefs.applyEdit(editor);
        // Set before the callbacks run, so a callback that reads referrerInfo sees the new value.
        state.referrerInfo = new ReferrerInfo(referrer, clickTimestamp, installBeginTimestamp);
        // Callbacks are not removed from the set after they are called.
        synchronized (state.callbacks) {
            Iterator it = state.callbacks.iterator();
            while (it.hasNext()) {
                ((ResultCallback) it.next()).accept(referrer);
            }
        }
    }
}
