/*
 * Protobuf-lite message holding an optional nested Profile plus six scalar and string fields, each
 * tracked by one bit in presenceBits. dynamicMethod is the single dispatch point the protobuf
 * runtime calls to create instances, merge, parse and fetch the shared parser. writeTo and
 * getSerializedSize emit only fields whose bit is set, in ascending field-number order, followed
 * by any retained unknown fields. PageInfoBuilder edits instances through copy-on-write, and
 * DEFAULT_INSTANCE is frozen at class load before any builder or parser starts from it.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageConfig extends GeneratedMessageLite {
    /**
     * Created lazily in case 8 of dynamicMethod; volatile so the double-checked lock publishes a
     * fully built parser to other threads.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public static final PageConfig DEFAULT_INSTANCE = new PageConfig();
    /**
     * Bit 1 page_, 2 mode_, 4 retries_, 8 enabled_, 0x10 description_, 0x20 priority_, 0x40
     * limit_; a field is written, sized and merged only when its bit is set, so a value of 0 or
     * false still counts as present once its bit is on.
     */
    public int presenceBits;
    public Profile page_;
    public int retries_;
    public boolean enabled_;
    public int priority_;
    public int limit_;
    public int mode_ = -1;
    public String description_ = "";

    static {
        // Freezing the shared default makes it read-only, which matters because builders and the
        // parser all start from this one object.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Starts a builder from the frozen default; the cast assumes toBuilder yields the
     * PageInfoBuilder that case 4 creates.
     */
    public static PageInfoBuilder newBuilder() {
        return (PageInfoBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Cases are picked through EnumSwitchMap from the method ordinal: 1 new empty instance, 2 the
     * default, 3 returns null with no per-field work, 4 new builder, 5 visitor merge, 6 parse from
     * a stream, 7 no work, 8 shared parser; 6 and 7 leave the switch and return DEFAULT_INSTANCE,
     * and any other value throws UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
        int kind = EnumSwitchMap.methodSwitchMap[method.ordinal()];
        boolean done = false;
        switch (kind) {
            case 1:
                return new PageConfig();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new PageInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                    PageConfig other = (PageConfig) second;
                    this.page_ = (Profile) visitor.visitMessage(this.page_, other.page_);
                    // Each scalar goes to the visitor with both presence flags so it can decide
                    // which side's value wins; the bits themselves are combined only afterwards.
                    boolean hasMode = (this.presenceBits & 2) == 2;
                    int mode = this.mode_;
                    boolean otherHasMode = (other.presenceBits & 2) == 2;
                    this.mode_ = visitor.visitInt(hasMode, mode, otherHasMode, other.mode_);
                    boolean hasRetries = (this.presenceBits & 4) == 4;
                    int retries = this.retries_;
                    boolean otherHasRetries = (other.presenceBits & 4) == 4;
                    this.retries_ = visitor.visitInt(hasRetries, retries, otherHasRetries, other.retries_);
                    this.enabled_ = visitor.visitBoolean((this.presenceBits & 8) == 8, this.enabled_, (other.presenceBits & 8) == 8, other.enabled_);
                    this.description_ = visitor.visitString((this.presenceBits & 0x10) == 16, this.description_, (other.presenceBits & 0x10) == 16, other.description_);
                    boolean hasPriority = (this.presenceBits & 0x20) == 32;
                    int priority = this.priority_;
                    boolean otherHasPriority = (other.presenceBits & 0x20) == 32;
                    this.priority_ = visitor.visitInt(hasPriority, priority, otherHasPriority, other.priority_);
                    boolean hasLimit = (this.presenceBits & 0x40) == 64;
                    int limit = this.limit_;
                    boolean otherHasLimit = (other.presenceBits & 0x40) == 64;
                    this.limit_ = visitor.visitInt(hasLimit, limit, otherHasLimit, other.limit_);
                    // Presence bits are OR-ed only for a merge, so every field set on either side
                    // ends up reported as set; for example 0x02 | 0x14 gives 0x16.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                }
            case 6:
                {
                    CodedInputStream input = (CodedInputStream) first;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) second;
                    // Reads tag by tag; a tag is (field number << 3) | wire type, so 10 is field 1
                    // length-delimited, 48/56/64/80/88 are varint fields 6, 7, 8, 10, 11 and 74 is
                    // string field 9.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    GeneratedMessageLite.Builder builder;
                                    // When page_ is already present, a second field-1 record is
                                    // merged into it instead of replacing it.
                                    if ((this.presenceBits & 1) == 1) {
                                        builder = (NestedMessageBuilder) this.page_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    // page_ briefly holds only the newly read message; when a
                                    // builder was taken above, the merge below replaces it with
                                    // the combined result.
                                    Profile parsed = this.page_ = (Profile) input.readMessage(Profile.DEFAULT_INSTANCE.getParserForType(), registry);
                                    if (builder != null) {
                                        builder.mergeFrom(parsed);
                                        this.page_ = (Profile) builder.buildPartial();
                                    }
                                    this.presenceBits |= 1;
                                    continue;
                                }
                                if (tag == 48) {
                                    int value = input.readRawVarint32();
                                    // unknown enum values are kept as unknown fields
                                    if (PageMode.forNumber(value) == null) {
                                        // The 6 is the field number, so the value is re-emitted as
                                        // field 6 on write while bit 2 and mode_ keep their
                                        // earlier state.
                                        mergeVarintField(6, value);
                                        continue;
                                    }
                                    this.presenceBits |= 2;
                                    this.mode_ = value;
                                    continue;
                                }
                                if (tag == 56) {
                                    this.presenceBits |= 4;
                                    this.retries_ = input.readRawVarint32();
                                    continue;
                                }
                                if (tag == 64) {
                                    this.presenceBits |= 8;
                                    this.enabled_ = input.readBool();
                                    continue;
                                }
                                if (tag == 74) {
                                    String value = input.readString();
                                    this.presenceBits |= 0x10;
                                    this.description_ = value;
                                    continue;
                                }
                                if (tag == 80) {
                                    this.presenceBits |= 0x20;
                                    this.priority_ = input.readRawVarint32();
                                    continue;
                                }
                                if (tag == 88) {
                                    this.presenceBits |= 0x40;
                                    this.limit_ = input.readRawVarint32();
                                    continue;
                                }
                                // Unrecognised tags are stored as unknown fields; a false result
                                // (end of group), like tag 0 above, ends the loop.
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
                // Double-checked lock: the unsynchronized read skips the lock once PARSER exists,
                // and the second check inside stops two threads each creating one.
                if (PARSER == null) {
                    synchronized (PageConfig.class) {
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
        // A present but null page_ is written as the empty Profile default, so field 1 still
        // appears as an empty nested message.
        if ((this.presenceBits & 1) == 1) {
            Profile page = this.page_;
            output.writeMessage(1, page == null ? Profile.DEFAULT_INSTANCE : page);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeInt32(6, this.mode_);
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeInt32(7, this.retries_);
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeBool(8, this.enabled_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            output.writeString(9, this.description_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            output.writeInt32(10, this.priority_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            output.writeInt32(11, this.limit_);
        }
        // Unknown fields, including enum values rejected while parsing, are appended after all
        // known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // A memoizedSerializedSize of -1 means not yet computed; the first computed total is
        // stored and returned on later calls.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size;
        if ((this.presenceBits & 1) == 1) {
            Profile page = this.page_;
            size = CodedOutputStream.computeMessageSize(1, page == null ? Profile.DEFAULT_INSTANCE : page);
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeEnumSize(6, this.mode_);
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(7, this.retries_);
        }
        if ((this.presenceBits & 8) == 8) {
            // A bool always encodes as one varint byte, so its size does not depend on enabled_: 1
            // tag byte + 1 value byte = 2.
            size += CodedOutputStream.computeBoolSize(8, true);
        }
        if ((this.presenceBits & 0x10) == 16) {
            size += CodedOutputStream.computeStringSize(9, this.description_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            size += CodedOutputStream.computeInt32Size(10, this.priority_);
        }
        // Example: limit_ = 300 adds 1 tag byte for field 11 plus 2 varint bytes, 3 in all.
        int total = (this.presenceBits & 0x40) == 64 ? size + CodedOutputStream.computeInt32Size(11, this.limit_) : size;
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }
}
