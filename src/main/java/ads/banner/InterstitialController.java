/*
 * Decides when to show interstitials tied to app events. loadEvents decodes the stored event list
 * and adjusts its user-comeback entries by a remote switch. showInterstitial walks that list,
 * builds an Interstitial for each event of the wanted kind that the filter accepts, and stops at
 * the first successful show. The synchronized methods share lastShownTime: shows, resetTimer and
 * recordEvent all set it, and it both rate-limits shows and feeds accept.
 */
package ads.banner;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import app.wire.Batch;
import ads.AdRequestBuilder;
import ads.AdRequestBuilder.ScreenType;
import app.wire.HeaderBuilder;
import app.wire.Item2;
import app.wire.PageInfo;
import app.wire.Record;
import app.wire.RecordBuilder;
import app.wire.SkipReason;
import app.wire.Timestamp;
import app.wire.TimestampBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import util.EnumUnboxing;

import java.util.ArrayList;
import java.util.Iterator;

public final class InterstitialController implements ResultFilter {
    public static final InterstitialController instance = new InterstitialController();
    public static final InterstitialController altInstance = new InterstitialController();
    public long lastShownTime;

    /**
     * Returns a fresh list: the Batch stored as Base64 under "actintevts", or an empty list when
     * nothing is stored or decoding or parsing fails. The "usrcmbtr_conf" index (0 when unset)
     * then picks a mode named in the default branch: 1 keeps the list, 2 removes user-comeback
     * events and 3 guarantees one exists.
     */
    public static ArrayList<Record> loadEvents() {
        ArrayList<Record> events = new ArrayList<>();
        String encoded = SettingsHolder.settings.getString("actintevts", null);
        if (encoded != null) {
            try {
                events.addAll(((Batch) Batch.DEFAULT_INSTANCE.getParserForType().parseFrom(Base64.decode(encoded, 8))).items);
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            }
        }
        PrefsCache sdkPrefs = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
        int config = EnumUnboxing.values(3)[sdkPrefs.getInt(0, "usrcmbtr_conf")];
        switch (config) {
            case 1:
                break;
            case 2:
                // Drop all user-comeback events.
                Iterator it = events.iterator();
                while (it.hasNext()) {
                    Record record = (Record) it.next();
                    // Any kind other than 2 counts as a user-comeback event (kind 1).
                    int kind = record.kind == 2 ? 2 : 1;
                    if (kind == 1) {
                        it.remove();
                    }
                }
                break;
            case 3:
                // Returns as soon as any user-comeback event is present, so an existing entry is
                // never duplicated.
                for (Record record : events) {
                    int kind = record.kind == 2 ? 2 : 1;
                    if (kind == 1) {
                        return events;
                    }
                }
                // No user-comeback event configured: add a default one.
                RecordBuilder recordBuilder = (RecordBuilder) Record.DEFAULT_INSTANCE.toBuilder();
                // The added event has kind 1, label "event_user_comeback", a Timestamp payload of
                // 300000 seconds (payload case 2, which accept reads) and loadPercent 1.0, which
                // showInterstitial uses as skip probability because bit 8 is set. ensureMutable
                // precedes each message() call so every field write lands on a writable message.
                TimestampBuilder timestampBuilder = (TimestampBuilder) Timestamp.DEFAULT_INSTANCE.toBuilder();
                timestampBuilder.ensureMutable();
                Timestamp timestamp = (Timestamp) timestampBuilder.message();
                timestamp.bits |= 1;
                timestamp.seconds = 300000L;
                recordBuilder.ensureMutable();
                Record withPayload = (Record) recordBuilder.message();
                withPayload.payload = timestampBuilder.build();
                withPayload.payloadCase = 2;
                recordBuilder.ensureMutable();
                Record withKind = (Record) recordBuilder.message();
                withKind.bits |= 1;
                withKind.kind = 1;
                recordBuilder.ensureMutable();
                Record withLabel = (Record) recordBuilder.message();
                withLabel.bits |= 0x10;
                withLabel.label = "event_user_comeback";
                recordBuilder.ensureMutable();
                Record withRatio = (Record) recordBuilder.message();
                withRatio.bits = 8 | withRatio.bits;
                withRatio.loadPercent = 1.0;
                events.add((Record) recordBuilder.build());
                return events;
            default:
                AppUtils.reportError("Unhandled config: "
                        .concat(config != 1 ? config != 2 ? config != 3 ? "null" : "ON" : "OFF" : "FROM_DASHBOARD"));
                break;
        }
        return events;
    }

    /**
     * Starting at Long.MIN_VALUE means the 2-second guard in showInterstitial never blocks the
     * first show, and accept rejects every record until lastShownTime is set.
     */
    public InterstitialController() {
        this.lastShownTime = Long.MIN_VALUE;
    }

    /**
     * lastShownTime stays at 0 here, so accept rejects records (0 is below the 5000 floor) until a
     * show or an event sets it.
     */
    public InterstitialController(int variant) {
    }

    /**
     * After a click that leaves the app (a store page): holds interstitials back as a show would,
     * for delayMs more than the usual 2 seconds.
     */
    public synchronized void resetTimer(int delayMs) {
        this.lastShownTime = SystemClock.elapsedRealtime() + delayMs;
    }

