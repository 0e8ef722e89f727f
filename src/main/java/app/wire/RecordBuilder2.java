package app.wire;

import core.GeneratedBuilder;
import core.GeneratedMessage;

/**
 * Builder for a generated message.
 */
public final class RecordBuilder2 extends GeneratedBuilder {

  /**
   * The given message is passed straight to GeneratedBuilder.
   */
  public RecordBuilder2(GeneratedMessage message) {
    super(message);
  }
}
