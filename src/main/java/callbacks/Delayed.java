/*
 * Lets callers post or schedule one object instead of an anonymous class per job: run() switches
 * on kind, casts target to the type that kind expects and acts on it. If a kind and its target do
 * not match, the cast fails with ClassCastException, and a kind not listed throws
 * IllegalStateException.
 */
package callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.banner.BannerViewController;
import ads.banner.OfferWallChromeClient;
import ads.banner.ReloadTask;
import ads.banner.TextRestoreListener;
import ads.display.AppUtils;
import ads.display.BackgroundTask;
import ads.display.ResultCallback;
import ads.display.TaskQueue;
import app.dispatch.Dispatcher;

/**
 * The SDK's small deferred jobs in one Runnable; kind picks the job and target is what it acts on.
 * Kind 5 re-measures a banner, 6 takes a translated-text popup down again, 10 and 11 hide the
 * offer wall's loading overlay, 14 is the user-comeback bookkeeping of a newly created activity,
 * 19 advances a TaskQueue, 24 reads the WebView user agent and 25 runs a kind-24 job on the pool.
 */
public final class Delayed implements Runnable {
  public final int kind;
  public final Object target;

  public Delayed(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 5: {
        // Posted after measuring, so the ad view is rebuilt with the final size.
        ((BannerViewController) this.target).updateSize();
        return;
      }
      case 6: {
        // 10 seconds after the popup showed the translation: the popup is removed, uncovering the
        // anchor, which still holds the original text.
        TextRestoreListener listener = (TextRestoreListener) this.target;
        // The original text is put back before the popup is removed, so the popup view holds the
        // untranslated text if it is ever shown again.
        TextView popupView = listener.owner.popupView;
        popupView.setText((CharSequence) listener.originalText);
        ViewGroup parent = (ViewGroup) popupView.getParent();
        // A null parent means the popup is already out of the view hierarchy, so only its text is
        // reset.
        if (parent != null) {
          parent.removeView((View) popupView);
        }
        return;
      }
      case 10: {
        // 2.5 seconds after the offer wall's URL was loaded the loading overlay goes away.
        ((ReloadTask) this.target).host.container.setVisibility(View.GONE);
        return;
      }
      case 11: {
        // The page has loaded far enough ("ophs" percent): the loading overlay goes away.
        ((OfferWallChromeClient) this.target).fragment.container.setVisibility(View.GONE);
        return;
      }
      case 14: {
        // An activity created without saved state is a fresh start, not a return to the app, so
        // the time stored when the app was last left no longer counts.
        if (this.target == null) {
          // A non-null target (the saved state) means the activity is being recreated, and then
          // the stored time is kept.
          Dispatcher.clearLegacyTimestamp();
        }
        return;
      }
      case 19: {
        ((TaskQueue) this.target).runNext();
        return;
      }
      case 24: {
        // The callback runs on whatever thread ran this job, which is a pool thread when a kind-25
        // job wraps it.
        String userAgent = AppUtils.getInstance().getUserAgent(AppUtils.getAppContext());
        ((ResultCallback) this.target).accept(userAgent);
        return;
      }
      case 25: {
        // target must be a Runnable; it is handed to the pool rather than run on this thread.
        BackgroundTask.executeOnPool((Runnable) this.target);
        return;
      }
      default:
        // An unknown kind fails loudly instead of silently doing nothing.
        throw new IllegalStateException("Unknown Delayed kind " + this.kind);
    }
  }
}
