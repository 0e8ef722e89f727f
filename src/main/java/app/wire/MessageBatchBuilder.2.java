package app.wire;

import i2.a0_2;
import i2.t_2;

/**
 * Builder type for messages; only its constructor is shown.
 */
public final class MessageBatchBuilder extends t_2 {
  public MessageBatchBuilder(a0_2 GeneratedMessage) {
    super(GeneratedMessage);
  }
}
