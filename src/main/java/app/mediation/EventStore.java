/*
 * Tracks one statistics record per mediated ad request, keyed by a string handed back to the
 * caller, and uploads finished records. Callers create a record, then report requests, errors,
 * adapter name, load, show time and completion or failure by key. Each report updates the record's
 * proto or state, and persist writes loaded and failed records to shared preferences as JSON.
 * flushPending picks records due for upload and starts one StatsUploadTask at a time, which later
 * deletes the sent keys. The instance is created lazily and reloads saved records on first use.
 */
package app.mediation;

import android.content.SharedPreferences;
import android.util.Base64;

import ads.banner.RequestManager;

import ads.display.AppUtils;

import app.net.BaseRequest;
import app.support.StatRecord;
import app.support.StatRecordBuilder;

import app.wire.StatusMessage;

import com.google.protobuf.ByteString;

import com.appbrain.AdId;

import util.EnumUnboxing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventStore {
    public static EventStore instance;
    public final BaseRequest config;
    /**
     * flushing is true while an upload task runs; pendingFlush notes a flush asked for meanwhile,
     * which the task's completion step replays.
     */
    public boolean flushing;
    public boolean pendingFlush;
    public final SharedPreferences prefs;
    /**
     * Kept in creation order, oldest first, and capped at 256 records.
     */
    public final ArrayList<TrackedEvent> records = new ArrayList<>();

    public EventStore() {
        super();
        this.prefs = AppUtils.getAppContext().getSharedPreferences("ab_mediation_evs", 0);
        this.config = RequestManager.getInstance();
    }

    /**
     * Synchronized so that only one instance is built; its saved records are loaded, and a flush
     * may start, before it is returned.
     */
    public static synchronized EventStore getInstance() {
        EventStore instance = EventStore.instance;
        if (instance == null) {
            instance = new EventStore();
            EventStore.instance = instance;
            instance.loadFromPrefs();
        }
        return instance;
    }

    /**
     * Returns null when the placement cannot show this ad type. At the cap, the oldest record is
     * removed from memory and prefs before the new one is added.
     */
    public final synchronized String createRecord(AdId placement, int adType) {
        StatusMessage entry = ConfigCache.describePlacement(placement, adType);
        if (entry == null) {
            return null;
        } else if (records.size() == 256) {
            prefs.edit().remove(records.remove(0).key).apply();
        }
        TrackedEvent evt = TrackedEvent.create(entry);
        records.add(evt);
        this.persist(evt);
        return evt.key;
    }

    /**
     * Only states 3 (set by markLoaded) and 4 (set by markFailed) are written; records in states 1
     * and 2 live only in memory. A JSON error skips the write, and reaching state 4 also triggers
     * a flush. This method is not synchronized itself, but every shown caller holds the store's
     * lock.
     */
    public final void persist(TrackedEvent trackedEvent) {
        String json = null;
        if (trackedEvent.state != 3 && trackedEvent.state != 4) {
            return;
        } else {
            try {
                JSONObject object = new JSONObject();
                object.put(
                        "proto", Base64.encodeToString(((StatRecord) trackedEvent.record.build()).toByteArray(), 0)
                );
                object.put(
                        "state", EnumUnboxing.ordinal(trackedEvent.state)
                );
                json = object.toString();

            } catch (JSONException ignored) {
            }
            if (json != null) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString(trackedEvent.key, json);
                edit.apply();
            }
            if (trackedEvent.state == 4) {
                flushPending();
            }
        }
    }

    /**
     * Sets state 2 and appends a completion event (code 6); since persist skips state 2, nothing
     * is written to prefs.
     */
    public final synchronized void markCompleted(String recordId, ByteString text) {
        TrackedEvent evt;

        evt = findRecord(recordId);
        if (evt == null) {
            return;
        }
        evt.state = 2;
        evt.addEvent(6, text);
        persist(evt);
    }

    /**
     * Appends an event carrying the error's code; the record's state is unchanged.
     */
    public final synchronized void markWithError(String recordId, ByteString text, AdError error) {
        TrackedEvent evt = findRecord(recordId);
        if (evt == null) {
            return;
        } else {
            evt.addEvent(error.code, text);
            persist(evt);
        }
    }

    /**
     * Stores the adapter name in the record's proto; unknown keys are ignored.
     */
    public final synchronized void setAdapterName(String recordId, String name) {
        TrackedEvent evt = findRecord(recordId);
        if (evt == null) {
            return;
        }
        StatRecordBuilder builder = evt.record;
        builder.ensureMutable();
        StatRecord stat = (StatRecord) builder.message();

        if (name != null) {
            stat.presenceBits |= 1;
            stat.adapterName = name;
            persist(evt);

        } else {
            throw null;
        }
    }

    /**
     * Latency is the time since creation, cast to int; for example, created at 10000 and now 10350
     * give 350 ms. State 3 makes the record persistable and, once it is old enough, uploadable.
     */
    public final synchronized void markLoaded(String recordId) {
        TrackedEvent evt = findRecord(recordId);
        if (evt == null) {
            return;
        } else {
            StatRecordBuilder builder = evt.record;

            int latency = (int) (System.currentTimeMillis() - ((StatRecord) evt.record.message()).createdAt);
            builder.ensureMutable();
            StatRecord stat = (StatRecord) builder.message();

            stat.presenceBits |= 4;
            stat.latencyMs = latency;

            evt.state = 3;
            persist(evt);
        }
    }

    /**
     * Appends a request event (code 1) with the given text.
     */
    public final synchronized void markRequested(String recordId, ByteString text) {
        TrackedEvent evt = findRecord(recordId);
        if (evt == null) {
            return;
        } else {
            evt.addEvent(1, text);
            persist(evt);
        }
    }

    /**
     * Show delay is measured from load time, createdAt + latencyMs; for example, created at 1000
     * with latency 200 and now 1500 give 300 ms.
     */
    public final synchronized void recordShowTime(String recordId) {
        TrackedEvent evt = findRecord(recordId);
        if (evt == null) {
            return;
        }
        StatRecordBuilder builder = evt.record;

        long created = ((StatRecord) evt.record.message()).createdAt + (long) ((StatRecord) builder.message()).latencyMs;
        int delay = (int) (System.currentTimeMillis() - created);

        builder.ensureMutable();
        StatRecord stat = (StatRecord) builder.message();

        stat.presenceBits |= 0x10;
        stat.showDelayMs = delay;
        persist(evt);
    }

    /**
     * Unreadable and expired entries are deleted from prefs. The rest are sorted by creation time
     * so that the oldest can be trimmed from the front.
     */
    public final synchronized void loadFromPrefs() {
        SharedPreferences.Editor edit = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            TrackedEvent ev = TrackedEvent.fromJson(entry.getKey(), (String) entry.getValue());
            if (ev == null || ev.isExpired()) {
                edit.remove(entry.getKey());
            } else {
                records.add(ev);
            }
        }
        Collections.sort(records);
        // Keep only the 256 newest records
        if (records.size() > 256) {
            // Removes both the prefs keys and the list entries of the oldest size − 256 records;
            // for example, 300 loaded records lose their 44 oldest.
            for (TrackedEvent key : records.subList(0, records.size() - 256)) {
                edit.remove(key.key);
            }
            records.subList(0, records.size() - 256).clear();
        }
        edit.apply();
        flushPending();
    }

    /**
     * Each shown caller holds the store's lock when calling this. It picks every failed record,
     * plus every loaded record older than one hour (mode 1 or unknown) or four hours (mode 2);
     * records in states 1 and 2 are never sent. For example, a loaded banner record 2 hours old
     * waits.
     */
    public final void flushPending() {
        if (flushing) {
            pendingFlush = true;
        } else {
            ArrayList<PendingEvent> out = new ArrayList<PendingEvent>();

            for (TrackedEvent evt : records) {
                final int state = evt.state;
                final StatRecordBuilder builder = evt.record;

                if (state == 4) {
                    out.add(new PendingEvent((StatRecord) builder.build(), evt.key));
                } else if (state == 3) {
                    long age = evt.getAgeMillis();
                    StatusMessage status = ((StatRecord) builder.message()).status;
                    if (status == null) {
                        status = StatusMessage.DEFAULT_INSTANCE;
                    }
                    int mode = status.mode_;
                    int modeKind = mode != 1 ? mode != 2 ? 0 : 2 : 1;
                    if (modeKind == 0) {
                        modeKind = 1;
                    }

                    TimeUnit u = TimeUnit.HOURS;
                    long maxLatency = u.toMillis(modeKind == 1 ? 1L : 4L);
                    if (age > maxLatency) {
                        out.add(new PendingEvent((StatRecord) builder.build(), evt.key));
                    }
                }
            }
            // Nothing starts when no record is due; otherwise flushing stays true until the task's
            // completion step clears it.
            if (!out.isEmpty()) {
                this.flushing = true;
                new StatsUploadTask(this, out).executeWithParams(new Void[0]);
            }
        }
    }

    /**
     * Stores whole seconds since load time, createdAt + latencyMs; for example, 2500 ms after load
     * gives 2. State 4 then persists the record and triggers a flush.
     */
    public final synchronized void markFailed(String k) {
        TrackedEvent ev = findRecord(k);
        if (ev == null) {
            return;
        } else {
            long loadedAt = ((StatRecord) ev.record.message()).createdAt + ((StatRecord) ev.record.message()).latencyMs;
            int seconds = (int) ((System.currentTimeMillis() - loadedAt) / 1000);
            ev.record.ensureMutable();
            StatRecord stat = (StatRecord) ev.record.message();
            stat.presenceBits |= 8;
            stat.failedAfterSeconds = seconds;

            ev.state = 4;
            this.persist(ev);
        }
    }

    /**
     * Searches from the newest record backwards and returns null for an unknown key.
     */
    public final TrackedEvent findRecord(String k) {
        for (int i = records.size() - 1; i >= 0; --i) {
            if (records.get(i).key.equals(k)) {
                return records.get(i);
            }
        }
        return null;
    }
}
