/*
 * Runs one of two delayed jobs for a MediatedBannerLoader, chosen by kind: kind 0 ends the wait
 * for mediation, and any other kind rebuilds the banner through the controller held by the
 * loader's callbacks.
 */
package app.mediation;

import ads.banner.BannerController;

public final class BannerTimeoutTask implements Runnable {
	
	public final int kind;
	public final MediatedBannerLoader owner;
	public BannerTimeoutTask(MediatedBannerLoader owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	@Override
	public final void run() {
		switch (this.kind) {
			// Gives up waiting when no mediated banner arrived.
			case 0: {
				final MediatedBannerLoader mediatedBannerLoader = owner;
				// Skipped if the loader was destroyed or a banner arrived meanwhile; otherwise the
				// placement's record is closed with state 4 and a null banner is reported.
				if (!mediatedBannerLoader.destroyed && mediatedBannerLoader.mediatedBanner == null) {
					final EventStore instance = EventStore.getInstance();
					final String placement = mediatedBannerLoader.placement;
					synchronized (instance) {
						final TrackedEvent record = instance.findRecord(placement);
						if (record != null) {
							record.state = 4;
							instance.persist(record);
						}
					}
					mediatedBannerLoader.callbacks.onBannerLoaded(null);
				}
				break;
			}
			
			// Reloads the banner.
			default: {
				final MediatedBannerLoader mediatedBannerLoader = owner;
				// Does nothing once the loader is destroyed.
				if (!mediatedBannerLoader.destroyed) {
					BannerController bannerController = (BannerController) mediatedBannerLoader.callbacks.value;
					bannerController.destroyBanner();
					bannerController.loadBanner();
				}
				break;
			}
		}
	}
}
