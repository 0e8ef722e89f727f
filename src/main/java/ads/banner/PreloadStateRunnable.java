/*
 * Runs one preloader step chosen by the action code; any code other than 0 or 1 calls
 * onBecomeHidden(1).
 */
package ads.banner;

import ads.display.AppUtils;

public final class PreloadStateRunnable implements Runnable {
  public final int action;     //0: scheduled preload; 1: tryPreload; 2: onBecomeHidden
  public final Preloader owner;

  public PreloadStateRunnable(Preloader owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        Preloader preloader = owner;
        // Under the preloader's lock, a scheduled preload goes ahead only from state 4, moving to
        // state 1 before load; any other state is reported by name.
        synchronized (preloader) {
          if (preloader.state != 4) {
            AppUtils.reportError("Unexpected state in onScheduledPreload: "
                .concat(Preloader.stateName(preloader.state)));
          } else {
            preloader.setState(1);
            preloader.load();
          }
        }
        break;
      case 1:
        owner.loader.tryPreload();
        break;
      default:
        owner.loader.onBecomeHidden(1);
        break;
    }
  }
}
