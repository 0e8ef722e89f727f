package app.support;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for Wrapper.
 */
public final class WrapperBuilder extends Builder {
    public WrapperBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
