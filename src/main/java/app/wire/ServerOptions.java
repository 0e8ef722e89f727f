package app.wire;

import java.io.IOException;

/**
 * Message with ten fields. Field n uses presence bit 1 << (n-1): version 1, host 2, path 4, user
 * 8, token 0x10, level 0x20, timeout 0x40, secure 0x80, maxSize 0x100, verbose 0x200.
 */
public final class ServerOptions extends i2.a0_2 {
    public static volatile i2.u_2 PARSER;
    public static final ServerOptions DEFAULT_INSTANCE = new ServerOptions();
    public int presenceBits;
    public int version_;
    public int level_;
    public int timeout_;
    public boolean secure_;
    public int maxSize_;
    public boolean verbose_;
    public String host_ = "";
    public String path_ = "";
    public String user_ = "";
    public String token_ = "";

    static {
        DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object f(Object first, int method, Object second) {
        switch (EnumSwitchMap.methodSwitchMap[util.MethodKind.forNumber(method)]) {
            case 1:
                return new ServerOptions();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new app.support.BatchBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    i2.z_2 visitor = (i2.z_2) first;
                    ServerOptions other = (ServerOptions) second;
                    boolean hasVersion = (this.presenceBits & 1) == 1;
                    int version = this.version_;
                    boolean otherHasVersion = (other.presenceBits & 1) == 1;
                    this.version_ = visitor.n(version, other.version_, hasVersion, otherHasVersion);
                    this.host_ = visitor.l((this.presenceBits & 2) == 2, this.host_, (other.presenceBits & 2) == 2, other.host_);
                    this.path_ = visitor.l((this.presenceBits & 4) == 4, this.path_, (other.presenceBits & 4) == 4, other.path_);
                    this.user_ = visitor.l((this.presenceBits & 8) == 8, this.user_, (other.presenceBits & 8) == 8, other.user_);
                    // hasDescription checks bit 0x10, which is the same bit as the neighbouring
                    // checks on token_.
                    this.token_ = visitor.l(hasDescription(), this.token_, other.hasDescription(), other.token_);
                    boolean hasLevel = (this.presenceBits & 0x20) == 32;
                    int level = this.level_;
                    boolean otherHasLevel = (other.presenceBits & 0x20) == 32;
                    this.level_ = visitor.n(level, other.level_, hasLevel, otherHasLevel);
                    boolean hasTimeout = (this.presenceBits & 0x40) == 64;
                    int timeout = this.timeout_;
                    boolean otherHasTimeout = (other.presenceBits & 0x40) == 64;
                    this.timeout_ = visitor.n(timeout, other.timeout_, hasTimeout, otherHasTimeout);
                    this.secure_ = visitor.c((this.presenceBits & 0x80) == 128, this.secure_, (other.presenceBits & 0x80) == 128, other.secure_);
                    boolean hasMaxSize = (this.presenceBits & 0x100) == 256;
                    int maxSize = this.maxSize_;
                    boolean otherHasMaxSize = (other.presenceBits & 0x100) == 256;
                    this.maxSize_ = visitor.n(maxSize, other.maxSize_, hasMaxSize, otherHasMaxSize);
                    this.verbose_ = visitor.c((this.presenceBits & 0x200) == 512, this.verbose_, (other.presenceBits & 0x200) == 512, other.verbose_);
                    // Only this visitor combines presence bits. Others leave this object's bits as
                    // they were.
                    if (visitor == i2.y_2.a) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                }
            case 6:
                {
                    i2.l_2 input = (i2.l_2) first;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags are (field << 3) | wire type. 8 is field 1 varint. 18, 26, 34
                            // and 42 are fields 2 to 5 as strings. 48, 56, 64, 72 and 80 are
                            // fields 6 to 10 as varints.
                            int tag = input.a();
                            switch (tag) {
                                case 0:
                                    // Tag 0 ends the input. The break leads to done = true.
                                    break;
                                case 8:
                                    this.presenceBits |= 1;
                                    this.version_ = input.r();
                                    continue;
                                case 18:
                                    {
                                        String value = input.p();
                                        this.presenceBits |= 2;
                                        this.host_ = value;
                                        continue;
                                    }
                                case 26:
                                    {
                                        String value = input.p();
                                        this.presenceBits |= 4;
                                        this.path_ = value;
                                        continue;
                                    }
                                case 34:
                                    {
                                        String value = input.p();
                                        this.presenceBits |= 8;
                                        this.user_ = value;
                                        continue;
                                    }
                                case 42:
                                    {
                                        String value = input.p();
                                        this.presenceBits |= 0x10;
                                        this.token_ = value;
                                        continue;
                                    }
                                case 48:
                                    {
                                        int value = input.r();
                                        // 0 marks a value outside the known levels
                                        int levelKind;
                                        // Only 0, 1, 3 and 4 are accepted. For example, 2 or 5
                                        // give levelKind 0 and go to the unknown fields.
                                        if (value != 0) {
                                            if (value != 1) {
                                                levelKind = 3;
                                                if (value != 3) {
                                                    levelKind = value != 4 ? 0 : 4;
                                                }
                                            } else {
                                                levelKind = 2;
                                            }
                                        } else {
                                            levelKind = 1;
                                        }
                                        if (levelKind == 0) {
                                            // An unknown level leaves level_ and its bit unchanged
                                            // but is kept so it can be written out again.
                                            h(6, value);
                                            continue;
                                        }
                                        this.presenceBits |= 0x20;
                                        this.level_ = value;
                                        continue;
                                    }
                                case 56:
                                    this.presenceBits |= 0x40;
                                    this.timeout_ = input.r();
                                    continue;
                                case 64:
                                    this.presenceBits |= 0x80;
                                    this.secure_ = input.o();
                                    continue;
                                case 72:
                                    this.presenceBits |= 0x100;
                                    this.maxSize_ = input.r();
                                    continue;
                                case 80:
                                    this.presenceBits |= 0x200;
                                    this.verbose_ = input.o();
                                    continue;
                                default:
                                    if (!k(tag, input)) {
                                        // When k reports the end of the group or stream, control
                                        // falls to done = true.
                                        break;
                                    }
                                    continue;
                            }
                            done = true;
                        } catch (i2.g0_2 e) {
                            // Errors are rethrown unchecked, and IO failures are wrapped in the
                            // parse exception type first.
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
                    synchronized (ServerOptions.class) {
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
            output.l0(1, this.version_);
        }
        if ((this.presenceBits & 2) == 2) {
            output.c0(2, this.host_);
        }
        if ((this.presenceBits & 4) == 4) {
            output.c0(3, this.path_);
        }
        if ((this.presenceBits & 8) == 8) {
            output.c0(4, this.user_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            output.c0(5, this.token_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            output.l0(6, this.level_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            output.l0(7, this.timeout_);
        }
        if ((this.presenceBits & 0x80) == 128) {
            output.d0(8, this.secure_);
        }
        if ((this.presenceBits & 0x100) == 256) {
            output.l0(9, this.maxSize_);
        }
        if ((this.presenceBits & 0x200) == 512) {
            output.d0(10, this.verbose_);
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
            size = i2.p_2.p0(1, this.version_);
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            size += i2.p_2.h0(2, this.host_);
        }
        if ((this.presenceBits & 4) == 4) {
            size += i2.p_2.h0(3, this.path_);
        }
        if ((this.presenceBits & 8) == 8) {
            size += i2.p_2.h0(4, this.user_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            size += i2.p_2.h0(5, this.token_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            // Level is sized as an enum, matching its l0 write.
            size += i2.p_2.q0(6, this.level_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            size += i2.p_2.p0(7, this.timeout_);
        }
        if ((this.presenceBits & 0x80) == 128) {
            // Bools are fixed size: a one-byte tag plus a one-byte value.
            size += i2.p_2.r0(8);
        }
        if ((this.presenceBits & 0x100) == 256) {
            size += i2.p_2.p0(9, this.maxSize_);
        }
        int total = (this.presenceBits & 0x200) == 512 ? size + i2.p_2.r0(10) : size;
        // Stores the result in c, so later calls skip the recomputation until it is reset.
        return this.c = b.d() + total;
    }

    /**
     * Reports whether bit 0x10 (field 5, token_) is set.
     */
    public final boolean hasDescription() {
        return (this.presenceBits & 0x10) == 16;
    }
}
