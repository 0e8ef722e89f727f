package app.wire;

import core.GeneratedBuilder;
import core.GeneratedMessage;

/**
 * Builder for {@link Item2} messages.
 */
public final class ItemBuilder extends GeneratedBuilder {

  /**
   * The given message is passed straight to GeneratedBuilder; dynamicMethod supplies the default
   * instance.
   */
  public ItemBuilder(GeneratedMessage message) {
    super(message);
  }
}
