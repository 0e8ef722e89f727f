package app.support;

import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for Envelope.
 */
public final class EnvelopeBuilder extends GeneratedMessageLite.Builder {
    public EnvelopeBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
