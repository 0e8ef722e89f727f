/*
 * Implements protobuf-lite's generated-message contract by hand: dynamicMethod answers the
 * library's requests for a new instance, a builder, a merge, a parse and the parser. The bits
 * field records which fields are present. writeTo and getSerializedSize emit only the present
 * fields plus any unknown ones, and the size is cached. Parsing fills label and payload from their
 * tags and keeps other fields as unknown, so they survive a later write.
 */
package app.request;

import app.wire.EnumSwitchMap;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Lite message that wraps every request the SDK sends to its server, and every answer: the
 * endpoint label (field 2, bit 2, e.g. "up", "ev", "ba") and the serialized inner message (field
 * 3, bit 4). Field 1 (bit 1) is not used.
 */
public final class RequestMessage extends GeneratedMessageLite {
    /**
     * Created on first request by the double-checked block in dynamicMethod; volatile so other
     * threads see the finished parser.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Presence bits: 2 for label and 4 for payload. A field is written only when its bit is set.
     */
    public int bits;
    public String label = "";
    public ByteString payload = ByteString.EMPTY;
    public static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        // EnumSwitchMap maps the library's MethodToInvoke values to the case numbers below.
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new RequestMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new Response(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                RequestMessage other = (RequestMessage) b;
                // The visitor decides each field from both presence flags; when merging, a field
                // present in other replaces the one in this.
                this.label = vis.visitString((this.bits & 2) == 2, this.label, (other.bits & 2) == 2, other.label);
                this.payload = vis.visitByteString((this.bits & 4) == 4, this.payload, (other.bits & 4) == 4, other.payload);
                // Presence bits are combined only for a merge, not for the library's other
                // visitors.
                if (vis == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bits |= other.bits;
                }
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) a;
                boolean atEnd = false;
                while (!atEnd) {
                    try {
                        int tag = reader.readTag();
                        // Tag 18 is field 2 with the length-delimited wire type (2 shifted left by
                        // 3, plus 2); tag 26 is field 3 in the same way.
                        if (tag == 18) {
                            this.label = reader.readString();
                            this.bits |= 2;
                        } else if (tag == 26) {
                            this.payload = reader.readBytes();
                            this.bits |= 4;
                        } else if (tag == 0 || !parseUnknownField(tag, reader)) {
                            atEnd = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as unchecked exceptions that carry the partly read
                        // message, and the library's parser unwraps them.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Checked twice so that only one parser is ever created, even when threads race
                // here.
                if (PARSER == null) {
                    synchronized (RequestMessage.class) {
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
        if ((this.bits & 2) == 2) {
            out.writeString(2, this.label);
        }
        if ((this.bits & 4) == 4) {
            out.writeBytes(3, this.payload);
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet; after the first computation it is cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bits & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.label);
        }
        if ((this.bits & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.payload);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Marks the shared default instance as immutable once the class is loaded.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
