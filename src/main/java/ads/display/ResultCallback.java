/*
 * Receives one object; UrlFetchTask passes each waiting callback its FetchResult.
 */
package ads.display;

public interface ResultCallback {
    void accept(Object obj);
}
