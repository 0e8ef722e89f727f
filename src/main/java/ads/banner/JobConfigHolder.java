/*
 * Keeps one process-wide holder whose volatile jobId, once set from any thread, is seen by the
 * code that reads it later.
 */
package ads.banner;

/**
 * The job id the SDK's scheduled job uses (AlarmScheduler); an app whose own jobs use the default
 * id 1205629301 sets another one here before the SDK starts. Null keeps the default.
 */
public final class JobConfigHolder {
    private static final JobConfigHolder instance = new JobConfigHolder();

    public volatile Integer jobId;

    public static JobConfigHolder get() {
        return instance;
    }
}
