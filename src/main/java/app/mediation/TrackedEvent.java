/*
 * Wraps one stats record builder with its storage key and a state number, which EventStore moves
 * from 1 (created) to 2, 3 or 4. Records are created with a timestamp and the placement message,
 * restored from the JSON that EventStore writes, sorted by creation time, and extended with
 * events. Age checks read the creation time and can also reset it.
 */
package app.mediation;

import android.util.Base64;

import app.support.Event;
import app.support.EventBuilder;
import app.support.StatRecord;
import app.support.StatRecordBuilder;

import app.wire.StatusMessage;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import util.EnumUnboxing;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackedEvent implements Comparable {
    /**
     * Shared generator for the random hex suffix of new keys.
     */
    public static final Random random = new Random();
    public final StatRecordBuilder record;
    public final String key;
    /**
     * 1 on creation; EventStore sets 2, 3 or 4, and persist saves only 3 and 4.
     */
    public int state;

    public TrackedEvent(StatRecordBuilder record, String key) {
        this.state = 1;
        this.record = record;
        this.key = key;
    }

    /**
     * Expects the JSON object written by EventStore.persist, with "proto" as Base64 and "state" as
     * a stored ordinal.
     */
    public static TrackedEvent fromJson(String key, String str) {
        try {
            JSONObject json = new JSONObject(str);
            StatRecordBuilder record = (StatRecordBuilder) StatRecord.DEFAULT_INSTANCE.toBuilder();
            // Merges the decoded bytes into an empty builder, so fields absent from the stored
            // proto keep their defaults.
            record.mergeFrom(Base64.decode(json.getString("proto"), 0));

            TrackedEvent ev = new TrackedEvent(record, key);
            // The stored ordinal is mapped back through EnumUnboxing; an invalid JSON or proto makes
            // the whole record come back as null.
            ev.state = EnumUnboxing.values(4)[json.getInt("state")];
            return ev;
        } catch (JSONException | InvalidProtocolBufferException e) {
            return null;
        }
    }

    /**
     * Sets the placement message and creation time in the new record. The key is that time, an
     * underscore and a random hex int; for example, time 12345 and random 0x3fa2c1 give
     * "12345_3fa2c1", so two records from the same millisecond differ only in the suffix.
     */
    public static TrackedEvent create(StatusMessage statusMessage) {
        long time = System.currentTimeMillis();
        StatRecordBuilder builder = (StatRecordBuilder) StatRecord.DEFAULT_INSTANCE.toBuilder();
        builder.ensureMutable();
        StatRecord message = (StatRecord) builder.message();
        message.status = statusMessage;
        message.presenceBits |= 32;

        builder.ensureMutable();
        StatRecord message2 = (StatRecord) builder.message();
        message2.presenceBits |= 2;
        message2.createdAt = time;

        StringBuilder sb = new StringBuilder();
        sb.append(time);
        sb.append("_");
        sb.append(Integer.toHexString(random.nextInt()));
        return new TrackedEvent(builder, sb.toString());
    }

    /**
     * Besides returning the age, this may move createdAt to now, so isExpired and flushPending can
     * change a record just by reading its age.
     */
    public final long getAgeMillis() {
        long now = System.currentTimeMillis();
        StatRecordBuilder record = this.record;
        long age = now - ((StatRecord) record.message()).createdAt;
        if (age < 0) {
            // Creation time lies in the future: reset it to now
            record.ensureMutable();
            StatRecord message = (StatRecord) record.message();
            message.presenceBits |= 2;
            message.createdAt = now;
            return 0L;
        } else {
            return age;
        }
    }

    /**
     * Orders records by creation time, oldest first, returning only the sign because casting the
     * long difference to int could overflow.
     */
    @Override
    public final int compareTo(Object o) {
        long a = ((StatRecord) this.record.message()).createdAt;
        long b = ((StatRecord) ((TrackedEvent) o).record.message()).createdAt;

        long diff = a - b;
        if (diff < 0) {
            return -1;
        } else {
            return (diff > 0 ? 1 : 0);
        }
    }

    /**
     * Appends one event with the given text and kind to the record. EventStore passes 1 for a
     * request, 6 for completion and AdError codes 2 to 5. A null text, or a kind outside 1 to 6,
     * throws before anything is added.
     */
    public final void addEvent(int event, ByteString text) {
        int type;
        EventBuilder eventBuilder = (EventBuilder) Event.DEFAULT_INSTANCE.toBuilder();
        eventBuilder.ensureMutable();
        Event ev = (Event) eventBuilder.message();
        if (text != null) {
            ev.presenceBits |= 1;
            ev.text = text;

            eventBuilder.ensureMutable();
            ev = (Event) eventBuilder.message();
            if (event != 0) {
                ev.presenceBits |= 2;
                switch (event) {
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 4:
                        type = 4;
                        break;
                    case 5:
                        type = 5;
                        break;
                    case 6:
                        type = 6;
                        break;
                    default:
                        throw null;
                }
                ev.kind = type;

                this.record.ensureMutable();
                StatRecord stat = (StatRecord) this.record.message();
                Internal.ProtobufList eventList = stat.events;
                // The events list is copy-on-write: an unmodifiable list is swapped for a mutable
                // copy (capacity 10 when empty, otherwise double its size) before the add.
                if (!eventList.isModifiable()) {
                    stat.events = eventList.mutableCopyWithCapacity(eventList.size() == 0 ? 10 : eventList.size() * 2);
                }
                Internal.ProtobufList eventList2 = stat.events;

                Event builtEvent = (Event) eventBuilder.build();
                eventList2.add(builtEvent);
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    /**
     * State 1 expires after one hour and state 2 after two days; states 3 and 4 never expire here.
     * For example, a state 1 record 90 minutes old is expired, but a state 2 record of the same
     * age is not.
     */
    public final boolean isExpired() {
        if ((this.state == 1 && getAgeMillis() > TimeUnit.HOURS.toMillis(1L))
                || (this.state == 2 && getAgeMillis() > TimeUnit.DAYS.toMillis(2L))) {
            return true;
        }
        return false;
    }
}
