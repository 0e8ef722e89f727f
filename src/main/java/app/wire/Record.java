/*
 * Message with an enum-valued kind (field 1), a oneof payload holding either a Timestamp (field 2)
 * or a Detail (field 7), two Item2 sub-messages (fields 3 and 4), a double loadPercent (field 5),
 * a label string (field 6) and an int counter (field 8). Plain fields record presence in bits,
 * while the oneof records it in payloadCase. writeTo and getSerializedSize walk the fields in
 * number order under the same presence tests. dynamicMethod creates instances and RecordBuilder
 * builders, merges through a visitor, parses a stream and supplies a lazily created parser.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import util.EnumUnboxing;

public final class Record extends GeneratedMessageLite
{
    public static final Record DEFAULT_INSTANCE = new Record();

    /**
     * Presence mask: 1 kind, 2 subItem1, 4 subItem2, 8 loadPercent, 0x10 label, 0x80 counter; the
     * oneof is tracked by payloadCase instead.
     */
    public int bits;

    /**
     * Field number of the payload currently held: 2 for a Timestamp, 7 for a Detail, 0 when empty.
     * payload is only ever cast to the type that matches this value.
     */
    public int payloadCase = 0;
    public Object payload;
    /**
     * Defaults to 1, one of the two values parsing accepts; it is still written only when bit 1 is
     * set.
     */
    public int kind = 1;

    static
    {
        DEFAULT_INSTANCE.makeImmutable();
    }// static

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException
    {
        if ((this.bits & 1) == 1)
        {
            output.writeInt32(1, this.kind);
        }// if

        if (this.payloadCase == 2)
        {
            output.writeMessage(2, (Timestamp) this.payload);
        }// if

        if ((this.bits & 2) == 2)
        {
            // A set bit with a null reference writes Item2's default instance, so the field still
            // appears on the wire.
            Item2 item = this.subItem1;
            if (item == null)
            {
                item = Item2.defaultInstance;
            }
            output.writeMessage(3, item);
        }// if

        if ((this.bits & 4) == 4)
        {
            Item2 item = this.subItem2;
            if (item == null)
            {
                item = Item2.defaultInstance;
            }// if
            output.writeMessage(4, item);
        }// if

        if ((this.bits & 8) == 8)
        {
            // Field 5 is stored as the double's raw 64 bits, always 8 bytes in little-endian
            // order.
            output.writeFixed64(5, Double.doubleToRawLongBits(this.loadPercent));
        }

        if ((this.bits & 0x10) == 16)
        {
            output.writeString(6, this.label);
        }// if

        if (this.payloadCase == 7)
        {
            output.writeMessage(7, (Detail) this.payload);
        }// if

        if ((this.bits & 0x80) == 128)
        {
            output.writeInt32(8, this.counter);
        }// if

        unknownFields.writeTo(output);
    }// i()

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;

    @Override
    public final int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; once cached, later field changes are not reflected.
        if (size != -1)
        {
            return size;
        }

        int total;
        if ((this.bits & 1) == 1)
        {
            // Both this and writeInt32 encode kind as a varint; for kind 1 or 2 that is 1 tag byte
            // plus 1 value byte, 2 in total.
            total = CodedOutputStream.computeEnumSize(1, this.kind);
        }
        else
        {
            total = 0;
        }
        if (this.payloadCase == 2)
        {
            total += CodedOutputStream.computeMessageSize(2, (Timestamp) this.payload);
        }
        if ((this.bits & 2) == 2)
        {
            Item2 item = this.subItem1;
            // A null sub-message is sized as the default instance, matching what writeTo sends.
            total += CodedOutputStream.computeMessageSize(3, item == null ? Item2.defaultInstance : item);
        }
        if ((this.bits & 4) == 4)
        {
            Item2 item = this.subItem2;
            total += CodedOutputStream.computeMessageSize(4, item == null ? Item2.defaultInstance : item);
        }
        if ((this.bits & 8) == 8)
        {
            // A fixed64 field costs its tag plus exactly 8 bytes; tag 41 fits in one byte, giving
            // 9.
            total += CodedOutputStream.computeTagSize(5) + 8;
        }
        if ((this.bits & 0x10) == 16)
        {
            total += CodedOutputStream.computeStringSize(6, this.label);
        }
        if (this.payloadCase == 7)
        {
            total += CodedOutputStream.computeMessageSize(7, (Detail) this.payload);
        }
        if ((this.bits & 0x80) == 128)
        {
            total += CodedOutputStream.computeInt32Size(8, this.counter);
        }
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }// m()

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second)
    {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()])
        {
            case 1:
                return new Record();

            case 2:
                return Record.DEFAULT_INSTANCE;

            case 3:
                return null;

            case 4:
                return new RecordBuilder(Record.DEFAULT_INSTANCE);

            case 5:
            {
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                final Record other = (Record) second;

                final boolean hasKind = (this.bits & 1) == 1;
                final int ownKind = this.kind;
                final boolean otherHasKind = (other.bits & 1) == 1;
                this.kind = visitor.visitInt(hasKind, ownKind, otherHasKind, other.kind);

                // Sub-messages go to visitMessage without presence flags, so the visitor works
                // from the references alone, which may be null.
                this.subItem1 = (Item2) visitor.visitMessage(this.subItem1, other.subItem1);

                this.subItem2 = (Item2) visitor.visitMessage(this.subItem2, other.subItem2);

                this.loadPercent = visitor.visitDouble((this.bits & 8) == 8, this.loadPercent, (other.bits & 8) == 8, other.loadPercent);

                this.label = visitor.visitString((this.bits & 0x10) == 16, this.label, (other.bits & 0x10) == 16, other.label);

                final boolean hasCounter = (this.bits & 0x80) == 128;
                final int ownCounter = this.counter;
                final boolean otherHasCounter = (other.bits & 0x80) == 128;
                this.counter = visitor.visitInt(hasCounter, ownCounter, otherHasCounter, other.counter);

                // the other payload case as an enum value: 2 -> 1, 7 -> 2, 0 -> 3
                final int otherCase = other.payloadCase;
                switch (EnumSwitchMap.fieldSwitchMap[EnumUnboxing.ordinal(otherCase != 0 ? otherCase != 2 ? otherCase != 7 ? 0 : 2 : 1 : 3)])
                {
                    // Case 1 handles a Timestamp payload and case 2 a Detail; the flag tells the
                    // visitor whether this currently holds a payload of that same type.
                    case 1:
                        this.payload = visitor.visitOneofMessage(this.payloadCase == 2, this.payload, other.payload);
                        break;
                    case 2:
                        this.payload = visitor.visitOneofMessage(this.payloadCase == 7, this.payload, other.payload);
                        break;
                    case 3:
                        // When other holds no payload, the visitor is only told whether this one
                        // has one.
                        visitor.visitOneofNotSet(this.payloadCase != 0);
                        break;
                    default:
                        break;
                }// switch

                // Only the merge visitor copies presence from other: a nonzero payloadCase
                // replaces this one's and bits are unioned, while an empty other leaves this
                // payload and case as they were.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE)
                {
                    if (other.payloadCase != 0)
                    {
                        this.payloadCase = other.payloadCase;
                    }// if

                    this.bits |= other.bits;
                }// if

                return this;
            }

            case 6:
            {
                final CodedInputStream input = (CodedInputStream) first;
                final ExtensionRegistryLite registry = (ExtensionRegistryLite) second;
                boolean done = false;

                while (!done)
                {
                    try
                    {
                        final int tag = input.readTag();
                        switch (tag)
                        {
                            case 0:
                                done = true;
                                break;
                            // Tags are field << 3 | wire type. 8 is field 1 as a varint. 18, 26,
                            // 34, 50 and 58 are fields 2, 3, 4, 6 and 7, length-delimited. 41 is
                            // field 5 as fixed64 (5 << 3 | 1), and 64 is field 8 as a varint.
                            case 8:
                            {
                                final int value = input.readRawVarint32();
                                // values other than 1 and 2 are kept as unknown fields
                                if (value != 1 && value != 2)
                                {
                                    // mergeVarintField keeps the raw value under field 1 in
                                    // unknown fields, so bit 1 and kind keep their earlier state
                                    // while unknownFields.writeTo still writes the value back out.
                                    mergeVarintField(1, value);
                                }
                                else
                                {
                                    this.bits |= 1;
                                    this.kind = value;
                                }
                                break;
                            }
                            case 18:
                            {
                                // If a Timestamp payload is already present, it becomes a builder
                                // before payload is overwritten, and the newly read one is merged
                                // into it, so repeated field 2 occurrences combine instead of
                                // replacing. A Detail payload is simply replaced.
                                GeneratedMessageLite.Builder builder = null;
                                if (this.payloadCase == 2)
                                {
                                    builder = (TimestampBuilder) ((Timestamp) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(Timestamp.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (builder != null)
                                {
                                    builder.mergeFrom((Timestamp) this.payload);
                                    this.payload = builder.buildPartial();
                                }
                                this.payloadCase = 2;
                                break;
                            }
                            case 26:
                            {
                                GeneratedMessageLite.Builder builder = null;
                                // Same merge-on-repeat rule keyed on bit 2: a second field 3 in
                                // the stream merges into the first Item2 rather than discarding
                                // it.
                                if ((this.bits & 2) == 2)
                                {
                                    builder = (ItemBuilder) this.subItem1.toBuilder();
                                }
                                this.subItem1 = (Item2) input.readMessage(Item2.defaultInstance.getParserForType(), registry);
                                if (builder != null)
                                {
                                    builder.mergeFrom(this.subItem1);
                                    this.subItem1 = (Item2) builder.buildPartial();
                                }
                                this.bits |= 2;
                                break;
                            }
                            case 34:
                            {
                                GeneratedMessageLite.Builder builder = null;
                                // As for field 3, but for subItem2 under bit 4.
                                if ((this.bits & 4) == 4)
                                {
                                    builder = (ItemBuilder) this.subItem2.toBuilder();
                                }
                                this.subItem2 = (Item2) input.readMessage(Item2.defaultInstance.getParserForType(), registry);
                                if (builder != null)
                                {
                                    builder.mergeFrom(this.subItem2);
                                    this.subItem2 = (Item2) builder.buildPartial();
                                }
                                this.bits |= 4;
                                break;
                            }
                            case 41:
                                this.bits |= 8;
                                // readFixed64 yields the raw bits written by doubleToRawLongBits,
                                // so the double round-trips bit for bit.
                                this.loadPercent = Double.longBitsToDouble(input.readFixed64());
                                break;
                            case 50:
                            {
                                // Read before the bit is set, so a failed read leaves label's
                                // presence unchanged.
                                final String text = input.readString();
                                this.bits |= 0x10;
                                this.label = text;
                                break;
                            }
                            case 58:
                            {
                                GeneratedMessageLite.Builder builder = null;
                                // Mirror of field 2 for Detail: an existing Detail payload is
                                // merged with the new one, while a Timestamp payload is replaced
                                // and payloadCase becomes 7.
                                if (this.payloadCase == 7)
                                {
                                    builder = (DetailBuilder) ((Detail) this.payload).toBuilder();
                                }
                                this.payload = input.readMessage(Detail.defaultInstance.getParserForType(), registry);
                                if (builder != null)
                                {
                                    builder.mergeFrom((Detail) this.payload);
                                    this.payload = builder.buildPartial();
                                }
                                this.payloadCase = 7;
                                break;
                            }
                            case 64:
                                this.bits |= 0x80;
                                this.counter = input.readRawVarint32();
                                break;
                            default:
                                if (!parseUnknownField(tag, input))
                                {
                                    done = true;
                                }// if
                        }// switch
                    }// try
                    catch (InvalidProtocolBufferException e)
                    {
                        throw new RuntimeException(e);
                    }// try-catch
                    catch (IOException e)
                    {
                        // An I/O failure becomes a parse error carrying this partly parsed record,
                        // wrapped unchecked like the parse errors above.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }// try-catch
                }// while
                // The parsed data stays in this; the method then returns DEFAULT_INSTANCE.
                break;
            }

            case 7:
                break;

            case 8:
                // Double-checked locking on the volatile field: only the first thread to pass the
                // recheck inside the lock creates the parser.
                if (Record.parser == null)
                {
                    synchronized (Record.class)
                    {
                        if (Record.parser == null)
                        {
                            Record.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Record.DEFAULT_INSTANCE);
                        }// if
                    }// synch
                }// if
                return Record.parser;

            default:
                throw new UnsupportedOperationException();

        }// switch

        return Record.DEFAULT_INSTANCE;
    }// f()

    /**
     * Read under bit 2; a null value is treated as Item2's default instance when writing and
     * sizing.
     */
    public Item2 subItem1;

    public Item2 subItem2;

    public double loadPercent;

    public String label = "";

    public int counter;

}// Record
