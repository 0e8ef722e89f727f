/*
 * Sets the count on a Counter: setCount calls copyOnWrite before writing, then sets presence bit 1
 * and stores the value.
 */
package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class CounterBuilder extends WireBuilder {
  public final void setCount(int count) {
    copyOnWrite();
    ((Counter) this.instance).presentFields |= 1;
    ((Counter) this.instance).number = count;
  }

  public CounterBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
