/*
 * Holds a protobuf-lite message with two optional strings and two optional nested messages, a
 * Wrapper and a StatusMessage, and implements dispatch, encoding and sizing for it. Parsing reads
 * tags until end of input, and a nested message seen again is merged into the one already held
 * rather than replacing it. presenceBits is the only record of which fields are set: bit 1 for
 * inner, 2 for name, 4 for label and 8 for detail. writeTo and getSerializedSize test those bits
 * in the same order, so the computed size matches the bytes written.
 */
package app.support;

import app.wire.EnumSwitchMap;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import app.wire.StatusMessage;
import app.wire.StatusMessageBuilder;

import java.io.IOException;

public final class Envelope extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public int presenceBits;
    public String name = "";
    public String label = "";
    /**
     * May be null while bit 8 is set; writing and sizing then substitute the StatusMessage default
     * instance.
     */
    public StatusMessage detail;
    /**
     * Same rule as detail, under bit 1, with Wrapper's default instance as the fallback.
     */
    public Wrapper inner;
    /**
     * Shared default, frozen by the static block at the end; the builder and parser cases both
     * start from it.
     */
    public static final Envelope DEFAULT_INSTANCE = new Envelope();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        // Only the parse case reads this flag.
        boolean atEnd = false;
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new Envelope();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // There are no repeated fields, so there is nothing to freeze.
                return null;
            case 4:
                return new EnvelopeBuilder(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                Envelope other = (Envelope) b;
                // Nested messages are visited without presence bits; the visitor works on the
                // references, where null stands for absent.
                this.inner = (Wrapper) vis.visitMessage(this.inner, other.inner);
                this.name = vis.visitString((this.presenceBits & 2) == 2, this.name, (other.presenceBits & 2) == 2, other.name);
                this.label = vis.visitString((this.presenceBits & 4) == 4, this.label, (other.presenceBits & 4) == 4, other.label);
                this.detail = (StatusMessage) vis.visitMessage(this.detail, other.detail);
                // Presence bits are unioned only on a merge, so other visitors leave them
                // untouched.
                if (vis == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) a;
                ExtensionRegistryLite extReg = (ExtensionRegistryLite) b;
                while (!atEnd) {
                    try {
                        // Tag 10 is field 1, 18 is field 2, 26 is field 3 and 34 is field 4, each
                        // length-delimited (field times 8 plus wire type 2).
                        int tag = reader.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                WrapperBuilder sub = null;
                                // If inner is already set, a builder copy of it is taken before
                                // the newly read value overwrites the field.
                                if ((this.presenceBits & 1) == 1) {
                                    // The cast relies on Wrapper's builder case returning a
                                    // WrapperBuilder.
                                    sub = (WrapperBuilder) this.inner.toBuilder();
                                }
                                this.inner = (Wrapper) reader.readMessage(Wrapper.DEFAULT_INSTANCE.getParserForType(), extReg);
                                if (sub != null) {
                                    // Merging the new value into the copy of the old one keeps old
                                    // fields that the new message lacks and lets fields set in the
                                    // new one win.
                                    sub.mergeFrom(this.inner);
                                    this.inner = (Wrapper) sub.buildPartial();
                                }
                                this.presenceBits |= 1;
                                // continue skips the atEnd assignment below and reads the next
                                // tag.
                                continue;
                            } else if (tag == 18) {
                                String s = reader.readString();
                                this.presenceBits |= 2;
                                this.name = s;
                                continue;
                            } else if (tag == 26) {
                                String s2 = reader.readString();
                                this.presenceBits |= 4;
                                this.label = s2;
                                continue;
                            } else if (tag == 34) {
                                StatusMessageBuilder sub2 = null;
                                // Same merge-on-repeat as field 1, here for the StatusMessage
                                // under bit 8.
                                if ((this.presenceBits & 8) == 8) {
                                    sub2 = (StatusMessageBuilder) this.detail.toBuilder();
                                }
                                this.detail = (StatusMessage) reader.readMessage(StatusMessage.DEFAULT_INSTANCE.getParserForType(), extReg);
                                if (sub2 != null) {
                                    sub2.mergeFrom(this.detail);
                                    this.detail = (StatusMessage) sub2.buildPartial();
                                }
                                this.presenceBits |= 8;
                                continue;
                            } else if (parseUnknownField(tag, reader)) {
                                continue;
                            }
                        }
                        // Reached only for tag 0 or when parseUnknownField returns false.
                        atEnd = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // I/O failures become a protocol error carrying this half-parsed message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream out) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            Wrapper w = this.inner;
            // With bit 1 set but inner null, the empty default is written: two bytes, tag 10 and
            // length 0.
            out.writeMessage(1, w == null ? Wrapper.DEFAULT_INSTANCE : w);
        }
        if ((this.presenceBits & 2) == 2) {
            out.writeString(2, this.name);
        }
        if ((this.presenceBits & 4) == 4) {
            out.writeString(3, this.label);
        }
        if ((this.presenceBits & 8) == 8) {
            StatusMessage st = this.detail;
            out.writeMessage(4, st == null ? StatusMessage.DEFAULT_INSTANCE : st);
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Cached from an earlier call; -1 means not yet computed, and nothing here clears the
        // cache after a field changes.
        if (size != -1) {
            return size;
        }
        int total = 0;
        if ((this.presenceBits & 1) == 1) {
            Wrapper w = this.inner;
            total = CodedOutputStream.computeMessageSize(1, w == null ? Wrapper.DEFAULT_INSTANCE : w);
        }
        if ((this.presenceBits & 2) == 2) {
            total += CodedOutputStream.computeStringSize(2, this.name);
        }
        if ((this.presenceBits & 4) == 4) {
            total += CodedOutputStream.computeStringSize(3, this.label);
        }
        if ((this.presenceBits & 8) == 8) {
            StatusMessage st = this.detail;
            total += CodedOutputStream.computeMessageSize(4, st == null ? StatusMessage.DEFAULT_INSTANCE : st);
        }
        // Unknown fields kept from parsing are counted too, matching what writeTo emits.
        int total2 = total + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total2;
        return total2;
    }

    static {
        // Freezes the shared default once it has been constructed.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
