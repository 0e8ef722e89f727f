package app.wire;

import com.google.protobuf.GeneratedMessageLite;
/**
 * Builder for a generated message.
 */
public final class RecordBuilder2 extends WireBuilder {

  /**
   * The given message is passed straight to GeneratedBuilder.
   */
  public RecordBuilder2(GeneratedMessageLite message) {
    super(message);
  }
}
