package app.wire;

public final class PageInfoBuilder extends i2.t_2 {
    public PageInfoBuilder(i2.a0_2 message) {
        super(message);
    }

    /**
     * Sets field 9's value and presence bit on the message being built.
     */
    public final void setDescription(String description) {
        // Copies the message first if it is shared, so the default and earlier builds are not
        // changed.
        d();
        PageConfig message = (PageConfig) this.b;
        // rejects null
        description.getClass();
        message.presenceBits |= 0x10;
        message.description_ = description;
    }
}
