/*
 * Builder seeded with Profile.DEFAULT_INSTANCE; ConfigMessage uses it to merge repeated Profile
 * fields.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class NestedMessageBuilder
  extends WireBuilder {
  public NestedMessageBuilder() {
    super(Profile.DEFAULT_INSTANCE);
  }
}
