/*
 * Holds a protobuf-lite message with an optional bool, a repeated message list, a repeated float
 * list, an optional int and an optional string, and implements the library's dispatch hook,
 * encoder and size counter for it. dynamicMethod is called by GeneratedMessageLite with an
 * operation kind mapped through EnumSwitchMap. Depending on the kind, it creates instances,
 * freezes lists, merges or compares through a visitor, or parses wire bytes into this object.
 * presenceBits records which scalar fields were set, and writeTo and getSerializedSize both read
 * it to choose what to emit, so the two must agree field for field.
 */
package app.support;

import app.wire.EnumSwitchMap;
import app.wire.MessageBatchBuilder;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Batch extends GeneratedMessageLite {
    /**
     * Shared default instance, frozen by the static block at the end; the builder and parser cases
     * are both built around it.
     */
    public static final Batch DEFAULT_INSTANCE = new Batch();
    /**
     * Created lazily in the parser case; volatile so the double-checked lock publishes a fully
     * built parser to other threads.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Bit 1 marks enabled as set, bit 2 marks count and bit 4 marks tag; the two lists have no
     * bit, and an empty list simply writes nothing.
     */
    public int presenceBits;
    public boolean enabled;
    public Internal.ProtobufList items = emptyProtobufList();
    public Internal.FloatList weights = emptyFloatList();
    public int count;
    public String tag = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinal of the requested operation is mapped through EnumSwitchMap, so each case
        // number below stands for whichever operation kind that table assigns to it.
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new Batch();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // After freezing, any later parse into this object must copy a list before adding,
                // which the parse case does through its isModifiable checks.
                this.items.makeImmutable();
                this.weights.makeImmutable();
                return null;
            case 4:
                return new MessageBatchBuilder(DEFAULT_INSTANCE);
            case 5:
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) arg0;
                Batch other = (Batch) arg1;
                boolean z = true;
                // Each scalar visit passes both presence bits, so the visitor can tell an unset
                // field from one explicitly set to its default, for example enabled false with bit
                // 1 clear versus bit 1 set.
                this.enabled = vis.visitBoolean((this.presenceBits & 1) == 1, this.enabled, (other.presenceBits & 1) == 1, other.enabled);
                this.items = vis.visitList(this.items, other.items);
                this.weights = vis.visitFloatList(this.weights, other.weights);
                this.count = vis.visitInt((this.presenceBits & 2) == 2, this.count, (other.presenceBits & 2) == 2, other.count);
                // The ternary reduces to the same bit-4 test used for the other fields.
                this.tag = vis.visitString((this.presenceBits & 4) == 4, this.tag, (other.presenceBits & 4) != 4 ? false : z, other.tag);
                // Only a merge takes the union of the presence bits; for any other visitor the
                // bits stay as they are.
                if (vis == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case 6:
                CodedInputStream reader = (CodedInputStream) arg0;
                ExtensionRegistryLite extReg = (ExtensionRegistryLite) arg1;
                boolean stop = false;
                while (!stop) {
                    try {
                        // A tag is field number times 8 plus wire type. So 8 is field 1 varint, 18
                        // is field 2 length-delimited, 26 is field 3 packed, 29 is field 3
                        // fixed32, 32 is field 4 varint and 42 is field 5 length-delimited; 0
                        // marks end of input.
                        int tag2 = reader.readTag();
                        if (tag2 == 0) {
                            stop = true;
                        } else if (tag2 == 8) {
                            this.presenceBits |= 1;
                            this.enabled = reader.readBool();
                        } else if (tag2 == 18) {
                            // Copy-on-write: a list that is not modifiable is replaced with a
                            // mutable copy before the first add.
                            if (!this.items.isModifiable()) {
                                Internal.ProtobufList protobufList = this.items;
                                this.items = GeneratedMessageLite.mutableCopy(protobufList);
                            }
                            // Items are appended in input order, each parsed as its own BannerView
                            // message.
                            this.items.add((BannerView) reader.readMessage(BannerView.DEFAULT_INSTANCE.getParserForType(), extReg));
                        } else if (tag2 == 26) {
                            // packed weights: length-prefixed run of floats
                            int length = reader.readRawVarint32();
                            // The pushed limit confines reads to the packed run so the loop below
                            // stops exactly at its end; popLimit then restores the outer limit.
                            int oldLimit = reader.pushLimit(length);
                            if (!this.weights.isModifiable() && reader.getBytesUntilLimit() > 0) {
                                Internal.FloatList floatList = this.weights;
                                // Each float takes 4 bytes, so a 12-byte run reserves room for 3
                                // more over the current size; the copy is skipped when the run is
                                // empty.
                                this.weights = floatList.mutableCopyWithCapacity(floatList.size() + length / 4);
                            }
                            while (reader.getBytesUntilLimit() > 0) {
                                Internal.FloatList floatList2 = this.weights;
                                float element = reader.readFloat();
                                Internal.FloatList floatArrayList = floatList2;
                                floatArrayList.addFloat(element);
                            }
                            reader.popLimit(oldLimit);
                        } else if (tag2 == 29) {
                            if (!this.weights.isModifiable()) {
                                Internal.FloatList floatList3 = this.weights;
                                int i2 = floatList3.size();
                                // An empty list starts with capacity 10, otherwise capacity
                                // doubles, so 6 elements grow to room for 12.
                                this.weights = floatList3.mutableCopyWithCapacity(i2 == 0 ? 10 : i2 * 2);
                            }
                            Internal.FloatList floatList4 = this.weights;
                            float element2 = reader.readFloat();
                            Internal.FloatList floatArrayList2 = floatList4;
                            floatArrayList2.addFloat(element2);
                        } else if (tag2 == 32) {
                            this.presenceBits |= 2;
                            this.count = reader.readRawVarint32();
                        } else if (tag2 == 42) {
                            // The string is read before the bit is set, so a failed read leaves
                            // presence unchanged.
                            String s = reader.readString();
                            this.presenceBits |= 4;
                            this.tag = s;
                        } else if (!parseUnknownField(tag2, reader)) {
                            stop = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Protocol errors leave dynamicMethod wrapped in a RuntimeException, and
                        // other I/O failures are first converted, with this partly filled object
                        // attached as the unfinished message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The fields were filled in on this object; the value returned is the default
                // instance, not the parsed message.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking builds at most one parser for the class, shared by all
                // threads.
                if (PARSER == null) {
                    synchronized (Batch.class) {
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
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            // Fields go out in field-number order, and each scalar only when its presence bit is
            // set, so an unset field costs no bytes.
            output.writeBool(1, this.enabled);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(2, (GeneratedMessageLite) this.items.get(i));
        }
        for (int i2 = 0; i2 < this.weights.size(); i2++) {
            // Weights are written one by one as fixed32 under field 3 rather than packed, using
            // the raw bit pattern of each float; the parse case accepts this form as well as the
            // packed one.
            output.writeFixed32(3, Float.floatToRawIntBits(this.weights.getFloat(i2)));
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeInt32(4, this.count);
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeString(5, this.tag);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; nothing in this class resets the cache, so a field changed
        // after the first call is not reflected.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.presenceBits & 1) == 1) {
            // A bool is always one varint byte, so passing true gives the same size as the real
            // value: 1 tag byte plus 1 data byte.
            size2 = CodedOutputStream.computeBoolSize(1, true);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size2 += CodedOutputStream.computeMessageSize(2, (GeneratedMessageLite) this.items.get(i));
        }
        // each weight takes 4 data bytes plus a 1-byte tag
        Internal.FloatList floatList = this.weights;
        // For example, 3 weights add 12 data bytes and 3 tag bytes, 15 in all.
        int size3 = size2 + (floatList.size() * 4) + floatList.size();
        if ((this.presenceBits & 2) == 2) {
            size3 += CodedOutputStream.computeInt32Size(4, this.count);
        }
        if ((this.presenceBits & 4) == 4) {
            size3 += CodedOutputStream.computeStringSize(5, this.tag);
        }
        int size4 = size3 + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size4;
        return size4;
    }

    static {
        // Freezes the shared default once it has been constructed.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
