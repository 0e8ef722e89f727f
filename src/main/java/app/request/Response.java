/*
 * A builder that starts from a given RequestMessage and builds envelopes through the shared
 * WireBuilder code.
 */
package app.request;

import app.wire.WireBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * GeneratedMessageLite.Builder for RequestMessage, the envelope of every server request (its
 * callers name it Response).
 */
public final class Response extends WireBuilder {
    public Response(GeneratedMessageLite message) {
        super(message);
    }
}
