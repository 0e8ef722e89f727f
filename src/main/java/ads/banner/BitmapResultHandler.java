/*
 * Receives asynchronous results in one of two modes chosen by the constructor. The native-ad mode
 * only attaches the ad's click handler to an image view once a result arrives. The loader mode
 * decodes fetched bytes into a bitmap. Holding the ImageLoader's monitor, it then caches the
 * bitmap, fills every image view still waiting for that URL, notifies waiting callbacks, and
 * clears the URL's pending views and callbacks.
 */
package ads.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import listeners.AdListenerHolder;
import ads.display.AppUtils;
import ads.display.FetchResult;
import ads.display.ImageLoader;
import ads.display.ResultCallback;

import java.io.ByteArrayInputStream;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;

public final class BitmapResultHandler implements ResultCallback {
  public final int kind;
  public final Object target;
  public final Object source;

  public BitmapResultHandler(ImageView imageView, NativeAdData nativeAdData) {
    this.kind = 0;
    target = imageView;
    source = nativeAdData;
  }

  @Override
  public final void accept(Object result) {
    switch (this.kind) {
      // Kind 0 ignores the result value and installs texts.fourth as the click listener.
      case 0:
      ((ImageView) this.target).setOnClickListener((BannerClickHandler) ((NativeAdData) this.source).texts.fourth);
      return;
      default:
      FetchResult fetchResult = (FetchResult) result;
      Bitmap bitmap = null;
      // A null result, null data or a failed decode all leave bitmap null and take the failure
      // path. An OutOfMemoryError also requests garbage collection.
      if (fetchResult != null && fetchResult.data != null) {
        try {
          bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(fetchResult.data));
        } catch (OutOfMemoryError ignored) {
          System.gc();
        } catch (Exception ignored) {
        }
      }
      ImageLoader loader = (ImageLoader) this.source;
      String url = (String) this.target;
      synchronized (loader) {
        HashMap hashMap;
        if (bitmap == null) {
          AdListenerHolder holder = loader.bitmapCache;
          Bitmap placeholder = loader.placeholderBitmap;
          AbstractMap cache = (LruCache) holder.value;
          // A failed URL is cached as the placeholder, or as null when there is none.
          if (placeholder == null) {
            cache.put(url, null);
          } else {
            cache.put(url, (Object) new SoftReference(placeholder));
          }

          List<ImageView> list = (List) loader.viewsByUrl.get(url);
          if (list != null) {
            for (ImageView imageView : list) {
              // Only views still mapped to this URL are touched, so a view rebound to another URL
              // meanwhile keeps its newer request. Failed views are set to GONE and unbound.
              if (imageView != null && url.equals(loader.viewUrls.get(imageView))) {
                imageView.setVisibility(8);
                loader.viewUrls.remove(imageView);
              }
            }
          }

          List<ResultCallback> list2 = (List) loader.callbacksByUrl.get(url);
          if (list2 != null) {
            for (ResultCallback callback : list2) {
              // Each callback runs in its own try, so one throwing callback does not stop the
              // rest. On failure they all receive null.
              try {
                callback.accept(null);
              } catch (Exception exception) {
                exception.printStackTrace();
              }
            }
          }

          loader.viewsByUrl.remove(url);
          hashMap = loader.callbacksByUrl;
        } else {
          // The pixel limit is computed lazily on the first success as (160 dp in px) squared,
          // e.g. 320 × 320 = 102400 pixels at 2x density. Larger bitmaps are still shown but not
          // cached.
          if (loader.pendingCount == 0) {
            loader.pendingCount = AppUtils.dpToPx(160F) * AppUtils.dpToPx(160F);
          }

          // Only bitmaps up to the pixel limit are kept in the cache.
          if (bitmap.getWidth() * bitmap.getHeight() <= loader.pendingCount) {
            ((LruCache) loader.bitmapCache.value).put(url, (Object) new SoftReference(bitmap));
          }

          List<ImageView> list = (List) loader.viewsByUrl.get(url);
          if (list != null) {
            for (ImageView imageView : list) {
              if (imageView != null && url.equals(loader.viewUrls.get(imageView))) {
                loader.viewUrls.remove(imageView);
                // Successful views are unbound, made VISIBLE and given the bitmap.
                imageView.setVisibility(0);
                imageView.setImageBitmap(bitmap);
              }
            }
          }

          List<ResultCallback> list2 = (List) loader.callbacksByUrl.get(url);
          if (list2 != null) {
            for (ResultCallback callback : list2) {
              try {
                callback.accept(bitmap);
              } catch (Exception exception) {
                exception.printStackTrace();
              }
            }
          }

          loader.viewsByUrl.remove(url);
          hashMap = loader.callbacksByUrl;
        }

        // Both pending maps lose the URL's entry on either path.
        hashMap.remove(url);
      }
      return;
    }
  }

  public BitmapResultHandler(ImageLoader imageLoader, String str) {
    this.kind = 1;
    source = imageLoader;
    target = str;
  }
}
