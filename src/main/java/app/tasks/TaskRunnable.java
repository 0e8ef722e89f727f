/*
 * Runs one of several small jobs chosen by the int kind fixed at construction, with target and arg
 * cast to whatever that job needs. The jobs are: continuing a drag-settle animation, unregistering
 * lifecycle callbacks, finishing a scheduled job, and loading the install referrer with a retry
 * budget kept in preferences. Others scan installed packages into install statistics, split
 * configured packages into installed and missing ones, and poll tracked packages to log installs
 * and removals and choose the next poll delay. The rest show dialog fragments or hand a value to a
 * callback. Several jobs share process-wide state: the package list cached in PackageUtils, SDK
 * preference storage in AppBrainPrefs, the record list and logger behind AdConstants.lock, and
 * results passed to waiting threads through a class monitor or a latch.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appbrain.AdApiBridge;
import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainJobService;
import androidx.core.provider.FontsContractCompat;
import androidx.customview.widget.ViewDragHelper;


import ads.banner.AlertDialogFragment;
import ads.banner.RedirectScreen;
import core.BannerDialogFragment;
import ads.banner.ScreenHost;
import ads.banner.VectorData;
import ads.banner.InstallStats;
import ads.banner.UrlLauncher;
import ads.banner.InstallTrackingMap;
import ads.banner.SendEventsTask;
import ads.banner.AdDisplayUtil;
import ads.banner.BackgroundTask;
import core.PackageCheckResult;
import core.ReferrerInfo;
import core.ReferrerState;
import ads.banner.RemoteSettings;
import ads.banner.Preloader;
import ads.banner.SettingsHolder;
import ads.banner.CacheStore;
import core.StringTable;
import ads.banner.AdConstants;

import ads.display.PackageUtils;
import ads.display.CacheEditor;
import ads.display.PrefsSource;
import ads.display.AppBrainPrefs;
import ads.display.PrefsCache;
import ads.display.ResultCallback;
import ads.display.TaskExecutor;
import ads.display.AppUtils;

import app.wire.WireBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.wire.AppCheckConfig;
import app.wire.Counter;
import app.wire.CounterBuilder;
import app.wire.Record2;
import app.wire.AppCheckStatus;
import app.wire.ServerOptions;
import app.wire.HeaderBuilder;
import app.wire.PageInfo;

import listeners.AdListenerHolder;
import app.dispatch.Dispatcher;

/**
 * Runnable that performs one of several small tasks, selected by {@link #kind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Read by every kind except 0, which fixes the type as a ViewDragHelper; the cast
     * applied depends on kind.
     */
    public final Object target;
    /**
     * Second operand of the job, cast per kind; for example the View to repost on for kind 0, the
     * Application for kind 2, the JobParameters for kind 4, the Context for kind 6 and the
     * ResultCallback for kinds 10 and default.
     */
    public final Object arg;

    /**
     * Fixed at construction and picks the branch in run(); values 0, 2 and 4 to 15 have their own case and
     * any other value hands target to the ResultCallback in arg.
     */
    public final int kind;


    /**
     * Takes arg first and target last. The type value is stored unchecked, so an unknown kind
     * reaches the default branch in run().
     */
    public TaskRunnable (Object arg, int type, Object target) {
        this.kind = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Same fields as the first constructor but with target before arg; the boolean only gives this
     * overload a distinct signature and is never stored.
     */
    public TaskRunnable (Object target, Object arg, int type, boolean unused) {
        this.kind = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixes kind 0, so run() only drives the drag helper's settling and reposts itself on the
     * given view.
     */
    public TaskRunnable (ViewDragHelper target, View arg, boolean unused) {
        this.kind = 0;
        this.target = target;
        this.arg = arg;
    }

    // Refreshes the cached package list and reports the installed packages to the callback
    private void reportInstalledPackages() {
        List cached = PackageUtils.resolvedActivities;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int flags = 0;
        // The class lock makes the one-minute check and the refresh happen as one step, so
        // concurrent callers don't both query the package manager or see a half-updated lastCheck.
        // Example: lastCheck 100000 and now 150000 gives 100000 < 90000 false, so the cached list
        // is reused.
        synchronized (PackageUtils.class) {
            List current = PackageUtils.resolvedActivities;
            // The cached list is reused for one minute
            if (current == null || PackageUtils.lastCheck < elapsedRealtime - 60000L) {
                // If the query throws, lastCheck is not updated, so the next call retries at once
                // instead of waiting a minute.
                try {
                    List<PackageInfo> installedPackages = AppUtils.getAppContext().getPackageManager().getInstalledPackages(0);
                    PackageUtils.resolvedActivities = installedPackages;
                    if (PackageUtils.logger != null && installedPackages != null) {
                        installedPackages.size();
                    }
                    PackageUtils.lastCheck = elapsedRealtime;
                } catch (Throwable t) {
                    // When a logger is set, the failure message is also sent as a report built
                    // with CacheStore.newBuilder(4), with presence bit 0x10 marking the
                    // description as set.
                    t.printStackTrace();
                    if (PackageUtils.logger != null) {
                        CacheStore reporter = CacheStore.getInstance();
                        HeaderBuilder statsBuilder = CacheStore.newBuilder(4);
                        String message = t.getMessage();
                        statsBuilder.ensureMutable();
                        PageInfo event = (PageInfo) statsBuilder.message();
                        event.presenceBits |= 0x10;
                        event.description_ = message;
                        reporter.submit(statsBuilder);
                    }
                }
            }
        }
        // The shared list is read again outside the lock; it can still be null after a failed
        // first load, and then the loop below runs over an empty list.
        List packages = PackageUtils.resolvedActivities;
        List list = packages == null ? Collections.EMPTY_LIST : packages;
        ResultCallback callback = (ResultCallback) this.arg;
        VectorData result = (VectorData) this.target;
        // Built on the earliest install time already held by the incoming result.
        InstallStats lastAppInfoUpdate = new InstallStats(result.ola);
        PackageManager packageManager = PackageUtils.getPackageManager2();
        int errors = 0;
        boolean failed = false;
        // Each package is added to the stats together with its installer package name. One bad
        // package is skipped, but the third failure logs under "vectorfeed" and aborts the scan.
        for (Object item : list) {
            PackageInfo packageInfo = (PackageInfo) item;
            try {
                lastAppInfoUpdate.addPackage(packageInfo, packageManager.getInstallerPackageName(packageInfo.packageName));
            } catch (Throwable t3) {
                errors++;
                if (errors == 3) {
                    AppUtils.logError("vectorfeed", t3);
                    failed = true;
                    break;
                }
            }
        }
        // After an aborted scan, the incoming result is passed on unchanged and none of the new
        // counts or flags are used.
        if (!failed) {
            // Flag bits are built up one by one: bit 0 when the preferences file decoded from the
            // string table holds any entry, bit 1 and bit 2 when the two decoded class names load.
            // Example: non-empty prefs and only the second class present give flags 5.
            if (AppUtils.getAppContext().getSharedPreferences(StringTable.decode(StringTable.prefsFileName), 0).getAll().size() > 0) {
                flags = 1;
            }
            String firstClassName = StringTable.decode(StringTable.firstClassName);
            List classes = AdDisplayUtil.items;
            try {
                // Class.forName is used only as a presence test; any Throwable, including linkage
                // errors, simply leaves the bit clear.
                Class.forName(firstClassName);
                flags |= 2;
            } catch (Throwable ignored) {
            }
            String secondClassName = StringTable.decode(StringTable.secondClassName);
            try {
                Class.forName(secondClassName);
                flags |= 4;
            } catch (Throwable ignored) {
            }
            // The flags overwrite slot 1 of the stats' count array, and that same array is handed
            // to the new VectorData.
            int[] flagValues = lastAppInfoUpdate.counts;
            flagValues[1] = flags;
            result = new VectorData(lastAppInfoUpdate.earliestInstallTime, lastAppInfoUpdate.matchCount, lastAppInfoUpdate.recentCount, lastAppInfoUpdate.newCount, flagValues);
        }
        // The callback always receives a result, either the rebuilt one or the original after an
        // aborted scan.
        callback.accept(result);
    }

    // Splits the configured packages into installed and missing ones
    private void loadMissingPackages() {
        // The config is parsed from the string in arg. A null result is treated as a failed load
        // and still ends with an empty result published below.
        AppCheckConfig config = AdApiBridge.parseConfig((String) this.arg);
        PackageCheckResult result = new PackageCheckResult();
        result.missingPackages = new ArrayList<>();
        result.missingExtras = new ArrayList<>();
        result.success = true;
        // On a parse failure the status field is set to "error" and success becomes false; both
        // lists stay empty and installedCount stays 0.
        if (config == null) {
            WireBuilder builder = AdApiBridge.statusBuilder((AdApiBridge) this.target);
            builder.ensureMutable();
            AppCheckStatus loadStatus = (AppCheckStatus) builder.message();
            loadStatus.bitField |= 2;
            loadStatus.status = "error";
            result.success = false;
        } else {
            WireBuilder builder = AdApiBridge.statusBuilder((AdApiBridge) this.target);
            String label = config.label;
            builder.ensureMutable();
            AppCheckStatus loadStatus = (AppCheckStatus) builder.message();
            loadStatus.bitField |= 2;
            loadStatus.status = label;
            // The extras list is read at the same index as packages, so it must be at least as
            // long as the package list. Example: packages [p0, p1] with only p1 missing adds p1
            // and extras[1], and installedCount becomes 1.
            for (int i = 0; i < config.packages.size(); i++) {
                String packageName = (String) config.packages.get(i);
                if (PackageUtils.getPackageInfo2(packageName) != null) {
                    result.installedCount++;
                } else {
                    result.missingPackages.add(packageName);
                    result.missingExtras.add((String) config.extras.get(i));
                }
            }
        }
        // Publishing the result and calling notifyAll under the PackageCheckResult.class monitor
        // wakes any thread blocked in wait() on that class.
        synchronized (PackageCheckResult.class) {
            AdApiBridge.setCheckResult((AdApiBridge) this.target, result);
            PackageCheckResult.class.notifyAll();
        }
    }

    @Override
    public void run() {
        // Each case returns on its own, so only the default branch can be reached without a
        // matching case label, for example kinds 1 and 3.
        switch (kind) {

            // Keeps the swipe animation going while it is still settling
            case 0: {
                ViewDragHelper viewDragHelper = (ViewDragHelper) target;
                // continueSettling(true) returns true while the captured view is still moving; a
                // null helper ends the animation loop.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    View view = (View) arg;
                    // Reposting this same instance runs the next settle step on the next animation
                    // frame, until settling finishes.
                    view.postOnAnimation (this);
                }
                return;
            }

            // Unregisters the lifecycle callbacks from the application
            case 2:
                ((Application) arg).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) target);
            return;

            // Finishes the job unless the service is still busy -> AppBrainJobService
            case 4:
                if (!((AppBrainJobService) target).a) {
                    // jobFinished with false tells the scheduler not to reschedule this job.
                    JobParameters params = (JobParameters) arg;
                    ((AppBrainJobService) target).jobFinished(params, false);
                }
                return;

            // calls load -> Preloader
            case 5: {
                ((Preloader) this.target).load();
                return;
            }

            // Loads the stored install referrer, or connects to fetch it -> ReferrerState
            case 6: {
                ReferrerState obj = (ReferrerState) target;
                // Both the attempt count and any stored referrer are read from the SDK
                // preferences, so the retry budget survives process restarts.
                AppBrainPrefs prefsHolder = AppBrainPrefs.instance;
                PrefsCache prefs = PrefsSource.getStorage(prefsHolder.sdkPrefs);
                obj.attempts = prefs.getInt(0, "install_referrer_attempts");
                String storedReferrer = prefs.getString("install_referrer", null);
                if (storedReferrer != null) {
                    obj.referrerInfo = new ReferrerInfo(storedReferrer, prefs.getInt(0, "referrer_click_timestamp"), prefs.getInt(0, "install_begin_timestamp"));
                }

                // At most five connection attempts are made
                if (obj.referrerInfo == null && obj.attempts < 5) {
                    // The attempt is counted and saved before connecting, so a connection that
                    // crashes still uses up one of the five tries. Example: a stored count of 4
                    // becomes 5 and one more connection is tried; the next run skips connecting.
                    Context context = (Context) arg;
                    obj.attempts++;
                    CacheEditor editor = new CacheEditor(PrefsSource.getStorage(prefsHolder.sdkPrefs));
                    editor.putInt("install_referrer_attempts", obj.attempts);
                    AppBrainPrefs.applyEdit(editor);
                    try {
                        SystemClock.elapsedRealtime();
                        // A null context is turned into an exception so it goes through the same
                        // catch as any other connection failure.
                        if (context == null) {
                            throw new IllegalArgumentException("Please provide a valid Context.");
                        }
                        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
                        // After a successful startConnection the method returns without releasing
                        // the latch or the callbacks; the Dispatcher built from obj, context and
                        // client is handed to the client as its state listener.
                        client.startConnection(new Dispatcher(obj, context, client));
                        return;
                    } catch (Throwable th){
                        // A missing class means the referrer library is not on the classpath. That
                        // case sends a report built with CacheStore.newBuilder(1) and logs a setup
                        // error, while any other failure is logged as a connection failure.
                        if (
                            !(th instanceof ClassNotFoundException) &&
                            !(th instanceof NoClassDefFoundError)
                        ) AppUtils.logFailure("conn installref", th);
                        else {
                            CacheStore.getInstance().submit(CacheStore.newBuilder(1));
                            Log.println(Log.ERROR, "AppBrain", "Couldn't find referrer API dependency. Please check"+" https://bit.ly/2LjzK2N"+" for the correct AppBrain SDK setup.");
                        }
                    }
                }
                // This is also reached when no referrer is stored and five attempts are used up,
                // or when connecting failed, and then the callbacks get null.
                obj.latch.countDown();
                // The callback list is iterated while holding its own lock, so callbacks added at
                // the same time on other threads don't disturb the iteration.
                synchronized (obj.callbacks) {
                    Iterator it = obj.callbacks.iterator();
                    while (it.hasNext()) {
                        ((ResultCallback) it.next()).accept(obj.referrerInfo == null ? null : (String) obj.referrerInfo.payload);
                    }
                }
                return;
            }

            // Attaches the page and opens the store when possible -> RedirectScreen
            case 7: {
                // The view is attached and marked shown before the store is tried, so shown is
                // true even when the store never opens.
                RedirectScreen adView = (RedirectScreen) target;
                adView.attachView();
                adView.shown = true;
                if (!AdDisplayUtil.shouldHideErrors()) {
                    adView.placeholder.setVisibility(View.VISIBLE);
                }

                // Because && short-circuits, openPlayStore is called only when the host is open
                // and the placeholder is not visible; showAd runs only when that call returns
                // true.
                if (
                        !((ScreenHost) adView.host).isClosed() &&
                        (adView.placeholder.getVisibility() != View.VISIBLE) &&
                        UrlLauncher.openPlayStore(((ScreenHost) adView.host).getActivity(), (String) arg, adView.adUnit)
                ) {
                    adView.showAd();
                }

                return;
            }

            // Checks the pending packages and schedules the next CounterUpdateTask
            case 8: {
                // The tracked packages live in the map held by the dispatcher's state, keyed by
                // package name, each with a Counter holding its state number, start time and
                // source.
                Dispatcher counter = (Dispatcher) target;
                InstallTrackingMap counterMap = (InstallTrackingMap) ((AdListenerHolder) counter.state).value;
                counterMap.size();

                long currentTimestamp = System.currentTimeMillis();
                long minDelay = Long.MAX_VALUE;
                // Iterating a copy of the entry set lets the loop put and remove map entries
                // without changing the set being walked.
                for (Object item : new HashSet<>(counterMap.entrySet())) {
                    Map.Entry entry = (Map.Entry) item;
                    String packageName = (String) entry.getKey();
                    Counter thisCounter = (Counter) entry.getValue();
                    // The time since the counter's sequence timestamp decides both the checks
                    // below and the next delay. A negative value means the wall clock moved back,
                    // and the counter is then restarted from now.
                    long unsignedTimeDiff = currentTimestamp - thisCounter.sequence;
                    if (unsignedTimeDiff < 0) {
                        // Clock warp, reset to 0
                        WireBuilder builder = (CounterBuilder) thisCounter.toBuilder();
                        builder.ensureMutable();
                        Counter mutableCounter = (Counter) builder.message();
                        mutableCounter.presentFields |= 2;
                        mutableCounter.sequence = currentTimestamp;
                        thisCounter = (Counter) builder.build();
                        counterMap.put(packageName, thisCounter);
                        unsignedTimeDiff = 0;
                    }
                    int counterState = thisCounter.number;
                    boolean installTimeChecked;
                    Long firstInstallTime;
                    check: {
                        // State 0 is tracked but not yet seen installed. A successful install
                        // lookup logs event 2 with the install time and moves to state 1, then
                        // breaks out of the block, so state 1 is not checked again in the same
                        // pass.
                        if (counterState == 0) {
                            // Check if positive referral
                            PackageInfo packageInfo = PackageUtils.getPackageInfo2(packageName);
                            firstInstallTime = packageInfo == null ? null : packageInfo.firstInstallTime;

                            if (firstInstallTime != null) {
                                // Positive referral
                                String logMessage = AdListenerHolder.formatInterval(thisCounter.sequence, unsignedTimeDiff);
                                WireBuilder recordBuilder = Dispatcher.buildEventLog(packageName, 2, thisCounter.symbol, logMessage);
                                long installTime = firstInstallTime;
                                recordBuilder.ensureMutable();
                                Record2 record = (Record2) recordBuilder.message();
                                // Bit 0x100 marks the version field, which holds the package's
                                // first install time, as present on the record added to the shared
                                // list.
                                record.bits |= 0x100;
                                record.version = installTime;
                                Dispatcher tracker = AdConstants.lock;
                                Record2 builtRecord = (Record2) recordBuilder.build();
                                ((List) tracker.owner).add(builtRecord);
                                CounterBuilder newBuilder = (CounterBuilder) thisCounter.toBuilder();
                                // Mark as installed
                                newBuilder.setCount(1);
                                thisCounter = (Counter) newBuilder.build();
                                counterMap.put(packageName, thisCounter);
                                RemoteSettings settings = SettingsHolder.settings;
                                RemoteSettings.incrementCounter("ow_inst");
                                // The launch step runs only when the counter's summary has the
                                // query parameter as=1. The remote values asmd (default 900 s) and
                                // asmind (default 60 s) bound the window.
                                if (TextUtils.equals(UrlLauncher.getQueryParam(thisCounter.summary, "as"), "1")) {
                                    long maxDelayMs = ((long) RemoteSettings.getInt(900, "asmd")) * 1000;
                                    long minDelayMs = ((long) RemoteSettings.getInt(60, "asmind")) * 1000;
                                    // Example with the defaults: 20 s since start gives run 40000
                                    // ms and a delayed BackgroundTask; 100 s gives run of 0 or
                                    // less and an immediate launch; 1000 s is past the 900 s
                                    // window, so nothing is launched.
                                    if (unsignedTimeDiff < maxDelayMs) {
                                        long run = minDelayMs - unsignedTimeDiff;
                                        if (run <= 0) {
                                            PackageUtils.launchApp(packageName);
                                        } else {
                                            BackgroundTask installCheck = new BackgroundTask(packageName, 1);
                                            TaskExecutor.postDelayed(installCheck, run);
                                        }
                                    }
                                }
                                installTimeChecked = true;
                                break check;
                            }
                            // Reached when a state-0 package is still missing; firstInstallTime
                            // stays null and installTimeChecked stays true, so the stop-tracking
                            // step below does not look the package up again.
                            installTimeChecked = true;
                        } else {
                            installTimeChecked = false;
                            firstInstallTime = null;
                        }
                        // A state-1 package that is no longer installed logs event 3 and is set to
                        // state 2; the lookup is done here only if state 0 had not already done
                        // it.
                        if (counterState == 1) {
                            if (!installTimeChecked) {
                                PackageInfo packageInfo2 = PackageUtils.getPackageInfo2(packageName);
                                firstInstallTime = packageInfo2 == null ? null : Long.valueOf(packageInfo2.firstInstallTime);
                                installTimeChecked = true;
                            }
                            if (firstInstallTime == null) {
                                // Negative referral
                                String logMessage2 = AdListenerHolder.formatInterval(thisCounter.sequence, unsignedTimeDiff);
                                AdConstants.lock.logEvent(3, packageName, thisCounter.symbol, logMessage2, false);
                                CounterBuilder counterBuilder = (CounterBuilder) thisCounter.toBuilder();
                                // Mark as removed
                                counterBuilder.setCount(2);
                                thisCounter = (Counter) counterBuilder.build();
                                counterMap.put(packageName, thisCounter);
                            }
                        }
                    }
                    // The check interval grows with the time since the counter was created
                    long thisNextDelay = 300000L;
                    // Delay tiers: under 5 min gives 30 s, 5 to 15 min gives 2 min, 15 min to 1 h
                    // keeps 5 min, and 1 h to 26 h gives 30 min. From 26 h on, the package is
                    // dropped. Example: 600000 ms gives 120000 ms.
                    if (unsignedTimeDiff < 300000L) {
                        thisNextDelay = 30000L;
                    } else if (unsignedTimeDiff < 900000L) {
                        thisNextDelay = 120000L;
                    } else if (unsignedTimeDiff >= 3600000L) {
                        if (unsignedTimeDiff < 93600000L) {
                            thisNextDelay = 1800000L;
                        } else {
                            // Stop tracking this package
                            String logMessage = AdListenerHolder.formatInterval(thisCounter.sequence, unsignedTimeDiff);
                            Dispatcher tracker = AdConstants.lock;
                            String packageSource = thisCounter.symbol;
                            // The removal event's last argument records whether the package is
                            // installed at the moment tracking stops.
                            if (!installTimeChecked) {
                                PackageInfo packageInfo = PackageUtils.getPackageInfo2(packageName);
                                firstInstallTime = packageInfo == null ? null : packageInfo.firstInstallTime;
                            }
                            tracker.logEvent(4, packageName, packageSource, logMessage, firstInstallTime != null);
                            counterMap.remove(packageName);
                            thisNextDelay = Long.MAX_VALUE;
                        }
                    }
                    // The smallest delay over all packages is kept, so the next run comes when the
                    // most urgent package needs it.
                    minDelay = Math.min(minDelay, thisNextDelay);
                }

                if (minDelay != Long.MAX_VALUE) {
                    Long.toString(minDelay);
                }

                // An empty map, or one where every package was dropped, leaves Long.MAX_VALUE,
                // which is passed on as -1. The dispatcher, that delay and the Runnable from arg
                // then go to a new SendEventsTask.
                if (minDelay == Long.MAX_VALUE) {
                    minDelay = -1;
                }

                // Execute the next counter task
                Runnable runOnUiThread = (Runnable) this.arg;
                (new SendEventsTask(counter, minDelay, runOnUiThread)).executeWithParams(new Void[0]);

                return;
            }

            // Stores a timestamp once no tracked activity is left -> Tracker
            case 9: {
                // The set of activities sits in the dispatcher's owner field; removing one that is
                // not present does nothing.
                Activity activity2 = (Activity) this.arg;
                Dispatcher activityTracker = (Dispatcher) target;
                ((HashSet) activityTracker.owner).remove(activity2);
                if (((HashSet) activityTracker.owner).isEmpty()) {
                    RemoteSettings settings = SettingsHolder.settings;
                    PrefsCache prefs=PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
                    long timestamp = prefs.getLong("usrcmbtr_timestamp", 0L);
                    // A stored 0 counts as no timestamp, so only the first time the set becomes
                    // empty is recorded; later times keep the first value.
                    if (timestamp == 0L) {
                        CacheEditor editor = new CacheEditor(prefs);
                        editor.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
                        AppBrainPrefs.applyEdit(editor);
                    }
                }

                return;
            }

            case 10:
                reportInstalledPackages();
                return;

            case 11:
                loadMissingPackages();
                return;

            // Opens the alert dialog fragment -> ServerOptions
            case 12: {
                Activity activity = (Activity) this.arg;
                // A destroyed activity gets no dialog, and the job ends silently.
                if (!TaskExecutor.isActivityDestroyed(activity)) {
                    ServerOptions server = (ServerOptions) this.target;
                    FragmentManager manager = activity.getFragmentManager();
                    try {
                        // Pending commits are run first so findFragmentByTag also sees dialogs
                        // added by earlier, still queued transactions; otherwise the same dialog
                        // could be added twice.
                        manager.executePendingTransactions();
                    } catch (RuntimeException e) {
                        AppUtils.logError("appalertdialog executept", e);
                        return;
                    }
                    // The tag includes the options' version, so at most one dialog per version is
                    // attached to this fragment manager at a time.
                    String tag = "appbrain.internal.AppAlertDialogManager" + server.version_;
                    if (manager.findFragmentByTag(tag) == null) {
                        int requestCode = AlertDialogFragment.DEFAULT_MODE;
                        Bundle args = new Bundle();
                        // The options are passed as their serialized bytes under the "Alert" key
                        // in the fragment arguments.
                        args.putByteArray("Alert", server.toByteArray());
                        Fragment newInstance = new AlertDialogFragment(0);
                        newInstance.setArguments(args);
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(newInstance, tag);

                        try {
                            // commitAllowingStateLoss lets the commit go through after the
                            // activity saved its state; any IllegalStateException that still
                            // occurs drops the dialog silently.
                            transaction.commitAllowingStateLoss();
                        } catch (IllegalStateException unused) {
                        }
                    }
                }

                return;
            }

            // Shows the banner dialog, or falls back to AppBrainActivity
            case 13: {
                Activity activity = (Activity) this.arg;
                Bundle extras =  (Bundle) this.target;
                // The dialog path returns only when show succeeds. A destroyed activity or an
                // IllegalStateException from show falls through to the static call on
                // AppBrainActivity with the same extras.
                if (!TaskExecutor.isActivityDestroyed(activity)) {
                    BannerDialogFragment newInstance = new BannerDialogFragment();
                    newInstance.setArguments(extras);
                    try {
                        newInstance.show(activity.getFragmentManager(), "AppBrainFragment");
                        return;
                    } catch (IllegalStateException unused) {
                    }
                }

                AppBrainActivity.c(activity, extras);
                return;
            }


            // Delivers the task's result on the main thread and marks it finished -> BackgroundTask
            case 14: {
                // arg holds the task's result object, and target is the task that produced it.
                Object service = this.arg;
                ads.display.BackgroundTask referrerConnection = (ads.display.BackgroundTask) this.target;
                // The result is delivered only when the task is not cancelled, but the status
                // becomes 3 (finished) in either case.
                if (!referrerConnection.cancelled.get()) {
                    referrerConnection.onPostExecute(service);
                }

                referrerConnection.status = 3;
                return;
            }

            case 15: {
                // The holder's value holds the font request callback. A null value means the
                // callback was cleared, and the retrieved typeface is then dropped.
                AdListenerHolder o = (AdListenerHolder) this.arg;
                Typeface typeface = (Typeface) this.target;
                FontsContractCompat.FontRequestCallback fontTarget = (FontsContractCompat.FontRequestCallback) o.value;
                if (fontTarget != null) {
                    fontTarget.onTypefaceRetrieved(typeface);
                }
                return;
            }


            // Any kind without its own case treats arg as a ResultCallback and passes target to it
            // unchanged.
            default:
                final ResultCallback obj2 = (ResultCallback) this.arg;
                Object obj3 = this.target;
                obj2.accept(obj3);
        }
    }

}
