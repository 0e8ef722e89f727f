/*
 * Adds no behaviour of its own; the constructor forwards the given message straight to
 * WireBuilder.
 */
package app.support;

import app.wire.WireBuilder;
import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for Envelope.
 */
public final class EnvelopeBuilder extends WireBuilder {
    public EnvelopeBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
