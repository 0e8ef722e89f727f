/*
 * Holds a repeated list of Record messages and implements the lite message hooks for it.
 * dynamicMethod picks a branch from the code EnumSwitchMap.methodSwitchMap gives for each
 * requested operation: creating instances or builders, merging through a visitor, parsing from a
 * CodedInputStream, freezing the list, or handing out a lazily built shared parser. writeTo and
 * getSerializedSize both emit every item as field 1 in list order, followed by unknown fields. The
 * size is cached in memoizedSerializedSize after the first computation.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class Batch extends GeneratedMessageLite
{
    /**
     * Shared prototype returned by case 2 and passed to the parser and builder constructors; the
     * static block below freezes it.
     */
    public static final Batch DEFAULT_INSTANCE = new Batch();

    /**
     * Starts as the shared empty list; case 6 swaps in a mutable copy before the first add.
     */
    public Internal.ProtobufList items = emptyProtobufList();

    static
    {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second)
    {
        // Loop flag for case 6; every other case returns or breaks without reading it.
        boolean done = false;
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()])
        {
            case 1:
                return new Batch();
            case 2:
                return Batch.DEFAULT_INSTANCE;
            case 3:
                // Freezes the list, so any later add must first go through mutableCopy, as case 6
                // does.
                this.items.makeImmutable();
                return null;
            case 4:
                return new MessageBatchBuilder(Batch.DEFAULT_INSTANCE);
            case 5:
                final GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                Batch other = (Batch) second;

                // The visitor decides how the two lists combine, and its result replaces items
                // whole.
                this.items = visitor.visitList(this.items, other.items);

                return this;
            case 6:
                final CodedInputStream input = (CodedInputStream) first;
                final ExtensionRegistryLite registry = (ExtensionRegistryLite) second;

                while (!done)
                {
                    try {
                        int tag = input.readTag();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): one
                            // length-delimited Record per occurrence, appended in stream order.
                            case 10:
                                final Internal.ProtobufList list = this.items;
                                // copy the list before adding when it is immutable
                                if (!list.isModifiable())
                                {
                                    this.items = mutableCopy(list);
                                }// if

                                final Internal.ProtobufList current = this.items;
                                final Record record = (Record) input.readMessage(Record.DEFAULT_INSTANCE.getParserForType(), registry);
                                current.add(record);
                                break;
                            default:
                                // Unknown tags are kept in unknownFields; a false return ends the
                                // loop.
                                if (!parseUnknownField(tag, input))
                                {
                                    done = true;
                                }// if
                        }// switch
                    }// try
                    catch (InvalidProtocolBufferException e)
                    {
                        throw new RuntimeException(e);
                    }// try-catch1
                    catch (IOException e)
                    {
                        // The I/O failure becomes a protobuf parse error that carries this partly
                        // filled message, and is then wrapped unchecked.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }// try-catch2
                }// while
                // Parsing fills this instance in place; control then falls through to return
                // DEFAULT_INSTANCE.
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built parser, and the second check inside the lock stops two threads from each
                // creating one.
                if (Batch.parser == null)
                {
                    synchronized(Batch.class)
                    {
                        if (Batch.parser == null)
                        {
                            Batch.parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Batch.DEFAULT_INSTANCE);
                        }// if
                    }// synch
                }// if

                return Batch.parser;
            default:
                throw new UnsupportedOperationException();
        }// switch
        return Batch.DEFAULT_INSTANCE;
    }  // f()

    @Override
    public final void writeTo(final CodedOutputStream output) throws IOException
    {
        for (int i = 0; i < this.items.size(); i++)
        {
            output.writeMessage(1, (GeneratedMessageLite) this.items.get(i));
        }// for
        unknownFields.writeTo(output);
    }// i()

    @Override
    public final int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        // -1 marks the cache as not yet computed; any other value is returned as is, so the size
        // reflects items as they were at the first call.
        if (size != -1)
        {
            return size;
        }// if

        int total = 0;

        for (int i = 0; i < this.items.size(); i++)
        {
            total += CodedOutputStream.computeMessageSize(1, (GeneratedMessageLite) this.items.get(i));
        }// for

        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }// m()
}// Batch
