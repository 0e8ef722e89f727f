/*
 * AppCheckConfig's builder case wraps its default instance in this; WireBuilder supplies every
 * behaviour.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
/**
 * GeneratedMessageLite.Builder for AppCheckConfig.
 */
public final class AppCheckConfigBuilder extends WireBuilder {
    public AppCheckConfigBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
