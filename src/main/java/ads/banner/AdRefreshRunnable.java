/*
 * Runnable that refreshes the shared Ads instance with the app context.
 */
package ads.banner;

import ads.display.AppUtils;

public final class AdRefreshRunnable implements Runnable {

  @Override
  public void run() {
    Ads.instance.refresh(AppUtils.getAppContext(), false);
  }
}
