package app.support;

import com.google.protobuf.GeneratedMessageLite;
/**
 * Builder for Wrapper.
 */
public final class WrapperBuilder extends GeneratedMessageLite.Builder {
    public WrapperBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
