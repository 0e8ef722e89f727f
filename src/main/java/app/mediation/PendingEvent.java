/*
 * A built stats record paired with the store key that is deleted once the record uploads.
 */
package app.mediation;

import app.support.StatRecord;

public final class PendingEvent {
    public final String eventId;
    public final StatRecord proto;

    public PendingEvent(StatRecord proto, String eventId) {
        this.proto = proto;
        this.eventId = eventId;
    }
}
