/*
 * Builder for Wrapper, returned by Wrapper's builder case and cast to by Envelope and Holder when
 * merging; it adds nothing beyond WireBuilder.
 */
package app.support;

import app.wire.WireBuilder;
import com.google.protobuf.GeneratedMessageLite;
public final class WrapperBuilder extends WireBuilder {
    public WrapperBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
