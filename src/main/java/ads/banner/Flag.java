package ads.banner;

/**
 * Holds a mutable boolean flag.
 */
public final class Flag {
    /**
     * Public and unsynchronized; callers share it only as a holder they can write into.
     */
    public boolean value;
}
