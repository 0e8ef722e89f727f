/*
 * Binds bitmaps to ImageViews by URL on the UI thread, sharing one in-memory bitmap cache and a
 * load queue. load first records the view's latest path, then serves a cached bitmap at once or
 * parks the view and listener under the path. Only the first request for a path enqueues a
 * BitmapResultHandler, so several views asking for the same URL share one fetch. Every load entry
 * point is synchronized on the loader and must run on the main thread.
 */
package ads.display;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import ads.banner.BitmapResultHandler;
import ads.banner.LruCache;
import listeners.AdListenerHolder;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class ImageLoader {

    /**
     * Path to the list of views waiting for that path; an entry exists only while a fetch for the
     * path is pending.
     */
    public final HashMap viewsByUrl;
    /**
     * Path to the listeners waiting for that path, filled only when a caller passes a non-null
     * listener.
     */
    public final HashMap callbacksByUrl;
    /**
     * Latest path asked for per view; weak keys let the view be collected while the entry is still
     * held.
     */
    public final WeakHashMap viewUrls;
    /**
     * A 1x1 sentinel: a cache entry identical to it means no image, so the view is hidden and
     * listeners get null.
     */
    public final Bitmap placeholderBitmap;
    public final AdListenerHolder bitmapCache;
    public final AdListenerHolder decodeCache;
    public int pendingCount;
    public static ImageLoader sInstance;

    public ImageLoader() {
        viewsByUrl = new HashMap();
        callbacksByUrl = new HashMap();
        viewUrls = new WeakHashMap();
        placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        bitmapCache = new AdListenerHolder(20);
        decodeCache = new AdListenerHolder(19);
    }

    /**
     * Lazily created shared loader; synchronized so concurrent first calls still build only one.
     */
    public static synchronized ImageLoader getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLoader();
        }
        return sInstance;
    }


    /**
     * Precondition is the UI thread; otherwise it throws IllegalStateException before touching any
     * map.
     */
    public final synchronized void load(
            ImageView view, String path, BitmapResultHandler listener2) {
        if (!TaskExecutor.isMainThread()) {
            throw new IllegalStateException("Call imagedownloader on the UI thread only.");
        }
        // Recorded before the empty check, so a view given a null or empty path still has that
        // path stored.
        viewUrls.put(view, path);
        if (TextUtils.isEmpty(path)) {
            if (listener2 != null) {
                listener2.accept(null);
            }
            return;
        }

        // Look up the soft-referenced bitmap, dropping cleared entries
        LruCache ttlCache = (LruCache) bitmapCache.value;
        // Entries are soft references: a reference the GC has cleared counts as a miss and is
        // removed from the cache.
        SoftReference ref = (SoftReference) ttlCache.get(path);
        Object cached;
        if (ref == null) {
            cached = null;
        } else {
            cached = ref.get();
            if (cached == null) {
                ttlCache.remove(path);
            }
        }
        Bitmap ShrinkBitmap = (Bitmap) cached;
        // Check if the image is in memory cache
        if (ShrinkBitmap == null) {
            // Keep track of callbacks
            if (listener2 != null) {
                List callbacks =
                        (List) callbacksByUrl.get(path);
                // First listener for a path creates its list; later ones are appended, so each one
                // waiting is called once the path resolves.
                if (callbacks == null) {
                    callbacks = new ArrayList();
                    callbacksByUrl.put(path, callbacks);
                }
                callbacks.add(listener2);
            }

            // Keep track of url->view map
            List viewList = (List) viewsByUrl.get(path);
            // A non-null list means a fetch is already pending for this path, so the view only
            // joins it and nothing new is enqueued.
            if (viewList != null) {
                viewList.add(view);
            } else {
                viewList = new ArrayList();
                viewList.add(view);
                viewsByUrl.put(path, viewList);

                // View is not being loaded yet, load it
                BitmapResultHandler onReceive = new BitmapResultHandler(this, path);

                // For example, three views asking for "a.png" before it arrives produce one
                // enqueue and a three-view list.
                decodeCache.enqueue(path, onReceive);
            }
        } else {
            // Compared by identity, not content, so only the shared sentinel instance hides the
            // view.
            if (ShrinkBitmap == placeholderBitmap) {
                view.setVisibility(View.GONE);
                if (listener2 != null) {
                    listener2.accept(null);
                }
            } else {
                view.setVisibility(View.VISIBLE);
                view.setImageBitmap(ShrinkBitmap);
                if (listener2 != null) {
                    listener2.accept(ShrinkBitmap);
                }
            }
            // Remove from view url map
            viewUrls.remove(view);
        }
    }

    // Load an image
    public final synchronized void load(
            ImageView view, String path) {
        load(view, path, null);
    }
}
