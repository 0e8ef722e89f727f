/*
 * Holds one listener; volatile makes writes visible across threads.
 */
package ads.banner;

public final class ListenerHolder {
    public volatile Object listener;
}
