/*
 * Turns a banner ad response into an AdSizeSelector and passes it to the load callback, which
 * receives null when nothing can be shown. An HTML response becomes a WebView wrapped in
 * OfferWallProvider. Any other response picks one not-installed app by weight and builds an
 * AdViewFactory3 with a layout chosen to fit that item. The chosen package is written back into
 * the shared request, so the next pick skips it.
 */
package ads.banner;

import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import com.appbrain.AdApiBridge;
import com.appbrain.AdId;
import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ads.display.AppUtils;
import ads.display.PackageUtils;
import ads.display.RandomHolder;
import ads.display.ResultCallback;
import ads.display.TaskExecutor;
import app.wire.Settings2;

public final class BannerResponseHandler implements ResultCallback {
   public final AdLoadCallback callback;
   public final AdOptions settings;
   public final ContextThemeWrapper context;

   public BannerResponseHandler(AdLoadCallback callback, ContextThemeWrapper context, AdOptions settings) {
      this.callback = callback;
      this.context = context;
      this.settings = settings;
   }

   public final void accept(Object value) {
      // A null pair leaves the selector null, but the callback still runs.
      RequestPair pair = (RequestPair)value;
      AdOptions host = this.settings;
      AdId info = host.adId;
      AdSizeSelector selector = null;
      int index;
      if (pair != null) {
         AdCache request = pair.settings;
         Settings2 response = pair.info;
         // On the HTML path, summary holds the markup and title holds the base URL given to the
         // provider.
         if (response.hasSummary()) {
            WebView webView = AppUtils.createWebView(this.context);
            if (webView != null) {
               AppUtils.configureWebView(webView);
               webView.loadData(response.summary, "text/html", "UTF-8");
               // The bridge is exposed to page script under the name appbrain.
               webView.addJavascriptInterface(new AdApiBridge(TaskExecutor.findActivity(this.context), false, new HtmlBannerCallback(host, this.context), info), "appbrain");
               StringBuilder query = new StringBuilder();
               // id and tag are appended only when an ad id is set, and a null encoded tag is left
               // out. For example, id 7 with no tag gives title + &id=7&html=1.
               if (info != null) {
                  index = info.id;
                  String text = String.valueOf(index);
                  query.append("&");
                  query.append("id");
                  query.append("=");
                  query.append(text);
                  text = AdDisplayUtil.encodeTag(host.customAnalytics);
                  if (text != null) {
                     query.append("&").append("tag").append("=").append(text);
                  }
               }

               OfferWallProvider provider = new OfferWallProvider(webView, response.title + query.toString() + "&html=1");
               selector = provider;
            } else {
               selector = null;
            }
         } else {
            index = -1;
            ArrayList candidates = new ArrayList();

            String packageName;
            for(int i = 0; i < response.tags.size(); ++i) {
               packageName = (String)response.tags.get(i);
               // Skips the package shown last time and any package already installed.
               if (!packageName.equals((String)request.currentPackage) && PackageUtils.getPackageInfo2(packageName) == null) {
                  candidates.add(i);
               }
            }

            if (!candidates.isEmpty()) {
               int total = 0;

               // Sums the pageNumbers weights of the candidates; for example, weights 2, 0 and 3
               // total 5.
               for(Iterator it = candidates.iterator(); it.hasNext(); total += ((Internal.IntList)response.pageNumbers).getInt((Integer)it.next())) {
               }

               // weighted random pick among the candidates
               int remaining = RandomHolder.random.nextInt(total);
               Iterator iterator = candidates.iterator();

               while(iterator.hasNext()) {
                  int candidate = (Integer)iterator.next();
                  remaining -= ((Internal.IntList)response.pageNumbers).getInt(candidate);
                  // Trace with weights 2, 0, 3 and a draw of 3: 3-2=1, 1-0=1, 1-3=-2, so the third
                  // candidate wins. A zero weight cannot be the first to take the value below
                  // zero.
                  if (remaining < 0) {
                     // Stores the pick on the shared request so that the filter above excludes it
                     // next time.
                     request.currentPackage = (String)response.tags.get(candidate);
                     index = candidate;
                     break;
                  }
               }
            }

            ListItemState item;
            // index stays -1 when no candidate qualifies, which leaves the selector null.
            if (index >= 0) {
               item = new ListItemState(response, index);
            } else {
               item = null;
            }

            if (item != null) {
               int sizeIndex = host.maxLines;
               boolean hasStyle;
               if (!TextUtils.isEmpty((String)item.style)) {
                  hasStyle = true;
               } else {
                  hasStyle = false;
               }

               boolean needsStyle;
               // Sizes listed in AdViewFactory2.dimensions need an item with a style; binarySearch
               // requires that array to be sorted.
               if (Arrays.binarySearch(AdViewFactory2.dimensions, sizeIndex) >= 0) {
                  needsStyle = true;
               } else {
                  needsStyle = false;
               }

               // An out-of-range size or a style mismatch replaces the configured size with a
               // random allowed one. Items with a style may use any of 0–3; items without one may
               // use only sizes not in dimensions.
               if (sizeIndex < 0 || sizeIndex >= 4 || hasStyle != needsStyle) {
                  ArrayList allowed = new ArrayList();

                  for(int i = 0; i < 4; ++i) {
                     if (hasStyle || Arrays.binarySearch(AdViewFactory2.dimensions, i) < 0) {
                        allowed.add(i);
                     }
                  }

                  sizeIndex = (Integer)allowed.get(RandomHolder.random.nextInt(allowed.size()));
               }

               AdStyle style;
               // Maps the size index to an AdStyle. Only index 2 is expanded, so only it receives
               // the host margin as offset.
               switch(sizeIndex) {
               case 0:
                  style = new AdStyle(1, false);
                  break;
               case 1:
                  style = new AdStyle(0, false);
                  break;
               case 2:
                  style = new AdStyle(3, true);
                  break;
               case 3:
                  style = new AdStyle(2, false);
                  break;
               default:
                  throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: " + sizeIndex);
               }

               int offset;
               if (style.expanded) {
                  offset = host.margin;
               } else {
                  offset = 0;
               }

               selector = new AdViewFactory3(this.context, sizeIndex, offset, style, host, item);
            }
         }
      }

      this.callback.accept(selector);
   }
}
