/*
 * Runs one of three alert jobs, picked by the constructor used. Kind 2 can schedule a ping, then
 * picks the pending server alert, stored as base64 in remote settings, and checks it against the
 * shown ids and the discard delay. It then routes the alert by level to a notification, a bottom
 * slider, an idle-time handler or a main-thread task. Kind 1 builds that slider in an activity's
 * content view, and kind 0 registers an activity with a Dispatcher and can show an interstitial.
 * AlertState.current carries the chosen alert between runs, so no pending alert is reread while
 * one is set.
 */
package ads.banner;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainService;

import app.dispatch.Dispatcher;
import app.tasks.TaskRunnable;
import app.wire.ServerOptions;
import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.AppUtilsCompat;
import ads.display.CacheEditor;
import ads.display.ConfigHolder;
import ads.display.PackageUtils;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import ads.display.TaskExecutor;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final
class AlertTask
        implements Runnable {
    /**
     * Selects the branch of run(): 0 from the Dispatcher constructor, 1 from the slider
     * constructor, 2 from the FeatureFlags constructor; target and context hold different types
     * per kind.
     */
    public final int kind;
    public final Object target;
    public final Context context;
    /**
     * Per kind: for 0, true suppresses the interstitial; for 1, it makes the slider animate in;
     * for 2, it enables the ping check.
     */
    public final boolean flag;

    public AlertTask(Dispatcher dispatcher, Activity activity, boolean bl) {
        this.kind = 0;
        this.target = dispatcher;
        this.context = activity;
        this.flag = bl;
    }

    public AlertTask(Activity activity, ServerOptions serverOptions, boolean bl) {
        this.kind = 1;
        this.context = activity;
        this.target = serverOptions;
        this.flag = bl;
    }

    public AlertTask(FeatureFlags featureFlags, boolean bl, Context context) {
        this.kind = 2;
        this.target = featureFlags;
        this.flag = bl;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                if (this.flag) {
                    RemoteSettings.incrementCounter("init_called2");
                    String key;
                    int defaultInterval;
                    if (((FeatureFlags)this.target).isTestMode()) {
                        key = "test_ping_interval";
                        defaultInterval = 30;
                    } else {
                        key = "ping_interval";
                        defaultInterval = 86400;
                    }
                    // The interval is in seconds, defaulting to 30 in test mode and 86400
                    // otherwise; the 1000L factor keeps the millisecond product in long, so large
                    // intervals cannot overflow int.
                    int intervalSeconds = RemoteSettings.getInt(defaultInterval, key);
                    long now = System.currentTimeMillis();
                    PrefsSource prefsSource = AppBrainPrefs.instance.sdkPrefs;
                    PrefsCache prefsCache = PrefsSource.getStorage(prefsSource);
                    long lastPing = prefsCache.getLong("last_check_ping", 0L);
                    if (lastPing > now) {
                        // the stored time lies in the future, so it is reset
                        PrefsCache prefsCache2 = PrefsSource.getStorage(prefsSource);
                        prefsCache2.getClass();
                        CacheEditor cacheEditor = new CacheEditor(prefsCache2);
                        // Storing 0 means the next run sees a ping older than any interval and
                        // pings then.
                        cacheEditor.putLong("last_check_ping", 0L);
                        AppBrainPrefs.applyEdit(cacheEditor);
                    } else if (lastPing < now - intervalSeconds * 1000L) {
                        CacheStore cacheStore = CacheStore.getInstance();
                        cacheStore.queue.enqueue(new PingTask(cacheStore, 0));
                        PrefsCache prefsCache3 = PrefsSource.getStorage(prefsSource);
                        prefsCache3.getClass();
                        CacheEditor cacheEditor = new CacheEditor(prefsCache3);
                        cacheEditor.putLong("last_check_ping", now);
                        AppBrainPrefs.applyEdit(cacheEditor);
                    }
                }
                Activity activity = TaskExecutor.findActivity(this.context);
                // Stops when the context has no live activity, when the activity is an
                // AppBrainActivity or when adsEnabled is not ready; the ping check above has
                // already run.
                if (activity == null || activity instanceof AppBrainActivity || TaskExecutor.isActivityDestroyed(activity) || !FeatureFlags.adsEnabled.isReady()) break;
                // A new alert is read only while none is current; while AlertState.current is set,
                // it is reused rather than reread.
                if (AlertState.current == null) {
                    String encoded = RemoteSettings.getString("app_alert", null);
                    if (encoded != null) {
                        ServerOptions alert = null;
                        try {
                            // Flags 0 is Base64.DEFAULT; bad base64 raises
                            // IllegalArgumentException and bad bytes raise
                            // InvalidProtocolBufferException, and both leave alert null.
                            byte[] byArray = Base64.decode((String)encoded, (int)0);
                            alert = (ServerOptions)ServerOptions.DEFAULT_INSTANCE.getParserForType().parseFrom(byArray);
                        }
                        catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
                            // a malformed alert is ignored
                        }
                        if (alert != null) {
                            AlertState.loadShownIds();
                            // An alert whose version is among the shown ids is never chosen again.
                            if (!AlertState.shownIds.contains(alert.version_)) {
                                if ((alert.presenceBits & 256) == 256) {
                                    long lastDiscard = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs).getLong("last_app_alert_discard", 0L);
                                    // With presence bit 256 set, the alert waits until the seconds
                                    // since the last discard exceed maxSize_; e.g. a discard
                                    // 3,600,000 ms ago gives 3600, which does not exceed 7200, so
                                    // nothing is chosen.
                                    if ((int)((System.currentTimeMillis() - lastDiscard) / 1000L) > alert.maxSize_) {
                                        AlertState.current = alert;
                                    }
                                } else {
                                    AlertState.current = alert;
                                }
                            }
                        }
                    }
                }
                ServerOptions currentAlert = AlertState.current;
                if (currentAlert == null) break;
                if (currentAlert.verbose_) {
                    // the alert is only shown on a launcher activity
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setPackage(activity.getPackageName());
                    // Queries this package's MAIN/LAUNCHER activities and matches each entry's
                    // class name against the running activity's class.
                    List<ResolveInfo> list = PackageUtils.getPackageManager2().queryIntentActivities(intent, 0);
                    boolean isLauncher = false;
                    Iterator<ResolveInfo> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ActivityInfo activityInfo = iterator.next().activityInfo;
                        if (activityInfo == null) continue;
                        String name = activityInfo.name;
                        if (name == null || !name.equals(activity.getClass().getName())) continue;
                        isLauncher = true;
                        break;
                    }
                    // A non-launcher activity stops the run but leaves the alert current for a
                    // later activity.
                    if (!isLauncher) break;
                }
                int type;
                // Maps level_ to a display type: 0 gives 1, 1 gives 2, 3 and 4 keep their values,
                // and level 2 or any unknown level gives 0, which the next switch treats like 1.
                switch (currentAlert.level_) {
                    case 0: {
                        type = 1;
                        break;
                    }
                    case 1: {
                        type = 2;
                        break;
                    }
                    case 3: {
                        type = 3;
                        break;
                    }
                    case 4: {
                        type = 4;
                        break;
                    }
                    default: {
                        type = 0;
                        break;
                    }
                }
                // Type 3 posts a notification, 2 a bottom slider, 4 an idle-time handler and 1 a
                // main-thread TaskRunnable.
                switch (type == 0 ? 1 : type) {
                    case 3: {
                        PendingIntent pendingIntent = null;
                        // A tap target exists only when the alert has a description; the
                        // PendingIntent starts AppBrainService with the serialized alert and uses
                        // the version as request code, so each version keeps its own intent;
                        // 67108864 is FLAG_IMMUTABLE.
                        if (currentAlert.hasDescription()) {
                            Intent intent = new Intent((Context)activity, AppBrainService.class);
                            intent.setAction("appalert");
                            byte[] byArray = currentAlert.toByteArray();
                            intent.putExtra("appbrain.internal.AppAlertNotificationManager.Alert", byArray);
                            pendingIntent = PendingIntent.getService((Context)activity, currentAlert.version_, intent, 67108864);
                        }
                        // The ticker falls back from user_ to host_ and the title from user_ to
                        // the app's label, while host_ is always the body text.
                        String ticker = TextUtils.isEmpty((CharSequence)currentAlert.user_) ? currentAlert.host_ : currentAlert.user_;
                        String title = TextUtils.isEmpty((CharSequence)currentAlert.user_) ? PackageUtils.getPackageManager2().getApplicationLabel(activity.getApplicationInfo()).toString() : currentAlert.user_;
                        String language = ConfigHolder.getInstance().language;
                        // setupChannel is called with two localized strings before the
                        // notification builder is created.
                        AppUtils.getInstance().setupChannel(activity, Strings.get(32, language), Strings.get(33, language));
                        String text = currentAlert.host_;
                        Notification notification = ((AppUtilsCompat)AppUtils.getInstance()).createNotificationBuilder(activity).setContentTitle((CharSequence)title).setContentText((CharSequence)text).setContentIntent(pendingIntent).build();
                        if (notification != null) {
                            notification.tickerText = ticker;
                            notification.icon = activity.getApplicationInfo().icon;
                            // Flags 16 is FLAG_AUTO_CANCEL, so a tap removes the notification, and
                            // clearing bit 2 drops DEFAULT_VIBRATE; because the tag plus version
                            // is the id, a repeat of the same version replaces the earlier
                            // notification.
                            notification.flags = 16;
                            notification.defaults &= ~2;
                            ((NotificationManager)activity.getSystemService("notification")).notify("appbrain.internal.AppAlertNotificationManager", currentAlert.version_, notification);
                        }
                        // The alert is marked handled right after posting, with false for the
                        // reset flag that the dialog's cancel path computes.
                        AlertState.markHandled(currentAlert, false);
                        break;
                    }
                    case 2: {
                        boolean bl = AlertViews.animating;
                        // AlertViews.animating both delays the slider by 200 ms and becomes its
                        // animate flag; the slider itself is built by the kind-1 branch.
                        AlertViews.handler.postDelayed((Runnable)new AlertTask(activity, currentAlert, bl), bl ? 200L : 0L);
                        break;
                    }
                    case 4: {
                        // The shared history is created on first use and handed to an idle handler
                        // on this thread's queue, so the work waits until the looper is idle.
                        if (AlertState.history == null) {
                            AlertState.history = new AlertHistory();
                        }
                        AlertHistory alertHistory = AlertState.history;
                        Looper.myQueue().addIdleHandler(new AlertIdleHandler(activity, currentAlert, alertHistory));
                        break;
                    }
                    case 1: {
                        TaskExecutor.postToMain(new TaskRunnable(activity, 12, currentAlert));
                        break;
                    }
                }
                break;
            }
            case 0: {
                Dispatcher dispatcher = (Dispatcher)this.target;
                Activity activity = (Activity)this.context;
                long elapsed = 0L;
                // Elapsed time stays 0 when no timestamp was stored; otherwise it is the
                // milliseconds since that timestamp.
                long timestamp = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs).getLong("usrcmbtr_timestamp", 0L);
                if (timestamp != 0L) {
                    elapsed = System.currentTimeMillis() - timestamp;
                }
                ((HashSet)dispatcher.owner).add(activity);
                Dispatcher.clearLegacyTimestamp();
                if (!this.flag) {
                    // Unless flag is set, an interstitial is requested for the activity, with the
                    // elapsed time as lastShownTime on a fresh InterstitialController.
                    InterstitialController trackingEvent = InterstitialController.instance;
                    InterstitialController trackingEvent2 = new InterstitialController(0);
                    trackingEvent2.lastShownTime = elapsed;
                    trackingEvent.showInterstitial(activity, 1, trackingEvent2);
                }
                break;
            }
            case 1: {
                Activity activity = (Activity)this.context;
                if (activity.isFinishing()) break;
                ServerOptions serverOptions = (ServerOptions)this.target;
                View contentView = activity.findViewById(android.R.id.content);
                // Only a FrameLayout content view can host the slider; any child tagged with the
                // slider tag ends the run, so one content view holds at most one slider.
                FrameLayout frameLayout = contentView instanceof FrameLayout ? (FrameLayout)contentView : null;
                if (frameLayout == null) break;
                for (int i = 0; i < frameLayout.getChildCount(); ++i) {
                    Object tag = frameLayout.getChildAt(i).getTag();
                    if (tag == null) continue;
                    if (tag.equals("appbrain.internal.AppAlertSliderManager")) return;
                }
                int backgroundColor;
                int pressedColor;
                int textColor;
                // timeout_ 0 and 1 select two fixed color sets for background, pressed state and
                // text; any other value leaves all three at 0.
                switch (serverOptions.timeout_) {
                    case 0: {
                        backgroundColor = -872415232;
                        pressedColor = -867941308;
                        textColor = -1;
                        break;
                    }
                    case 1: {
                        textColor = -16777216;
                        backgroundColor = -855638017;
                        pressedColor = -860111941;
                        break;
                    }
                    default: {
                        textColor = 0;
                        backgroundColor = 0;
                        pressedColor = 0;
                        break;
                    }
                }
                // 50 dp is both the slider's minimum height and the close view's width, which
                // keeps the close area square.
                int height = AppUtils.dpToPx(50.0f);
                TextView messageView = new TextView((Context)activity);
                messageView.setPadding(AppUtils.dpToPx(16.0f), AppUtils.dpToPx(4.0f), AppUtils.dpToPx(16.0f), AppUtils.dpToPx(4.0f));
                messageView.setText((CharSequence)serverOptions.host_);
                messageView.setTextColor(textColor);
                TextView closeView = new TextView((Context)activity);
                closeView.setTextSize(1, 28.0f);
                closeView.setTextColor(textColor);
                AppUtils appUtils = AppUtils.getInstance();
                StateListDrawable closeBackground = AlertViews.createBackground(0, pressedColor);
                ((AppUtilsCompat)appUtils).getClass();
                closeView.setBackground(closeBackground);
                closeView.setGravity(17);
                closeView.setText((CharSequence)"\u00d7");
                closeView.setOnClickListener((View.OnClickListener)new AlertButtonListener(serverOptions, 0));
                LinearLayout linearLayout = new LinearLayout((Context)activity);
                linearLayout.setTag((Object)"appbrain.internal.AppAlertSliderManager");
                linearLayout.setOrientation(0);
                AppUtils appUtils2 = AppUtils.getInstance();
                StateListDrawable sliderBackground = AlertViews.createBackground(backgroundColor, pressedColor);
                ((AppUtilsCompat)appUtils2).getClass();
                linearLayout.setBackground(sliderBackground);
                linearLayout.setBaselineAligned(false);
                linearLayout.setGravity(16);
                linearLayout.setMinimumHeight(height);
                // Width 0 with weight 1 lets the message take whatever space the close view
                // leaves; -2 and -1 are WRAP_CONTENT and MATCH_PARENT.
                linearLayout.addView((View)messageView, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(0, -2, 1.0f));
                linearLayout.addView((View)closeView, (ViewGroup.LayoutParams)new LinearLayout.LayoutParams(height, -1));
                // The whole slider is clickable only when the alert has a description; the close
                // view always has its own listener.
                if (serverOptions.hasDescription()) {
                    linearLayout.setOnClickListener((View.OnClickListener)new BannerClickHandler(activity, serverOptions));
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                // Gravity 80 is BOTTOM, which pins the full-width slider to the bottom of the
                // content.
                layoutParams.gravity = 80;
                frameLayout.addView((View)linearLayout, (ViewGroup.LayoutParams)layoutParams);
                if (AlertViews.sliders == null) {
                    AlertViews.sliders = new ArrayList();
                }
                // Weak references let AlertViews track sliders without keeping their activity's
                // views alive.
                AlertViews.sliders.add(new WeakReference(linearLayout));
                if (!this.flag) break;
                // Type 1 is RELATIVE_TO_SELF, so the slider moves up from one of its own heights
                // below its place into position over 200 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                ((Animation)translateAnimation).setDuration(200L);
                translateAnimation.setAnimationListener((Animation.AnimationListener)new AnimationEndListener());
                linearLayout.startAnimation((Animation)translateAnimation);
            }
        }
    }
}
