package com.appbrain;

/**
 * The interstitial listener: what the SDK tells the app about an interstitial it loads and shows.
 */
public interface v {

    /** The interstitial is on screen. */
    void onOpened();

    /** The user clicked the interstitial. */
    void onClicked();

    /** The interstitial was closed; wasClicked tells whether it was clicked before. */
    void onClosed(boolean wasClicked);

    /** No interstitial could be loaded; error is the SDK's error code (1 no fill, 2 error). */
    void onFailed(int error);

    /** An interstitial is loaded and can be shown. */
    void onLoaded();
}
