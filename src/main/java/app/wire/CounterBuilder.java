package app.wire;

public final class CounterBuilder extends i2.t_2 {
  public final void setCount(int count) {
    // d() runs before the write so the change goes to the message this builder holds.
    this.d();
    ((Counter) this.b).bitField0 |= 1;
    ((Counter) this.b).count = count;
  }

  public CounterBuilder(i2.a0_2 defaultInstance) {
    super(defaultInstance);
  }
}
