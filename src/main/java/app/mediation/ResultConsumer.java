/*
 * Receives async results for three consumers chosen by kind: a mediation batch for a banner
 * loader, a batch for an interstitial loader, or a value to cache in the SDK preferences.
 */
package app.mediation;

import com.appbrain.AppBrainBanner;

import ads.banner.AdOptions;
import ads.banner.AdOptionsBuilder;
import ads.banner.BannerController;
import ads.banner.BannerViewController;
import ads.display.AppBrainPrefs;
import ads.display.CacheEditor;
import ads.display.CachedValue;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import ads.display.ResultCallback;

import app.support.Batch;

public final class ResultConsumer implements ResultCallback {
	
	public final int kind;
	public final Object target;
	public ResultConsumer(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final void accept(Object result) {
		switch (this.kind) {
			case 0: {
				Batch batch = (Batch) result;
				final MediatedBannerLoader mediatedBannerLoader = (MediatedBannerLoader) target;
				// Results that arrive after destroy, or after the interstitial was shown, are
				// dropped.
				if (!mediatedBannerLoader.destroyed) {
					// With no networks to mediate, the banner is rebuilt as a plain
					// BannerViewController from the secondary AppBrainBanner's options and shown.
					if (batch == null || batch.items.size() == 0) {
						BannerController bannerController = (BannerController) mediatedBannerLoader.callbacks.value;
						bannerController.destroyBanner();
						AppBrainBanner appBrainBanner = bannerController.secondary;
						AppBrainBanner host = appBrainBanner;
						AdOptionsBuilder adOptionsBuilder = appBrainBanner.a;
						BannerViewController viewController = new BannerViewController(host, new AdOptions(adOptionsBuilder));
						appBrainBanner.b = viewController;
						viewController.onShow();
						return;
					}
					// The batch tag is stored as the adapter name before the batch is queued and
					// loading starts.
					EventStore.getInstance().setAdapterName(mediatedBannerLoader.placement, batch.tag);
					mediatedBannerLoader.loaderQueue.addBatch(batch);
					mediatedBannerLoader.loadNext();
				}
				break;
			}
			
			case 1: {
				Batch batch = (Batch) result;
				final InterstitialLoader interstitialLoader = (InterstitialLoader) target;
				if (!interstitialLoader.shown) {
					// An empty or null batch ends the attempt: a refresh is posted and the
					// listener gets failure code 1.
					if (batch == null || batch.items.size() == 0) {
						interstitialLoader.postRefresh();
						interstitialLoader.listener.onFailed(1);
						return;
					}
					EventStore.getInstance().setAdapterName(interstitialLoader.adId, batch.tag);
					interstitialLoader.adapterChooser.addBatch(batch);
					InterstitialLoader.loadNext(interstitialLoader);
				}
				break;
			}
			
			default: {
				final CachedValue cachedValue = (CachedValue) target;
				// Locks the CachedValue so the in-memory value, the prefs edit and the invalidated
				// flag change together.
				synchronized (cachedValue) {
					PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
					final CacheEditor edit = new CacheEditor(storage);
					cachedValue.cachedValue = result;
					cachedValue.restore(edit, result);
					// The current time is saved under timestampKey in the same edit, which is then
					// applied.
					edit.putLong(cachedValue.timestampKey, System.currentTimeMillis());
					AppBrainPrefs.applyEdit(edit);
					cachedValue.invalidated = false;
				}
				break;
			}
		}
	}
}
