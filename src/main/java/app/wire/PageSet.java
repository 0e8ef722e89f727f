package app.wire;

import java.io.IOException;

/**
 * Wrapper with a single optional nested MessageBatch in field 1, presence bit 1.
 */
public final class PageSet extends i2.a0_2 {
    public static volatile i2.u_2 PARSER;
    public static final PageSet DEFAULT_INSTANCE = new PageSet();
    public int presenceBits;
    public MessageBatch payload_;

    static {
        DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object f(Object first, int method, Object second) {
        switch (EnumIndexMaps.indexMap[util.MethodKind.forNumber(method)]) {
            case 1:
                return new PageSet();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new app.support.BatchBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    i2.z_2 visitor = (i2.z_2) first;
                    PageSet other = (PageSet) second;
                    // Merges the nested payload through the visitor, which decides how a missing
                    // side is handled.
                    this.payload_ = (MessageBatch) visitor.h(this.payload_, other.payload_);
                    if (visitor == i2.y_2.a) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                }
            case 6:
                {
                    i2.l_2 input = (i2.l_2) first;
                    i2.r_2 registry = (i2.r_2) second;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.a();
                            if (tag != 0) {
                                if (tag == 10) {
                                    i2.t_2 builder;
                                    // A second field 1 in the input is merged into the existing
                                    // payload instead of replacing it.
                                    if ((this.presenceBits & 1) == 1) {
                                        builder = (MessageBatchBuilder) this.payload_.q();
                                    } else {
                                        builder = null;
                                    }
                                    // Tag 10 = field 1, length-delimited. It is parsed as a nested
                                    // message with the given registry.
                                    MessageBatch parsed = this.payload_ = (MessageBatch) input.c(MessageBatch.DEFAULT_INSTANCE.o(), registry);
                                    if (builder != null) {
                                        builder.a(parsed);
                                        this.payload_ = (MessageBatch) builder.e();
                                    }
                                    this.presenceBits |= 1;
                                    continue;
                                }
                                // Anything other than field 1 is kept as unknown. A false result
                                // from k ends parsing.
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
                // Lazy single parser per class. The lock is taken only while the parser is still
                // null.
                if (PARSER == null) {
                    synchronized (PageSet.class) {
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
            MessageBatch payload = this.payload_;
            // Writes the default instance when payload_ is null, so the output never holds a null
            // payload.
            output.b0(1, payload == null ? MessageBatch.DEFAULT_INSTANCE : payload);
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
            MessageBatch payload = this.payload_;
            // Sized with the same fallback as i, so the cached size matches the written bytes.
            size = i2.p_2.g0(1, payload == null ? MessageBatch.DEFAULT_INSTANCE : payload);
        } else {
            size = 0;
        }
        return this.c = b.d() + size;
    }
}
