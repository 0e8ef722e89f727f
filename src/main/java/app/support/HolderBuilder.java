package app.support;

import com.google.protobuf.GeneratedMessageLite;
/**
 * Builder for Holder.
 */
public final class HolderBuilder extends GeneratedMessageLite.Builder {
    public HolderBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
