package app.wire;

import app.support.BatchBuilder;
import app.util.MethodKind;
import i2.a0_2;
import i2.e0_2;
import i2.g0_2;
import i2.g_2;
import i2.i0;
import i2.l_2;
import i2.p_2;
import i2.r_2;
import i2.u_2;
import i2.z_2;
import java.io.IOException;

/**
 * Repeated Record field 1. items starts as i0.c and is replaced by a copy before the first add.
 */
public final class Batch extends a0_2
{
    public static final Batch DEFAULT_INSTANCE = new Batch();

    public e0_2 items = i0.c;

    static
    {
        DEFAULT_INSTANCE.p();
    }

    public static volatile u_2 parser;

    @Override
    public final Object f(Object first, int method, Object second)
    {
        boolean done = false;
        switch (SwitchMaps.methodKinds[MethodKind.ordinal(method)])
        {
            case 1:
                return new Batch();
            case 2:
                return Batch.DEFAULT_INSTANCE;
            // Clears the list's flag a; the parsing code reads a false value as a list that must
            // be copied before adding.
            case 3:
                ((g_2) this.items).a = false;
                return null;
            case 4:
                return new BatchBuilder(Batch.DEFAULT_INSTANCE);
            case 5:
                final z_2 visitor = (z_2) first;
                Batch other = (Batch) second;

                // The visitor combines both lists; a new list may be returned, so the result is
                // assigned back.
                this.items = visitor.m(this.items, other.items);

                return this;
            case 6:
                final l_2 input = (l_2) first;
                final r_2 registry = (r_2) second;

                while (!done)
                {
                    try {
                        int tag = input.a();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited.
                            case 10:
                                final e0_2 list = this.items;
                                // copy the list before adding when it is immutable
                                if (!((g_2) list).a)
                                {
                                    // Copying first means the shared i0.c and any list with a
                                    // cleared flag are never changed in place.
                                    this.items = a0_2.e(list);
                                }// if

                                final e0_2 current = this.items;
                                // Each tag-10 entry is parsed on its own and appended, so order on
                                // the wire is kept.
                                final Record record = (Record) input.c(Record.DEFAULT_INSTANCE.o(), registry);
                                ((g_2) current).add(record);
                                break;
                            default:
                                // k keeps unknown tags; false ends parsing.
                                if (!k(tag, input))
                                {
                                    done = true;
                                }// if
                        }// switch
                    }// try
                    catch (g0_2 e)
                    {
                        throw new RuntimeException(e);
                    }// try-catch1
                    catch (IOException e)
                    {
                        // IOException is wrapped as g0_2 inside RuntimeException, so f declares no
                        // checked exception.
                        g0_2 wrapped = new g0_2(e.getMessage(), 0);
                        throw new RuntimeException(wrapped);
                    }// try-catch2
                }// while
                break;
            case 7:
                break;
            case 8:
                // Double-checked creation; the volatile field makes the published parser visible
                // to other threads.
                if (Batch.parser == null)
                {
                    synchronized(Batch.class)
                    {
                        if (Batch.parser == null)
                        {
                            Batch.parser = new u_2(Batch.DEFAULT_INSTANCE);
                        }// if
                    }// synch
                }// if

                return Batch.parser;
            default:
                throw new UnsupportedOperationException();
        }// switch
        return Batch.DEFAULT_INSTANCE;
    }  // f()

    @Override
    public final void i(final p_2 output) throws IOException
    {
        // Writes each element as field 1 in list order, then unknown fields.
        for (int i = 0; i < this.items.size(); i++)
        {
            output.b0(1, (a0_2) this.items.get(i));
        }// for
        b.b(output);
    }// i()

    @Override
    public final int m()
    {
        int size = this.c;
        if (size != -1)
        {
            return size;
        }// if

        int total = 0;

        // Sums the same entries as i(); the result is cached in c.
        for (int i = 0; i < this.items.size(); i++)
        {
            total += p_2.g0(1, (a0_2) this.items.get(i));
        }// for

        return this.c = b.d() + total;
    }// m()
}// Batch
