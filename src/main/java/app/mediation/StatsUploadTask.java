/*
 * Uploads pending stats records for an EventStore and then cleans up. The background step sends
 * the records in batches and collects the keys of the batches that went through. The completion
 * step, under the store's lock, deletes those keys from prefs and memory, drops expired records,
 * clears the store's flushing flag and replays any flush asked for meanwhile.
 */
package app.mediation;

import android.content.SharedPreferences;

import app.support.Batch;
import app.support.Holder;
import app.support.HolderBuilder;
import app.support.StatRecord;

import ads.display.BackgroundTask;

import com.google.protobuf.Internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class StatsUploadTask extends BackgroundTask {
    public final ArrayList pending;
    public final EventStore store;

    public StatsUploadTask(EventStore store, ArrayList pending) {
        super();
        this.store = store;
        this.pending = pending;
    }

    @Override
    public final Object doInBackground() {
        Set<String> sent = new HashSet<String>();
        final ArrayList pending = this.pending;
        // Takes up to 32 records from the front per batch, emptying the pending list; for example,
        // 70 pending records go out as batches of 32, 32 and 6.
        while (pending.size() > 0) {
            HolderBuilder builder = (HolderBuilder) Holder.DEFAULT_INSTANCE.toBuilder();
            ArrayList<String> ids = new ArrayList<>();
            int count = Math.min(pending.size(), 32);
            for (int i = 0; i < count; i++) {
                PendingEvent ev = (PendingEvent) pending.remove(0);
                StatRecord entry = ev.proto;
                builder.ensureMutable();
                Holder h = (Holder) builder.message();

                Internal.ProtobufList entryList = h.entries;
                // The proto list is copy-on-write: an unmodifiable list is replaced by a mutable
                // copy with room for 10, or twice its size, before the add.
                if (!entryList.isModifiable()) {
                    h.entries = entryList.mutableCopyWithCapacity(entryList.size() == 0 ? 10 : entryList.size() * 2);
                }
                h.entries.add(entry);
                ids.add(ev.eventId);
            }
            // A failed send, or a reply that fails to parse (InvalidProtocolBufferException is an
            // IOException), leaves that batch's keys out of sent. Those records stay stored and
            // are picked up again by a later flush.
            try {
                byte[] response = this.store.config.send((Holder) builder.build(), "stat");
                if (response != null) {
                    Batch meta = (Batch) Batch.DEFAULT_INSTANCE.getParserForType().parseFrom(
                            response);
                }
                sent.addAll(ids);
            } catch (IOException ignored) {
            }
        }
        return sent;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Set<String> successKeys = (Set<String>) obj;
        EventStore store = this.store;
        synchronized (store) {
            store.flushing = false;
            SharedPreferences.Editor edit = store.prefs.edit();
            Iterator<String> it = successKeys.iterator();
            while (it.hasNext()) {
                edit.remove(it.next());
            }
            edit.apply();
            Iterator<TrackedEvent> iter = store.records.iterator();
            while (iter.hasNext()) {
                TrackedEvent ev = iter.next();
                if (ev.isExpired() || successKeys.contains(ev.key)) {
                    iter.remove();
                }
            }
            if (store.pendingFlush) {
                store.pendingFlush = false;
                store.flushPending();
            }
        }
    }
}
