/*
 * Mediation error kinds; each code is recorded with a tracked event's error entry.
 */
package app.mediation;

public enum AdError {
    ADAPTER_NOT_FOUND(2),
    NO_FILL(3),
    ERROR(4),
    TIMEOUT(5);

    public final int code;

    AdError(int code) {
        this.code = code;
    }
}
