/*
 * Static app-alert state, guarded by the class lock. The answered set is filled from preferences
 * the first time it is needed. After that, every answer or dismissal adds to the set, writes the
 * whole set back, and removes the sliders on screen.
 */
package ads.banner;

import android.view.View;
import android.view.ViewGroup;

import ads.display.AppBrainPrefs;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import app.wire.ServerOptions;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * The app alert state: the alert to show now (current, taken from the "app_alert" setting by
 * AlertTask), the versions of the alerts already answered or dismissed (shownIds, kept in the
 * preference "app_alert_shown"), so that none is shown twice, and the web-view alerts' history.
 */
public abstract class AlertState {
    public static ServerOptions current;
    public static final Set<Integer> shownIds = new HashSet<Integer>();
    public static AlertHistory history;
    private static boolean loaded;

    /** Reads the answered versions from the preferences, once. */
    public static synchronized void loadShownIds() {
        // loaded is set only once storage is available, so a call made before preferences exist
        // returns here and the read is tried again on the next call.
        if (loaded) {
            return;
        }
        PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        if (storage == null) {
            return;
        }
        loaded = true;
        String stored = storage.getString("app_alert_shown", "");
        // Example: "3,7" gives 3 and 7. The default "" splits into one empty entry, which fails
        // parsing and is skipped.
        for (String version : stored.split(",")) {
            try {
                shownIds.add(Integer.valueOf(version.trim()));
            } catch (NumberFormatException e) {
                // empty or bad entry
            }
        }
    }

    /**
     * The alert was answered (answered true: its action was taken) or dismissed: it is no longer
     * current, is never shown again, and its sliders are removed. A dismissal is remembered in
     * "last_app_alert_discard", which the next alert's waiting time (maxSize) starts from.
     */
    public static synchronized void markHandled(ServerOptions alert, boolean answered) {
        if (alert == null) {
            return;
        }
        // Loading first means writing the set below never drops versions that were stored but not
        // yet read.
        loadShownIds();
        shownIds.add(alert.version_);
        if (current != null && current.version_ == alert.version_) {
            current = null;
        }
        PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        if (storage != null) {
            StringBuilder list = new StringBuilder();
            // The whole set is written every time, in HashSet order; the order carries no meaning.
            for (Integer version : shownIds) {
                if (list.length() > 0) {
                    list.append(',');
                }
                list.append(version);
            }
            CacheEditor editor = new CacheEditor(storage);
            editor.putString("app_alert_shown", list.toString());
            if (!answered) {
                editor.putLong("last_app_alert_discard", System.currentTimeMillis());
            }
            AppBrainPrefs.applyEdit(editor);
        }
        // References whose view is gone, or whose view has no ViewGroup parent, are skipped. The
        // list is emptied either way.
        if (AlertViews.sliders != null) {
            for (WeakReference<View> ref : AlertViews.sliders) {
                View slider = ref.get();
                if (slider != null && slider.getParent() instanceof ViewGroup) {
                    ((ViewGroup) slider.getParent()).removeView(slider);
                }
            }
            AlertViews.sliders.clear();
        }
    }
}
