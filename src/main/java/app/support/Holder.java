/*
 * Holds a protobuf-lite message with one optional Wrapper and a repeated list of StatRecord
 * messages, and implements dispatch, encoding and sizing for it. The parse case appends each
 * field-2 record to entries, copying the list first if it is frozen. A field-1 Wrapper that
 * appears again is merged into the one already held. presenceBits uses only bit 1, for wrapper;
 * entries needs no bit because an empty list writes nothing.
 */
package app.support;

import app.wire.EnumSwitchMap;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Holder extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public int presenceBits;
    /**
     * May be null while bit 1 is set; writeTo and getSerializedSize fall back to
     * Wrapper.DEFAULT_INSTANCE.
     */
    public Wrapper wrapper;
    /**
     * Replaced by a mutable copy before the first add whenever it is not modifiable.
     */
    public Internal.ProtobufList entries = emptyProtobufList();
    public static final Holder DEFAULT_INSTANCE = new Holder();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new Holder();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Once frozen, any later add has to go through the isModifiable copy in the parse
                // case.
                this.entries.makeImmutable();
                return null;
            case 4:
                return new HolderBuilder(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                Holder other = (Holder) b;
                this.wrapper = (Wrapper) vis.visitMessage(this.wrapper, other.wrapper);
                // The list is handed to the visitor as a whole, since entries carry no presence
                // bit.
                this.entries = vis.visitList(this.entries, other.entries);
                if (vis == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) a;
                ExtensionRegistryLite extReg = (ExtensionRegistryLite) b;
                boolean atEnd = false;
                while (!atEnd) {
                    try {
                        // 10 is field 1 and 18 is field 2, both length-delimited (field times 8
                        // plus 2); 0 ends input.
                        int tag = reader.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                WrapperBuilder sub = null;
                                // A wrapper already present is turned into a builder so the newly
                                // read one is merged into it rather than replacing it.
                                if ((this.presenceBits & 1) == 1) {
                                    sub = (WrapperBuilder) this.wrapper.toBuilder();
                                }
                                this.wrapper = (Wrapper) reader.readMessage(Wrapper.DEFAULT_INSTANCE.getParserForType(), extReg);
                                if (sub != null) {
                                    // For example, if the old wrapper has inner set and the new
                                    // one does not, the merge keeps the old inner.
                                    sub.mergeFrom(this.wrapper);
                                    this.wrapper = (Wrapper) sub.buildPartial();
                                }
                                this.presenceBits |= 1;
                                continue;
                            } else if (tag == 18) {
                                if (!this.entries.isModifiable()) {
                                    Internal.ProtobufList protobufList = this.entries;
                                    this.entries = GeneratedMessageLite.mutableCopy(protobufList);
                                }
                                // Each record is parsed into its own message and appended, so
                                // input order is kept and duplicates stay as separate entries.
                                this.entries.add((StatRecord) reader.readMessage(StatRecord.DEFAULT_INSTANCE.getParserForType(), extReg));
                                continue;
                            } else if (parseUnknownField(tag, reader)) {
                                continue;
                            }
                        }
                        // Reached only for tag 0 or when parseUnknownField returns false.
                        atEnd = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                if (PARSER == null) {
                    synchronized (Holder.class) {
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
    public final void writeTo(CodedOutputStream out) throws IOException {
        if ((this.presenceBits & 1) == 1) {
            Wrapper w = this.wrapper;
            out.writeMessage(1, w == null ? Wrapper.DEFAULT_INSTANCE : w);
        }
        // Each entry is written as its own field-2 message in list order, so an empty list adds
        // nothing.
        for (int i = 0; i < this.entries.size(); i++) {
            out.writeMessage(2, (GeneratedMessageLite) this.entries.get(i));
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; a cached size is not refreshed if fields change later.
        if (size != -1) {
            return size;
        }
        int total = 0;
        if ((this.presenceBits & 1) == 1) {
            Wrapper w = this.wrapper;
            total = CodedOutputStream.computeMessageSize(1, w == null ? Wrapper.DEFAULT_INSTANCE : w);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            // Each entry costs its tag byte, its length prefix and its body.
            total += CodedOutputStream.computeMessageSize(2, (GeneratedMessageLite) this.entries.get(i));
        }
        int total2 = total + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total2;
        return total2;
    }

    static {
        // Freezes the shared default once it has been constructed.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
