/*
 * Stores an unbounded sequence of bits as a singly linked chain of 64-bit words, where bit i lives
 * in node i / 64 at position i % 64. Each method that takes an index handles indexes of 64 or more
 * by subtracting 64 and recursing into next. insert and remove also carry one bit across every
 * node boundary, so all later bits shift up or down by one position.
 */
package ads.banner;

public final class LongBitSet {
    public static LongBitSet pool;

    public long bits;

    public Object next;

    public final int kind;

    public LongBitSet(final int kind) {
        this.kind = kind;
        if (kind == 1) {
            bits = 0;
        }
    }

    /**
     * Clearing past the end of the chain does nothing and, unlike get and set, never allocates a
     * node.
     */
    public void clear(final int i) {
        if (i >= 64) {
            final LongBitSet n = (LongBitSet) next;
            if (n != null) {
                n.clear(i - 64);
            }
        } else {
            bits &= ~(1L << i);
        }
    }

    /**
     * Counts set bits at positions below pos across the whole chain; for example bits 0b1011 with
     * pos 2 masks to 0b11 and gives 2.
     */
    public int countBitsBefore(final int pos) {
        final LongBitSet n = (LongBitSet) next;
        if (n == null) {
            return pos >= 64 ? Long.bitCount(bits) : Long.bitCount(bits
                    & ((1L << pos) - 1));
        }
        if (pos < 64) {
            return Long.bitCount(bits & ((1L << pos) - 1));
        }
        return Long.bitCount(bits) + n.countBitsBefore(pos - 64);
    }

    public void ensureNext() {
        if ((LongBitSet) next == null) {
            next = new LongBitSet(1);
        }
    }

    /**
     * Reading beyond the last node appends an empty node, so a plain get can grow the chain.
     */
    public boolean get(final int i) {
        if (i >= 64) {
            ensureNext();
            return ((LongBitSet) next).get(i - 64);
        } else {
            return (bits & (1L << i)) != 0;
        }
    }

    public void insert(final int i, final boolean v) {
        if (i >= 64) {
            ensureNext();
            ((LongBitSet) next).insert(i - 64, v);
            return;
        }
        // Bit 63 is shifted out of this word below, so it is saved here and pushed into position 0
        // of the next node.
        final boolean highest = (bits & Long.MIN_VALUE) != 0;// save highest
        final long mask = (1L << i) - 1;
        bits = (bits & mask) | ((bits & (~mask)) << 1);

        if (v) {
            set(i);
        } else {
            clear(i);
        }
        // With no next node, a cleared top bit needs no carry, which keeps the chain from growing
        // on every insert.
        if (!highest && (LongBitSet) next == null) {
            return; // do not care of what we "kick out"
        }

        ensureNext();
        ((LongBitSet) next).insert(0, highest);
    }

    public boolean remove(final int i) {
        if (i >= 64) {
            ensureNext();
            return ((LongBitSet) next).remove(i - 64);
        } else {
            final long mask1 = 1L << i;
            final boolean v = (bits & mask1) != 0;

            bits = (bits & ~mask1);

            // binary of mask1-1 : 000...0111...1
            // there is i 1
            final long mask2 = mask1 - 1;
            // take the bits from indexes >= i and rotate them
            // one position to the right
            bits = (bits & mask2) | Long.rotateRight(bits & (~mask2), 1);
            if ((LongBitSet) next == null) {
                return v;
            }

            // The rotation always leaves bit 63 at zero, because bit i was cleared or masked off
            // first; the next node's bit 0 is pulled into it and then removed there, continuing
            // the shift down the chain.
            if (((LongBitSet) next).get(0)) {
                set(63);
            }
            ((LongBitSet) next).remove(0);
            return v;
        }
    }

    public void clearAll() {
        bits = 0;
        if ((LongBitSet) next != null) {
            ((LongBitSet) next).clearAll();
        }
    }

    public void set(final int i) {
        if (i >= 64) {
            ensureNext();
            ((LongBitSet) next).set(i - 64);
        } else {
            bits |= (1L << i);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Prints the farthest node first and joins nodes with "xx"; Long.toBinaryString
                // drops each word's leading zeros.
                return (LongBitSet) next == null
                        ? Long.toBinaryString(bits)
                        : ((LongBitSet) next).toString() + "xx"
                                + Long.toBinaryString(bits);
            default:
                return super.toString();
        }
    }
}
