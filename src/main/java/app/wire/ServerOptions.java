/*
 * Protobuf-lite message of ten optional fields: four strings, four ints with one limited to known
 * enum values, and two booleans, each guarded by one presenceBits bit. dynamicMethod dispatches
 * creation, visitor merging, parsing and shared-parser access, parsing tags through a switch
 * rather than an if chain. writeTo and getSerializedSize emit set fields in field-number order 1
 * to 10 and then the unknown fields. hasDescription reports the bit for token_, and the merge
 * relies on it for that field.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ServerOptions extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public static final ServerOptions DEFAULT_INSTANCE = new ServerOptions();
    /**
     * Bit 1 version_, 2 host_, 4 path_, 8 user_, 0x10 token_, 0x20 level_, 0x40 timeout_, 0x80
     * secure_, 0x100 maxSize_, 0x200 verbose_; bit order follows field numbers 1 to 10.
     */
    public int presenceBits;
    public int version_;
    public int level_;
    public int timeout_;
    public boolean secure_;
    public int maxSize_;
    public boolean verbose_;
    public String host_ = "";
    public String path_ = "";
    public String user_ = "";
    public String token_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
        // Same case layout as PageConfig; case 4 builds a MessageBatchBuilder around this type's
        // default, and cases 6 and 7 return DEFAULT_INSTANCE after the switch.
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new ServerOptions();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new MessageBatchBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                    ServerOptions other = (ServerOptions) second;
                    // Each field hands the visitor both values and both presence flags, letting it
                    // pick or keep a side per field.
                    boolean hasVersion = (this.presenceBits & 1) == 1;
                    int version = this.version_;
                    boolean otherHasVersion = (other.presenceBits & 1) == 1;
                    this.version_ = visitor.visitInt(hasVersion, version, otherHasVersion, other.version_);
                    this.host_ = visitor.visitString((this.presenceBits & 2) == 2, this.host_, (other.presenceBits & 2) == 2, other.host_);
                    this.path_ = visitor.visitString((this.presenceBits & 4) == 4, this.path_, (other.presenceBits & 4) == 4, other.path_);
                    this.user_ = visitor.visitString((this.presenceBits & 8) == 8, this.user_, (other.presenceBits & 8) == 8, other.user_);
                    // hasDescription() reads bit 0x10, the token_ bit, so this checks token_
                    // presence just as the neighbouring explicit masks do for their fields.
                    this.token_ = visitor.visitString(hasDescription(), this.token_, other.hasDescription(), other.token_);
                    boolean hasLevel = (this.presenceBits & 0x20) == 32;
                    int level = this.level_;
                    boolean otherHasLevel = (other.presenceBits & 0x20) == 32;
                    this.level_ = visitor.visitInt(hasLevel, level, otherHasLevel, other.level_);
                    boolean hasTimeout = (this.presenceBits & 0x40) == 64;
                    int timeout = this.timeout_;
                    boolean otherHasTimeout = (other.presenceBits & 0x40) == 64;
                    this.timeout_ = visitor.visitInt(hasTimeout, timeout, otherHasTimeout, other.timeout_);
                    this.secure_ = visitor.visitBoolean((this.presenceBits & 0x80) == 128, this.secure_, (other.presenceBits & 0x80) == 128, other.secure_);
                    boolean hasMaxSize = (this.presenceBits & 0x100) == 256;
                    int maxSize = this.maxSize_;
                    boolean otherHasMaxSize = (other.presenceBits & 0x100) == 256;
                    this.maxSize_ = visitor.visitInt(hasMaxSize, maxSize, otherHasMaxSize, other.maxSize_);
                    this.verbose_ = visitor.visitBoolean((this.presenceBits & 0x200) == 512, this.verbose_, (other.presenceBits & 0x200) == 512, other.verbose_);
                    // The union of bits happens only for a merge; e.g. this 0x003 and other 0x210
                    // leave 0x213.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                }
            case 6:
                {
                    CodedInputStream input = (CodedInputStream) first;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag = (field << 3) | wire type: 8, 48, 56, 72 are varint ints 1, 6,
                            // 7, 9; 18, 26, 34, 42 strings 2 to 5; 64 and 80 booleans 8 and 10.
                            // Tag 0, the end of input, breaks out to set done.
                            switch (tag) {
                                case 0:
                                    break;
                                case 8:
                                    this.presenceBits |= 1;
                                    // Ints are read as raw 32-bit varints; a negative int32 takes
                                    // 10 bytes on the wire but comes back as the same int.
                                    this.version_ = input.readRawVarint32();
                                    continue;
                                case 18:
                                    {
                                        String value = input.readString();
                                        this.presenceBits |= 2;
                                        this.host_ = value;
                                        continue;
                                    }
                                case 26:
                                    {
                                        String value = input.readString();
                                        this.presenceBits |= 4;
                                        this.path_ = value;
                                        continue;
                                    }
                                case 34:
                                    {
                                        String value = input.readString();
                                        this.presenceBits |= 8;
                                        this.user_ = value;
                                        continue;
                                    }
                                case 42:
                                    {
                                        String value = input.readString();
                                        this.presenceBits |= 0x10;
                                        this.token_ = value;
                                        continue;
                                    }
                                case 48:
                                    {
                                        int value = input.readRawVarint32();
                                        // 0 marks a value outside the known levels
                                        int levelKind;
                                        // Gives a nonzero marker for 0, 1, 3 and 4; e.g. value 3
                                        // passes the first two tests, gets 3 and keeps it, while
                                        // value 2 also reaches 3 but then fails both final tests
                                        // and ends at 0.
                                        if (value != 0) {
                                            if (value != 1) {
                                                levelKind = 3;
                                                if (value != 3) {
                                                    levelKind = value != 4 ? 0 : 4;
                                                }
                                            } else {
                                                levelKind = 2;
                                            }
                                        } else {
                                            levelKind = 1;
                                        }
                                        if (levelKind == 0) {
                                            // A rejected number such as 2 or 7 is kept as an
                                            // unknown varint for field 6, leaving level_ and bit
                                            // 0x20 as they were.
                                            mergeVarintField(6, value);
                                            continue;
                                        }
                                        this.presenceBits |= 0x20;
                                        // Only the four accepted numbers reach level_ through
                                        // parsing and set bit 0x20.
                                        this.level_ = value;
                                        continue;
                                    }
                                case 56:
                                    this.presenceBits |= 0x40;
                                    this.timeout_ = input.readRawVarint32();
                                    continue;
                                case 64:
                                    this.presenceBits |= 0x80;
                                    this.secure_ = input.readBool();
                                    continue;
                                case 72:
                                    this.presenceBits |= 0x100;
                                    this.maxSize_ = input.readRawVarint32();
                                    continue;
                                case 80:
                                    this.presenceBits |= 0x200;
                                    this.verbose_ = input.readBool();
                                    continue;
                                default:
                                    // A false result from parseUnknownField (an end-group tag)
                                    // breaks out of the switch and stops parsing like tag 0.
                                    if (!parseUnknownField(tag, input)) {
                                        break;
                                    }
                                    continue;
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
                // Lazily creates the single shared parser; the volatile field plus the re-check
                // under the class lock keep two threads from installing different parsers.
                if (PARSER == null) {
                    synchronized (ServerOptions.class) {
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
            output.writeInt32(1, this.version_);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeString(2, this.host_);
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeString(3, this.path_);
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeString(4, this.user_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            output.writeString(5, this.token_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            // level_ is sized with computeEnumSize but written with writeInt32; both give the same
            // varint length for any int, so writeTo and the size stay in step.
            output.writeInt32(6, this.level_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            output.writeInt32(7, this.timeout_);
        }
        if ((this.presenceBits & 0x80) == 128) {
            output.writeBool(8, this.secure_);
        }
        if ((this.presenceBits & 0x100) == 256) {
            output.writeInt32(9, this.maxSize_);
        }
        if ((this.presenceBits & 0x200) == 512) {
            output.writeBool(10, this.verbose_);
        }
        // Unknown fields, such as level numbers rejected while parsing, follow all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the first total is cached in memoizedSerializedSize and
        // returned by later calls.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size;
        if ((this.presenceBits & 1) == 1) {
            size = CodedOutputStream.computeInt32Size(1, this.version_);
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.host_);
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, this.path_);
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeStringSize(4, this.user_);
        }
        if ((this.presenceBits & 0x10) == 16) {
            size += CodedOutputStream.computeStringSize(5, this.token_);
        }
        if ((this.presenceBits & 0x20) == 32) {
            size += CodedOutputStream.computeEnumSize(6, this.level_);
        }
        if ((this.presenceBits & 0x40) == 64) {
            size += CodedOutputStream.computeInt32Size(7, this.timeout_);
        }
        if ((this.presenceBits & 0x80) == 128) {
            // Bool size is constant, 1 tag byte + 1 value byte = 2, so true stands for either
            // value.
            size += CodedOutputStream.computeBoolSize(8, true);
        }
        if ((this.presenceBits & 0x100) == 256) {
            size += CodedOutputStream.computeInt32Size(9, this.maxSize_);
        }
        // Example: version_ 1, host_ "ab" and verbose_ set give 2 + 4 + 2 = 8 bytes before unknown
        // fields.
        int total = (this.presenceBits & 0x200) == 512 ? size + CodedOutputStream.computeBoolSize(10, true) : size;
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + total;
    }

    /**
     * Reports presence bit 0x10, which belongs to token_ (field 5); the merge in dynamicMethod
     * uses it for token_.
     */
    public final boolean hasDescription() {
        return (this.presenceBits & 0x10) == 16;
    }
}
