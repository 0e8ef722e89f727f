/*
 * Stores the four optional fields of one network entry as a protobuf-lite message and converts
 * them between wire bytes and fields. dynamicMethod handles the library's lifecycle requests: the
 * stream case fills fields and sets presence bits in flags, the visitor case merges or compares
 * two instances, and the parser case lazily builds a shared parser. writeTo and getSerializedSize
 * then emit and measure only the fields whose flags bit is set, plus any kept unknown fields, so
 * both must test the same bits.
 */
package app.support;

import app.wire.EnumSwitchMap;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Lite message for one ad network of a mediation config (an element of Batch.items): the network
 * type (field 1, bit 1; an enum 1..7, see app.mediation.AdNetworks), the network's ad unit id
 * (field 2, bit 2), the network's token that is echoed into the stats events (field 3, bit 4) and
 * an alternate ad unit id (field 4, bit 8), used after a no-fill. An unknown network type is kept
 * as an unknown field, so an entry without bit 1 has no adapter.
 */
public final class BannerView extends GeneratedMessageLite {
    /**
     * Created on the first parser request and then shared; volatile makes the double-checked
     * publication visible to other threads.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * A field whose bit is clear is skipped by writeTo and getSerializedSize even if its value
     * differs from the default.
     */
    public int flags;
    public int networkType = 1;
    public String adUnitId = "";
    public ByteString networkInfo = ByteString.EMPTY;
    public String altAdUnitId = "";
    public static final BannerView DEFAULT_INSTANCE = new BannerView();

    /** The network type (see app.mediation.AdNetworks). */
    public final int getNetworkType() {
        return this.networkType;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        // EnumSwitchMap translates the library's method enum into these case numbers, so this
        // numbering must stay in step with that table.
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new BannerView();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new BannerViewBuilder(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                BannerView other = (BannerView) b;
                // Each visit gets both presence tests, so a merge leaves this value alone when
                // other lacks the field.
                this.networkType = vis.visitInt((this.flags & 1) == 1, this.networkType, (other.flags & 1) == 1, other.networkType);
                this.adUnitId = vis.visitString((this.flags & 2) == 2, this.adUnitId, (other.flags & 2) == 2, other.adUnitId);
                this.networkInfo = vis.visitByteString((this.flags & 4) == 4, this.networkInfo, (other.flags & 4) == 4, other.networkInfo);
                this.altAdUnitId = vis.visitString((this.flags & 8) == 8, this.altAdUnitId, (other.flags & 8) == 8, other.altAdUnitId);
                // Presence bits are combined only for a real merge; other visitors, such as
                // equality checks, leave flags unchanged.
                if (vis == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.flags |= other.flags;
                }
                return this;
            }
            case 6: {
                CodedInputStream reader = (CodedInputStream) a;
                boolean atEnd = false;
                while (!atEnd) {
                    try {
                        int tag = reader.readTag();
                        // Tags pack field number and wire type as field << 3 | type: 8 is field 1
                        // varint, and 18, 26 and 34 are fields 2 to 4 length-delimited.
                        if (tag == 8) {
                            int value = reader.readEnum();
                            // A number outside 1..7, say 9, is stored as an unknown varint for
                            // field 1, so networkType and bit 1 keep their old state while writeTo
                            // still re-emits the 9.
                            if (value < 1 || value > 7) {
                                mergeVarintField(1, value);
                            } else {
                                this.flags |= 1;
                                this.networkType = value;
                            }
                        } else if (tag == 18) {
                            this.flags |= 2;
                            this.adUnitId = reader.readString();
                        } else if (tag == 26) {
                            this.flags |= 4;
                            this.networkInfo = reader.readBytes();
                        } else if (tag == 34) {
                            this.flags |= 8;
                            this.altAdUnitId = reader.readString();
                        } else if (tag == 0 || !parseUnknownField(tag, reader)) {
                            atEnd = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures escape as unchecked exceptions that carry this partly
                        // filled message as the unfinished result.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain IOException is turned into the same protocol exception type, so
                        // callers see one failure form.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                if (PARSER == null) {
                    synchronized (BannerView.class) {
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
        if ((this.flags & 1) == 1) {
            out.writeEnum(1, this.networkType);
        }
        if ((this.flags & 2) == 2) {
            out.writeString(2, this.adUnitId);
        }
        if ((this.flags & 4) == 4) {
            out.writeBytes(3, this.networkInfo);
        }
        if ((this.flags & 8) == 8) {
            out.writeString(4, this.altAdUnitId);
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        // A cached value other than -1 is returned as is, so fields changed after the first call
        // are not reflected in the size.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.flags & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.networkType);
        }
        if ((this.flags & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.adUnitId);
        }
        if ((this.flags & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.networkInfo);
        }
        if ((this.flags & 8) == 8) {
            size += CodedOutputStream.computeStringSize(4, this.altAdUnitId);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Freezes the shared default before any builder or parser is created from it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
