/*
 * Holds a protobuf-lite message with a single optional Profile and implements dispatch, encoding
 * and sizing for it. The parse case reads field 1 into inner, merging into any Profile already
 * held, and keeps other fields as unknown data. writeTo and getSerializedSize emit field 1 only
 * while bit 1 of presenceBits is set. Envelope and Holder embed this message and rely on its
 * builder case returning a WrapperBuilder.
 */
package app.support;

import app.wire.EnumSwitchMap;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import app.wire.NestedMessageBuilder;
import app.wire.Profile;

import java.io.IOException;

public final class Wrapper extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Only bit 1 is used, marking inner as set.
     */
    public int presenceBits;
    public Profile inner;
    public static final Wrapper DEFAULT_INSTANCE = new Wrapper();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new Wrapper();
            case 2:
                return DEFAULT_INSTANCE;
            // There are no repeated fields, so there is nothing to freeze.
            case 3:
                return null;
            case 4:
                return new WrapperBuilder(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                Wrapper other = (Wrapper) b;
                // inner is visited by reference with no presence bits; null stands for absent.
                this.inner = (Profile) vis.visitMessage(this.inner, other.inner);
                if (vis == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) a;
                ExtensionRegistryLite extReg = (ExtensionRegistryLite) b;
                boolean atEnd = false;
                while (!atEnd) {
                    try {
                        int tag = reader.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                NestedMessageBuilder sub = null;
                                // A repeated field 1 is merged: the held Profile becomes a builder
                                // and the new one is folded into it.
                                if ((this.presenceBits & 1) == 1) {
                                    // The cast assumes Profile's toBuilder returns a
                                    // NestedMessageBuilder.
                                    sub = (NestedMessageBuilder) this.inner.toBuilder();
                                }
                                this.inner = (Profile) reader.readMessage(Profile.DEFAULT_INSTANCE.getParserForType(), extReg);
                                if (sub != null) {
                                    sub.mergeFrom(this.inner);
                                    this.inner = (Profile) sub.buildPartial();
                                }
                                this.presenceBits |= 1;
                                continue;
                            } else if (parseUnknownField(tag, reader)) {
                                continue;
                            }
                        }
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
                    synchronized (Wrapper.class) {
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
            Profile p = this.inner;
            // A null inner with bit 1 set is written as the empty Profile default, so the field is
            // still present on the wire.
            out.writeMessage(1, p == null ? Profile.DEFAULT_INSTANCE : p);
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; a later change to inner is not reflected once a size is
        // cached.
        if (size != -1) {
            return size;
        }
        int total = 0;
        if ((this.presenceBits & 1) == 1) {
            Profile p = this.inner;
            total = CodedOutputStream.computeMessageSize(1, p == null ? Profile.DEFAULT_INSTANCE : p);
        }
        // Unknown fields are counted too, matching writeTo, and the total is cached on this
        // instance.
        int total2 = total + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total2;
        return total2;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
