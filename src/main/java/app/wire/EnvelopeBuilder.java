/*
 * Passes the given message straight to the WireBuilder constructor and adds nothing else.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class EnvelopeBuilder extends WireBuilder {
  public EnvelopeBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
