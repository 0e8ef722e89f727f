package app.wire;

import java.io.IOException;

/**
 * Message whose fields have these presence bits: page 1, mode 2, retries 4, enabled 8, description
 * 0x10, priority 0x20, limit 0x40. Field numbers are 1 and 6 to 11.
 */
public final class PageConfig extends i2.a0_2 {
    public static volatile i2.u_2 PARSER;
    public static final PageConfig DEFAULT_INSTANCE = new PageConfig();
    public int presenceBits;
    public Profile page_;
    public int retries_;
    public boolean enabled_;
    public int priority_;
    public int limit_;
    /**
     * Unset mode starts as -1 rather than 0. Presence, not the value, decides whether it is
     * written.
     */
    public int mode_ = -1;
    public String description_ = "";

    static {
        DEFAULT_INSTANCE.p();
    }

    public static PageInfoBuilder newBuilder() {
        // Returns a builder that starts from the shared default instance.
        return (PageInfoBuilder) DEFAULT_INSTANCE.q();
    }

    @Override
    public final Object f(Object first, int method, Object second) {
        int kind = EnumSwitchMap.methodSwitchMap[util.MethodKind.forNumber(method)];
        boolean done = false;
        switch (kind) {
            case 1:
                return new PageConfig();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new PageInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    i2.z_2 visitor = (i2.z_2) first;
                    PageConfig other = (PageConfig) second;
                    // Merges the nested message through the visitor instead of comparing presence
                    // bits.
                    this.page_ = (Profile) visitor.h(this.page_, other.page_);
                    boolean hasMode = (this.presenceBits & 2) == 2;
                    int mode = this.mode_;
                    boolean otherHasMode = (other.presenceBits & 2) == 2;
                    this.mode_ = visitor.n(mode, other.mode_, hasMode, otherHasMode);
                    boolean hasRetries = (this.presenceBits & 4) == 4;
                    int retries = this.retries_;
                    boolean otherHasRetries = (other.presenceBits & 4) == 4;
                    this.retries_ = visitor.n(retries, other.retries_, hasRetries, otherHasRetries);
                    this.enabled_ = visitor.c((this.presenceBits & 8) == 8, this.enabled_, (other.presenceBits & 8) == 8, other.enabled_);
                    this.description_ = visitor.l((this.presenceBits & 0x10) == 16, this.description_, (other.presenceBits & 0x10) == 16, other.description_);
                    boolean hasPriority = (this.presenceBits & 0x20) == 32;
                    int priority = this.priority_;
                    boolean otherHasPriority = (other.presenceBits & 0x20) == 32;
                    this.priority_ = visitor.n(priority, other.priority_, hasPriority, otherHasPriority);
                    boolean hasLimit = (this.presenceBits & 0x40) == 64;
                    int limit = this.limit_;
                    boolean otherHasLimit = (other.presenceBits & 0x40) == 64;
                    this.limit_ = visitor.n(limit, other.limit_, hasLimit, otherHasLimit);
                    if (visitor == i2.y_2.a) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                }
            case 6:
                {
                    i2.l_2 input = (i2.l_2) first;
                    i2.r_2 registry = (i2.r_2) second;
                    while (!done) {
                        try {
                            int tag = input.a();
                            if (tag != 0) {
                                if (tag == 10) {
                                    i2.t_2 builder;
                                    // When a page is already present, the newly parsed one is
                                    // merged into a builder of it. A repeated field 1 therefore
                                    // merges instead of replacing.
                                    if ((this.presenceBits & 1) == 1) {
                                        builder = (ProfileBuilder) this.page_.q();
                                    } else {
                                        builder = null;
                                    }
                                    // Field 1 (tag 10) is read as a nested message, using the
                                    // registry for extensions.
                                    Profile parsed = this.page_ = (Profile) input.c(Profile.DEFAULT_INSTANCE.o(), registry);
                                    if (builder != null) {
                                        builder.a(parsed);
                                        this.page_ = (Profile) builder.e();
                                    }
                                    this.presenceBits |= 1;
                                    continue;
                                }
                                // 48 = field 6, varint. 56, 64, 80 and 88 are fields 7, 8, 10 and
                                // 11. 74 is field 9 as a string.
                                if (tag == 48) {
                                    int value = input.r();
                                    // unknown enum values are kept as unknown fields
                                    if (PageMode.forNumber(value) == null) {
                                        // The raw number goes into the unknown fields, so it is
                                        // written out again without setting mode. mode_ keeps its
                                        // earlier value.
                                        h(6, value);
                                        continue;
                                    }
                                    this.presenceBits |= 2;
                                    this.mode_ = value;
                                    continue;
                                }
                                if (tag == 56) {
                                    this.presenceBits |= 4;
                                    this.retries_ = input.r();
                                    continue;
                                }
                                if (tag == 64) {
                                    this.presenceBits |= 8;
                                    this.enabled_ = input.o();
                                    continue;
                                }
                                if (tag == 74) {
                                    String value = input.p();
                                    this.presenceBits |= 0x10;
                                    this.description_ = value;
                                    continue;
                                }
                                if (tag == 80) {
                                    this.presenceBits |= 0x20;
                                    this.priority_ = input.r();
                                    continue;
                                }
                                if (tag == 88) {
                                    this.presenceBits |= 0x40;
                                    this.limit_ = input.r();
                                    continue;
                                }
                                // An unknown tag is stored, and the loop stops when k returns
                                // false.
                                if (k(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (i2.g0_2 e) {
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
                if (PARSER == null) {
                    synchronized (PageConfig.class) {
                        if (PARSER == null) {
                            PARSER = new i2.u_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void i(i2.p_2 output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            Profile page = this.page_;
            // If page_ is null while its bit is set, the default Profile is written so the output
            // is still valid.
            output.b0(1, page == null ? Profile.DEFAULT_INSTANCE : page);
        }
        if ((this.presenceBits & 2) == 2) {
            output.l0(6, this.mode_);
        }
        if ((this.presenceBits & 4) == 4) {
            output.l0(7, this.retries_);
        }
        if ((this.presenceBits & 8) == 8) {
            output.d0(8, this.enabled_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            output.c0(9, this.description_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            output.l0(10, this.priority_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            output.l0(11, this.limit_);
        }
        b.b(output);
    }

    @Override
    public final int m() {
        int cached = this.c;
        if (cached != -1) {
            return cached;
        }
        int size;
        if ((this.presenceBits & 1) == 1) {
            Profile page = this.page_;
            // Uses the same fallback as i, so the computed size matches the bytes written.
            size = i2.p_2.g0(1, page == null ? Profile.DEFAULT_INSTANCE : page);
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            // q0 sizes an enum value, matching the l0 write in i.
            size += i2.p_2.q0(6, this.mode_);
        }
        if ((this.presenceBits & 4) == 4) {
            size += i2.p_2.p0(7, this.retries_);
        }
        if ((this.presenceBits & 8) == 8) {
            // A bool field always takes tag plus one byte, so no value is needed.
            size += i2.p_2.r0(8);
        }
        if ((this.presenceBits & 0x10) == 16) {
            size += i2.p_2.h0(9, this.description_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            size += i2.p_2.p0(10, this.priority_);
        }
        int total = (this.presenceBits & 0x40) == 64 ? size + i2.p_2.p0(11, this.limit_) : size;
        return this.c = b.d() + total;
    }
}