    @Override
    public boolean accept(Record record) {
        // True when lastShownTime is at least the record's Timestamp seconds (only for payload
        // case 2, otherwise the default timestamp), with a floor of 5000. For the default comeback
        // event this means lastShownTime >= 300000.
        return this.lastShownTime >= Math.max((record.payloadCase == 2 ? (Timestamp) record.payload : Timestamp.DEFAULT_INSTANCE).seconds, 5000L);
    }

    public synchronized void showInterstitial(Context context, int type, ResultFilter filter) {
        // Nothing is shown within 2000 ms after lastShownTime; resetTimer pushes lastShownTime
        // into the future to stretch this window.
        if (this.lastShownTime > SystemClock.elapsedRealtime() - 2000L) {
            return;
        }
        Iterator it = loadEvents().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Record record = (Record) it.next();
            // Any kind other than 2 is treated as 1, so only types 1 and 2 can ever match.
            int kind = record.kind == 2 ? 2 : 1;
            if (kind == type && filter.accept(record)) {
                AdRequestBuilder request = new AdRequestBuilder();
                request.setLabel(record.label);
                // Presence bits decide which optional fields are used: 128 for counter (1
                // fullscreen, 2 dialog, any other value keeps the default), 2 for layout, 4 for
                // show interval and 8 for skip probability.
                if ((record.bits & 128) == 128) {
                    if (record.counter == 1) {
                        request.screenType = ScreenType.FULLSCREEN;
                    } else if (record.counter == 2) {
                        request.screenType = ScreenType.DIALOG;
                    }
                }
                Item2 adLayout;
                if ((record.bits & 2) == 2) {
                    adLayout = record.subItem1;
                    if (adLayout == null) {
                        adLayout = Item2.defaultInstance;
                    }
                } else {
                    // Without a stored layout, a frequency cap built from 0 and the keys
                    // "intldint" and "intldsam" is used instead.
                    adLayout = AdLayoutFactory.createFrequencyCap(0, "intldint", "intldsam");
                }
                Item2 showInterval;
                if ((record.bits & 4) == 4) {
                    showInterval = record.subItem2;
                    if (showInterval == null) {
                        showInterval = Item2.defaultInstance;
                    }
                } else {
                    // Without a stored interval, a cap built from 86400 and the keys "intshint"
                    // and "intshsam" is used.
                    showInterval = AdLayoutFactory.createFrequencyCap(86400, "intshint", "intshsam");
                }
                // Without a stored value, the skip probability comes from the remote "iskip"
                // setting, 0.0 when absent.
                double skipProbability = (record.bits & 8) == 8 ? record.loadPercent : SettingsHolder.settings.getDouble("iskip", 0.0d);
                SkipReason source;
                switch (kind) {
                    case 1:
                        source = SkipReason.USER_COMEBACK_INTERSTITIAL_EVENT;
                        break;
                    case 2:
                        source = SkipReason.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
                        break;
                    default:
                        StringBuilder stringBuilder = new StringBuilder("Missing OfferWallSource for InterstitialEventType ");
                        stringBuilder.append(kind != 1 ? kind != 2 ? "null" : "ACTIVITY_STARTED" : "USER_COMEBACK");
                        AppUtils.reportFailure(stringBuilder.toString());
                        source = null;
                        break;
                }
                Interstitial interstitial = new Interstitial(new InterstitialOptions(request), adLayout, null, false);
                interstitial.prepare(context);
                // A failed show leaves lastShownTime unchanged and the loop moves on to the next
                // matching event; only a successful show stamps the time and ends the search.
                boolean show = interstitial.show(context, showInterval, skipProbability, source);
                if (show) {
                    this.lastShownTime = SystemClock.elapsedRealtime();
                }
                if (show) {
                    break;
                }
            }
        }
    }

    /**
     * Throttles to one call every 30 seconds using the same lastShownTime as the show guard, so
     * recording an event also blocks interstitials for the next 2 seconds and changes what accept
     * sees.
     */
    public synchronized void recordEvent(String event, String type) {
        long now = SystemClock.elapsedRealtime();
        if (this.lastShownTime < now - 30000L) {
            this.lastShownTime = now;
            // The setting for type (3 when unset) is an exponent n, and the event is kept with
            // probability 1/2^n: 3 gives 1/8 and 0 always keeps it. The sample is written later on
            // CacheStore's queue.
            int storageId = SettingsHolder.settings.getInt(3, type);
            if (Math.random() < 1.0d / ((double) (1 << storageId))) {
                CacheStore cacheStore = CacheStore.getInstance();
                cacheStore.queue.enqueue(() -> storeSample(cacheStore, storageId, event));
            }
        }
    }

    /** Stores a sampled event (type 1): its name as label, the sample rate exponent as level. */
    private static void storeSample(CacheStore cacheStore, int sampleRate, String event) {
        HeaderBuilder builder = CacheStore.newBuilder(1);
        builder.ensureMutable();
        PageInfo info = (PageInfo) builder.message();
        info.presenceBits |= 1;
        info.label_ = event;
        info.presenceBits |= 8;
        info.level_ = sampleRate;
        cacheStore.submit(builder);
    }
}
