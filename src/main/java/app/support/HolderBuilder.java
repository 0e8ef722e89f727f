/*
 * Builder for Holder, returned by Holder's builder case; it only passes the message to
 * WireBuilder.
 */
package app.support;

import app.wire.WireBuilder;
import com.google.protobuf.GeneratedMessageLite;
public final class HolderBuilder extends WireBuilder {
    public HolderBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
