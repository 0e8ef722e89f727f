/*
 * Message with a single int64 seconds (field 1), whose presence is kept in bit 1 of bits.
 * dynamicMethod, chosen through EnumSwitchMap.methodSwitchMap, creates instances and
 * TimestampBuilder builders, merges seconds through a visitor, parses field 1 from a stream and
 * lazily creates a shared parser. writeTo and getSerializedSize emit seconds only when present,
 * then unknown fields, and the size is cached after the first computation.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Timestamp extends GeneratedMessageLite
{
    public static final Timestamp DEFAULT_INSTANCE = new Timestamp();

    public int bits;

    /**
     * Meaningful only when bit 1 of bits is set: a set 0 is still written, and an unset value
     * never is.
     */
    public long seconds;

    static
    {
        DEFAULT_INSTANCE.makeImmutable();
    }// static

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second)
    {
        // Read only by the parse loop in case 6.
        boolean done = false;

        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()])
        {
            case 1:
                return new Timestamp();

            case 2:
                return Timestamp.DEFAULT_INSTANCE;

            case 3:
                return null;

            case 4:
                return new TimestampBuilder(Timestamp.DEFAULT_INSTANCE);

            case 5:
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                final Timestamp other = (Timestamp) second;

                final boolean hasSeconds = (this.bits & 1) == 1;
                final long ownSeconds = this.seconds;
                final long otherSeconds = other.seconds;
                final boolean otherHasSeconds = (other.bits & 1) == 1;
                // Presence flags travel with both values so the visitor can tell an explicit 0
                // from an absent field.
                this.seconds = visitor.visitLong(hasSeconds, ownSeconds, otherHasSeconds, otherSeconds);

                // bits are unioned only for the merge visitor.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE)
                {
                    this.bits |= other.bits;
                }
                return this;

            case 6:
                final CodedInputStream input = (CodedInputStream) first;
                while (!done)
                {
                    try
                    {
                        final int tag = input.readTag();
                        switch (tag)
                        {
                            case 0: // zero: nothing left to read; EXIT
                                done = true;
                                break;
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0); readInt64 reads
                            // the full 64-bit varint, and a later occurrence overwrites an earlier
                            // one.
                            case 8:
                                this.bits |= 1;
                                this.seconds = input.readInt64();
                                break;
                            default:
                                // EXIT loop or UNKNOWN field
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
                        // An I/O failure becomes a parse error holding this partly read message,
                        // which is then wrapped unchecked.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }// try-catch
                }// while
                // Falls through to the final return of DEFAULT_INSTANCE; the parsed value is in
                // this.
                break;

            case 7:
                break;

            case 8:
                // Double-checked locking: the volatile read skips the lock once the parser is set,
                // and the recheck under the class lock keeps a single parser.
                if (Timestamp.parser == null)
                {
                    synchronized (Timestamp.class)
                    {
                        if (Timestamp.parser == null)
                        {
                            Timestamp.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Timestamp.DEFAULT_INSTANCE);
                        }
                    }
                }// if
                return Timestamp.parser;

            default:
                throw new UnsupportedOperationException();
        }// switch

        return Timestamp.DEFAULT_INSTANCE;
    }// f()

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException
    {
        if ((this.bits & 1) == 1)
        {
            // A negative seconds value takes 10 bytes as a varint, because writeInt64 sign-extends
            // it to 64 bits.
            output.writeInt64(1, this.seconds);
        }

        unknownFields.writeTo(output);
    }// i()

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;

    @Override
    public final int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }

        // For example, seconds = 1 gives 1 tag byte + 1 value byte = 2, while seconds = 300 needs
        // 2 value bytes, so 3.
        int fieldsSize = (this.bits & 1) == 1 ? CodedOutputStream.computeInt64Size(1, this.seconds) : 0;
        // Cached, so later calls return it without recomputing; the -1 check above marks a size
        // not yet computed.
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + fieldsSize;
    }// m()

}// Timestamp
