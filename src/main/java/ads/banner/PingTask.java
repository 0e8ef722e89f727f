/*
 * Runs one of three jobs for a CacheStore, chosen by mode. Mode 0 saves a fresh envelope flagged
 * as trusted and schedules a send in 10 seconds. Mode 1 flushes the store. Any other mode sends
 * the saved envelope upstream, then either applies the returned config or saves the envelope back
 * and retries with a growing backoff.
 */
package ads.banner;

import app.wire.Envelope;
import app.wire.MessageBatch;
import app.wire.PageSet;
import ads.display.AppBrainPrefs;
import ads.display.AppUtils;
import ads.display.CacheEditor;
import ads.display.PrefsCache;
import ads.display.PrefsSource;
import app.net.BaseRequest;
import app.wire.WireBuilder;

/** Background task of {@link CacheStore}; the mode selects which one runs. */
public final class PingTask implements Runnable {
    public final int mode;
    public final CacheStore owner;

    public PingTask(CacheStore cacheStore, int mode) {
        this.mode = mode;
        this.owner = cacheStore;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WireBuilder createBuilder = CacheStore.createBuilder();
                createBuilder.ensureMutable();
                Envelope envelope = (Envelope) createBuilder.message();
                // Sets presence bit 4 together with the trusted flag; only envelopes with trusted
                // set count toward pingcount after a successful send.
                envelope.bits |= 4;
                envelope.trusted = true;
                Envelope headerMessage = (Envelope) createBuilder.build();
                CacheStore.save(headerMessage);
                this.owner.schedule(10000L);
                return;
            case 1:
                this.owner.flush();
                return;
            default:
                CacheStore cacheStore = this.owner;
                RemoteSettings config = SettingsHolder.settings;
                PrefsCache storage = PrefsSource.getStorage(AppBrainPrefs.instance.sdkPrefs);
                storage.getClass();
                CacheEditor prefsEditor = new CacheEditor(storage);
                // The deadline is pushed to Long.MAX_VALUE in both preferences and memory, marking
                // no ping as pending while this one runs.
                prefsEditor.putLong("update_ping_deadline", Long.MAX_VALUE);
                AppBrainPrefs.applyEdit(prefsEditor);
                cacheStore.deadline = Long.MAX_VALUE;

                // The saved envelope is loaded before its file is deleted; if the send fails, it
                // is written back.
                Envelope load = CacheStore.load();

                try {
                    AppUtils.getAppContext().deleteFile("com.appbrain.ping");
                } catch (Exception unused) {
                }

                if (load != null) {
                    PageSet page = null;
                    try {
                        BaseRequest requestFactory;
                        synchronized (RequestFactory.class) {
                            if (RequestFactory.instance == null) {
                                RequestFactory.instance = new RequestFactory();
                            }
                            requestFactory = RequestFactory.instance;
                        }
                        // Any exception while sending or parsing leaves page null, and that counts
                        // as a failed send.
                        byte[] send = requestFactory.send(load, "up");
                        if (send != null) {
                            page = (PageSet) PageSet.DEFAULT_INSTANCE.getParserForType().parseFrom(send);
                        }
                    } catch (Exception e) {
                    }

                    if (page == null) {
                        CacheStore.save(load);
                        cacheStore.schedule(cacheStore.backoff);
                        // The backoff grows by 10 percent per failure and is capped at one day, so
                        // 60000 ms becomes 66000, then 72600.
                        cacheStore.backoff = Math.min((long) (cacheStore.backoff * 1.1d), 86400000L);
                    } else {
                        // Success resets the backoff to one minute. A missing payload applies the
                        // default batch, and config errors are only printed.
                        cacheStore.backoff = 60000L;
                        try {
                            RemoteSettings config2 = SettingsHolder.settings;
                            MessageBatch page2 = page.payload_;
                            config2.applyConfig(page2 == null ? MessageBatch.DEFAULT_INSTANCE : page2);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        if (load.trusted) {
                            RemoteSettings config3 = SettingsHolder.settings;
                            RemoteSettings.incrementCounter("pingcount");
                        }
                    }
                    return;
                }
                return;
        }
    }
}
