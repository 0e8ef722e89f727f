/*
 * Handles the two time limits of a MediatedInterstitial: kind 0 fires when loading takes too long,
 * and any other kind fires when opening does. Each acts only if the interstitial is still in the
 * matching state, so a timer that fires after success or destroy does nothing.
 */
package app.mediation;

import android.util.Log;

import ads.banner.HtmlBannerCallback;

import app.support.BannerView;

import com.google.protobuf.ByteString;

public final class InterstitialTimeoutTask implements Runnable {
	
	public final int kind;
	public final MediatedInterstitial owner;
	public InterstitialTimeoutTask(MediatedInterstitial owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
			final MediatedInterstitial mediatedInterstitial = owner;
			if (mediatedInterstitial.state == InterstitialState.LOADING) {
				// onFailed still counts LOADING_TIMEOUT as loading, so a late failure report from
				// the adapter is still accepted.
				mediatedInterstitial.state = InterstitialState.LOADING_TIMEOUT;
				Log.println(3, "AppBrain", "Timeout loading mediated interstitial from ".concat(AdNetworks.name(mediatedInterstitial.banner.getNetworkType())));
				final HtmlBannerCallback listener = mediatedInterstitial.listener;
				final AdError timeout = AdError.TIMEOUT;
				final InterstitialLoader interstitialLoader = (InterstitialLoader) listener.context;
				// The TIMEOUT error is recorded against the loader's ad id and the next network is
				// tried.
				EventStore.getInstance().markWithError(interstitialLoader.adId, ((BannerView) listener.bannerHost).networkInfo, timeout);
				InterstitialLoader.loadNext(interstitialLoader);
			}
			break;
			
			default:
			final MediatedInterstitial mediatedInterstitial2 = this.owner;
			if (mediatedInterstitial2.state == InterstitialState.OPENING) {
				Log.println(3, "AppBrain", "Timeout showing mediated interstitial from ".concat(AdNetworks.name(mediatedInterstitial2.banner.getNetworkType())));
				final HtmlBannerCallback listener2 = this.owner.listener;
				final EventStore instance = EventStore.getInstance();
				final String adId = ((InterstitialLoader) listener2.context).adId;
				final ByteString networkInfo = ((BannerView) listener2.bannerHost).networkInfo;
				synchronized (instance) {
					final TrackedEvent record = instance.findRecord(adId);
					if (record != null) {
						// Only event 5 is added; the state stays OPENING, so a later open result
						// is still handled.
						record.addEvent(5, networkInfo);
						instance.persist(record);
					}
				}
			}
			break;
		}
	}
}
