/*
 * Runs the banner mediation waterfall for one placement. Batches are queued in loaderQueue, and
 * loadNext tries one network at a time, building an adapter for each and tracking every attempt as
 * an AdapterEntry. A failure is recorded in EventStore and leads straight to the next network.
 * When the queue runs dry, the loader either waits once for pending adapters or closes the record
 * and reports a null banner.
 */
package app.mediation;

import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.AdId;
import com.appbrain.mediation.AppBrainBannerAdapter;

import banner.AdapterCallback;
import ads.banner.SettingsHolder;
import ads.banner.RemoteSettings;

import ads.display.TaskExecutor;

import app.ads.mediation.AdEventRouter;
import app.support.BannerView;

import listeners.AdListenerHolder;
import adapters.AdapterHolder;
import util.EnumUnboxing;

import java.util.ArrayList;

public final class MediatedBannerLoader {
	public static final int ZERO = 0;
	public final AdId adManager;
	public final long retryDelayMs;
	public final long loadTimeoutMs;
	public final NetworkQueue loaderQueue;
	public final AdListenerHolder callbacks;
	public final Context context;
	public final String placement;
	/**
	 * State 1 blocks the next attempt, state 2 earns a wait when the queue is empty, and state 4
	 * marks a destroyed entry.
	 */
	public final ArrayList entries;
	/**
	 * While true, the primary ad unit id is used even if the banner has an alternate.
	 */
	public boolean preferAlt;
	public boolean retryScheduled;
	public final BannerTimeoutTask timeoutTask;
	public AdapterHolder mediatedBanner;
	public boolean destroyed;
	
	public MediatedBannerLoader(Context context, AdId adManager, String placement, AdListenerHolder adListenerHolder) {
		this.loaderQueue = new NetworkQueue();
		this.entries = new ArrayList();
		this.preferAlt = true;
		this.timeoutTask = new BannerTimeoutTask(this, 1);
		this.context = context;
		this.adManager = adManager;
		this.placement = placement;
		this.callbacks = adListenerHolder;
		RemoteSettings settings = SettingsHolder.settings;
		this.loadTimeoutMs = RemoteSettings.getLong("medbaloti", 5000L);
		this.retryDelayMs = RemoteSettings.getLong("medbarefti", 60000L);
	}
	
	/**
	 * Callers must move the failed entry out of state 1 first, or the loadNext call here returns
	 * at once.
	 */
	public final void onLoadFailed(final BannerView bannerView, final AdError adError) {
		Log.println(3, "AppBrain", "Failed to load mediated banner from " + AdNetworks.name(bannerView.getNetworkType()) + ": " + adError);
		EventStore.getInstance().markWithError(this.placement, bannerView.networkInfo, adError);
		this.loadNext();
	}
	
