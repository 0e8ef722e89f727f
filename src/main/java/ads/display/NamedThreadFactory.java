/*
 * Names new threads by mode: id 0 gives "_AsyncTask #1", "#2" and so on from a counter starting at
 * 1; id 1 gives "arch_disk_io_0" upward from 0; the String constructor gives every thread that one
 * name and makes each thread a daemon.
 */
package ads.display;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final int id;
    /**
     * Holds an AtomicInteger counter for the numbered modes, or the fixed thread name for mode 2.
     */
    public final Serializable n;

    public NamedThreadFactory(int id) {
        this.id = id;
        if (id == 1) {
            this.n = new AtomicInteger(0);
        } else {
            this.n = new AtomicInteger(1);
        }
    }

    public NamedThreadFactory(String n) {
        this.id = 2;
        this.n = n;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t;
        switch (id) {
            case 0:
                // getAndIncrement is atomic, so threads created concurrently still get distinct
                // numbers.
                t = new Thread(r, "_AsyncTask #" + ((AtomicInteger)n).getAndIncrement());
                break;
            case 1:
              t = new Thread(r);
              t.setName("arch_disk_io_" + ((AtomicInteger)n).getAndIncrement());
              break;
          default:
                t = new Thread(r, (String)n);
                t.setDaemon(true);
                break;
        }
        return t;
    }

}
