/*
 * Static startup markers: a latch that opens after a single countDown, a start time in nanoseconds
 * and a timings array.
 */
package ads.display;

import java.util.concurrent.CountDownLatch;

public abstract class StartupState {

    public static final CountDownLatch readyLatch = new CountDownLatch(1);

    public static long startNanos;

    public static long[] timings;
}
