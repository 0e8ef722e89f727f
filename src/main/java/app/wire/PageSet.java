/*
 * Protobuf-lite message wrapping one optional MessageBatch in field 1, with bit 1 of presenceBits
 * recording whether it is set. dynamicMethod supplies new instances, the frozen default, a
 * MessageBatchBuilder, visitor merging, stream parsing and a lazily built shared parser. writeTo
 * and getSerializedSize emit the nested message only when bit 1 is on, then the unknown fields.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class PageSet extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public static final PageSet DEFAULT_INSTANCE = new PageSet();
    public int presenceBits;
    /**
     * When bit 1 is set but this is null, writing and sizing use MessageBatch.DEFAULT_INSTANCE
     * instead.
     */
    public MessageBatch payload_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
        // Case mapping as in PageConfig: 3 has nothing to freeze, 6 and 7 leave the switch and
        // return DEFAULT_INSTANCE, and unknown cases throw.
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                return new PageSet();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new MessageBatchBuilder(DEFAULT_INSTANCE);
            case 5:
                {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) first;
                    PageSet other = (PageSet) second;
                    this.payload_ = (MessageBatch) visitor.visitMessage(this.payload_, other.payload_);
                    // Bits are unioned only for a merge, so bit 1 ends up set if either side had a
                    // payload.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                }
            case 6:
                {
                    CodedInputStream input = (CodedInputStream) first;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) second;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2, the only known field;
                                // everything else goes to unknown fields.
                                if (tag == 10) {
                                    GeneratedMessageLite.Builder builder;
                                    // A second field-1 record merges into the payload read earlier
                                    // instead of replacing it: the old payload's builder absorbs
                                    // the new one and buildPartial produces the combined message.
                                    if ((this.presenceBits & 1) == 1) {
                                        builder = (MessageBatchBuilder) this.payload_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    MessageBatch parsed = this.payload_ = (MessageBatch) input.readMessage(MessageBatch.DEFAULT_INSTANCE.getParserForType(), registry);
                                    if (builder != null) {
                                        builder.mergeFrom(parsed);
                                        this.payload_ = (MessageBatch) builder.buildPartial();
                                    }
                                    this.presenceBits |= 1;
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
                // Double-checked creation of the shared parser; the volatile field makes the
                // result visible to threads that skip the lock.
                if (PARSER == null) {
                    synchronized (PageSet.class) {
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
            MessageBatch payload = this.payload_;
            output.writeMessage(1, payload == null ? MessageBatch.DEFAULT_INSTANCE : payload);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size;
        // Size is tag plus length prefix plus nested size for field 1, or 0 when absent, before
        // unknown fields are added and the total cached.
        if ((this.presenceBits & 1) == 1) {
            MessageBatch payload = this.payload_;
            size = CodedOutputStream.computeMessageSize(1, payload == null ? MessageBatch.DEFAULT_INSTANCE : payload);
        } else {
            size = 0;
        }
        return this.memoizedSerializedSize = unknownFields.getSerializedSize() + size;
    }
}
