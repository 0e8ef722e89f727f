/*
 * StatRecord's builder case constructs this around its default instance; all behaviour comes from
 * WireBuilder.
 */
package app.support;

import app.wire.WireBuilder;
import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for StatRecord.
 */
public final class StatRecordBuilder extends WireBuilder {
    public StatRecordBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
