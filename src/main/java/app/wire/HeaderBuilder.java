package app.wire;

import com.google.protobuf.GeneratedMessageLite;
public final class HeaderBuilder extends WireBuilder
{

    /**
     * Sets the label (field 1) of the PageInfo held in instance and marks bit 1 as present.
     */
    public final void setName(String name)
    {
        // Called before this.b is cast and changed.
        copyOnWrite();
        PageInfo message = (PageInfo) this.instance;
        // Throws NullPointerException for a null name before any state changes.
        name.getClass();
        message.presenceBits |= 1;
        message.label_ = name;
    }// setName()

    public HeaderBuilder(GeneratedMessageLite defaultInstance)
    {
        super(defaultInstance);
    }

}// HeaderBuilder()
