/*
 * Opens the protobuf lite builder's copy-on-write step and its instance field to SDK code that
 * sets message fields directly rather than through generated setters; such callers call
 * ensureMutable() and then write into message().
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;

/**
 * A builder of the SDK's wire messages that the SDK's own classes fill field by field: before a
 * write, ensureMutable() gives the builder a message of its own, and message() is that message.
 */
public abstract class WireBuilder extends GeneratedMessageLite.Builder {

    protected WireBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /** Copies the message before its first change, so a message already built stays unchanged. */
    public final void ensureMutable() {
        copyOnWrite();
    }

    /** The message being built. */
    public final GeneratedMessageLite message() {
        // Callers cast the result to the concrete message type, and should write to it only after
        // ensureMutable().
        return instance;
    }
}
