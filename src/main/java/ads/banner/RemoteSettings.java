package ads.banner;

/**
 * The ad SDK's settings as the ad server sends them; none arrive here, so the banner layout
 * factory stays unset.
 */
public final class RemoteSettings {
    public Object layoutFactory;
}
