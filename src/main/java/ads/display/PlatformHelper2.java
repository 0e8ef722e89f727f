/*
 * Supplies per-API defaults that subclasses can override: a Handler built directly on a given
 * looper, and backgrounds set through View.setBackground.
 */
package ads.display;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The per-API layer between AppUtilsExtended and LegacyAppUtils: plain handlers (async ones need
 * API 28, see AsyncHandlerHelper) and view backgrounds.
 */
public abstract class PlatformHelper2 extends AppUtilsExtended {
   @Override
   public Handler createHandler(Looper looper) {
      return new Handler(looper);
   }

   public void setBackground(View view, Drawable background) {
      view.setBackground(background);
   }
}
