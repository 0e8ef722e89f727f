/*
 * Runs one of three jobs for an InterstitialLoader, chosen by kind: fetching the mediation config,
 * tearing down once the ad is shown, or giving up when nothing loaded in time.
 */
package app.mediation;

import ads.banner.HtmlBannerCallback;

import app.ads.LifecycleHook;

import listeners.AdListenerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.WeakHashMap;

public final class InterstitialTask implements Runnable {
	
	public final int kind;
	public final InterstitialLoader owner;
	public InterstitialTask(InterstitialLoader owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
			final InterstitialLoader interstitialLoader;
			interstitialLoader = owner;
			// The cache is created lazily, and ResultConsumer kind 1 either queues the returned
			// batch or reports failure.
			if (ConfigCache.instance == null) {
				ConfigCache.instance = new ConfigCache();
			}
			ConfigCache.instance.fetchConfig(interstitialLoader.placement, 1, new ResultConsumer(1, interstitialLoader));
			break;
			
			case 1:
			final InterstitialLoader interstitialLoader2;
			interstitialLoader2 = owner;
			// The shown flag makes the teardown run at most once per loader.
			if (interstitialLoader2.shown) {
				break;
			}
			interstitialLoader2.shown = true;
			final HtmlBannerCallback requests = interstitialLoader2.requests;
			// bannerHost holds the pending MediatedInterstitial list; each one is destroyed, then
			// the list and the current interstitial (context) are cleared.
			final ArrayList list = (ArrayList) requests.bannerHost;
			for (int size = list.size(), i = 0; i < size; ++i) {
				((MediatedInterstitial) list.get(i)).destroy();
			}
			list.clear();
			requests.context = null;
			// Detaches the lifecycle observer from every set in the holder's weak map.
			final LifecycleHook observer = interstitialLoader2.lifecycleObserver;
			final AdListenerHolder holder = AdListenerHolder.instance;
			if (holder != null) {
				for (final Set set : (Collection<Set>) ((WeakHashMap) holder.value).values()) {
					set.remove(observer);
				}
			}
			break;
			
			default:
			final InterstitialLoader interstitialLoader3;
			interstitialLoader3 = owner;
			// Gives up only if nothing was shown and no interstitial is current, then closes the
			// record with state 4, posts a refresh and reports failure code 1.
			if (interstitialLoader3.shown || (MediatedInterstitial) interstitialLoader3.requests.context != null) {
				break;
			}
			final EventStore instance = EventStore.getInstance();
			final String adId = interstitialLoader3.adId;
			synchronized (instance) {
				final TrackedEvent record = instance.findRecord(adId);
				if (record != null) {
					record.state = 4;
					instance.persist(record);
				}
			}
			interstitialLoader3.postRefresh();
			interstitialLoader3.listener.onFailed(1);
			break;
		}
	}
}
