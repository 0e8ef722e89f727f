/*
 * Builder seeded with a caller-given instance; StatusMessage supplies its frozen DEFAULT_INSTANCE.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class StatusMessageBuilder
  extends WireBuilder {
  public StatusMessageBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
