/*
 * BackgroundTask that fetches one URL and gives the result to every callback waiting on that URL.
 * doInBackground makes the request through InstanceIdProvider.httpRequest and wraps the body in a
 * FetchResult, with a null body after a 404 or any throwable. onPostExecute then locks the
 * loader's map from URLs to callback lists, calls each callback registered for this URL and
 * removes that entry.
 */
package ads.display;

import adapters.AdapterHolder;
import listeners.AdListenerHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class UrlFetchTask extends BackgroundTask {
    public final AdListenerHolder loader;
    public final String url;

    public UrlFetchTask(AdListenerHolder loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public final Object doInBackground() {
        try {
            InstanceIdProvider instance = InstanceIdProvider.getInstance();
            String url = this.url;
            AdapterHolder response = InstanceIdProvider.httpRequest(url, null, false);
            if (response.statusCode == 404) {
                new IOException("Http 404");
                return new FetchResult(null);
            }
            // Any status other than 404 returns the body as it is.
            byte[] body = (byte[]) response.body;
            return new FetchResult(body);
        } catch (Throwable e) {
        }
        // Reached only after a caught throwable; callers see the same null-body result as for a
        // 404.
        return new FetchResult(null);
    }

    @Override
    public final void onPostExecute(Object obj) {
        FetchResult fetchResult = (FetchResult) obj;
        // The map itself is the lock, so additions made elsewhere under the same lock cannot
        // interleave with delivery.
        synchronized ((HashMap) this.loader.value) {
            List list = (List) ((HashMap) this.loader.value).get(this.url);
            // The URL's entry is removed after delivery even when no list was found, so no
            // callback is called twice.
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((ResultCallback) it.next()).accept(fetchResult);
                }
            }
            ((HashMap) this.loader.value).remove(this.url);
        }
    }
}
