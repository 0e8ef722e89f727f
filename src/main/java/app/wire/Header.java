package app.wire;

import app.util.MethodKind;
import i2.a0_2;
import i2.g0_2;
import i2.l_2;
import i2.p_2;
import i2.u_2;
import i2.y_2;
import i2.z_2;
import java.io.IOException;

/**
 * elements, stride and label are optional, with presence tracked by bits 1, 2 and 4 of bits.
 */
public final class Header extends a0_2
{
    public static final Header DEFAULT_INSTANCE = new Header();

    public String label = "";

    public int elements;

    public int stride;

    public int bits;

    static
    {
        DEFAULT_INSTANCE.p();
    }

    @Override
    public final void i(p_2 output) throws IOException
    {
        // Field numbers start at 2; no field 1 is written or parsed here.
        if ((this.bits & 1) == 1)
        {
            output.l0(2, this.elements);
        }// if
        if ((this.bits & 2) == 2)
        {
            output.l0(3, this.stride);
        }// if
        if ((this.bits & 4) == 4)
        {
            output.c0(4, this.label);
        }// if
        // Unknown fields come last.
        b.b(output);
    }

    @Override
    public final int m()
    {
        // Cached size; -1 means it has not been computed yet.
        int size = this.c;
        if (size != -1)
        {
            return size;
        }
        int total;
        if ((this.bits & 1) == 1)
        {
            total = p_2.p0(2, this.elements);
        }
        else
        {
            total = 0;
        }
        if ((this.bits & 2) == 2)
        {
            total += p_2.p0(3, this.stride);
        }
        if ((this.bits & 4) == 4)
        {
            total += p_2.h0(4, this.label);
        }
        // Must count exactly the fields written by i() so the cached value matches the output.
        return this.c = b.d() + total;
    }

    public static volatile u_2 parser;

    @Override
    public final Object f(Object first, int method, Object second)
    {
        // Uses EnumIndexMaps rather than SwitchMaps; the case numbers below must match the values
        // set there.
        switch (EnumIndexMaps.indexMap[MethodKind.ordinal(method)])
        {
            case 1:
                return new Header();
            case 2:
                return Header.DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                // Builds a ResponseBuilder, not HeaderBuilder.
                return new ResponseBuilder(Header.DEFAULT_INSTANCE);
            case 5:
            {
                z_2 visitor = (z_2) first;
                Header other = (Header) second;

                // Presence flags go to the visitor with each value, so an unset field is not
                // merged as a real 0.
                boolean hasElements = (this.bits & 1) == 1;
                int ownElements = this.elements;
                boolean otherHasElements = (other.bits & 1) == 1;
                this.elements = visitor.n(ownElements, other.elements, hasElements, otherHasElements);

                boolean hasStride = (this.bits & 2) == 2;
                int ownStride = this.stride;
                boolean otherHasStride = (other.bits & 2) == 2;
                this.stride = visitor.n(ownStride, other.stride, hasStride, otherHasStride);

                this.label = visitor.l((this.bits & 4) == 4, this.label, (other.bits & 4) == 4, other.label);
                // Only the y_2.a visitor merges the other side's presence bits into this one.
                if (visitor == y_2.a)
                {
                    this.bits |= other.bits;
                }// if
                return this;
            }
            case 6:
            {
                l_2 input = (l_2) first;

                boolean done = false;

                while (!done)
                {
                    try
                    {
                        int tag = input.a();
                        switch (tag)
                        {
                            case 0:
                                done = true;
                                break;
                            // Tags 16, 24 and 34 are fields 2 and 3 as varints and field 4 as
                            // length-delimited.
                            case 16:
                                this.bits |= 1;
                                this.elements = input.r();
                                break;
                            case 24:
                                this.bits |= 2;
                                this.stride = input.r();
                                break;
                            case 34:
                                String text = input.p();
                                this.bits |= 4;
                                this.label = text;
                                break;
                            default:
                                // k keeps unknown fields; false ends the loop.
                                if (!k(tag, input))
                                {
                                    done = true;
                                }// if
                        }// switch
                    }// try
                    catch (g0_2 e)
                    {
                        throw new RuntimeException(e);
                    }
                    catch (IOException e)
                    {
                        // IOException is wrapped in g0_2 and then in RuntimeException, so f
                        // declares no checked exception.
                        throw new RuntimeException(new g0_2(e.getMessage(), 0));
                    }
                }// while
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked creation; the field is volatile so the published parser is
                // visible to other threads.
                if (Header.parser == null)
                {
                    synchronized (Header.class)
                    {
                        if (Header.parser == null)
                        {
                            Header.parser = new u_2(Header.DEFAULT_INSTANCE);
                        }// if
                    }// synch
                }// if
                return Header.parser;
            default:
                throw new UnsupportedOperationException();
        }// switch

        return Header.DEFAULT_INSTANCE;
    }
}
