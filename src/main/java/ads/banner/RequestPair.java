package ads.banner;

import app.wire.Settings2;

/**
 * Pairs request settings with their wire settings.
 */
public final class RequestPair {
    public final AdCache settings;
    public final Settings2 info;

    /**
     * Both values are stored as given, without null checks.
     */
    public RequestPair(AdCache requestSettings, Settings2 settings2) {
        this.settings = requestSettings;
        this.info = settings2;
    }
}
