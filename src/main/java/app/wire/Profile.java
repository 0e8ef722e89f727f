/*
 * Holds one record of 61 singular fields and two repeated fields, and converts it to and from the
 * protocol buffer binary wire format through the protobuf lite runtime. The runtime reaches the
 * class mainly through dynamicMethod, which dispatches on an operation code to create instances,
 * freeze lists, visit fields against another message, parse from a CodedInputStream or hand out
 * the parser. writeTo and getSerializedSize walk the same fields in ascending field-number order
 * and must agree byte for byte. The two presence bitmasks are the shared state tying this
 * together: parsing sets a bit per field read, merging ORs them, and writing or sizing touches
 * only fields whose bit is on. The two repeated fields carry no bit and are emitted whenever they
 * hold elements.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Every field is public and mutable, so callers can assign values directly; a singular value only
 * reaches the wire when its presence bit is also set, because writeTo and getSerializedSize test
 * the bit and never the value. Assigning a field without setting its bit leaves it out of the
 * output, and setting a bit with the field untouched writes the field's default.
 */
public final class Profile extends GeneratedMessageLite {
    /**
     * Stays null until case 8 of dynamicMethod first runs; it is volatile so that the
     * double-checked locking there publishes a fully built parser to other threads.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    /**
     * Shared default message returned by case 2 of dynamicMethod, and also the value that the
     * parse and no-op cases hand back once they break out of the switch.
     */
    public static final Profile DEFAULT_INSTANCE = new Profile();

