/*
 * Holds the body bytes of a URL fetch; UrlFetchTask leaves them null after a 404 or an error.
 */
package ads.display;

public final class FetchResult {
    public final byte[] data;

    public FetchResult(byte[] data) {
        this.data = data;
    }
}
