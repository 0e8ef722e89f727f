/*
 * Handles clicks for two unrelated targets chosen by kind, and the two Object fields hold
 * different types in each case. Kind 0 opens an app banner's link and records the click. Kind 1
 * confirms a server alert and opens its URL.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;

import ads.display.TaskExecutor;
import app.wire.ServerOptions;

public final class BannerClickHandler implements View.OnClickListener {
   /**
    * Holds the target string for kind 0, and the ServerOptions alert for kind 1.
    */
   public final Object first;
   /**
    * Holds the AdViewFactory3 for kind 0, and the Activity for kind 1.
    */
   public final Object second;
   public final int kind;

   public BannerClickHandler(AdViewFactory3 factory, String target) {
      this.kind = 0;
      this.second = factory;
      this.first = target;
   }

   public BannerClickHandler(Activity activity, ServerOptions alert) {
      this.kind = 1;
      this.first = alert;
      this.second = activity;
   }

   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         AdViewFactory3 factory = (AdViewFactory3)this.second;
         Activity activity = TaskExecutor.findActivity(factory.context);
         ListItemState params = factory.params;
         String id = (String)params.id;
         String icon = (String)params.icon;
         boolean hasBadge = params.hasBadge;
         String badge = (String)params.badge;
         int position = params.position;
         String target = (String)this.first;
         UrlLauncher.openLink(activity, icon, new AdClick(position, id, target, badge, hasBadge));
         // Usage is recorded only for items that have a badge.
         if (hasBadge) {
            AdConstants.lock.recordUsage(id, target, badge);
         }

         // The factory's request is destroyed after every click.
         factory.request.destroy();
         break;
      default:
         ServerOptions alert = (ServerOptions)this.first;
         // The alert is marked handled with true before its URL opens; the cancel path uses false.
         AlertState.markHandled(alert, true);
         Activity host = (Activity)this.second;
         String token = alert.token_;
         int level = alert.level_;
         // Level maps to open mode as 0→1, 1→2, 3→3 and 4→4. Level 2 or an unknown level gives 0
         // and then takes the fallback 1; for example, level 2 opens with mode 1.
         int fallback = 1;
         int mode;
         if (level != 0) {
            if (level != 1) {
               if (level != 3) {
                  if (level != 4) {
                     mode = 0;
                  } else {
                     mode = 4;
                  }
               } else {
                  mode = 3;
               }
            } else {
               mode = 2;
            }
         } else {
            mode = 1;
         }

         if (mode == 0) {
            mode = fallback;
         }

         UrlLauncher.openUrl(host, token, mode);
      }

   }
}
