package app.wire;

import i2.a0_2;
import i2.t_2;

/**
 * Builder whose defaultInstance is a Timestamp, as Timestamp.f creates it for method kind 4.
 */
public final class TimestampBuilder extends t_2
{

    public TimestampBuilder(a0_2 defaultInstance)
    {
        super(defaultInstance);
    }

}// TimestampBuilder()
