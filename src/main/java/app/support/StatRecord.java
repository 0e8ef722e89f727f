/*
 * Carries one request's statistics as a protobuf-lite message: five optional scalars and an
 * optional StatusMessage tracked in presenceBits, plus a repeated list of Event messages. The
 * stream case of dynamicMethod decodes each tag into its field, merging a repeated status and
 * appending events. The visitor case merges or compares instances field by field, and the freeze
 * case locks the events list. writeTo and getSerializedSize walk the fields in number order with
 * identical presence tests, then add kept unknown fields, and the size is cached after the first
 * call.
 */
package app.support;

import app.wire.EnumSwitchMap;
import app.wire.StatusMessage;
import app.wire.StatusMessageBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Lite message with the statistics of one mediated ad request: adapter name (field 1, bit 1),
 * creation time (2, bit 2), load latency in ms (3, bit 4), seconds until it failed (4, bit 8),
 * delay until shown in ms (5, bit 0x10), the placement status (6, bit 0x20) and its events
 * (7, repeated Event).
 */
public final class StatRecord extends GeneratedMessageLite {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * The events list has no bit; it is written whenever it holds elements, and an empty list adds
     * nothing.
     */
    public int presenceBits;
    public String adapterName = "";
    public long createdAt;
    public int latencyMs;
    public int failedAfterSeconds;
    public int showDelayMs;
    /**
     * When this is null while bit 0x20 is set, writing and sizing use
     * StatusMessage.DEFAULT_INSTANCE instead.
     */
    public StatusMessage status;
    /**
     * Starts as the library's shared empty list, which is not modifiable, so parsing copies it
     * before the first add.
     */
    public Internal.ProtobufList events = emptyProtobufList();
    public static final StatRecord DEFAULT_INSTANCE = new StatRecord();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object a, Object b) {
        switch (EnumSwitchMap.methodSwitchMap[kind.ordinal()]) {
            case 1:
                return new StatRecord();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes the events list so a finished message cannot have events added.
                this.events.makeImmutable();
                return null;
            case 4:
                return new StatRecordBuilder(DEFAULT_INSTANCE);
            case 5: {
                GeneratedMessageLite.Visitor vis = (GeneratedMessageLite.Visitor) a;
                StatRecord other = (StatRecord) b;
                // The bits are captured once; they change only after every field has been visited.
                int bits = this.presenceBits;
                int otherBits = other.presenceBits;
                this.adapterName = vis.visitString((bits & 1) == 1, this.adapterName, (otherBits & 1) == 1, other.adapterName);
                this.createdAt = vis.visitLong((bits & 2) == 2, this.createdAt, (otherBits & 2) == 2, other.createdAt);
                this.latencyMs = vis.visitInt((bits & 4) == 4, this.latencyMs, (otherBits & 4) == 4, other.latencyMs);
                this.failedAfterSeconds = vis.visitInt((bits & 8) == 8, this.failedAfterSeconds, (otherBits & 8) == 8, other.failedAfterSeconds);
                this.showDelayMs = vis.visitInt((bits & 0x10) == 0x10, this.showDelayMs, (otherBits & 0x10) == 0x10, other.showDelayMs);
                // status and events are visited without presence flags. A merge combines the two
                // status messages and appends other's events to this list.
                this.status = (StatusMessage) vis.visitMessage(this.status, other.status);
                this.events = vis.visitList(this.events, other.events);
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
                        int tag = reader.readTag();
                        // Tags follow field << 3 | wire type: 10, 50 and 58 are fields 1, 6 and 7
                        // length-delimited, and 16 to 40 in steps of 8 are varint fields 2 to 5.
                        if (tag == 10) {
                            this.adapterName = reader.readString();
                            this.presenceBits |= 1;
                        } else if (tag == 16) {
                            this.createdAt = reader.readInt64();
                            this.presenceBits |= 2;
                        } else if (tag == 24) {
                            this.latencyMs = reader.readInt32();
                            this.presenceBits |= 4;
                        } else if (tag == 32) {
                            this.failedAfterSeconds = reader.readInt32();
                            this.presenceBits |= 8;
                        } else if (tag == 40) {
                            this.showDelayMs = reader.readInt32();
                            this.presenceBits |= 0x10;
                        } else if (tag == 50) {
                            StatusMessageBuilder sub = null;
                            // A second field 6 in the input is merged into the status read earlier
                            // instead of replacing it, as protobuf does for a singular message
                            // field. If the first copy sets one subfield and the second sets
                            // another, both survive.
                            if ((this.presenceBits & 0x20) == 0x20) {
                                sub = (StatusMessageBuilder) this.status.toBuilder();
                            }
                            this.status = (StatusMessage) reader.readMessage(StatusMessage.DEFAULT_INSTANCE.getParserForType(), extReg);
                            if (sub != null) {
                                sub.mergeFrom(this.status);
                                this.status = (StatusMessage) sub.buildPartial();
                            }
                            this.presenceBits |= 0x20;
                        } else if (tag == 58) {
                            // Copies the list before the first add, because the default empty list
                            // and any frozen list reject changes. Events keep their wire order.
                            if (!this.events.isModifiable()) {
                                this.events = mutableCopy(this.events);
                            }
                            this.events.add(reader.readMessage(Event.DEFAULT_INSTANCE.getParserForType(), extReg));
                        } else if (tag == 0 || !parseUnknownField(tag, reader)) {
                            atEnd = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures propagate unchecked, wrapping a protocol exception that carries
                        // this partly parsed record.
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
                // One parser is created lazily and shared; the volatile field and the class lock
                // keep concurrent first calls to one instance.
                if (PARSER == null) {
                    synchronized (StatRecord.class) {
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
            out.writeString(1, this.adapterName);
        }
        if ((this.presenceBits & 2) == 2) {
            out.writeInt64(2, this.createdAt);
        }
        if ((this.presenceBits & 4) == 4) {
            out.writeInt32(3, this.latencyMs);
        }
        if ((this.presenceBits & 8) == 8) {
            out.writeInt32(4, this.failedAfterSeconds);
        }
        if ((this.presenceBits & 0x10) == 0x10) {
            out.writeInt32(5, this.showDelayMs);
        }
        if ((this.presenceBits & 0x20) == 0x20) {
            // A null status with its bit set is written as the default StatusMessage, so the set
            // bit always produces a field 6.
            out.writeMessage(6, this.status == null ? StatusMessage.DEFAULT_INSTANCE : this.status);
        }
        // Each event is written as its own field 7 entry, in list order.
        for (int i = 0; i < this.events.size(); i++) {
            out.writeMessage(7, (GeneratedMessageLite) this.events.get(i));
        }
        this.unknownFields.writeTo(out);
    }

    @Override
    public final int getSerializedSize() {
        // The cached value is kept once it is not -1, so fields must be final before the first
        // size call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, this.adapterName);
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, this.createdAt);
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.latencyMs);
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, this.failedAfterSeconds);
        }
        if ((this.presenceBits & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt32Size(5, this.showDelayMs);
        }
        if ((this.presenceBits & 0x20) == 0x20) {
            // Mirrors writeTo's null handling so the reported size matches the bytes written.
            size += CodedOutputStream.computeMessageSize(6, this.status == null ? StatusMessage.DEFAULT_INSTANCE : this.status);
        }
        for (int i = 0; i < this.events.size(); i++) {
            size += CodedOutputStream.computeMessageSize(7, (GeneratedMessageLite) this.events.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    static {
        // Freezes the shared default, and through case 3 its events list, before any builder or
        // parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
