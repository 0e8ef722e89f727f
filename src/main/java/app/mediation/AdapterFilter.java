/*
 * Answers whether a placement is in a remotely configured set of ad ids. The set is rebuilt from a
 * space-separated settings string whenever the settings version changes. Both the rebuild and the
 * lookup happen under the instance lock.
 */
package app.mediation;

import ads.banner.RemoteSettings;
import ads.banner.SettingsHolder;

import com.appbrain.AdId;

import java.util.HashSet;

public final class AdapterFilter {
    public static final AdapterFilter instance = new AdapterFilter();
    public final HashSet enabledAdapters = new HashSet();
    public long lastConfigVersion;

    public final synchronized boolean isAdapterEnabled(AdId placement) {
        long version;
        if (placement == null) {
            return false;
        }
        version = SettingsHolder.settings.version;
        // The set is rebuilt only when the version changes. Ids that AdId.parse rejects are
        // dropped, and a missing setting leaves the set empty, so every placement is refused.
        if (this.lastConfigVersion != version) {
            this.lastConfigVersion = version;
            this.enabledAdapters.clear();
            String str = RemoteSettings.getString("medadids", null);
            if (str != null) {
                for (String id : str.split(" ")) {
                    AdId parsed = AdId.parse(id);
                    if (parsed != null) {
                        this.enabledAdapters.add(parsed);
                    }
                }
            }
        }
        return this.enabledAdapters.contains(placement);
    }
}
