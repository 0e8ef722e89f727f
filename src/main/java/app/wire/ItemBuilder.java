package app.wire;

import com.google.protobuf.GeneratedMessageLite;
/**
 * Builder for {@link Item2} messages.
 */
public final class ItemBuilder extends WireBuilder {

  /**
   * The given message is passed straight to GeneratedBuilder; dynamicMethod supplies the default
   * instance.
   */
  public ItemBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
