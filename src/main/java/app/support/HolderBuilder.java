package app.support;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for Holder.
 */
public final class HolderBuilder extends Builder {
    public HolderBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
