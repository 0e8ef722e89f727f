package app.wire;

import i2.a0_2;
import i2.t_2;

public final class HeaderBuilder extends t_2
{

    /**
     * Sets the name field of the NameEntry held in b and marks bit 1 as present.
     */
    public final void setName(String name)
    {
        // Called before this.b is cast and changed.
        d();
        NameEntry message = (NameEntry) this.b;
        // Throws NullPointerException for a null name before any state changes.
        name.getClass();
        message.bits |= 1;
        message.name = name;
    }// setName()

    public HeaderBuilder(a0_2 defaultInstance)
    {
        super(defaultInstance);
    }

}// HeaderBuilder()
