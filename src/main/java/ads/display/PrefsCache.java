/*
 * File-backed key/value store that keeps strings and numbers in two in-memory maps and persists
 * them in a compact binary format. Reads and edits lock on the instance. CacheEditor changes the
 * maps and bumps editCount. writeToFile, run on the pool through writeTask, snapshots both maps
 * under that lock and writes only when editCount has moved past savedCount. The file holds string
 * key/value pairs, a marker string, numeric keys each followed by a varint, and the marker again;
 * load reads the same layout back.
 */
package ads.display;

import android.content.SharedPreferences;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrefsCache {
    /**
     * Target file; writes go first to a sibling path with ".tmp" appended.
     */
    public final File file;

    /**
     * Guarded by this instance's monitor, as is longValues.
     */
    public final HashMap stringValues = new HashMap();
    /**
     * Holds longs together with ints, booleans as 1/0 and floats as their raw bits, all widened to
     * long.
     */
    public final HashMap longValues = new HashMap();
    public final static HashMap instances = new HashMap();

    /**
     * Tells whether a write operation has been scheduled.
     */
    public final AtomicBoolean writeScheduled = new AtomicBoolean();

    /**
     * Increased on every edit operation.
     */
    public final AtomicInteger editCount = new AtomicInteger(0);

    /**
     * The editCount of the last save operation.
     */
    public final AtomicInteger savedCount = new AtomicInteger(-1);

    /**
     * Runnable that writes the preferences to disk if they changed since the
     * last save.
     */
    public final CacheRunnable writeTask = new CacheRunnable(this, 0);

    /**
     * The constructor does not read the file; load fills the maps.
     */
    public PrefsCache(File file) {
        this.file = file;
    }

    /**
     * Acts only on an existing file that is not writable; it reports the problem and tries
     * setWritable, ignoring the result.
     */
    public static void ensureWritable(File f) {
        if (f.exists()) {
            if (!f.canWrite()) {
                AppUtils.reportError("making file " + f + " writable.");
                f.setWritable(true);
            }
        }
    }

    public static void writeToFile(PrefsCache cache, File file) throws IOException {
        // Locking savedCount serializes writes of the same cache without holding the map lock
        // during encoding and file I/O.
        synchronized (cache.savedCount) {
            // The count is read before the snapshot. If an edit during this write raises it from 5
            // to 6, savedCount ends at 5 and the next pass writes again.
            int currentEditCount = cache.editCount.get();
            // Because savedCount starts at -1, the first call writes even when editCount is still
            // 0.
            if (currentEditCount > cache.savedCount.get()) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(32 * 1024);
                CodedOutputStream buffer = CodedOutputStream.newInstance(byteArrayOutputStream, 128);
                HashMap strings;
                HashMap longs;
                // The maps are copied under the lock so that encoding and I/O run without blocking
                // readers and editors.
                synchronized (cache) {
                    strings = new HashMap(cache.stringValues);
                    longs = new HashMap(cache.longValues);
                }
                for (Iterator it = strings.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    buffer.writeStringNoTag((String) entry.getKey());
                    buffer.writeStringNoTag((String) entry.getValue());
                }
                // Marks the end of a section.
                buffer.writeStringNoTag("~~%%!!");
                for (Iterator it = longs.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    buffer.writeStringNoTag((String) entry.getKey());
                    // writeUInt64NoTag and load's readInt64 use the same 64-bit varint encoding,
                    // so negative values round-trip, taking 10 bytes each.
                    long value = ((Long) entry.getValue()).longValue();
                    buffer.writeUInt64NoTag(value);
                }
                // Ends the numeric section, where load's second loop stops.
                buffer.writeStringNoTag("~~%%!!");
                // CodedOutputStream buffers internally, so it must be flushed before the bytes are
                // taken from the array stream.
                buffer.flush();
                byteArrayOutputStream.close();
                byte[] bytes = byteArrayOutputStream.toByteArray();

                // For example, prefs.bin is written first as prefs.bin.tmp.
                File f2 = new File(file.getPath() + ".tmp");
                ensureWritable(f2);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(f2);
                    outputStream.write(bytes);
                    // The temporary file is closed before the rename so that all its bytes are
                    // written out.
                    AppUtils.closeQuietly(outputStream);

                    // We wrote to tmp, let's rename now.
                    ensureWritable(file);
                    // renameTo signals failure by returning false rather than throwing.
                    if (!f2.renameTo(file)) {
                        // Rename failed: delete the target and try again.
                        AppUtils.reportError("rename " + f2 + " to " + file + " failed.");
                        // Deleting the target first lets the second rename succeed where an
                        // existing target blocked the first.
                        if (!file.delete()) {
                            AppUtils.reportError("unable to delete file " + file);
                        }

                        if (!f2.exists()) {
                            AppUtils.reportError(
                                    "temp file is gone after failed rename " + f2);
                        } else {
                            if (f2.renameTo(file)) {
                                AppUtils.reportError(
                                        "rename succeeded after deleting target file");
                                // Returns early after the retried rename; the finally block still
                                // runs.
                                cache.savedCount.set(currentEditCount);
                                return;
                            }
                        }

                        // We give up, just write file.
                        AppUtils.reportError("writing file directly");
                        ensureWritable(file);
                        // The last resort writes the same bytes straight to the target.
                        outputStream = new FileOutputStream(file);
                        outputStream.write(bytes);
                        AppUtils.closeQuietly(outputStream);
                    }
                    // savedCount advances only after a successful write; if an IOException
                    // escapes, it stays put and the next pass retries.
                    cache.savedCount.set(currentEditCount);
                } finally {
                    // Closes the stream on every exit path, including exceptions thrown by write.
                    AppUtils.closeQuietly(outputStream);
                }
            }
        }
    }

    /**
     * The default comes first here, unlike the other getters; the stored long is truncated, so
     * 4294967297 comes back as 1.
     */
    public synchronized int getInt(int defaultValue, String key) {
        Long value = (Long) this.longValues.get(key);
        return value == null ? defaultValue : value.intValue();
    }

    public synchronized long getLong(String key, long defaultValue) {
        Long value = (Long) this.longValues.get(key);
        return value == null ? defaultValue : value.longValue();
    }

    /**
     * A key that was put with a null value also returns the default.
     */
    public synchronized String getString(String key, String defaultValue) {
        String value = (String) this.stringValues.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Copies every preference into the maps. String, Integer, Long and Boolean values are handled;
     * anything else, such as a Float or a string set, is reported and skipped.
     */
    public synchronized void importFrom(SharedPreferences sharedPreferences) {
        for (Map.Entry e : sharedPreferences.getAll().entrySet()) {
            Object obj = e.getValue();
            if (obj instanceof String) {
                this.stringValues.put((String) e.getKey(), (String) obj);
            } else if (obj instanceof Integer) {
                this.longValues.put((String) e.getKey(), Long.valueOf((long) ((Integer) obj)
                        .intValue()));
            } else if (obj instanceof Long) {
                this.longValues.put((String) e.getKey(), (Long) obj);
            } else if (obj instanceof Boolean) {
                // Booleans become 1 or 0, matching CacheEditor.putBoolean.
                this.longValues.put((String) e.getKey(), (Long) Long.valueOf(
                        ((Boolean) obj).booleanValue() ? 1L : 0L));
            } else {
                AppUtils.reportError("Unhandled value type:  " + (String) e.getKey() + " " + obj + " " + obj.getClass());
            }
        }
        // The whole import counts as one edit, and it schedules a write exactly as
        // CacheEditor.apply does.
        this.editCount.incrementAndGet();
        if (this.writeScheduled.compareAndSet(false, true)) {
            TaskExecutor.postDelayed(new CacheRunnable(this, 1), 100);
        }
    }

    /**
     * Merges the file into the maps, overwriting keys that are already present; a missing file
     * only logs, leaving the maps as they were.
     */
    public final void load() {
        try {
            InputStream inputStream =
                    new BufferedInputStream(new FileInputStream(this.file),
                            32 * 1024);
            CodedInputStream reader = CodedInputStream.newInstance(inputStream);
            String key;
            String value;
            long longValue;
            // The lock is held for the whole decode, so no reader sees a partly loaded map.
            synchronized (this) {
                // String pairs are read until the first marker, and numeric pairs until the
                // second, mirroring writeToFile.
                while (!"~~%%!!".equals(key = reader.readString())) {
                    value = reader.readString();
                    this.stringValues.put(key, value);
                }
                while (!"~~%%!!".equals(key = reader.readString())) {
                    longValue = reader.readInt64();
                    this.longValues.put(key, Long.valueOf(longValue));
                }
            }
            inputStream.close();
        } catch (Exception e) {
            AppUtils.logError("Error reading from " + this.file, e);
            // Only an invalid or truncated encoding deletes the file; entries read before the
            // error remain in the maps.
            if (e instanceof InvalidProtocolBufferException) {
                try {
                    this.file.delete();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
