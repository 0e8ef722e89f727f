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
 * Message with one optional field, seconds, whose presence is tracked by bit 1 of bits.
 */
public final class Timestamp extends a0_2
{
    public static final Timestamp DEFAULT_INSTANCE = new Timestamp();

    public int bits;

    public long seconds;

    static
    {
        // Marks the shared default instance once, at class load, before any f call can return it.
        DEFAULT_INSTANCE.p();
    }// static

    @Override
    public final Object f(Object first, int method, Object second)
    {
        boolean done = false;

        switch (SwitchMaps.methodKinds[MethodKind.ordinal(method)])
        {
            case 1:
                return new Timestamp();

            case 2:
                return Timestamp.DEFAULT_INSTANCE;

            case 3:
                return null;

            case 4:
                return new TimestampBuilder(Timestamp.DEFAULT_INSTANCE);

            case 5:
                final z_2 visitor = (z_2) first;
                final Timestamp other = (Timestamp) second;

                // Presence flags go to the visitor with the values, so an unset field is not taken
                // as a real zero.
                final boolean hasSeconds = (this.bits & 1) == 1;
                final long ownSeconds = this.seconds;
                final long otherSeconds = other.seconds;
                final boolean otherHasSeconds = (other.bits & 1) == 1;
                this.seconds = visitor.g(hasSeconds, ownSeconds, otherHasSeconds, otherSeconds);

                // Only the y_2.a visitor takes over the other message's presence bits; the other
                // visitors leave bits unchanged.
                if (visitor == y_2.a)
                {
                    this.bits |= other.bits;
                }
                return this;

            case 6:
                final l_2 input = (l_2) first;
                while (!done)
                {
                    try
                    {
                        final int tag = input.a();
                        switch (tag)
                        {
                            // Tag 0 ends the loop; the field switch does not read a tag 0 as a
                            // field.
                            case 0: // zero: nothing left to read; EXIT
                                done = true;
                                break;
                            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8).
                            case 8:
                                this.bits |= 1;
                                this.seconds = input.t();
                                break;
                            default:
                                // EXIT loop or UNKNOWN field
                                if (!k(tag, input))
                                {
                                    done = true;
                                }// if
                        }// switch
                    }// try
                    catch (g0_2 e)
                    {
                        throw new RuntimeException(e);
                    }// try-catch
                    catch (IOException e)
                    {
                        // IOException is wrapped in g0_2 and then in RuntimeException, so f
                        // declares no checked exception.
                        throw new RuntimeException(new g0_2(e.getMessage(), 0));
                    }// try-catch
                }// while
                break;

            case 7:
                break;

            case 8:
                // Double-checked creation: the volatile field lets other threads see the parser
                // once it is published, and the lock ensures only one is built.
                if (Timestamp.parser == null)
                {
                    synchronized (Timestamp.class)
                    {
                        if (Timestamp.parser == null)
                        {
                            Timestamp.parser = new u_2(Timestamp.DEFAULT_INSTANCE);
                        }
                    }
                }// if
                return Timestamp.parser;

            default:
                throw new UnsupportedOperationException();
        }// switch

        // Cases that break, 6 and 7, return the default instance.
        return Timestamp.DEFAULT_INSTANCE;
    }// f()

    @Override
    public final void i(p_2 output) throws IOException
    {
        if ((this.bits & 1) == 1)
        {
            output.Z(1, this.seconds);
        }

        // Unknown fields are written last, after the known ones.
        b.b(output);
    }// i()

    public static volatile u_2 parser;

    @Override
    public final int m()
    {
        // -1 means not computed; after that the size is cached in c.
        int size = this.c;
        if (size != -1)
        {
            return size;
        }

        int fieldsSize = (this.bits & 1) == 1 ? p_2.n0(1, this.seconds) : 0;
        return this.c = b.d() + fieldsSize;
    }// m()

}// Timestamp
