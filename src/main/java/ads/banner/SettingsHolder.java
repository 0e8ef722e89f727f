/*
 * Holds one RemoteSettings instance, created at class load, shared across banner code.
 */
package ads.banner;

public abstract class SettingsHolder {
    public static final RemoteSettings settings = new RemoteSettings();
}
