/*
 * Carries a result as a protobuf-lite message with a single optional string in field 2. The stream
 * case reads that field and keeps everything else as unknown fields, and the visitor case merges
 * or compares it. writeTo and getSerializedSize emit and measure the string only when bit 2 is
 * set.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Lite message with the status of the JS bridge's installed-apps check: the status text (field 2,
 * bit 2), "error" when the check's configuration could not be read, else the configuration's
 * label.
 */
public final class AppCheckStatus extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Only bit 2 is used, matching field 2; bit 1 stays clear and has no field.
     */
    public int bitField;
    public String status = "";
    public static final AppCheckStatus DEFAULT_INSTANCE = new AppCheckStatus();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new AppCheckStatus();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new AppCheckStatusBuilder(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                AppCheckStatus other = (AppCheckStatus) b;
                // During a merge, other's status replaces this one only when other has bit 2.
                this.status = vis.visitString((this.bitField & 2) == 2, this.status, (other.bitField & 2) == 2, other.status);
                if (vis == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) a;
                boolean atEnd = false;
                while (!atEnd) {
                    try {
                        int tag = reader.readTag();
                        // Tag 18 is field 2 length-delimited. A field 1 in the input, tag 10, is
                        // not a known field and is kept as unknown bytes.
                        if (tag == 18) {
                            this.status = reader.readString();
                            this.bitField |= 2;
                        } else if (tag == 0 || !parseUnknownField(tag, reader)) {
                            atEnd = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures propagate as a RuntimeException around a protocol exception
                        // carrying this partial message.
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
                // Lazily creates one shared parser; volatile plus the class lock keep concurrent
                // first callers to one instance.
                if (PARSER == null) {
                    synchronized (AppCheckStatus.class) {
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
        if ((this.bitField & 2) == 2) {
            out.writeString(2, this.status);
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        // Reuses the cached size when it is not -1, so status must be final before the first size
        // call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.status);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Freezes the shared default before builders and parsers use it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
