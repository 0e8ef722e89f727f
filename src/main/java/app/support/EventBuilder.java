/*
 * Event's builder case constructs this around its default instance; WireBuilder supplies all
 * behaviour.
 */
package app.support;

import app.wire.WireBuilder;
import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for Event.
 */
public final class EventBuilder extends WireBuilder {
    public EventBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
