/*
 * Message with an int elements (field 2), an int stride (field 3) and a string label (field 4),
 * each tracked by a bit in bits. writeTo and getSerializedSize emit only the fields whose bit is
 * set, in field order, then unknown fields; the size is cached after the first call. dynamicMethod
 * creates instances and builders, merges through a visitor, parses a stream and lazily creates a
 * shared parser, choosing the branch through EnumSwitchMap.methodSwitchMap.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Header extends GeneratedMessageLite
{
    public static final Header DEFAULT_INSTANCE = new Header();

    public String label = "";

    public int elements;

    public int stride;

    /**
     * Presence mask: 1 for elements, 2 for stride, 4 for label. A field whose bit is clear is
     * neither written nor counted, even if its value is nonzero.
     */
    public int bits;

    static
    {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException
    {
        if ((this.bits & 1) == 1)
        {
            output.writeInt32(2, this.elements);
        }// if
        if ((this.bits & 2) == 2)
        {
            output.writeInt32(3, this.stride);
        }// if
        if ((this.bits & 4) == 4)
        {
            output.writeString(4, this.label);
        }// if
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }
        // Starts from the size of elements or 0, then adds stride and label only when present. For
        // example, elements = 5 alone gives 1 tag byte + 1 value byte = 2, plus any unknown
        // fields.
        int total;
        if ((this.bits & 1) == 1)
        {
            total = CodedOutputStream.computeInt32Size(2, this.elements);
        }
        else
        {
            total = 0;
        }
        if ((this.bits & 2) == 2)
        {
            total += CodedOutputStream.computeInt32Size(3, this.stride);
        }
        if ((this.bits & 4) == 4)
        {
            total += CodedOutputStream.computeStringSize(4, this.label);
        }
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second)
    {
        // The case numbers below must match the values set in EnumSwitchMap.
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()])
        {
            case 1:
                return new Header();
            case 2:
                return Header.DEFAULT_INSTANCE;
            case 3:
                // Nothing to freeze here, since every field is a scalar or a string.
                return null;
            case 4:
                // This message's builder is ResponseBuilder, seeded with the shared default
                // instance.
                return new ResponseBuilder(Header.DEFAULT_INSTANCE);
            case 5:
            {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                Header other = (Header) second;

                // Each visitInt call gets both presence flags and both values, so the visitor can
                // tell an unset field from one set explicitly to 0.
                boolean hasElements = (this.bits & 1) == 1;
                int ownElements = this.elements;
                boolean otherHasElements = (other.bits & 1) == 1;
                this.elements = visitor.visitInt(hasElements, ownElements, otherHasElements, other.elements);

                boolean hasStride = (this.bits & 2) == 2;
                int ownStride = this.stride;
                boolean otherHasStride = (other.bits & 2) == 2;
                this.stride = visitor.visitInt(hasStride, ownStride, otherHasStride, other.stride);

                this.label = visitor.visitString((this.bits & 4) == 4, this.label, (other.bits & 4) == 4, other.label);
                // Presence bits are unioned only for the merge visitor; other visitors leave bits
                // unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE)
                {
                    this.bits |= other.bits;
                }// if
                return this;
            }
            case 6:
            {
                CodedInputStream input = (CodedInputStream) first;

                boolean done = false;

                while (!done)
                {
                    try
                    {
                        int tag = input.readTag();
                        switch (tag)
                        {
                            case 0:
                                done = true;
                                break;
                            // Tags 16, 24 and 34 are fields 2 and 3 as varints (2 << 3 | 0, 3 << 3
                            // | 0) and field 4 as length-delimited (4 << 3 | 2); a repeated field
                            // overwrites the earlier value.
                            case 16:
                                this.bits |= 1;
                                this.elements = input.readRawVarint32();
                                break;
                            case 24:
                                this.bits |= 2;
                                this.stride = input.readRawVarint32();
                                break;
                            case 34:
                                // The string is read before the bit is set, so an exception from
                                // readString leaves bit 4 as it was.
                                String text = input.readString();
                                this.bits |= 4;
                                this.label = text;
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
                    }
                    catch (IOException e)
                    {
                        // Turns an I/O failure into a parse error that carries this partly parsed
                        // message, then wraps it unchecked.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }// while
                // After parsing, control reaches the final return of DEFAULT_INSTANCE; the parsed
                // data lives in this.
                break;
            }
            case 7:
                break;
            case 8:
                // Same double-checked creation as the other messages: a volatile read first, then
                // a recheck under the class lock, so only one parser is assigned.
                if (Header.parser == null)
                {
                    synchronized (Header.class)
                    {
                        if (Header.parser == null)
                        {
                            Header.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Header.DEFAULT_INSTANCE);
                        }// if
                    }// synch
                }// if
                return Header.parser;
            default:
                throw new UnsupportedOperationException();
        }// switch

        return Header.DEFAULT_INSTANCE;
    }
}
