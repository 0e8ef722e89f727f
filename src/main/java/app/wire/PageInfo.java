/*
 * Protobuf-lite message with seven optional scalar and string fields, each guarded by a
 * presenceBits bit, and a repeated int field 8 kept in items_ without a bit. dynamicMethod
 * creates, freezes, merges and parses instances and hands out a lazily built shared parser.
 * Parsing accepts field 8 both as one value per tag and as a packed run, while writeTo always
 * emits it one tag per value. getSerializedSize mirrors writeTo field for field and caches its
 * result, so the two must change together.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageInfo extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public static final PageInfo DEFAULT_INSTANCE = new PageInfo();
    /**
     * Bit 1 label_, 2 count_, 4 timestamp_, 8 level_, 0x10 description_, 0x20 size_, 0x40 flags_;
     * items_ has no bit and is written only when non-empty.
     */
    public int presenceBits;
    public int count_;
    public long timestamp_;
    public int level_;
    public long size_;
    public int flags_;
    public String label_ = "";
    public String description_ = "";
    /**
     * Parsing swaps in a mutable copy before the first add, since this starting list is not
     * appended to directly.
     */
    public Internal.IntList items_ = emptyIntList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Same case layout as PageConfig except that case 3 freezes items_ so a finished message
     * cannot be changed through its list, and case 4 returns a HeaderBuilder.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
        int kind = EnumSwitchMap.methodSwitchMap[method.ordinal()];
        boolean done = false;
        switch (kind) {
            case 1:
                return new PageInfo();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                this.items_.makeImmutable();
                return null;
            case 4:
                return new HeaderBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                    PageInfo other = (PageInfo) second;
                    this.label_ = visitor.visitString((this.presenceBits & 1) == 1, this.label_, (other.presenceBits & 1) == 1, other.label_);
                    boolean hasCount = (this.presenceBits & 2) == 2;
                    int count = this.count_;
                    boolean otherHasCount = (other.presenceBits & 2) == 2;
                    this.count_ = visitor.visitInt(hasCount, count, otherHasCount, other.count_);
                    this.timestamp_ = visitor.visitLong((this.presenceBits & 4) == 4, this.timestamp_, (other.presenceBits & 4) == 4, other.timestamp_);
                    boolean hasLevel = (this.presenceBits & 8) == 8;
                    int level = this.level_;
                    boolean otherHasLevel = (other.presenceBits & 8) == 8;
                    this.level_ = visitor.visitInt(hasLevel, level, otherHasLevel, other.level_);
                    this.description_ = visitor.visitString((this.presenceBits & 0x10) == 16, this.description_, (other.presenceBits & 0x10) == 16, other.description_);
                    this.size_ = visitor.visitLong((this.presenceBits & 0x20) == 32, this.size_, (other.presenceBits & 0x20) == 32, other.size_);
                    boolean hasFlags = (this.presenceBits & 0x40) == 64;
                    int flags = this.flags_;
                    boolean otherHasFlags = (other.presenceBits & 0x40) == 64;
                    this.flags_ = visitor.visitInt(hasFlags, flags, otherHasFlags, other.flags_);
                    // The visitor decides how the two lists combine; unlike the scalars no
                    // presence flags are passed, since an empty list already means absent.
                    this.items_ = visitor.visitIntList(this.items_, other.items_);
                    // Only a merge unions the presence bits; for example this 0x01 and other 0x42
                    // leave 0x43.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                }
            case 6:
                {
                    CodedInputStream input = (CodedInputStream) first;
                    // Tags are (field << 3) | wire type: 10 and 42 are strings 1 and 5, 16/32/56
                    // int fields 2/4/7, 24/48 int64 fields 3/6, 64 one unpacked item of field 8
                    // and 66 a packed run of field 8. The registry argument is not read since no
                    // field here is a message.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    String value = input.readString();
                                    this.presenceBits |= 1;
                                    this.label_ = value;
                                    continue;
                                }
                                if (tag == 16) {
                                    this.presenceBits |= 2;
                                    this.count_ = input.readRawVarint32();
                                    continue;
                                }
                                if (tag == 24) {
                                    this.presenceBits |= 4;
                                    // timestamp_ and size_ are read as full 64-bit varints, while
                                    // the int fields use readRawVarint32 and keep only 32 bits.
                                    this.timestamp_ = input.readInt64();
                                    continue;
                                }
                                if (tag == 32) {
                                    this.presenceBits |= 8;
                                    this.level_ = input.readRawVarint32();
                                    continue;
                                }
                                if (tag == 42) {
                                    String value = input.readString();
                                    this.presenceBits |= 0x10;
                                    this.description_ = value;
                                    continue;
                                }
                                if (tag == 48) {
                                    this.presenceBits |= 0x20;
                                    this.size_ = input.readInt64();
                                    continue;
                                }
                                if (tag == 56) {
                                    this.presenceBits |= 0x40;
                                    this.flags_ = input.readRawVarint32();
                                    continue;
                                }
                                if (tag == 64) {
                                    Internal.IntList items = this.items_;
                                    // A frozen or starting list cannot take addInt, so it is
                                    // replaced by a mutable copy holding the same values before
                                    // appending.
                                    if (!items.isModifiable()) {
                                        this.items_ = mutableCopy(items);
                                    }
                                    Internal.IntList mutableItems = this.items_;
                                    int value = input.readRawVarint32();
                                    mutableItems.addInt(value);
                                    continue;
                                }
                                if (tag == 66) {
                                    // packed encoding: read values until the length limit is reached
                                    int oldLimit = input.pushLimit(input.readRawVarint32());
                                    // An empty packed run (length 0) skips the copy and leaves
                                    // items_ untouched.
                                    if (!this.items_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.items_ = mutableCopy(this.items_);
                                    }
                                    // Each varint consumed moves toward the pushed limit; for a
                                    // run of bytes 01 AC 02 the loop adds 1 and 300 and stops at 0
                                    // remaining bytes.
                                    while (input.getBytesUntilLimit() > 0) {
                                        Internal.IntList items = this.items_;
                                        int value = input.readRawVarint32();
                                        items.addInt(value);
                                    }
                                    // Restoring the outer limit lets the main loop go on reading
                                    // the rest of this message.
                                    input.popLimit(oldLimit);
                                    continue;
                                }
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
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
                // Lazily builds one shared parser under the class lock; PARSER is volatile so
                // readers outside the lock see a complete object.
                if (PARSER == null) {
                    synchronized (PageInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            output.writeString(1, this.label_);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeInt32(2, this.count_);
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeInt64(3, this.timestamp_);
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeInt32(4, this.level_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            output.writeString(5, this.description_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            output.writeInt64(6, this.size_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            output.writeInt32(7, this.flags_);
        }
        // Items are written unpacked, each with tag 64 and its varint, even if they were read in
        // packed form, so a round trip can change the byte layout but not the values.
        int index = 0;
        while (true) {
            Internal.IntList items = (Internal.IntList) this.items_;
            if (index >= items.size()) {
                break;
            }
            // writeInt32 sign-extends negatives, so a negative item takes 10 value bytes.
            output.writeInt32(8, items.getInt(index));
            index++;
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks an uncomputed size; after the first call the stored total is returned directly.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size;
        if ((this.presenceBits & 1) == 1) {
            size = CodedOutputStream.computeStringSize(1, this.label_);
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.count_);
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeInt64Size(3, this.timestamp_);
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.level_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            size += CodedOutputStream.computeStringSize(5, this.description_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            size += CodedOutputStream.computeInt64Size(6, this.size_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.flags_);
        }
        // Sums the value bytes only, using the no-tag size; the tags are added in the total below.
        int index = 0;
        int itemsSize = 0;
        Internal.IntList items;
        while (true) {
            items = this.items_;
            if (index >= items.size()) {
                break;
            }
            itemsSize += CodedOutputStream.computeInt32SizeNoTag(items.getInt(index));
            index++;
        }
        // one tag byte per item
        int total = size + itemsSize + items.size();
        // Example: items [1, 300] give value bytes 1 + 2 = 3 plus 2 tag bytes, so 5 bytes join the
        // scalar size and the unknown-field size.
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }
}
