/*
 * Thin builder that hands its seed message unchanged to the WireBuilder constructor.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class MessageBatchBuilder extends WireBuilder {
    public MessageBatchBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
