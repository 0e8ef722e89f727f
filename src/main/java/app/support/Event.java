/*
 * Carries one event as a protobuf-lite message with two optional fields tracked in presenceBits.
 * The stream case of dynamicMethod parses tags into text and kind, and the visitor case merges or
 * compares instances. writeTo and getSerializedSize emit and measure only the fields whose bit is
 * set, followed by kept unknown fields.
 */
package app.support;

import app.wire.EnumSwitchMap;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Lite message for one step of a mediated ad request: the network's token text (field 1, bit 1)
 * and the step's kind (field 2, bit 2: 1 requested, 2 adapter not found, 3 no fill, 4 error,
 * 5 timeout, 6 completed). An unknown kind is kept as an unknown field.
 */
public final class Event extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Bit 1 marks text and bit 2 marks kind. Without bit 2, kind keeps its default of 1 and is not
     * written.
     */
    public int presenceBits;
    public ByteString text = ByteString.EMPTY;
    public int kind = 1;
    public static final Event DEFAULT_INSTANCE = new Event();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new Event();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EventBuilder(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                Event other = (Event) b;
                this.text = vis.visitByteString((this.presenceBits & 1) == 1, this.text, (other.presenceBits & 1) == 1, other.text);
                this.kind = vis.visitInt((this.presenceBits & 2) == 2, this.kind, (other.presenceBits & 2) == 2, other.kind);
                // Only a merge ORs in other's bits, so an equality visit does not alter this
                // message.
                if (vis == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) a;
                boolean atEnd = false;
                while (!atEnd) {
                    try {
                        int tag = reader.readTag();
                        // Tag 10 is field 1 length-delimited and tag 16 is field 2 varint, from
                        // field << 3 | wire type.
                        if (tag == 10) {
                            this.presenceBits |= 1;
                            this.text = reader.readBytes();
                        } else if (tag == 16) {
                            int value = reader.readEnum();
                            // A value outside 1..6, e.g. 7, goes to unknown fields under field 2
                            // and bit 2 stays as it was; writeTo still re-emits the 7 after the
                            // known fields.
                            if (value < 1 || value > 6) {
                                mergeVarintField(2, value);
                            } else {
                                this.presenceBits |= 2;
                                this.kind = value;
                            }
                        } else if (tag == 0 || !parseUnknownField(tag, reader)) {
                            atEnd = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure kinds surface as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partial message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Lazily builds one shared parser; the volatile field and the class lock make
                // concurrent first callers agree on a single instance.
                if (PARSER == null) {
                    synchronized (Event.class) {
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
            out.writeBytes(1, this.text);
        }
        if ((this.presenceBits & 2) == 2) {
            out.writeEnum(2, this.kind);
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size when it is not -1. The sum uses the same presence tests as
        // writeTo, so the size matches the bytes written.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, this.text);
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeEnumSize(2, this.kind);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Freezes the shared default before builders and parsers are created from it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
