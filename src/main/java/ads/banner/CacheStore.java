/*
 * Keeps one pending report ping on disk and decides when to send it. Queued tasks turn events into
 * ping entries. schedule only moves the send deadline earlier, and it persists the deadline. flush
 * rebuilds the schedule from the file and the stored deadline after a restart. File access goes
 * through the static synchronized load and save, so within this process a read never overlaps a
 * write. Sending and backoff belong to PingTask, which runs on the same queue.
 */
package ads.banner;

import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import ads.display.TaskExecutor;
import ads.display.TaskQueue;
import app.wire.Envelope;
import app.wire.HeaderBuilder;
import app.wire.PageInfo;
import app.wire.WireBuilder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The SDK's ping store: the "up" ping (an Envelope whose entries are the events to report) is
 * kept in the file "com.appbrain.ping" until it is sent, and sent at the earliest deadline its
 * events ask for ("update_ping_deadline"). Its jobs (PingTask, DelayedTask kind 0) run one at a
 * time on queue.
 */
public final class CacheStore {
    private static CacheStore instance;

    /** The store's jobs, run one at a time. */
    public final TaskQueue queue = new TaskQueue();
    /** When the stored ping is due (currentTimeMillis), Long.MAX_VALUE when none is scheduled. */
    public long deadline = Long.MAX_VALUE;
    /** The wait before the next try after a failed send; PingTask grows and resets it. */
    public long backoff = 60000L;
    /** Remaining adds of flag-8 events, by label (see DelayedTask). */
    public final java.util.HashMap counters = new java.util.HashMap();
    /** Sends the stored ping (PingTask mode 2). */
    private final Runnable sendTask = new PingTask(this, 2);

    public static synchronized CacheStore getInstance() {
        // Lazy and synchronized, so every caller shares one queue and one deadline.
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    /**
     * A builder of an event of type (PageInfo field 2) stamped with the current time; fill it and
     * give it to submit.
     */
    public static HeaderBuilder newBuilder(int type) {
        HeaderBuilder builder = (HeaderBuilder) PageInfo.DEFAULT_INSTANCE.toBuilder();
        // The builder must hold a mutable message before its fields are written directly below.
        builder.ensureMutable();
        PageInfo info = (PageInfo) builder.message();
        info.count_ = type;
        // Each presence bit marks one field as set, so the type and the time count as present when
        // the event is written.
        info.presenceBits |= 2;
        info.timestamp_ = System.currentTimeMillis();
        info.presenceBits |= 4;
        return builder;
    }

    /** Adds the event to the stored ping, to be sent within a minute. */
    public final void submit(HeaderBuilder builder) {
        // Queued rather than run here, so additions to the stored ping happen one at a time along
        // with the store's other jobs.
        this.queue.enqueue(new DelayedTask(this, builder.build(), 60000L, 0));
    }

    /**
     * Makes the stored ping due in delay ms, unless it is due sooner already. The deadline is
     * stored, so flush can restore it after a restart.
     */
    public final void schedule(long delay) {
        long at = System.currentTimeMillis() + delay;
        // A later deadline never replaces an earlier one. Example: if the ping is due at now+30 s,
        // schedule(60000) returns here, while schedule(10000) moves it to now+10 s.
        if (at >= this.deadline) {
            return;
        }
        this.deadline = at;
        PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        if (storage != null) {
            CacheEditor editor = new CacheEditor(storage);
            editor.putLong("update_ping_deadline", at);
            AppBrainPrefs.applyEdit(editor);
        }
        // Each accepted call posts its own delayed send through the main thread onto queue.
        TaskExecutor.runOnMain(new DelayedTask(this.queue, this.sendTask, delay, 1));
    }

    /**
     * Schedules the stored ping, if there is one, at its stored deadline (now when it is past),
     * e.g. after the app was restarted.
     */
    public final void flush() {
        // Nothing stored means nothing to send, so no deadline is set.
        if (load() == null) {
            return;
        }
        PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        long stored = storage == null ? 0L : storage.getLong("update_ping_deadline", 0L);
        long now = System.currentTimeMillis();
        // Reset first; otherwise an earlier in-memory deadline would make schedule ignore the
        // stored one.
        this.deadline = Long.MAX_VALUE;
        // Example: a deadline 5 s in the past, or none stored (0), gives delay 0, which sends now.
        // A stored Long.MAX_VALUE means no deadline, so the current backoff is used.
        schedule(stored == Long.MAX_VALUE ? this.backoff : Math.max(0L, stored - now));
    }

    /** A builder over the stored ping, or over an empty one when none is stored. */
    public static WireBuilder createBuilder() {
        Envelope stored = load();
        return (WireBuilder) (stored == null ? Envelope.DEFAULT_INSTANCE : stored).toBuilder();
    }

    /** The stored ping, or null when none is stored or it cannot be read. */
    public static synchronized Envelope load() {
        FileInputStream in = null;
        try {
            in = AppUtils.getAppContext().openFileInput("com.appbrain.ping");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 at the end of the file, so the loop copies the whole file before it is
            // parsed.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return (Envelope) Envelope.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes.toByteArray());
        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            AppUtils.logError("Couldn't read the stored ping", e);
            return null;
        } finally {
            // Closed on every path, whether the read succeeded or failed.
            AppUtils.closeQuietly(in);
        }
    }

    /** Stores ping, replacing the one stored before. */
    public static synchronized void save(Envelope ping) {
        FileOutputStream out = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE: the file is replaced, not appended to, and only this
            // app can read it.
            out = AppUtils.getAppContext().openFileOutput("com.appbrain.ping", 0);
            out.write(ping.toByteArray());
        } catch (IOException e) {
            // The error is logged and not thrown, so callers get no sign that the write failed.
            AppUtils.logError("Couldn't store the ping", e);
        } finally {
            AppUtils.closeQuietly(out);
        }
    }
}
