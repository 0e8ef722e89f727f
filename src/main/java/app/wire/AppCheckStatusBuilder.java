/*
 * Gives AppCheckStatus a concrete WireBuilder, so AdApiBridge can fill the check status field by
 * field.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for AppCheckStatus.
 */
public final class AppCheckStatusBuilder extends WireBuilder {
    public AppCheckStatusBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
