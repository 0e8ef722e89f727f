/*
 * Defines a protobuf-lite message with an int32 in field 3, an int64 in field 4 and strings in
 * fields 5 and 6. The protobuf runtime drives it through dynamicMethod, which picks an operation
 * by a code from EnumSwitchMap: create an instance, return the shared immutable default or a
 * builder, merge another message through a visitor, parse from a CodedInputStream, or hand out a
 * lazily made parser. The presentFields bits decide which fields merging, sizing and writing treat
 * as set, so a field with a clear bit is skipped even when it holds a non-default value.
 * getSerializedSize and writeTo walk the same four bits in the same order.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Counter extends GeneratedMessageLite {
    public static final Counter defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;
    /**
     * One bit per field: 1 number, 2 sequence, 4 symbol, 8 summary. Parsing and merging set bits,
     * and nothing in this class clears them.
     */
    public int presentFields;
    public int number;
    public long sequence;
    public String symbol = "";
    public String summary = "";

    static  {
        Counter instance = new Counter();
        defaultInstance = instance;
        instance.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object other) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Counter();
            case 2:
                return defaultInstance;
            case 3:
                return null;
            case 4:
                return new CounterBuilder(defaultInstance);
            case 5:
                {
                    // Merge the other message's fields into this one
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg;
                    Counter that = (Counter) other;
                    boolean hasNumber = (this.presentFields & 1) == 1;
                    int currentNumber = this.number;
                    boolean otherHasNumber = (that.presentFields & 1) == 1;
                    this.number = visitor.visitInt(hasNumber, currentNumber, otherHasNumber, that.number);
                    this.sequence = visitor.visitLong((this.presentFields & 2) == 2, this.sequence, (that.presentFields & 2) == 2, that.sequence);
                    this.symbol = visitor.visitString((this.presentFields & 4) == 4, this.symbol, (that.presentFields & 4) == 4, that.symbol);
                    this.summary = visitor.visitString((this.presentFields & 8) == 8, this.summary, (that.presentFields & 8) == 8, that.summary);
                    // Presence bits are unioned only for a plain merge. After merging a message
                    // that set only symbol, bit 4 becomes set here too. With any other visitor the
                    // bits stay as they were.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presentFields |= that.presentFields;
                    }

                    return this;
                }
            case 6:
                {
                    // Parse fields from the reader until the end tag
                    CodedInputStream reader = (CodedInputStream) arg;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = reader.readTag();
                            if (tag != 0) {
                                // A tag is field number times 8 plus wire type. So 24 is field 3
                                // as a varint, 32 is field 4 as a varint, and 42 and 50 are fields
                                // 5 and 6 length-delimited. Tag 0 means end of input.
                                if (tag == 24) {
                                    this.presentFields |= 1;
                                    this.number = reader.readInt32();
                                    continue;
                                }
                                if (tag == 32) {
                                    this.presentFields |= 2;
                                    this.sequence = reader.readInt64();
                                    continue;
                                }
                                if (tag == 42) {
                                    // The string is read before bit 4 is set, so a read that
                                    // throws leaves the bit clear.
                                    String value = reader.readString();
                                    this.presentFields |= 4;
                                    this.symbol = value;
                                    continue;
                                }
                                if (tag == 50) {
                                    String value = reader.readString();
                                    this.presentFields |= 8;
                                    this.summary = value;
                                    continue;
                                }
                                // Unrecognized tags are kept in unknownFields; a false result here
                                // ends the loop.
                                if (this.parseUnknownField(tag, reader)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Both failures leave as unchecked exceptions. An IOException is first
                            // turned into an InvalidProtocolBufferException that carries this
                            // partly filled message.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
            case 7:
                break;
            case 8:
                // Double-checked locking on the volatile field means racing threads still create
                // just one parser, and later calls skip the lock.
                if (parser == null) {
                    synchronized (Counter.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }

        // Reached after parsing and by case 7, so the caller gets the default instance, not this
        // message.
        return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed. Once computed, the stored size is returned, reflecting the
        // fields as they were at the first call.
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.presentFields & 1) == 1) {
                // Example: number 5 costs one tag byte plus one varint byte, 2 in all. A negative
                // int32 is sign-extended to ten varint bytes, 11 in all.
                size = 0 + CodedOutputStream.computeInt32Size(3, this.number);
            }

            int total = size;
            if ((this.presentFields & 2) == 2) {
                total = size + CodedOutputStream.computeInt64Size(4, this.sequence);
            }

            size = total;
            if ((this.presentFields & 4) == 4) {
                size = total + CodedOutputStream.computeStringSize(5, this.symbol);
            }

            total = size;
            if ((this.presentFields & 8) == 8) {
                total = size + CodedOutputStream.computeStringSize(6, this.summary);
            }

            total = this.unknownFields.getSerializedSize() + total;
            this.memoizedSerializedSize = total;
            return total;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream writer) throws IOException {
        // Fields are written in field-number order 3 to 6, then the unknown fields, matching what
        // getSerializedSize counted.
        if ((this.presentFields & 1) == 1) {
            writer.writeInt32(3, this.number);
        }

        if ((this.presentFields & 2) == 2) {
            writer.writeInt64(4, this.sequence);
        }

        if ((this.presentFields & 4) == 4) {
            writer.writeString(5, this.symbol);
        }

        if ((this.presentFields & 8) == 8) {
            writer.writeString(6, this.summary);
        }

        this.unknownFields.writeTo(writer);
    }
}
