/*
 * CachedValue for a user-agent string stored under the key cached_user_agent, built with a second
 * argument of 86400000, which is one day in milliseconds. compute reads the stored string and
 * falls back to the constructor's agent. restore writes a value back through an editor. apply
 * wraps the consumer in two Delayed objects and posts the outer one with a delay argument of 5000.
 */
package ads.display;

import callbacks.Delayed;
import app.mediation.ResultConsumer;

public final class CachedUserAgent extends CachedValue {
    public final String defaultAgent;
    public final String prefKey = "cached_user_agent";

    public CachedUserAgent(String userAgent) {
        super("cached_user_agent", 86400000L);
        this.defaultAgent = userAgent;
    }

    @Override
    public final Object compute(PrefsCache cache) {
        return cache.getString(this.prefKey, defaultAgent);
    }

    @Override
    public final void apply(ResultConsumer consumer) {
        Delayed inner = new Delayed(24, consumer);
        TaskExecutor.postDelayed(new Delayed(25, inner), 5000L);
    }

    @Override
    public final void restore(CacheEditor editor, Object value) {
        // The cast requires a String value; any other type throws ClassCastException.
        editor.putString(this.prefKey, (String) value);
    }
}
