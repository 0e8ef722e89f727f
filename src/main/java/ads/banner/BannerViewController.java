/*
 * Drives an AppBrainBanner view through loading, measuring and display. onShow or onRefresh starts
 * a single load through BannerLoadTask, and the result reaches bannerAd through AdLoadCallback.
 * updateAdView then asks bannerAd for a Dispatcher sized to the last measured size and puts its
 * view into the banner. onSize computes measure specs from the configured sizes and the parent
 * limits, then posts layoutRunnable. The requested, loading and loaded flags guard against
 * repeated loads and repeated impression reports.
 */
package ads.banner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appbrain.AppBrainBanner;

import com.appbrain.AppBrainBanner.BannerSize;
import ads.display.AppUtils;
import ads.display.TaskExecutor;
import ads.display.UserAgentHolder;
import app.dispatch.Dispatcher;
import callbacks.Delayed;

public final class BannerViewController implements Callbacks {
   public Dispatcher adView;
   public AdSizeSelector bannerAd;
   /**
    * width and height hold the last applied size; updateSize rebuilds the ad view only when they
    * change.
    */
   public int height;
   public final AppBrainBanner host;
   public final AdLoadCallback loadCallback;
   public final Delayed layoutRunnable;
   /**
    * Set once an impression sample has been recorded; nothing in this class clears it.
    */
   public boolean loaded;
   public boolean loading;
   public final AdOptions settings;
   /**
    * Set once a load has started; later refreshes only report and update the enabled state.
    */
   public boolean requested;
   public int width;

   public BannerViewController(AppBrainBanner host, AdOptions settings) {
      this.layoutRunnable = new Delayed(5, this);
      this.loadCallback = new AdLoadCallback(this, 1);
      this.host = host;
      this.settings = settings;
      if (host.isInEditMode()) {
         Resources resources = host.getContext().getResources();
         if (resources != null) {
            AppUtils.density = resources.getDisplayMetrics().density;
         }
      }

   }

   public final void reportImpression() {
      // Records the bcsample event at most once, and only when both an ad and its view exist and
      // the banner is ready outside edit mode.
      if (!this.loaded && this.bannerAd != null && this.adView != null) {
         AppBrainBanner host = this.host;
         if (host.isReady() && !host.isInEditMode()) {
            this.loaded = true;
            String owner = (String)this.adView.owner;
            InterstitialController.instance.recordEvent(owner, "bcsample");
         }
      }

   }

