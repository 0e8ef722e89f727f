package ads.banner;

/**
 * Default tracking state holder.
 */
public abstract class Defaults {
    /**
     * The default state.
     */
    public static final InterstitialController defaultState;

    static {
        InterstitialController timer = new InterstitialController();
        // Long.MIN_VALUE places the timestamp before any real time.
        timer.lastShownTime = Long.MIN_VALUE;
        defaultState = timer;
    }
}
