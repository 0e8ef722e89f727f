/*
 * Static settings read by the request code. apiUrl joins the mutable baseUrl with the fixed
 * API_PATH on every call, so a new baseUrl reaches every later request. DEFAULT_CONFIG carries the
 * compression choice.
 */
package ads.banner;

/**
 * The ad SDK's server settings: where its requests go (one address, baseUrl, that tests may point
 * at a loopback server), how they are sent, and the store names the offer wall is told about.
 */
public final class Config {

    /**
     * The ad server's address, without a trailing slash. The code names no server, so the default
     * is the local host; the app's start-up or a test sets the real one.
     */
    public static volatile String baseUrl = "http://127.0.0.1";

    /** The path under baseUrl that every request envelope is posted to. */
    public static final String API_PATH = "/api";

    /** The store name given to the offer wall when the Play Store is there, and when it is not. */
    public static final String PLAY_STORE_NAME = "play";
    public static final String NO_PLAY_STORE_NAME = "none";

    /** Posts with a gzipped body and answer. */
    public static final Config DEFAULT_CONFIG = new Config(true);

    /** Whether request and answer bodies are gzipped. */
    public final boolean compress;

    /**
     * compress is fixed at construction. A sender that does not compress needs its own instance,
     * since DEFAULT_CONFIG is always true.
     */
    public Config(boolean compress) {
        this.compress = compress;
    }

    /** The address request envelopes are posted to. */
    public static String apiUrl() {
        return baseUrl + API_PATH;
    }
}
