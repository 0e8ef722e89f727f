package app.wire;

import java.io.IOException;

/**
 * Message with eight fields. Bit n of presenceBits records whether field n+1 was set: label 1,
 * count 2, timestamp 4, level 8, description 0x10, size 0x20, flags 0x40. The repeated items have
 * no bit, because their count is their presence.
 */
public final class PageInfo extends i2.a0_2 {
    public static volatile i2.u_2 PARSER;
    public static final PageInfo DEFAULT_INSTANCE = new PageInfo();
    public int presenceBits;
    public int count_;
    public long timestamp_;
    public int level_;
    public long size_;
    public int flags_;
    public String label_ = "";
    public String description_ = "";
    /**
     * Starts as the shared empty list. It must be replaced by a mutable copy before the first
     * append.
     */
    public i2.d0_2 items_ = i2.b0_2.d;

    static {
        // Marks the shared default immutable, so every instance that starts from it must copy
        // before it writes.
        DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object f(Object first, int method, Object second) {
        // Maps the method number to a case label through a lookup table. Changing the table
        // changes which case runs for each operation.
        int kind = EnumIndexMaps.indexMap[util.MethodKind.forNumber(method)];
        boolean done = false;
        switch (kind) {
            case 1:
                return new PageInfo();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                ((i2.g_2) this.items_).a = false;
                return null;
            case 4:
                return new HeaderBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    i2.z_2 visitor = (i2.z_2) first;
                    PageInfo other = (PageInfo) second;
                    this.label_ = visitor.l((this.presenceBits & 1) == 1, this.label_, (other.presenceBits & 1) == 1, other.label_);
                    boolean hasCount = (this.presenceBits & 2) == 2;
                    int count = this.count_;
                    boolean otherHasCount = (other.presenceBits & 2) == 2;
                    this.count_ = visitor.n(count, other.count_, hasCount, otherHasCount);
                    this.timestamp_ = visitor.g((this.presenceBits & 4) == 4, this.timestamp_, (other.presenceBits & 4) == 4, other.timestamp_);
                    boolean hasLevel = (this.presenceBits & 8) == 8;
                    int level = this.level_;
                    boolean otherHasLevel = (other.presenceBits & 8) == 8;
                    this.level_ = visitor.n(level, other.level_, hasLevel, otherHasLevel);
                    this.description_ = visitor.l((this.presenceBits & 0x10) == 16, this.description_, (other.presenceBits & 0x10) == 16, other.description_);
                    this.size_ = visitor.g((this.presenceBits & 0x20) == 32, this.size_, (other.presenceBits & 0x20) == 32, other.size_);
                    boolean hasFlags = (this.presenceBits & 0x40) == 64;
                    int flags = this.flags_;
                    boolean otherHasFlags = (other.presenceBits & 0x40) == 64;
                    this.flags_ = visitor.n(flags, other.flags_, hasFlags, otherHasFlags);
                    this.items_ = visitor.d(this.items_, other.items_);
                    // Presence bits are combined only for this visitor. Other visitors take field
                    // values from the calls above and leave the bits as they are.
                    if (visitor == i2.y_2.a) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                }
            case 6:
                {
                    i2.l_2 input = (i2.l_2) first;
                    while (!done) {
                        try {
                            // A protobuf tag is (field number << 3) | wire type. A tag of 0 means
                            // end of input and ends the loop.
                            int tag = input.a();
                            if (tag != 0) {
                                // 10 = field 1, wire type 2 (length-delimited string).
                                if (tag == 10) {
                                    String value = input.p();
                                    this.presenceBits |= 1;
                                    this.label_ = value;
                                    continue;
                                }
                                // 16 = field 2, varint. 24, 32, 48 and 56 are fields 3, 4, 6 and 7
                                // as varints. 42 is field 5 as a string.
                                if (tag == 16) {
                                    this.presenceBits |= 2;
                                    this.count_ = input.r();
                                    continue;
                                }
                                if (tag == 24) {
                                    this.presenceBits |= 4;
                                    this.timestamp_ = input.t();
                                    continue;
                                }
                                if (tag == 32) {
                                    this.presenceBits |= 8;
                                    this.level_ = input.r();
                                    continue;
                                }
                                if (tag == 42) {
                                    String value = input.p();
                                    this.presenceBits |= 0x10;
                                    this.description_ = value;
                                    continue;
                                }
                                if (tag == 48) {
                                    this.presenceBits |= 0x20;
                                    this.size_ = input.t();
                                    continue;
                                }
                                if (tag == 56) {
                                    this.presenceBits |= 0x40;
                                    this.flags_ = input.r();
                                    continue;
                                }
                                // 64 = field 8 with one unpacked varint. Each such tag appends a
                                // single item.
                                if (tag == 64) {
                                    i2.d0_2 items = this.items_;
                                    // The list may still be the frozen default or a frozen list,
                                    // so it is copied before the append.
                                    if (!((i2.g_2) items).a) {
                                        this.items_ = i2.a0_2.d(items);
                                    }
                                    i2.d0_2 mutableItems = this.items_;
                                    int value = input.r();
                                    ((i2.b0_2) mutableItems).f(value);
                                    continue;
                                }
                                // 66 = field 8, wire type 2. This is the packed form: a length
                                // prefix followed by varints with no tags between them. Both forms
                                // must be accepted when reading.
                                if (tag == 66) {
                                    // packed encoding: read values until the length limit is reached
                                    int oldLimit = input.e(input.r());
                                    // The copy is made only if bytes remain. An empty packed run
                                    // leaves the list untouched.
                                    if (!((i2.g_2) this.items_).a && input.s() > 0) {
                                        this.items_ = i2.a0_2.d(this.items_);
                                    }
                                    while (input.s() > 0) {
                                        i2.d0_2 items = this.items_;
                                        int value = input.r();
                                        ((i2.b0_2) items).f(value);
                                    }
                                    // Restores the outer limit. Without it, reading would stop at
                                    // the end of the packed run.
                                    input.g(oldLimit);
                                    continue;
                                }
                                // Unrecognised tags are kept as unknown fields. If k returns
                                // false, the group or stream has ended.
                                if (k(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (i2.g0_2 e) {
                            // Parse errors are wrapped as unchecked exceptions because this
                            // method's signature declares none.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new i2.g0_2(e.getMessage(), 0));
                        }
                    }
                    break;
                }
            case 7:
                break;
            case 8:
                // Double-checked lazy init. The volatile field makes the instance safe to publish
                // once it is built.
                if (PARSER == null) {
                    synchronized (PageInfo.class) {
                        if (PARSER == null) {
                            PARSER = new i2.u_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 reach this line and return the default instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void i(i2.p_2 output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.c0(1, this.label_);
        }
        if ((this.presenceBits & 2) == 2) {
            output.l0(2, this.count_);
        }
        if ((this.presenceBits & 4) == 4) {
            output.Z(3, this.timestamp_);
        }
        if ((this.presenceBits & 8) == 8) {
            output.l0(4, this.level_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            output.c0(5, this.description_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            output.Z(6, this.size_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            output.l0(7, this.flags_);
        }
        int index = 0;
        while (true) {
            i2.b0_2 items = (i2.b0_2) this.items_;
            if (index >= items.c) {
                break;
            }
            output.l0(8, items.e(index));
            index++;
        }
        b.b(output);
    }

    @Override
    public final int m() {
        // -1 means no size has been cached yet. Once computed, the size is kept, so it only holds
        // while the fields stay as they are.
        int cached = this.c;
        if (cached != -1) {
            return cached;
        }
        int size;
        if ((this.presenceBits & 1) == 1) {
            size = i2.p_2.h0(1, this.label_);
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            size += i2.p_2.p0(2, this.count_);
        }
        if ((this.presenceBits & 4) == 4) {
            size += i2.p_2.n0(3, this.timestamp_);
        }
        if ((this.presenceBits & 8) == 8) {
            size += i2.p_2.p0(4, this.level_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            size += i2.p_2.h0(5, this.description_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            size += i2.p_2.n0(6, this.size_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            size += i2.p_2.p0(7, this.flags_);
        }
        int index = 0;
        int itemsSize = 0;
        i2.d0_2 items;
        while (true) {
            items = this.items_;
            if (index >= ((i2.b0_2) items).c) {
                break;
            }
            itemsSize += i2.p_2.t0(((i2.b0_2) items).e(index));
            index++;
        }
        // one tag byte per item
        int total = size + itemsSize + ((i2.b0_2) items).c;
        // Adds the size of the unknown fields so the total matches what i writes.
        return this.c = b.d() + total;
    }
}