   public final void updateAdView() {
      Dispatcher loader;
      ViewGroup container;
      if (this.bannerAd == null) {
         loader = null;
      } else {
         // A null loader, or a loader whose state is null, leaves the banner empty.
         loader = this.bannerAd.createLoader(this.width, this.height);
      }

      this.adView = loader;
      AppBrainBanner host = this.host;
      if (loader == null) {
         host.removeAllViews();
      } else {
         // The dispatcher's state is the view to show, laid out at the controller's current width
         // and height.
         View adContent = (View)loader.state;
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.width, this.height);
         container = host;
         container.removeAllViews();
         if (adContent != null) {
            container.addView(adContent, params);
         }

      }
   }

   public final void updateSize() {
      AppBrainBanner host = this.host;
      int measuredWidth = host.getMeasuredWidth();
      int measuredHeight = host.getMeasuredHeight();
      // An unchanged size skips the rebuild, so repeated measure passes don't create a new loader.
      if (this.width != measuredWidth || this.height != measuredHeight) {
         this.width = measuredWidth;
         this.height = measuredHeight;
         this.updateAdView();
      }

   }

   public final void onCancel() {
      if (this.adView != null) {
         this.adView.releaseResources();
      }

   }

   public final void onHide() {
      if (this.adView != null) {
         this.adView.clearCallbacks();
      }

   }

   public final void onRefresh() {
      // loading blocks re-entry. In this class it is cleared only on the already-requested path.
      if (!this.loading) {
         this.loading = true;
         if (this.requested) {
            this.reportImpression();
            // Tells the settings whether an ad is available.
            this.settings.setEnabled(this.bannerAd != null);
            this.loading = false;
         } else {
            this.requested = true;
            AdLoadCallback callback = new AdLoadCallback(this, 0);
            // Edit mode or blocked ads pass TRUE to the callback without loading. A cached value
            // of -1 passes FALSE. Otherwise a BannerLoadTask fetches the ad.
            if (!this.host.isInEditMode() && !Ads.instance.isBlocked()) {
               if ((Integer)UserAgentHolder.expiringCache.get() == -1) {
                  callback.accept(Boolean.FALSE);
               } else {
                  (new BannerLoadTask(this, callback)).executeWithParams(new Void[0]);
               }
            } else {
               callback.accept(Boolean.TRUE);
            }
         }
      }

   }

   public final void onShow() {
      if (this.requested) {
         this.reportImpression();
         return;
      }

      // Before the first request, loading waits until the banner is ready, except in edit mode.
      if (!this.host.isReady() && !this.host.isInEditMode()) {
         return;
      }

      this.onRefresh();
   }

   public final void onSize(int widthSpec, int heightSpec) {
      AppBrainBanner host = this.host;
      View view = host;
      AppBrainBanner banner = host;
      Context context = view.getContext();
      AdOptions settings = this.settings;
      BannerSize widthSize = settings.backgroundColors;
      BannerSize standard = BannerSize.STANDARD;
      BannerSize large = BannerSize.LARGE;
      BannerSize responsive = BannerSize.RESPONSIVE;
      int targetWidth;
      // RESPONSIVE is resolved to LARGE or STANDARD before matching
      switch((widthSize == responsive ? (TaskExecutor.isLargeScreen(context) ? large : standard) : widthSize).ordinal()) {
      // The default case reports an unresolved size and then falls through to the case-0 width.
      // Ordinals 0, 1 and 3 give 320 dp, 480 dp and ten times 480 dp.
      default:
         AppUtils.reportFailure("Non resolved banner size: " + widthSize);
      case 0:
         targetWidth = AppUtils.dpToPx(320.0F);
         break;
      case 1:
         targetWidth = AppUtils.dpToPx(480.0F);
         break;
      case 3:
         targetWidth = AppUtils.dpToPx(480.0F) * 10;
         break;
      }

      // Mode Integer.MIN_VALUE caps the width at the parent size; for example, 640 px against a
      // 600 px limit gives 600. The other compared mode takes the parent size outright, and any
      // other mode keeps the default.
      int widthMode = View.MeasureSpec.getMode(widthSpec);
      int widthLimit = View.MeasureSpec.getSize(widthSpec);
      if (widthMode != 1073741824) {
         if (widthMode == Integer.MIN_VALUE) {
            targetWidth = Math.min(widthLimit, targetWidth);
         }
      } else {
         targetWidth = widthLimit;
      }

      Context bannerContext = banner.getContext();
      BannerSize heightSize = settings.titleColors;
      // A RESPONSIVE height resolves to LARGE on large screens and to STANDARD otherwise. Heights
      // are 50 dp, 90 dp or ten times 90 dp, with the same fallthrough and limit rules as the
      // width.
      BannerSize resolvedHeight = standard;
      if (heightSize == responsive) {
         if (TaskExecutor.isLargeScreen(bannerContext)) {
            resolvedHeight = large;
         }
      } else {
         resolvedHeight = heightSize;
      }

      int targetHeight;
      switch(resolvedHeight.ordinal()) {
      default:
         AppUtils.reportFailure("Non resolved banner size: " + heightSize);
      case 0:
         targetHeight = AppUtils.dpToPx(50.0F);
         break;
      case 1:
         targetHeight = AppUtils.dpToPx(90.0F);
         break;
      case 3:
         targetHeight = AppUtils.dpToPx(90.0F) * 10;
         break;
      }

      int heightMode = View.MeasureSpec.getMode(heightSpec);
      int heightLimit = View.MeasureSpec.getSize(heightSpec);
      if (heightMode != 1073741824) {
         if (heightMode == Integer.MIN_VALUE) {
            targetHeight = Math.min(heightLimit, targetHeight);
         }
      } else {
         targetHeight = heightLimit;
      }

      // Both computed sizes are wrapped with the same mode that the parent-size checks compare
      // against first, so the parent limits are already applied.
      AppBrainBanner.a(banner, View.MeasureSpec.makeMeasureSpec(targetWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(targetHeight, 1073741824));
      // In edit mode the size is applied at once. Otherwise layoutRunnable is removed and posted
      // again, so only one run is pending after repeated measure passes.
      if (banner.isInEditMode()) {
         this.updateSize();
         return;
      }

      Delayed runnable = this.layoutRunnable;
      banner.removeCallbacks(runnable);
      banner.post(runnable);
   }
}
