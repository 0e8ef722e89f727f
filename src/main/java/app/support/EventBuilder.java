package app.support;

import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for Event.
 */
public final class EventBuilder extends GeneratedMessageLite.Builder {
    public EventBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
