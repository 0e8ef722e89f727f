package app.wire;

import i2.a0_2;
import i2.t_2;

/**
 * Builder whose defaultInstance is a Header, as Header.f creates it for method kind 4.
 */
public final class ResponseBuilder extends t_2
{

    public ResponseBuilder(a0_2 defaultInstance)
    {
        super(defaultInstance);
    }

}// ResponseBuilder()
