package listeners;

/**
 * The banner listener: what the SDK tells the app about a banner it loads and shows.
 */
public interface BannerListener {

    /** The user clicked the banner. */
    void onClicked();

    /** A banner request finished; loaded tells whether there is an ad to show. */
    void onBannerLoaded(boolean loaded);
}