    static {
        // The shared default is frozen in the static initializer, before the class can hand it out
        // to any caller.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Field 1, sent as a varint int64 and tracked by bit 0x1 of presenceBits0_; the fields that
     * follow take the next bits in declaration order, with the exception of scoreRatio_ and
     * weight_.
     */
    public long startTime_;
    public long endTime_;
    /**
     * Field 3, the first length-delimited field; like every string field here it starts as an
     * empty string rather than null, and parsing replaces it with whatever readString returns.
     */
    public String name_ = "";
    public String title_ = "";
    public String author_ = "";
    public String summary_ = "";
    public String category_ = "";
    /**
     * Fields 10 and 11 go through readInt32 and writeInt32; a negative value is sign-extended on
     * the wire, so it costs ten bytes, and computeInt32Size counts it that way.
     */
    public int priority_;
    public int rank_;
    /**
     * Declared among the early fields but numbered 51 and tracked by bit 0x40 of presenceBits1_,
     * not presenceBits0_; it and weight_ (field 52, bit 0x80) travel as fixed32 holding the
     * float's raw bits, always four bytes.
     */
    public float scoreRatio_;
    public float weight_;
    /**
     * Field 14; it takes bit 0x200 of presenceBits0_, continuing right after rank_'s 0x100 because
     * the float fields between them use the other mask.
     */
    public String description_ = "";
    public String imageUrlText_ = "";
    public String thumbUrlText_ = "";
    public String locationText_ = "";
    public String sourceNameText_ = "";
    public String sourceUrl_ = "";
    public int votes_;
    public String languageText_ = "";
    public int width_;
    public int height_;
    /**
     * Field 28, an int64 tracked by bit 0x80000 of presenceBits0_.
     */
    public long duration_;
    public int bitrate_;
    public int channels_;
    public int sampleRate_;
    public int frameCount_;
    public int frameRate_;
    public int trackCount_;
    public int chapterCount_;
    public String ownerNameText_ = "";
    public String ownerName_ = "";
    public int retryCount_;
    public int retryLimit_;
    /**
     * Field 43 owns bit 0x80000000 of presenceBits0_, which is the int's sign bit, so its tests
     * compare against Integer.MIN_VALUE (equally -2147483648) rather than a positive number.
     */
    public long expiresAt_;
    /**
     * Field 44 is the first field tracked in presenceBits1_, at bit 0x1; boolean fields use
     * readBool and writeBool.
     */
    public boolean enabled_;
    public String regionCode_ = "";
    public boolean visible_;
    public String tagline_ = "";
    /**
     * Field 48, a repeated string with no presence bit: it counts as present exactly when it holds
     * elements. Parsing appends to it, replacing a list that cannot be modified with a mutable
     * copy first.
     */
    public Internal.ProtobufList tags_ = emptyProtobufList();
    /**
     * Field 49 takes bit 0x10 of presenceBits1_, directly after tagline_'s 0x8, since tags_ uses
     * no bit.
     */
    public long updatedAt_;
    public boolean muted_;
    public boolean pinned_;
    public String theme_ = "";
    public long createdAt_;
    public long modifiedAt_;
    public long lastSeenAt_;
    public int viewCount_;
    public int likeCount_;
    public int shareCount_;
    public int commentCount_;
    public int reportCount_;
    public int flagCount_;
    public int hitCount_;
    public int missCount_;
    public int errorCount_;
    public int warningCount_;
    public String checksum_ = "";
    public int revision_;
    public int schemaVersion_;
    /**
     * Field 71, carried as fixed64, so it always costs eight bytes plus its tag, whatever the
     * value.
     */
    public long seed_;
    public int ttlSeconds_;
    public int maxSize_;
    /**
     * Field 74, a repeated int32 with no presence bit; parsing accepts both the
     * one-element-per-tag form and the packed form, while writeTo emits only the first.
     */
    public Internal.IntList items_ = emptyIntList();
    // Presence bits of the singular fields numbered 1 to 43.
    public int presenceBits0_;
    // Presence bits of the singular fields numbered 44 to 73.
    public int presenceBits1_;

    /**
     * The protobuf lite runtime calls this one method for most per-message operations. The
     * operation is turned into a case number through EnumSwitchMap.methodSwitchMap, and arg and
     * extra carry case-specific inputs. Results are a new instance, the shared default, this, the
     * parser, null, or DEFAULT_INSTANCE for cases that break out of the switch; any case number
     * other than 1 to 8 reaches default and throws.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object extra) {
        switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
            case 1:
                // A fresh instance has both bitmasks at zero, so no singular field counts as set
                // and both lists start empty.
                return new Profile();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freeze the repeated fields.
                tags_.makeImmutable();
                // The scalar fields have nothing to freeze; only the two lists do, and once
                // frozen, any later parse into them goes through mutableCopy because the parse
                // cases check isModifiable first.
                items_.makeImmutable();
                return null;
            case 4:
                // A new NestedMessageBuilder is returned without passing it anything from this
                // instance.
                return new NestedMessageBuilder();
            case 5: {
                // The visitor arrives in arg and the other message in extra; for every singular
                // field the visitor gets this message's bit and value plus the other's bit and
                // value, and whatever it returns is stored back into this message.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg;
                Profile other = (Profile) extra;
                // Each test masks one bit and compares the result with the mask itself, so it is
                // true exactly when that single bit is on; for example 0x5 & 0x1 gives 1, which
                // equals 1.
                startTime_ = visitor.visitLong((presenceBits0_ & 0x1) == 1, startTime_, (other.presenceBits0_ & 0x1) == 1, other.startTime_);
                endTime_ = visitor.visitLong((presenceBits0_ & 0x2) == 2, endTime_, (other.presenceBits0_ & 0x2) == 2, other.endTime_);
                name_ = visitor.visitString((presenceBits0_ & 0x4) == 4, name_, (other.presenceBits0_ & 0x4) == 4, other.name_);
                title_ = visitor.visitString((presenceBits0_ & 0x8) == 8, title_, (other.presenceBits0_ & 0x8) == 8, other.title_);
                author_ = visitor.visitString((presenceBits0_ & 0x10) == 16, author_, (other.presenceBits0_ & 0x10) == 16, other.author_);
                summary_ = visitor.visitString((presenceBits0_ & 0x20) == 32, summary_, (other.presenceBits0_ & 0x20) == 32, other.summary_);
                category_ = visitor.visitString((presenceBits0_ & 0x40) == 64, category_, (other.presenceBits0_ & 0x40) == 64, other.category_);
                priority_ = visitor.visitInt((presenceBits0_ & 0x80) == 128, priority_, (other.presenceBits0_ & 0x80) == 128, other.priority_);
                rank_ = visitor.visitInt((presenceBits0_ & 0x100) == 256, rank_, (other.presenceBits0_ & 0x100) == 256, other.rank_);
                description_ = visitor.visitString((presenceBits0_ & 0x200) == 512, description_, (other.presenceBits0_ & 0x200) == 512, other.description_);
                imageUrlText_ = visitor.visitString((presenceBits0_ & 0x400) == 1024, imageUrlText_, (other.presenceBits0_ & 0x400) == 1024, other.imageUrlText_);
                thumbUrlText_ = visitor.visitString((presenceBits0_ & 0x800) == 2048, thumbUrlText_, (other.presenceBits0_ & 0x800) == 2048, other.thumbUrlText_);
                locationText_ = visitor.visitString((presenceBits0_ & 0x1000) == 4096, locationText_, (other.presenceBits0_ & 0x1000) == 4096, other.locationText_);
                sourceNameText_ = visitor.visitString((presenceBits0_ & 0x2000) == 8192, sourceNameText_, (other.presenceBits0_ & 0x2000) == 8192, other.sourceNameText_);
                sourceUrl_ = visitor.visitString((presenceBits0_ & 0x4000) == 16384, sourceUrl_, (other.presenceBits0_ & 0x4000) == 16384, other.sourceUrl_);
                votes_ = visitor.visitInt((presenceBits0_ & 0x8000) == 32768, votes_, (other.presenceBits0_ & 0x8000) == 32768, other.votes_);
                languageText_ = visitor.visitString((presenceBits0_ & 0x10000) == 65536, languageText_, (other.presenceBits0_ & 0x10000) == 65536, other.languageText_);
                width_ = visitor.visitInt((presenceBits0_ & 0x20000) == 131072, width_, (other.presenceBits0_ & 0x20000) == 131072, other.width_);
                height_ = visitor.visitInt((presenceBits0_ & 0x40000) == 262144, height_, (other.presenceBits0_ & 0x40000) == 262144, other.height_);
                duration_ = visitor.visitLong((presenceBits0_ & 0x80000) == 524288, duration_, (other.presenceBits0_ & 0x80000) == 524288, other.duration_);
                bitrate_ = visitor.visitInt((presenceBits0_ & 0x100000) == 1048576, bitrate_, (other.presenceBits0_ & 0x100000) == 1048576, other.bitrate_);
                channels_ = visitor.visitInt((presenceBits0_ & 0x200000) == 2097152, channels_, (other.presenceBits0_ & 0x200000) == 2097152, other.channels_);
                sampleRate_ = visitor.visitInt((presenceBits0_ & 0x400000) == 4194304, sampleRate_, (other.presenceBits0_ & 0x400000) == 4194304, other.sampleRate_);
                frameCount_ = visitor.visitInt((presenceBits0_ & 0x800000) == 8388608, frameCount_, (other.presenceBits0_ & 0x800000) == 8388608, other.frameCount_);
                frameRate_ = visitor.visitInt((presenceBits0_ & 0x1000000) == 16777216, frameRate_, (other.presenceBits0_ & 0x1000000) == 16777216, other.frameRate_);
                trackCount_ = visitor.visitInt((presenceBits0_ & 0x2000000) == 33554432, trackCount_, (other.presenceBits0_ & 0x2000000) == 33554432, other.trackCount_);
                chapterCount_ = visitor.visitInt((presenceBits0_ & 0x4000000) == 67108864, chapterCount_, (other.presenceBits0_ & 0x4000000) == 67108864, other.chapterCount_);
                ownerNameText_ = visitor.visitString((presenceBits0_ & 0x8000000) == 134217728, ownerNameText_, (other.presenceBits0_ & 0x8000000) == 134217728, other.ownerNameText_);
                ownerName_ = visitor.visitString((presenceBits0_ & 0x10000000) == 268435456, ownerName_, (other.presenceBits0_ & 0x10000000) == 268435456, other.ownerName_);
                retryCount_ = visitor.visitInt((presenceBits0_ & 0x20000000) == 536870912, retryCount_, (other.presenceBits0_ & 0x20000000) == 536870912, other.retryCount_);
                retryLimit_ = visitor.visitInt((presenceBits0_ & 0x40000000) == 1073741824, retryLimit_, (other.presenceBits0_ & 0x40000000) == 1073741824, other.retryLimit_);
                // The mask 0x80000000 is negative as an int, so the masked result is compared with
                // Integer.MIN_VALUE; a positive constant would never match.
                expiresAt_ = visitor.visitLong((presenceBits0_ & 0x80000000) == Integer.MIN_VALUE, expiresAt_, (other.presenceBits0_ & 0x80000000) == Integer.MIN_VALUE, other.expiresAt_);
                enabled_ = visitor.visitBoolean((presenceBits1_ & 0x1) == 1, enabled_, (other.presenceBits1_ & 0x1) == 1, other.enabled_);
                regionCode_ = visitor.visitString((presenceBits1_ & 0x2) == 2, regionCode_, (other.presenceBits1_ & 0x2) == 2, other.regionCode_);
                visible_ = visitor.visitBoolean((presenceBits1_ & 0x4) == 4, visible_, (other.presenceBits1_ & 0x4) == 4, other.visible_);
                tagline_ = visitor.visitString((presenceBits1_ & 0x8) == 8, tagline_, (other.presenceBits1_ & 0x8) == 8, other.tagline_);
                // The repeated fields pass only the two lists, since they have no presence bits;
                // the visitor decides the result from the lists themselves.
                tags_ = visitor.visitList(tags_, other.tags_);
                updatedAt_ = visitor.visitLong((presenceBits1_ & 0x10) == 16, updatedAt_, (other.presenceBits1_ & 0x10) == 16, other.updatedAt_);
                muted_ = visitor.visitBoolean((presenceBits1_ & 0x20) == 32, muted_, (other.presenceBits1_ & 0x20) == 32, other.muted_);
                // Fields are visited in field-number order, which puts scoreRatio_ and weight_
                // after muted_ rather than where they are declared; each call uses its own bit, so
                // this order does not change any result.
                scoreRatio_ = visitor.visitFloat((presenceBits1_ & 0x40) == 64, scoreRatio_, (other.presenceBits1_ & 0x40) == 64, other.scoreRatio_);
                weight_ = visitor.visitFloat((presenceBits1_ & 0x80) == 128, weight_, (other.presenceBits1_ & 0x80) == 128, other.weight_);
                pinned_ = visitor.visitBoolean((presenceBits1_ & 0x100) == 256, pinned_, (other.presenceBits1_ & 0x100) == 256, other.pinned_);
                theme_ = visitor.visitString((presenceBits1_ & 0x200) == 512, theme_, (other.presenceBits1_ & 0x200) == 512, other.theme_);
                createdAt_ = visitor.visitLong((presenceBits1_ & 0x400) == 1024, createdAt_, (other.presenceBits1_ & 0x400) == 1024, other.createdAt_);
                modifiedAt_ = visitor.visitLong((presenceBits1_ & 0x800) == 2048, modifiedAt_, (other.presenceBits1_ & 0x800) == 2048, other.modifiedAt_);
                lastSeenAt_ = visitor.visitLong((presenceBits1_ & 0x1000) == 4096, lastSeenAt_, (other.presenceBits1_ & 0x1000) == 4096, other.lastSeenAt_);
                viewCount_ = visitor.visitInt((presenceBits1_ & 0x2000) == 8192, viewCount_, (other.presenceBits1_ & 0x2000) == 8192, other.viewCount_);
                likeCount_ = visitor.visitInt((presenceBits1_ & 0x4000) == 16384, likeCount_, (other.presenceBits1_ & 0x4000) == 16384, other.likeCount_);
                shareCount_ = visitor.visitInt((presenceBits1_ & 0x8000) == 32768, shareCount_, (other.presenceBits1_ & 0x8000) == 32768, other.shareCount_);
                commentCount_ = visitor.visitInt((presenceBits1_ & 0x10000) == 65536, commentCount_, (other.presenceBits1_ & 0x10000) == 65536, other.commentCount_);
                reportCount_ = visitor.visitInt((presenceBits1_ & 0x20000) == 131072, reportCount_, (other.presenceBits1_ & 0x20000) == 131072, other.reportCount_);
                flagCount_ = visitor.visitInt((presenceBits1_ & 0x40000) == 262144, flagCount_, (other.presenceBits1_ & 0x40000) == 262144, other.flagCount_);
                hitCount_ = visitor.visitInt((presenceBits1_ & 0x80000) == 524288, hitCount_, (other.presenceBits1_ & 0x80000) == 524288, other.hitCount_);
                missCount_ = visitor.visitInt((presenceBits1_ & 0x100000) == 1048576, missCount_, (other.presenceBits1_ & 0x100000) == 1048576, other.missCount_);
                errorCount_ = visitor.visitInt((presenceBits1_ & 0x200000) == 2097152, errorCount_, (other.presenceBits1_ & 0x200000) == 2097152, other.errorCount_);
                warningCount_ = visitor.visitInt((presenceBits1_ & 0x400000) == 4194304, warningCount_, (other.presenceBits1_ & 0x400000) == 4194304, other.warningCount_);
                checksum_ = visitor.visitString((presenceBits1_ & 0x800000) == 8388608, checksum_, (other.presenceBits1_ & 0x800000) == 8388608, other.checksum_);
                revision_ = visitor.visitInt((presenceBits1_ & 0x1000000) == 16777216, revision_, (other.presenceBits1_ & 0x1000000) == 16777216, other.revision_);
                schemaVersion_ = visitor.visitInt((presenceBits1_ & 0x2000000) == 33554432, schemaVersion_, (other.presenceBits1_ & 0x2000000) == 33554432, other.schemaVersion_);
                seed_ = visitor.visitLong((presenceBits1_ & 0x4000000) == 67108864, seed_, (other.presenceBits1_ & 0x4000000) == 67108864, other.seed_);
                ttlSeconds_ = visitor.visitInt((presenceBits1_ & 0x8000000) == 134217728, ttlSeconds_, (other.presenceBits1_ & 0x8000000) == 134217728, other.ttlSeconds_);
                maxSize_ = visitor.visitInt((presenceBits1_ & 0x10000000) == 268435456, maxSize_, (other.presenceBits1_ & 0x10000000) == 268435456, other.maxSize_);
                // Last field visited, field 74, which like tags_ has no presence bits to pass.
                items_ = visitor.visitIntList(items_, other.items_);
                // Only a merge ORs the other message's bits in, so any field present in either
                // message stays present afterwards; for example bits 0x5 here and 0x2 in other
                // leave 0x7. Other visitors leave both masks as they were.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    presenceBits0_ |= other.presenceBits0_;
                    presenceBits1_ |= other.presenceBits1_;
                }
                // Returns this message, which now holds the visited values.
                return this;
            }
            case 6: {
                // Parsing merges into this instance: it reads tags one at a time until tag 0 or
                // until parseUnknownField asks to stop, and each known tag overwrites its field
                // and sets its bit.
                CodedInputStream input = (CodedInputStream) arg;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs the field number and wire type as field << 3 | type, so 26
                        // is field 3 with type 2 (length-delimited) and 8 is field 1 with type 0
                        // (varint).
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of the input, which ends the loop
                            // normally.
                            case 0:
                                done = true;
                                break;
                            // Field 1 as a varint; a second occurrence of the same tag simply
                            // overwrites the earlier value.
                            case 8:
                                presenceBits0_ |= 0x1;
                                startTime_ = input.readInt64();
                                break;
                            case 16:
                                presenceBits0_ |= 0x2;
                                endTime_ = input.readInt64();
                                break;
                            // String cases read the value first and set the bit afterwards, so a
                            // failed read leaves this field's bit unchanged.
                            case 26: {
                                String value = input.readString();
                                presenceBits0_ |= 0x4;
                                name_ = value;
                                break;
                            }
                            case 34: {
                                String value = input.readString();
                                presenceBits0_ |= 0x8;
                                title_ = value;
                                break;
                            }
                            case 42: {
                                String value = input.readString();
                                presenceBits0_ |= 0x10;
                                author_ = value;
                                break;
                            }
                            case 50: {
                                String value = input.readString();
                                presenceBits0_ |= 0x20;
                                summary_ = value;
                                break;
                            }
                            case 58: {
                                String value = input.readString();
                                presenceBits0_ |= 0x40;
                                category_ = value;
                                break;
                            }
                            // Tag 80 is field 10 with type 0; tags for fields 8 and 9, like any
                            // other number without a case here, go to default and end up in the
                            // unknown fields.
                            case 80:
                                presenceBits0_ |= 0x80;
                                priority_ = input.readInt32();
                                break;
                            case 88:
                                presenceBits0_ |= 0x100;
                                rank_ = input.readInt32();
                                break;
                            // Tag 114 is 14 << 3 | 2, field 14 as a string.
                            case 114: {
                                String value = input.readString();
                                presenceBits0_ |= 0x200;
                                description_ = value;
                                break;
                            }
                            case 122: {
                                String value = input.readString();
                                presenceBits0_ |= 0x400;
                                imageUrlText_ = value;
                                break;
                            }
                            // Tag 130 is field 16 with type 2; from here on, tags of 128 or more
                            // take two bytes as varints on the wire.
                            case 130: {
                                String value = input.readString();
                                presenceBits0_ |= 0x800;
                                thumbUrlText_ = value;
                                break;
                            }
                            case 162: {
                                String value = input.readString();
                                presenceBits0_ |= 0x1000;
                                locationText_ = value;
                                break;
                            }
                            case 170: {
                                String value = input.readString();
                                presenceBits0_ |= 0x2000;
                                sourceNameText_ = value;
                                break;
                            }
                            case 178: {
                                String value = input.readString();
                                presenceBits0_ |= 0x4000;
                                sourceUrl_ = value;
                                break;
                            }
                            // Tag 184 is 23 << 3 | 0, the varint field 23.
                            case 184:
                                presenceBits0_ |= 0x8000;
                                votes_ = input.readInt32();
                                break;
                            case 202: {
                                String value = input.readString();
                                presenceBits0_ |= 0x10000;
                                languageText_ = value;
                                break;
                            }
                            case 208:
                                presenceBits0_ |= 0x20000;
                                width_ = input.readInt32();
                                break;
                            case 216:
                                presenceBits0_ |= 0x40000;
                                height_ = input.readInt32();
                                break;
                            // Tag 224 is field 28 as a varint, read as int64.
                            case 224:
                                presenceBits0_ |= 0x80000;
                                duration_ = input.readInt64();
                                break;
                            case 232:
                                presenceBits0_ |= 0x100000;
                                bitrate_ = input.readInt32();
                                break;
                            case 240:
                                presenceBits0_ |= 0x200000;
                                channels_ = input.readInt32();
                                break;
                            case 248:
                                presenceBits0_ |= 0x400000;
                                sampleRate_ = input.readInt32();
                                break;
                            case 256:
                                presenceBits0_ |= 0x800000;
                                frameCount_ = input.readInt32();
                                break;
                            case 264:
                                presenceBits0_ |= 0x1000000;
                                frameRate_ = input.readInt32();
                                break;
                            case 272:
                                presenceBits0_ |= 0x2000000;
                                trackCount_ = input.readInt32();
                                break;
                            case 280:
                                presenceBits0_ |= 0x4000000;
                                chapterCount_ = input.readInt32();
                                break;
                            // Tag 290 is 36 << 3 | 2; field 37 has no case and falls to default.
                            case 290: {
                                String value = input.readString();
                                presenceBits0_ |= 0x8000000;
                                ownerNameText_ = value;
                                break;
                            }
                            case 306: {
                                String value = input.readString();
                                presenceBits0_ |= 0x10000000;
                                ownerName_ = value;
                                break;
                            }
                            case 328:
                                presenceBits0_ |= 0x20000000;
                                retryCount_ = input.readInt32();
                                break;
                            case 336:
                                presenceBits0_ |= 0x40000000;
                                retryLimit_ = input.readInt32();
                                break;
                            // Tag 344 is field 43, which sets the sign bit of presenceBits0_.
                            case 344:
                                presenceBits0_ |= 0x80000000;
                                expiresAt_ = input.readInt64();
                                break;
                            // Tag 352 is field 44, the first field recorded in presenceBits1_.
                            case 352:
                                presenceBits1_ |= 0x1;
                                enabled_ = input.readBool();
                                break;
                            case 362: {
                                String value = input.readString();
                                presenceBits1_ |= 0x2;
                                regionCode_ = value;
                                break;
                            }
                            case 368:
                                presenceBits1_ |= 0x4;
                                visible_ = input.readBool();
                                break;
                            case 378: {
                                String value = input.readString();
                                presenceBits1_ |= 0x8;
                                tagline_ = value;
                                break;
                            }
                            // Tag 386 is 48 << 3 | 2: each occurrence appends one string, keeping
                            // order and duplicates, and no bit is set.
                            case 386: {
                                String value = input.readString();
                                // The list may be frozen, for example after case 3 ran, so it is
                                // swapped for a mutable copy before the first add; later adds
                                // reuse that copy.
                                if (!tags_.isModifiable()) {
                                    tags_ = mutableCopy(tags_);
                                }
                                tags_.add(value);
                                break;
                            }
                            case 392:
                                presenceBits1_ |= 0x10;
                                updatedAt_ = input.readInt64();
                                break;
                            case 400:
                                presenceBits1_ |= 0x20;
                                muted_ = input.readBool();
                                break;
                            // Tag 413 is 51 << 3 | 5, wire type 5 being a four-byte fixed32 that
                            // readFloat turns into a float.
                            case 413:
                                presenceBits1_ |= 0x40;
                                scoreRatio_ = input.readFloat();
                                break;
                            // Tag 421 is 52 << 3 | 5, the second float field.
                            case 421:
                                presenceBits1_ |= 0x80;
                                weight_ = input.readFloat();
                                break;
                            case 424:
                                presenceBits1_ |= 0x100;
                                pinned_ = input.readBool();
                                break;
                            // Tag 434 is 54 << 3 | 2, the string field 54.
                            case 434: {
                                String value = input.readString();
                                presenceBits1_ |= 0x200;
                                theme_ = value;
                                break;
                            }
                            case 440:
                                presenceBits1_ |= 0x400;
                                createdAt_ = input.readInt64();
                                break;
                            case 448:
                                presenceBits1_ |= 0x800;
                                modifiedAt_ = input.readInt64();
                                break;
                            case 456:
                                presenceBits1_ |= 0x1000;
                                lastSeenAt_ = input.readInt64();
                                break;
                            case 464:
                                presenceBits1_ |= 0x2000;
                                viewCount_ = input.readInt32();
                                break;
                            case 472:
                                presenceBits1_ |= 0x4000;
                                likeCount_ = input.readInt32();
                                break;
                            case 480:
                                presenceBits1_ |= 0x8000;
                                shareCount_ = input.readInt32();
                                break;
                            case 488:
                                presenceBits1_ |= 0x10000;
                                commentCount_ = input.readInt32();
                                break;
                            case 496:
                                presenceBits1_ |= 0x20000;
                                reportCount_ = input.readInt32();
                                break;
                            case 504:
                                presenceBits1_ |= 0x40000;
                                flagCount_ = input.readInt32();
                                break;
                            case 512:
                                presenceBits1_ |= 0x80000;
                                hitCount_ = input.readInt32();
                                break;
                            case 520:
                                presenceBits1_ |= 0x100000;
                                missCount_ = input.readInt32();
                                break;
                            case 528:
                                presenceBits1_ |= 0x200000;
                                errorCount_ = input.readInt32();
                                break;
                            case 536:
                                presenceBits1_ |= 0x400000;
                                warningCount_ = input.readInt32();
                                break;
                            // Tag 546 is 68 << 3 | 2, a string read before its bit 0x800000 is
                            // set.
                            case 546: {
                                String value = input.readString();
                                presenceBits1_ |= 0x800000;
                                checksum_ = value;
                                break;
                            }
                            case 552:
                                presenceBits1_ |= 0x1000000;
                                revision_ = input.readInt32();
                                break;
                            case 560:
                                presenceBits1_ |= 0x2000000;
                                schemaVersion_ = input.readInt32();
                                break;
                            // Tag 569 is 71 << 3 | 1, wire type 1 being an eight-byte fixed64.
                            case 569:
                                presenceBits1_ |= 0x4000000;
                                seed_ = input.readFixed64();
                                break;
                            case 576:
                                presenceBits1_ |= 0x8000000;
                                ttlSeconds_ = input.readInt32();
                                break;
                            case 584:
                                presenceBits1_ |= 0x10000000;
                                maxSize_ = input.readInt32();
                                break;
                            // Tag 592 is 74 << 3 | 0, a single unpacked element of items_; the
                            // list is made modifiable before the value is read.
                            case 592: {
                                if (!items_.isModifiable()) {
                                    items_ = mutableCopy(items_);
                                }
                                int value = input.readInt32();
                                items_.addInt(value);
                                break;
                            }
                            case 594: {
                                // Packed encoding of the repeated int field 74.
                                int limit = input.pushLimit(input.readRawVarint32());
                                // The copy is made only when the run has at least one byte, so a
                                // packed run of length zero leaves a frozen list untouched.
                                if (!items_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    items_ = mutableCopy(items_);
                                }
                                // Each readInt32 consumes one varint; the loop ends once the
                                // pushed limit is reached.
                                while (input.getBytesUntilLimit() > 0) {
                                    int value = input.readInt32();
                                    items_.addInt(value);
                                }
                                // Restores the outer limit so that the fields after this run are
                                // read again from the rest of the message.
                                input.popLimit(limit);
                                break;
                            }
                            // Unrecognised tags go to parseUnknownField, which keeps them in
                            // unknownFields so that writeTo can emit them again; when it returns
                            // false, as for an end-group tag, the loop stops.
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // After the loop the switch is left, so the method returns DEFAULT_INSTANCE; the
                // parsed values live in this instance, not in the returned object.
                break;
            }
            // Case 7 does no work and likewise returns DEFAULT_INSTANCE.
            case 7:
                break;
            case 8:
                // Double-checked locking: the unsynchronised check skips the lock once PARSER
                // exists, and the check inside the lock keeps two racing threads from each
                // building one.
                if (PARSER == null) {
                    synchronized (Profile.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any case number without a branch is rejected here.
                throw new UnsupportedOperationException();
        }
        // Shared exit for cases 6 and 7, which break instead of returning.
        return DEFAULT_INSTANCE;
    }

    /**
     * Emits fields in ascending field-number order, each singular field only when its bit is on,
     * even if its value equals the default (enabled_ with its bit set and value false is still
     * written). Each element of the repeated fields is written with its own tag, and unknown
     * fields follow last. Any change here must be matched in getSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // The same single-bit test as in the visitor case; bit 0x1 guards field 1.
        if ((presenceBits0_ & 1) == 1) {
            output.writeInt64(1, startTime_);
        }
        if ((presenceBits0_ & 2) == 2) {
            output.writeInt64(2, endTime_);
        }
        if ((presenceBits0_ & 4) == 4) {
            output.writeString(3, name_);
        }
        if ((presenceBits0_ & 8) == 8) {
            output.writeString(4, title_);
        }
        if ((presenceBits0_ & 16) == 16) {
            output.writeString(5, author_);
        }
        if ((presenceBits0_ & 32) == 32) {
            output.writeString(6, summary_);
        }
        if ((presenceBits0_ & 64) == 64) {
            output.writeString(7, category_);
        }
        if ((presenceBits0_ & 128) == 128) {
            output.writeInt32(10, priority_);
        }
        if ((presenceBits0_ & 256) == 256) {
            output.writeInt32(11, rank_);
        }
        if ((presenceBits0_ & 512) == 512) {
            output.writeString(14, description_);
        }
        if ((presenceBits0_ & 1024) == 1024) {
            output.writeString(15, imageUrlText_);
        }
        if ((presenceBits0_ & 2048) == 2048) {
            output.writeString(16, thumbUrlText_);
        }
        if ((presenceBits0_ & 4096) == 4096) {
            output.writeString(20, locationText_);
        }
        if ((presenceBits0_ & 8192) == 8192) {
            output.writeString(21, sourceNameText_);
        }
        if ((presenceBits0_ & 16384) == 16384) {
            output.writeString(22, sourceUrl_);
        }
        if ((presenceBits0_ & 32768) == 32768) {
            output.writeInt32(23, votes_);
        }
        if ((presenceBits0_ & 65536) == 65536) {
            output.writeString(25, languageText_);
        }
        if ((presenceBits0_ & 131072) == 131072) {
            output.writeInt32(26, width_);
        }
        if ((presenceBits0_ & 262144) == 262144) {
            output.writeInt32(27, height_);
        }
        if ((presenceBits0_ & 524288) == 524288) {
            output.writeInt64(28, duration_);
        }
        if ((presenceBits0_ & 1048576) == 1048576) {
            output.writeInt32(29, bitrate_);
        }
        if ((presenceBits0_ & 2097152) == 2097152) {
            output.writeInt32(30, channels_);
        }
        if ((presenceBits0_ & 4194304) == 4194304) {
            output.writeInt32(31, sampleRate_);
        }
        if ((presenceBits0_ & 8388608) == 8388608) {
            output.writeInt32(32, frameCount_);
        }
        if ((presenceBits0_ & 16777216) == 16777216) {
            output.writeInt32(33, frameRate_);
        }
        if ((presenceBits0_ & 33554432) == 33554432) {
            output.writeInt32(34, trackCount_);
        }
        if ((presenceBits0_ & 67108864) == 67108864) {
            output.writeInt32(35, chapterCount_);
        }
        if ((presenceBits0_ & 134217728) == 134217728) {
            output.writeString(36, ownerNameText_);
        }
        if ((presenceBits0_ & 268435456) == 268435456) {
            output.writeString(38, ownerName_);
        }
        if ((presenceBits0_ & 536870912) == 536870912) {
            output.writeInt32(41, retryCount_);
        }
        if ((presenceBits0_ & 1073741824) == 1073741824) {
            output.writeInt32(42, retryLimit_);
        }
        // Bit 31 compares against -2147483648 because that is the value the mask itself has as an
        // int.
        if ((presenceBits0_ & -2147483648) == -2147483648) {
            output.writeInt64(43, expiresAt_);
        }
        if ((presenceBits1_ & 1) == 1) {
            // writeBool writes the stored value, so false is sent whenever bit 0x1 of
            // presenceBits1_ is on.
            output.writeBool(44, enabled_);
        }
        if ((presenceBits1_ & 2) == 2) {
            output.writeString(45, regionCode_);
        }
        if ((presenceBits1_ & 4) == 4) {
            output.writeBool(46, visible_);
        }
        if ((presenceBits1_ & 8) == 8) {
            output.writeString(47, tagline_);
        }
        // Field 48 is written once per element, in list order and including duplicates; an empty
        // list writes nothing.
        for (int i = 0; i < tags_.size(); i++) {
            output.writeString(48, (String) tags_.get(i));
        }
        if ((presenceBits1_ & 16) == 16) {
            output.writeInt64(49, updatedAt_);
        }
        if ((presenceBits1_ & 32) == 32) {
            output.writeBool(50, muted_);
        }
        if ((presenceBits1_ & 64) == 64) {
            // floatToRawIntBits keeps the exact bit pattern, NaN payloads included, and readFloat
            // on the reading side turns those four bytes back into the same float.
            output.writeFixed32(51, Float.floatToRawIntBits(scoreRatio_));
        }
        if ((presenceBits1_ & 128) == 128) {
            output.writeFixed32(52, Float.floatToRawIntBits(weight_));
        }
        if ((presenceBits1_ & 256) == 256) {
            output.writeBool(53, pinned_);
        }
        if ((presenceBits1_ & 512) == 512) {
            output.writeString(54, theme_);
        }
        if ((presenceBits1_ & 1024) == 1024) {
            output.writeInt64(55, createdAt_);
        }
        if ((presenceBits1_ & 2048) == 2048) {
            output.writeInt64(56, modifiedAt_);
        }
        if ((presenceBits1_ & 4096) == 4096) {
            output.writeInt64(57, lastSeenAt_);
        }
        if ((presenceBits1_ & 8192) == 8192) {
            output.writeInt32(58, viewCount_);
        }
        if ((presenceBits1_ & 16384) == 16384) {
            output.writeInt32(59, likeCount_);
        }
        if ((presenceBits1_ & 32768) == 32768) {
            output.writeInt32(60, shareCount_);
        }
        if ((presenceBits1_ & 65536) == 65536) {
            output.writeInt32(61, commentCount_);
        }
        if ((presenceBits1_ & 131072) == 131072) {
            output.writeInt32(62, reportCount_);
        }
        if ((presenceBits1_ & 262144) == 262144) {
            output.writeInt32(63, flagCount_);
        }
        if ((presenceBits1_ & 524288) == 524288) {
            output.writeInt32(64, hitCount_);
        }
        if ((presenceBits1_ & 1048576) == 1048576) {
            output.writeInt32(65, missCount_);
        }
        if ((presenceBits1_ & 2097152) == 2097152) {
            output.writeInt32(66, errorCount_);
        }
        if ((presenceBits1_ & 4194304) == 4194304) {
            output.writeInt32(67, warningCount_);
        }
        if ((presenceBits1_ & 8388608) == 8388608) {
            output.writeString(68, checksum_);
        }
        if ((presenceBits1_ & 16777216) == 16777216) {
            output.writeInt32(69, revision_);
        }
        if ((presenceBits1_ & 33554432) == 33554432) {
            output.writeInt32(70, schemaVersion_);
        }
        if ((presenceBits1_ & 67108864) == 67108864) {
            // Field 71 is always eight bytes plus its tag, matching the constant 8 in
            // getSerializedSize.
            output.writeFixed64(71, seed_);
        }
        if ((presenceBits1_ & 134217728) == 134217728) {
            output.writeInt32(72, ttlSeconds_);
        }
        if ((presenceBits1_ & 268435456) == 268435456) {
            output.writeInt32(73, maxSize_);
        }
        // items_ is written unpacked, tag 592 before each element, even though parsing also
        // accepts the packed tag 594; a negative element costs ten bytes.
        for (int i = 0; i < items_.size(); i++) {
            output.writeInt32(74, items_.getInt(i));
        }
        // Unknown fields collected during parsing go out after all known fields.
        unknownFields.writeTo(output);
    }

    /**
     * Computes the exact byte count writeTo will produce, adding the same fields under the same
     * bit tests, and caches it in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
        // A value of -1 means not yet computed; any other value is returned at once without
        // looking at the fields. This method writes the cache only at its end and never clears it,
        // so fields changed after the first call are not reflected here.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((presenceBits0_ & 1) == 1) {
            // computeInt64Size counts the tag and the varint; for example, startTime_ equal to 5
            // gives 1 tag byte plus 1 value byte, so 2.
            size += CodedOutputStream.computeInt64Size(1, startTime_);
        }
        if ((presenceBits0_ & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, endTime_);
        }
        if ((presenceBits0_ & 4) == 4) {
            // A string counts tag, length varint and UTF-8 bytes; name_ set to "abc" gives 1 plus
            // 1 plus 3, so 5.
            size += CodedOutputStream.computeStringSize(3, name_);
        }
        if ((presenceBits0_ & 8) == 8) {
            size += CodedOutputStream.computeStringSize(4, title_);
        }
        if ((presenceBits0_ & 16) == 16) {
            size += CodedOutputStream.computeStringSize(5, author_);
        }
        if ((presenceBits0_ & 32) == 32) {
            size += CodedOutputStream.computeStringSize(6, summary_);
        }
        if ((presenceBits0_ & 64) == 64) {
            size += CodedOutputStream.computeStringSize(7, category_);
        }
        if ((presenceBits0_ & 128) == 128) {
            size += CodedOutputStream.computeInt32Size(10, priority_);
        }
        if ((presenceBits0_ & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(11, rank_);
        }
        if ((presenceBits0_ & 512) == 512) {
            size += CodedOutputStream.computeStringSize(14, description_);
        }
        if ((presenceBits0_ & 1024) == 1024) {
            size += CodedOutputStream.computeStringSize(15, imageUrlText_);
        }
        if ((presenceBits0_ & 2048) == 2048) {
            size += CodedOutputStream.computeStringSize(16, thumbUrlText_);
        }
        if ((presenceBits0_ & 4096) == 4096) {
            size += CodedOutputStream.computeStringSize(20, locationText_);
        }
        if ((presenceBits0_ & 8192) == 8192) {
            size += CodedOutputStream.computeStringSize(21, sourceNameText_);
        }
        if ((presenceBits0_ & 16384) == 16384) {
            size += CodedOutputStream.computeStringSize(22, sourceUrl_);
        }
        if ((presenceBits0_ & 32768) == 32768) {
            size += CodedOutputStream.computeInt32Size(23, votes_);
        }
        if ((presenceBits0_ & 65536) == 65536) {
            size += CodedOutputStream.computeStringSize(25, languageText_);
        }
        if ((presenceBits0_ & 131072) == 131072) {
            size += CodedOutputStream.computeInt32Size(26, width_);
        }
        if ((presenceBits0_ & 262144) == 262144) {
            size += CodedOutputStream.computeInt32Size(27, height_);
        }
        if ((presenceBits0_ & 524288) == 524288) {
            size += CodedOutputStream.computeInt64Size(28, duration_);
        }
        if ((presenceBits0_ & 1048576) == 1048576) {
            size += CodedOutputStream.computeInt32Size(29, bitrate_);
        }
        if ((presenceBits0_ & 2097152) == 2097152) {
            size += CodedOutputStream.computeInt32Size(30, channels_);
        }
        if ((presenceBits0_ & 4194304) == 4194304) {
            size += CodedOutputStream.computeInt32Size(31, sampleRate_);
        }
        if ((presenceBits0_ & 8388608) == 8388608) {
            size += CodedOutputStream.computeInt32Size(32, frameCount_);
        }
        if ((presenceBits0_ & 16777216) == 16777216) {
            size += CodedOutputStream.computeInt32Size(33, frameRate_);
        }
        if ((presenceBits0_ & 33554432) == 33554432) {
            size += CodedOutputStream.computeInt32Size(34, trackCount_);
        }
        if ((presenceBits0_ & 67108864) == 67108864) {
            size += CodedOutputStream.computeInt32Size(35, chapterCount_);
        }
        if ((presenceBits0_ & 134217728) == 134217728) {
            size += CodedOutputStream.computeStringSize(36, ownerNameText_);
        }
        if ((presenceBits0_ & 268435456) == 268435456) {
            size += CodedOutputStream.computeStringSize(38, ownerName_);
        }
        if ((presenceBits0_ & 536870912) == 536870912) {
            size += CodedOutputStream.computeInt32Size(41, retryCount_);
        }
        if ((presenceBits0_ & 1073741824) == 1073741824) {
            size += CodedOutputStream.computeInt32Size(42, retryLimit_);
        }
        if ((presenceBits0_ & -2147483648) == -2147483648) {
            // Field 43's bit is tested against -2147483648, matching the test in writeTo.
            size += CodedOutputStream.computeInt64Size(43, expiresAt_);
        }
        if ((presenceBits1_ & 1) == 1) {
            // A bool always encodes in one byte, so sizing with true gives the same count as the
            // real value; field 44's tag 352 takes two bytes, so this adds 3.
            size += CodedOutputStream.computeBoolSize(44, true);
        }
        if ((presenceBits1_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(45, regionCode_);
        }
        if ((presenceBits1_ & 4) == 4) {
            size += CodedOutputStream.computeBoolSize(46, true);
        }
        if ((presenceBits1_ & 8) == 8) {
            size += CodedOutputStream.computeStringSize(47, tagline_);
        }
        {
            // Each element's size counts only its length prefix and bytes; the tags are added
            // separately below.
            int dataSize = 0;
            for (int i = 0; i < tags_.size(); i++) {
                // For ["ab", "c"] this sums 1+2 and 1+1, so dataSize is 5, and adding two tag
                // bytes for each of the two elements gives 9.
                dataSize += (CodedOutputStream.computeStringSizeNoTag((String) tags_.get(i)));
            }
            size += dataSize;
            // Two tag bytes per element of field 48.
            size += 2 * tags_.size();
        }
        if ((presenceBits1_ & 16) == 16) {
            size += CodedOutputStream.computeInt64Size(49, updatedAt_);
        }
        if ((presenceBits1_ & 32) == 32) {
            size += CodedOutputStream.computeBoolSize(50, true);
        }
        if ((presenceBits1_ & 64) == 64) {
            // A float is always four bytes plus the tag, and the tag for field 51 takes two bytes,
            // so this adds 6.
            size += (4) + CodedOutputStream.computeTagSize(51);
        }
        if ((presenceBits1_ & 128) == 128) {
            // Same fixed size for field 52: four data bytes and a two-byte tag.
            size += (4) + CodedOutputStream.computeTagSize(52);
        }
        if ((presenceBits1_ & 256) == 256) {
            size += CodedOutputStream.computeBoolSize(53, true);
        }
        if ((presenceBits1_ & 512) == 512) {
            // Field 54 is sized like the other strings: two tag bytes, a length varint, then its
            // UTF-8 bytes.
            size += CodedOutputStream.computeStringSize(54, theme_);
        }
        if ((presenceBits1_ & 1024) == 1024) {
            size += CodedOutputStream.computeInt64Size(55, createdAt_);
        }
        if ((presenceBits1_ & 2048) == 2048) {
            size += CodedOutputStream.computeInt64Size(56, modifiedAt_);
        }
        if ((presenceBits1_ & 4096) == 4096) {
            size += CodedOutputStream.computeInt64Size(57, lastSeenAt_);
        }
        if ((presenceBits1_ & 8192) == 8192) {
            size += CodedOutputStream.computeInt32Size(58, viewCount_);
        }
        if ((presenceBits1_ & 16384) == 16384) {
            size += CodedOutputStream.computeInt32Size(59, likeCount_);
        }
        if ((presenceBits1_ & 32768) == 32768) {
            size += CodedOutputStream.computeInt32Size(60, shareCount_);
        }
        if ((presenceBits1_ & 65536) == 65536) {
            size += CodedOutputStream.computeInt32Size(61, commentCount_);
        }
        if ((presenceBits1_ & 131072) == 131072) {
            size += CodedOutputStream.computeInt32Size(62, reportCount_);
        }
        if ((presenceBits1_ & 262144) == 262144) {
            size += CodedOutputStream.computeInt32Size(63, flagCount_);
        }
        if ((presenceBits1_ & 524288) == 524288) {
            size += CodedOutputStream.computeInt32Size(64, hitCount_);
        }
        if ((presenceBits1_ & 1048576) == 1048576) {
            size += CodedOutputStream.computeInt32Size(65, missCount_);
        }
        if ((presenceBits1_ & 2097152) == 2097152) {
            size += CodedOutputStream.computeInt32Size(66, errorCount_);
        }
        if ((presenceBits1_ & 4194304) == 4194304) {
            size += CodedOutputStream.computeInt32Size(67, warningCount_);
        }
        if ((presenceBits1_ & 8388608) == 8388608) {
            size += CodedOutputStream.computeStringSize(68, checksum_);
        }
        if ((presenceBits1_ & 16777216) == 16777216) {
            size += CodedOutputStream.computeInt32Size(69, revision_);
        }
        if ((presenceBits1_ & 33554432) == 33554432) {
            size += CodedOutputStream.computeInt32Size(70, schemaVersion_);
        }
        if ((presenceBits1_ & 67108864) == 67108864) {
            // Field 71 is eight data bytes plus its two-byte tag, 10 in all, whatever seed_ holds.
            size += (8) + CodedOutputStream.computeTagSize(71);
        }
        if ((presenceBits1_ & 134217728) == 134217728) {
            size += CodedOutputStream.computeInt32Size(72, ttlSeconds_);
        }
        if ((presenceBits1_ & 268435456) == 268435456) {
            // Field 73 is the last singular field counted; a negative maxSize_ costs ten value
            // bytes.
            size += CodedOutputStream.computeInt32Size(73, maxSize_);
        }
        {
            int dataSize = 0;
            // Mirrors the unpacked form used by writeTo: each element is counted as a varint
            // without its tag.
            int count = items_.size();
            for (int i = 0; i < count; i++) {
                // computeInt32SizeNoTag charges ten bytes for a negative value; for [1, 300, -1]
                // the data comes to 1+2+10, so 13, and with six tag bytes the field costs 19.
                dataSize += (CodedOutputStream.computeInt32SizeNoTag(items_.getInt(i)));
            }
            size += dataSize;
            // Two tag bytes per element of field 74.
            size += 2 * count;
        }
        // Unknown fields keep their own byte count, which must be added because writeTo emits
        // them.
        size += unknownFields.getSerializedSize();
        // Stores the total so later calls return it directly.
        memoizedSerializedSize = size;
        return size;
    }
}
