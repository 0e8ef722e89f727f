package app.wire;

import core.GeneratedBuilder;
import core.GeneratedMessage;

/**
 * Builder for {@link Detail} messages.
 */
public final class DetailBuilder extends GeneratedBuilder {

  /**
   * The given message is passed straight to GeneratedBuilder; dynamicMethod supplies the default
   * instance.
   */
  public DetailBuilder(GeneratedMessage message) {
    super(message);
  }
}
