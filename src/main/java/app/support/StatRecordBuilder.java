package app.support;

import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for StatRecord.
 */
public final class StatRecordBuilder extends GeneratedMessageLite.Builder {
    public StatRecordBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
