package ads.banner;

/**
 * Default tracking state holder.
 */
public abstract class Defaults {
    /**
     * The default state.
     */
    public static final TrackingEvent defaultState;

    static {
        TrackingEvent timer = new TrackingEvent(0);
        // Long.MIN_VALUE places the timestamp before any real time.
        timer.timestamp = Long.MIN_VALUE;
        defaultState = timer;
    }
}
