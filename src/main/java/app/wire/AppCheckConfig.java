/*
 * Carries a request as a protobuf-lite message with one optional label and two repeated string
 * lists. Parsing appends each package and extra in wire order, copying a list before its first
 * add, and a merge appends other's lists to this one. writeTo and getSerializedSize emit the label
 * only when bit 1 is set and each list element as its own field, followed by kept unknown fields.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Lite message with the installed-apps check that page script sends through the JS bridge: a
 * label (field 1, bit 1), the package names to check (2, repeated) and one extra value per
 * package (3, repeated, same order as the packages).
 */
public final class AppCheckConfig extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Only bit 1, for label, is used; the two lists carry no presence bit, and an empty list
     * writes nothing.
     */
    public int bitField;
    public String label = "";
    /**
     * packages and extras are filled independently; nothing here pairs them or checks that they
     * have the same length.
     */
    public Internal.ProtobufList packages = emptyProtobufList();
    public Internal.ProtobufList extras = emptyProtobufList();
    public static final AppCheckConfig DEFAULT_INSTANCE = new AppCheckConfig();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new AppCheckConfig();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes both lists so a finished message cannot be changed through them.
                this.packages.makeImmutable();
                this.extras.makeImmutable();
                return null;
            case 4:
                return new AppCheckConfigBuilder(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                AppCheckConfig other = (AppCheckConfig) b;
                this.label = vis.visitString((this.bitField & 1) == 1, this.label, (other.bitField & 1) == 1, other.label);
                // A merge appends other's packages and extras to the end of this message's lists,
                // keeping both orders.
                this.packages = vis.visitList(this.packages, other.packages);
                this.extras = vis.visitList(this.extras, other.extras);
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
                        // Tags 10, 18 and 26 are fields 1 to 3, all length-delimited, from field
                        // << 3 | 2.
                        if (tag == 10) {
                            // A second field 1 overwrites the first, so the last label read wins.
                            this.label = reader.readString();
                            this.bitField |= 1;
                        } else if (tag == 18) {
                            // The default list is the library's shared empty one, and a frozen
                            // list also rejects adds, so a copy is taken first.
                            if (!this.packages.isModifiable()) {
                                this.packages = mutableCopy(this.packages);
                            }
                            this.packages.add(reader.readString());
                        } else if (tag == 26) {
                            if (!this.extras.isModifiable()) {
                                this.extras = mutableCopy(this.extras);
                            }
                            this.extras.add(reader.readString());
                        } else if (tag == 0 || !parseUnknownField(tag, reader)) {
                            atEnd = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures escape unchecked, wrapped around a protocol exception that
                        // holds this partly filled message.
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
                // Built once on first demand; the volatile field and the class lock give
                // concurrent callers the same parser.
                if (PARSER == null) {
                    synchronized (AppCheckConfig.class) {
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
        if ((this.bitField & 1) == 1) {
            out.writeString(1, this.label);
        }
        // Each package is written as a separate field 2 entry, then every extra as field 3, so
        // list order survives a round trip.
        for (int i = 0; i < this.packages.size(); i++) {
            out.writeString(2, (String) this.packages.get(i));
        }
        for (int i = 0; i < this.extras.size(); i++) {
            out.writeString(3, (String) this.extras.get(i));
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A cached size other than -1 is reused, so fields changed after the first call are not
        // reflected.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, this.label);
        }
        for (int i = 0; i < this.packages.size(); i++) {
            size += CodedOutputStream.computeStringSize(2, (String) this.packages.get(i));
        }
        for (int i = 0; i < this.extras.size(); i++) {
            size += CodedOutputStream.computeStringSize(3, (String) this.extras.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Freezes the shared default and, through case 3, its two lists.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