	public final void loadNext() {
		ArrayList entries = this.entries;
		if (this.mediatedBanner == null) {
			final int size = entries.size();
			for (int i = 0; i < size; ++i) {
				// An adapter is still loading.
				if (((AdapterEntry) entries.get(i)).state == 1) {
					return;
				}
			}
			final BannerView banner = loaderQueue.next();
			if (banner == null) {
				// With the queue empty, an entry in state 2 makes the loader wait medbawati ms
				// (5000 by default) and then give up through BannerTimeoutTask kind 0; this wait
				// is posted only once.
				for (int size2 = entries.size(), j = 0; j < size2; ++j) {
					if (((AdapterEntry) entries.get(j)).state == 2) {
						if (!this.retryScheduled) {
							this.retryScheduled = true;
							RemoteSettings settings = SettingsHolder.settings;
							long waitMs = RemoteSettings.getLong("medbawati", 5000L);
							TaskExecutor.postDelayed(new BannerTimeoutTask(this, 0), waitMs);
						}
						return;
					}
				}
				// With no network left and none pending, the placement record closes with state 4
				// and a null banner is reported.
				final EventStore instance = EventStore.getInstance();
				final String placement = this.placement;
				synchronized (instance) {
					final TrackedEvent record = instance.findRecord(placement);
					if (record != null) {
						record.state = 4;
						instance.persist(record);
					}
				}
				this.callbacks.onBannerLoaded(null);
				return;
			}
			Log.println(3, "AppBrain", "Loading mediated banner from ".concat(AdNetworks.name(banner.getNetworkType())));
			AdapterHolder adapterHolder = null;
			// Flag bit 0x1 must be set for an adapter to be built; otherwise the network counts as
			// adapter-not-found.
			if ((banner.flags & 0x1) == 0x1) {
				int networkType = banner.getNetworkType();
				AppBrainBannerAdapter adapter;
				String className;
				// Case 4 builds no adapter, so like ordinal 0 it reaches the null default.
				switch (AdapterTypeMap.typeMap[EnumUnboxing.ordinal(networkType)]) {
					case 1:
						adapter = new AppBrainAppBrainBannerAdapter();
						break;
					case 2:
						className = "com.appbrain.mediation.AdMobAppBrainBannerAdapter";
						adapter = (AppBrainBannerAdapter) AdNetworks.newAdapter(className);
						break;
					case 3:
						className = "com.appbrain.facebook.FacebookAppBrainBannerAdapter";
						adapter = (AppBrainBannerAdapter) AdNetworks.newAdapter(className);
						break;
					case 5:
						className = "com.appbrain.inmobi.InMobiAppBrainBannerAdapter";
						adapter = (AppBrainBannerAdapter) AdNetworks.newAdapter(className);
						break;
					case 6:
						className = "com.appbrain.mopub.MoPubAppBrainBannerAdapter";
						adapter = (AppBrainBannerAdapter) AdNetworks.newAdapter(className);
						break;
					default:
						adapter = null;
						break;
				}
				if (adapter != null) {
					adapterHolder = new AdapterHolder(adapter, networkType, 2);
				}
			}
			// A missing adapter adds no entry, so the recursive loadNext goes straight to the next
			// network.
			if (adapterHolder == null) {
				onLoadFailed(banner, AdError.ADAPTER_NOT_FOUND);
				return;
			}
			String s;
			// Example: preferAlt false with flags 0x9 selects altAdUnitId, while flags 0x1 or
			// preferAlt true select adUnitId.
			if (!this.preferAlt && (banner.flags & 0x8) == 0x8) {
				s = banner.altAdUnitId;
			} else {
				s = banner.adUnitId;
			}
			final AdapterEntry adapterEntry = new AdapterEntry(adapterHolder);
			entries.add(adapterEntry);
			final AdapterCallback callback = new AdapterCallback(this, adapterEntry, banner, 1);
			final Context context = this.context;
			boolean b = false;
			// An exception from the adapter is logged and leaves b false, so it is handled like a
			// refused load.
			try {
				b = ((AppBrainBannerAdapter) adapterHolder.adapter).loadBanner(context, s, new AdEventRouter(0, callback));
			} catch (Throwable t) {
				Log.println(4, "AppBrain", "Error creating banner: " + AdNetworks.name(adapterHolder.networkType) + ", " + t);
			}
			// State 4 is set before onLoadFailed so that loadNext does not stop on this entry as
			// still loading.
			if (!b) {
				adapterEntry.adapter.destroy();
				adapterEntry.state = 4;
				this.onLoadFailed(banner, AdError.ERROR);
				return;
			}
			// A separate AdapterCallback for the same entry and banner runs after loadTimeoutMs.
			TaskExecutor.postDelayed(new AdapterCallback(this, adapterEntry, banner, 1), this.loadTimeoutMs);
		}
	}
	
	/**
	 * Destroys only adapters still in state 1 or 2, marks them 4, then empties the list.
	 */
	public final void releaseAll() {
		final ArrayList entries = this.entries;
		for (int size = entries.size(), i = 0; i < size; ++i) {
			final AdapterEntry adapterEntry = (AdapterEntry) entries.get(i);
			final int state = adapterEntry.state;
			if (state == 1 || state == 2) {
				adapterEntry.adapter.destroy();
				adapterEntry.state = 4;
			}
		}
		entries.clear();
	}
	
	/**
	 * Takes back a reload that is still waiting, before a new banner posts its own.
	 */
	public final void stopTimer() {
		TaskExecutor.mainHandler.removeCallbacks(this.timeoutTask);
	}
}
