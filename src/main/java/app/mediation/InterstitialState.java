/*
 * Lifecycle stages a mediated interstitial moves through, from loading to destroyed.
 */
package app.mediation;

public enum InterstitialState {
	LOADING,
	LOADING_TIMEOUT,
	LOADED,
	OPENING,
	OPENED,
	DESTROYED;
}
