package app.wire;

import com.google.protobuf.GeneratedMessageLite;
/**
 * Builder for {@link Detail} messages.
 */
public final class DetailBuilder extends WireBuilder {

  /**
   * The given message is passed straight to GeneratedBuilder; dynamicMethod supplies the default
   * instance.
   */
  public DetailBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
