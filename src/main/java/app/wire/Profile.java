package app.wire;

import i2.a0_2;
import i2.b0_2;
import i2.d0_2;
import i2.e0_2;
import i2.g0_2;
import i2.g_2;
import i2.i0;
import i2.l_2;
import i2.p_2;
import i2.u_2;
import i2.y_2;
import i2.z_2;
import java.io.IOException;
import util.MethodKind;

/**
 * Wire-format message with sixty-one singular fields and two repeated ones, the string list tags_
 * and the int list items_. Each singular field's presence is kept as one bit in presenceBits0_ or
 * presenceBits1_, and that bit alone decides whether the field is merged, written and counted in
 * the size.
 */
public final class Profile extends a0_2 {
    public static volatile u_2 PARSER;
    public static final Profile DEFAULT_INSTANCE = new Profile();

    static {
        // The shared default instance is frozen as soon as it exists, so its repeated lists start
        // immutable. Any parse or merge into a new message must copy a list before adding to it.
        DEFAULT_INSTANCE.p();
    }

    public long startTime_;
    public long endTime_;
    public String name_ = "";
    public String title_ = "";
    public String author_ = "";
    public String summary_ = "";
    public String category_ = "";
    public int priority_;
    public int rank_;
    public float scoreRatio_;
    public float weight_;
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
    public long expiresAt_;
    public boolean enabled_;
    public String regionCode_ = "";
    public boolean visible_;
    public String tagline_ = "";
    /**
     * Starts as the shared empty list. The parse step checks the list's mutable flag and replaces
     * it with a copy before the first add, so the shared list is never changed.
     */
    public e0_2 tags_ = i0.c;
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
    public long seed_;
    public int ttlSeconds_;
    public int maxSize_;
    /**
     * Same rule as tags_: the shared empty int list is replaced by a mutable copy before the first
     * element is stored.
     */
    public d0_2 items_ = b0_2.d;
    // Presence bits of the singular fields numbered 1 to 43.
    public int presenceBits0_;
    // Presence bits of the singular fields numbered 44 to 73.
    public int presenceBits1_;

    @Override
    public final Object f(Object arg, int method, Object extra) {
        switch (ProfileSwitchMap.cases[MethodKind.ordinal(method)]) {
            case 1:
                return new Profile();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freeze the repeated fields.
                ((g_2) tags_).a = false;
                ((g_2) items_).a = false;
                return null;
            case 4:
                return new ProfileBuilder();
            case 5: {
                // Merges other into this message field by field. For each singular field the
                // visitor gets both values and both presence flags, so whether other's value wins
                // depends on the visitor, not on this code.
                z_2 visitor = (z_2) arg;
                Profile other = (Profile) extra;
                startTime_ = visitor.g((presenceBits0_ & 0x1) == 1, startTime_, (other.presenceBits0_ & 0x1) == 1, other.startTime_);
                endTime_ = visitor.g((presenceBits0_ & 0x2) == 2, endTime_, (other.presenceBits0_ & 0x2) == 2, other.endTime_);
                name_ = visitor.l((presenceBits0_ & 0x4) == 4, name_, (other.presenceBits0_ & 0x4) == 4, other.name_);
                title_ = visitor.l((presenceBits0_ & 0x8) == 8, title_, (other.presenceBits0_ & 0x8) == 8, other.title_);
                author_ = visitor.l((presenceBits0_ & 0x10) == 16, author_, (other.presenceBits0_ & 0x10) == 16, other.author_);
                summary_ = visitor.l((presenceBits0_ & 0x20) == 32, summary_, (other.presenceBits0_ & 0x20) == 32, other.summary_);
                category_ = visitor.l((presenceBits0_ & 0x40) == 64, category_, (other.presenceBits0_ & 0x40) == 64, other.category_);
                priority_ = visitor.n(priority_, other.priority_, (presenceBits0_ & 0x80) == 128, (other.presenceBits0_ & 0x80) == 128);
                rank_ = visitor.n(rank_, other.rank_, (presenceBits0_ & 0x100) == 256, (other.presenceBits0_ & 0x100) == 256);
                description_ = visitor.l((presenceBits0_ & 0x200) == 512, description_, (other.presenceBits0_ & 0x200) == 512, other.description_);
                imageUrlText_ = visitor.l((presenceBits0_ & 0x400) == 1024, imageUrlText_, (other.presenceBits0_ & 0x400) == 1024, other.imageUrlText_);
                thumbUrlText_ = visitor.l((presenceBits0_ & 0x800) == 2048, thumbUrlText_, (other.presenceBits0_ & 0x800) == 2048, other.thumbUrlText_);
                locationText_ = visitor.l((presenceBits0_ & 0x1000) == 4096, locationText_, (other.presenceBits0_ & 0x1000) == 4096, other.locationText_);
                sourceNameText_ = visitor.l((presenceBits0_ & 0x2000) == 8192, sourceNameText_, (other.presenceBits0_ & 0x2000) == 8192, other.sourceNameText_);
                sourceUrl_ = visitor.l((presenceBits0_ & 0x4000) == 16384, sourceUrl_, (other.presenceBits0_ & 0x4000) == 16384, other.sourceUrl_);
                votes_ = visitor.n(votes_, other.votes_, (presenceBits0_ & 0x8000) == 32768, (other.presenceBits0_ & 0x8000) == 32768);
                languageText_ = visitor.l((presenceBits0_ & 0x10000) == 65536, languageText_, (other.presenceBits0_ & 0x10000) == 65536, other.languageText_);
                width_ = visitor.n(width_, other.width_, (presenceBits0_ & 0x20000) == 131072, (other.presenceBits0_ & 0x20000) == 131072);
                height_ = visitor.n(height_, other.height_, (presenceBits0_ & 0x40000) == 262144, (other.presenceBits0_ & 0x40000) == 262144);
                duration_ = visitor.g((presenceBits0_ & 0x80000) == 524288, duration_, (other.presenceBits0_ & 0x80000) == 524288, other.duration_);
                bitrate_ = visitor.n(bitrate_, other.bitrate_, (presenceBits0_ & 0x100000) == 1048576, (other.presenceBits0_ & 0x100000) == 1048576);
                channels_ = visitor.n(channels_, other.channels_, (presenceBits0_ & 0x200000) == 2097152, (other.presenceBits0_ & 0x200000) == 2097152);
                sampleRate_ = visitor.n(sampleRate_, other.sampleRate_, (presenceBits0_ & 0x400000) == 4194304, (other.presenceBits0_ & 0x400000) == 4194304);
                frameCount_ = visitor.n(frameCount_, other.frameCount_, (presenceBits0_ & 0x800000) == 8388608, (other.presenceBits0_ & 0x800000) == 8388608);
                frameRate_ = visitor.n(frameRate_, other.frameRate_, (presenceBits0_ & 0x1000000) == 16777216, (other.presenceBits0_ & 0x1000000) == 16777216);
                trackCount_ = visitor.n(trackCount_, other.trackCount_, (presenceBits0_ & 0x2000000) == 33554432, (other.presenceBits0_ & 0x2000000) == 33554432);
                chapterCount_ = visitor.n(chapterCount_, other.chapterCount_, (presenceBits0_ & 0x4000000) == 67108864, (other.presenceBits0_ & 0x4000000) == 67108864);
                ownerNameText_ = visitor.l((presenceBits0_ & 0x8000000) == 134217728, ownerNameText_, (other.presenceBits0_ & 0x8000000) == 134217728, other.ownerNameText_);
                ownerName_ = visitor.l((presenceBits0_ & 0x10000000) == 268435456, ownerName_, (other.presenceBits0_ & 0x10000000) == 268435456, other.ownerName_);
                retryCount_ = visitor.n(retryCount_, other.retryCount_, (presenceBits0_ & 0x20000000) == 536870912, (other.presenceBits0_ & 0x20000000) == 536870912);
                retryLimit_ = visitor.n(retryLimit_, other.retryLimit_, (presenceBits0_ & 0x40000000) == 1073741824, (other.presenceBits0_ & 0x40000000) == 1073741824);
                // Bit 31 is the sign bit of an int. The masked value is therefore compared with
                // Integer.MIN_VALUE rather than with a positive constant.
                expiresAt_ = visitor.g((presenceBits0_ & 0x80000000) == Integer.MIN_VALUE, expiresAt_, (other.presenceBits0_ & 0x80000000) == Integer.MIN_VALUE, other.expiresAt_);
                enabled_ = visitor.c((presenceBits1_ & 0x1) == 1, enabled_, (other.presenceBits1_ & 0x1) == 1, other.enabled_);
                regionCode_ = visitor.l((presenceBits1_ & 0x2) == 2, regionCode_, (other.presenceBits1_ & 0x2) == 2, other.regionCode_);
                visible_ = visitor.c((presenceBits1_ & 0x4) == 4, visible_, (other.presenceBits1_ & 0x4) == 4, other.visible_);
                tagline_ = visitor.l((presenceBits1_ & 0x8) == 8, tagline_, (other.presenceBits1_ & 0x8) == 8, other.tagline_);
                // Repeated fields have no presence bit. Only the two lists are passed, and the
                // visitor decides how they are combined.
                tags_ = visitor.m(tags_, other.tags_);
                updatedAt_ = visitor.g((presenceBits1_ & 0x10) == 16, updatedAt_, (other.presenceBits1_ & 0x10) == 16, other.updatedAt_);
                muted_ = visitor.c((presenceBits1_ & 0x20) == 32, muted_, (other.presenceBits1_ & 0x20) == 32, other.muted_);
                scoreRatio_ = visitor.j((presenceBits1_ & 0x40) == 64, scoreRatio_, (other.presenceBits1_ & 0x40) == 64, other.scoreRatio_);
                weight_ = visitor.j((presenceBits1_ & 0x80) == 128, weight_, (other.presenceBits1_ & 0x80) == 128, other.weight_);
                pinned_ = visitor.c((presenceBits1_ & 0x100) == 256, pinned_, (other.presenceBits1_ & 0x100) == 256, other.pinned_);
                theme_ = visitor.l((presenceBits1_ & 0x200) == 512, theme_, (other.presenceBits1_ & 0x200) == 512, other.theme_);
                createdAt_ = visitor.g((presenceBits1_ & 0x400) == 1024, createdAt_, (other.presenceBits1_ & 0x400) == 1024, other.createdAt_);
                modifiedAt_ = visitor.g((presenceBits1_ & 0x800) == 2048, modifiedAt_, (other.presenceBits1_ & 0x800) == 2048, other.modifiedAt_);
                lastSeenAt_ = visitor.g((presenceBits1_ & 0x1000) == 4096, lastSeenAt_, (other.presenceBits1_ & 0x1000) == 4096, other.lastSeenAt_);
                viewCount_ = visitor.n(viewCount_, other.viewCount_, (presenceBits1_ & 0x2000) == 8192, (other.presenceBits1_ & 0x2000) == 8192);
                likeCount_ = visitor.n(likeCount_, other.likeCount_, (presenceBits1_ & 0x4000) == 16384, (other.presenceBits1_ & 0x4000) == 16384);
                shareCount_ = visitor.n(shareCount_, other.shareCount_, (presenceBits1_ & 0x8000) == 32768, (other.presenceBits1_ & 0x8000) == 32768);
                commentCount_ = visitor.n(commentCount_, other.commentCount_, (presenceBits1_ & 0x10000) == 65536, (other.presenceBits1_ & 0x10000) == 65536);
                reportCount_ = visitor.n(reportCount_, other.reportCount_, (presenceBits1_ & 0x20000) == 131072, (other.presenceBits1_ & 0x20000) == 131072);
                flagCount_ = visitor.n(flagCount_, other.flagCount_, (presenceBits1_ & 0x40000) == 262144, (other.presenceBits1_ & 0x40000) == 262144);
                hitCount_ = visitor.n(hitCount_, other.hitCount_, (presenceBits1_ & 0x80000) == 524288, (other.presenceBits1_ & 0x80000) == 524288);
                missCount_ = visitor.n(missCount_, other.missCount_, (presenceBits1_ & 0x100000) == 1048576, (other.presenceBits1_ & 0x100000) == 1048576);
                errorCount_ = visitor.n(errorCount_, other.errorCount_, (presenceBits1_ & 0x200000) == 2097152, (other.presenceBits1_ & 0x200000) == 2097152);
                warningCount_ = visitor.n(warningCount_, other.warningCount_, (presenceBits1_ & 0x400000) == 4194304, (other.presenceBits1_ & 0x400000) == 4194304);
                checksum_ = visitor.l((presenceBits1_ & 0x800000) == 8388608, checksum_, (other.presenceBits1_ & 0x800000) == 8388608, other.checksum_);
                revision_ = visitor.n(revision_, other.revision_, (presenceBits1_ & 0x1000000) == 16777216, (other.presenceBits1_ & 0x1000000) == 16777216);
                schemaVersion_ = visitor.n(schemaVersion_, other.schemaVersion_, (presenceBits1_ & 0x2000000) == 33554432, (other.presenceBits1_ & 0x2000000) == 33554432);
                seed_ = visitor.g((presenceBits1_ & 0x4000000) == 67108864, seed_, (other.presenceBits1_ & 0x4000000) == 67108864, other.seed_);
                ttlSeconds_ = visitor.n(ttlSeconds_, other.ttlSeconds_, (presenceBits1_ & 0x8000000) == 134217728, (other.presenceBits1_ & 0x8000000) == 134217728);
                maxSize_ = visitor.n(maxSize_, other.maxSize_, (presenceBits1_ & 0x10000000) == 268435456, (other.presenceBits1_ & 0x10000000) == 268435456);
                items_ = visitor.d(items_, other.items_);
                // Presence bits are combined only for this one visitor instance. With any other
                // visitor the bits of this message stay as they were, even though field values may
                // have been replaced.
                if (visitor == y_2.a) {
                    presenceBits0_ |= other.presenceBits0_;
                    presenceBits1_ |= other.presenceBits1_;
                }
                return this;
            }
            case 6: {
                // Reads tags until tag 0, which marks end of input, or until an unknown tag cannot
                // be skipped. Each tag is the field number shifted left by three, ORed with the
                // wire type. For example, 26 is field 3 with type 2, a length-delimited string.
                l_2 input = (l_2) arg;
                boolean done = false;
                while (!done) {
                    try {
                        // Each read may throw. The catch blocks below turn every failure into an
                        // unchecked exception, so a partly read message is never returned from
                        // this call.
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                presenceBits0_ |= 0x1;
                                startTime_ = input.h();
                                break;
                            case 16:
                                presenceBits0_ |= 0x2;
                                endTime_ = input.h();
                                break;
                            case 26: {
                                // For string fields the value is read before the presence bit is
                                // set. A read that throws therefore leaves that field's bit unset.
                                String value = input.p();
                                presenceBits0_ |= 0x4;
                                name_ = value;
                                break;
                            }
                            case 34: {
                                String value = input.p();
                                presenceBits0_ |= 0x8;
                                title_ = value;
                                break;
                            }
                            case 42: {
                                String value = input.p();
                                presenceBits0_ |= 0x10;
                                author_ = value;
                                break;
                            }
                            case 50: {
                                String value = input.p();
                                presenceBits0_ |= 0x20;
                                summary_ = value;
                                break;
                            }
                            case 58: {
                                String value = input.p();
                                presenceBits0_ |= 0x40;
                                category_ = value;
                                break;
                            }
                            case 80:
                                presenceBits0_ |= 0x80;
                                priority_ = input.j();
                                break;
                            case 88:
                                presenceBits0_ |= 0x100;
                                rank_ = input.j();
                                break;
                            case 114: {
                                String value = input.p();
                                presenceBits0_ |= 0x200;
                                description_ = value;
                                break;
                            }
                            case 122: {
                                String value = input.p();
                                presenceBits0_ |= 0x400;
                                imageUrlText_ = value;
                                break;
                            }
                            case 130: {
                                String value = input.p();
                                presenceBits0_ |= 0x800;
                                thumbUrlText_ = value;
                                break;
                            }
                            case 162: {
                                String value = input.p();
                                presenceBits0_ |= 0x1000;
                                locationText_ = value;
                                break;
                            }
                            case 170: {
                                String value = input.p();
                                presenceBits0_ |= 0x2000;
                                sourceNameText_ = value;
                                break;
                            }
                            case 178: {
                                String value = input.p();
                                presenceBits0_ |= 0x4000;
                                sourceUrl_ = value;
                                break;
                            }
                            case 184:
                                presenceBits0_ |= 0x8000;
                                votes_ = input.j();
                                break;
                            case 202: {
                                String value = input.p();
                                presenceBits0_ |= 0x10000;
                                languageText_ = value;
                                break;
                            }
                            case 208:
                                presenceBits0_ |= 0x20000;
                                width_ = input.j();
                                break;
                            case 216:
                                presenceBits0_ |= 0x40000;
                                height_ = input.j();
                                break;
                            case 224:
                                presenceBits0_ |= 0x80000;
                                duration_ = input.h();
                                break;
                            case 232:
                                presenceBits0_ |= 0x100000;
                                bitrate_ = input.j();
                                break;
                            case 240:
                                presenceBits0_ |= 0x200000;
                                channels_ = input.j();
                                break;
                            case 248:
                                presenceBits0_ |= 0x400000;
                                sampleRate_ = input.j();
                                break;
                            case 256:
                                presenceBits0_ |= 0x800000;
                                frameCount_ = input.j();
                                break;
                            case 264:
                                presenceBits0_ |= 0x1000000;
                                frameRate_ = input.j();
                                break;
                            case 272:
                                presenceBits0_ |= 0x2000000;
                                trackCount_ = input.j();
                                break;
                            case 280:
                                presenceBits0_ |= 0x4000000;
                                chapterCount_ = input.j();
                                break;
                            case 290: {
                                String value = input.p();
                                presenceBits0_ |= 0x8000000;
                                ownerNameText_ = value;
                                break;
                            }
                            case 306: {
                                String value = input.p();
                                presenceBits0_ |= 0x10000000;
                                ownerName_ = value;
                                break;
                            }
                            case 328:
                                presenceBits0_ |= 0x20000000;
                                retryCount_ = input.j();
                                break;
                            case 336:
                                presenceBits0_ |= 0x40000000;
                                retryLimit_ = input.j();
                                break;
                            case 344:
                                // Field 43 uses bit 31 of the first word. Field 44 onward uses the
                                // second word, starting again at bit 0.
                                presenceBits0_ |= 0x80000000;
                                expiresAt_ = input.h();
                                break;
                            case 352:
                                presenceBits1_ |= 0x1;
                                enabled_ = input.o();
                                break;
                            case 362: {
                                String value = input.p();
                                presenceBits1_ |= 0x2;
                                regionCode_ = value;
                                break;
                            }
                            case 368:
                                presenceBits1_ |= 0x4;
                                visible_ = input.o();
                                break;
                            case 378: {
                                String value = input.p();
                                presenceBits1_ |= 0x8;
                                tagline_ = value;
                                break;
                            }
                            // Tag 386 is field 48 with type 2. Each occurrence appends one string
                            // and sets no presence bit, so a repeated tag adds another element
                            // rather than replacing the last one.
                            case 386: {
                                String value = input.p();
                                // A frozen or shared list is copied first. Adding straight to the
                                // default empty list would change it for every message.
                                if (!((g_2) tags_).a) {
                                    tags_ = a0_2.e(tags_);
                                }
                                ((g_2) tags_).add(value);
                                break;
                            }
                            case 392:
                                presenceBits1_ |= 0x10;
                                updatedAt_ = input.h();
                                break;
                            case 400:
                                presenceBits1_ |= 0x20;
                                muted_ = input.o();
                                break;
                            // Tag 413 is field 51 with type 5, a 4-byte fixed-width value read as
                            // a float.
                            case 413:
                                presenceBits1_ |= 0x40;
                                scoreRatio_ = input.f();
                                break;
                            case 421:
                                presenceBits1_ |= 0x80;
                                weight_ = input.f();
                                break;
                            case 424:
                                presenceBits1_ |= 0x100;
                                pinned_ = input.o();
                                break;
                            case 434: {
                                String value = input.p();
                                presenceBits1_ |= 0x200;
                                theme_ = value;
                                break;
                            }
                            case 440:
                                presenceBits1_ |= 0x400;
                                createdAt_ = input.h();
                                break;
                            case 448:
                                presenceBits1_ |= 0x800;
                                modifiedAt_ = input.h();
                                break;
                            case 456:
                                presenceBits1_ |= 0x1000;
                                lastSeenAt_ = input.h();
                                break;
                            case 464:
                                presenceBits1_ |= 0x2000;
                                viewCount_ = input.j();
                                break;
                            case 472:
                                presenceBits1_ |= 0x4000;
                                likeCount_ = input.j();
                                break;
                            case 480:
                                presenceBits1_ |= 0x8000;
                                shareCount_ = input.j();
                                break;
                            case 488:
                                presenceBits1_ |= 0x10000;
                                commentCount_ = input.j();
                                break;
                            case 496:
                                presenceBits1_ |= 0x20000;
                                reportCount_ = input.j();
                                break;
                            case 504:
                                presenceBits1_ |= 0x40000;
                                flagCount_ = input.j();
                                break;
                            case 512:
                                presenceBits1_ |= 0x80000;
                                hitCount_ = input.j();
                                break;
                            case 520:
                                presenceBits1_ |= 0x100000;
                                missCount_ = input.j();
                                break;
                            case 528:
                                presenceBits1_ |= 0x200000;
                                errorCount_ = input.j();
                                break;
                            case 536:
                                presenceBits1_ |= 0x400000;
                                warningCount_ = input.j();
                                break;
                            case 546: {
                                String value = input.p();
                                presenceBits1_ |= 0x800000;
                                checksum_ = value;
                                break;
                            }
                            case 552:
                                presenceBits1_ |= 0x1000000;
                                revision_ = input.j();
                                break;
                            case 560:
                                presenceBits1_ |= 0x2000000;
                                schemaVersion_ = input.j();
                                break;
                            // Tag 569 is field 71 with type 1, an 8-byte fixed-width value. Unlike
                            // the other longs, which are varints, this one is read as fixed width.
                            case 569:
                                presenceBits1_ |= 0x4000000;
                                seed_ = input.l();
                                break;
                            case 576:
                                presenceBits1_ |= 0x8000000;
                                ttlSeconds_ = input.j();
                                break;
                            case 584:
                                presenceBits1_ |= 0x10000000;
                                maxSize_ = input.j();
                                break;
                            // Tag 592 is field 74 with type 0. It stores one unpacked varint
                            // element, and the same field may also arrive packed under tag 594.
                            case 592: {
                                if (!((g_2) items_).a) {
                                    items_ = a0_2.d(items_);
                                }
                                int value = input.j();
                                ((b0_2) items_).f(value);
                                break;
                            }
                            // Tag 594 is field 74 with type 2. A length prefix is followed by a
                            // run of varints.
                            case 594: {
                                // Packed encoding of the repeated int field 74.
                                int limit = input.e(input.r());
                                // The list is copied only when the run is not empty. A zero-length
                                // run leaves the shared list in place.
                                if (!((g_2) items_).a && input.s() > 0) {
                                    items_ = a0_2.d(items_);
                                }
                                while (input.s() > 0) {
                                    int value = input.j();
                                    ((b0_2) items_).f(value);
                                }
                                // Restores the outer limit. Without this, the fields after the
                                // packed run would be read as past the end.
                                input.g(limit);
                                break;
                            }
                            default:
                                // An unknown tag is handed to k. When k returns false, parsing
                                // stops as if input had ended.
                                if (!k(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (g0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // An IOException is wrapped first in g0_2 and then in a RuntimeException.
                        // Callers therefore see the same exception chain as for a g0_2 thrown
                        // directly.
                        throw new RuntimeException(new g0_2(e.getMessage()));
                    }
                }
                break;
            }
            // No work is done here. Like the parse case, it falls through to return the default
            // instance.
            case 7:
                break;
            case 8:
                // Double-checked creation of the parser. PARSER is volatile, so a thread that sees
                // it non-null also sees it fully built, and at most one instance is stored.
                if (PARSER == null) {
                    synchronized (Profile.class) {
                        if (PARSER == null) {
                            PARSER = new u_2(DEFAULT_INSTANCE);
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
    public final void i(p_2 output) throws IOException {
        if ((presenceBits0_ & 1) == 1) {
            output.Z(1, startTime_);
        }
        if ((presenceBits0_ & 2) == 2) {
            output.Z(2, endTime_);
        }
        if ((presenceBits0_ & 4) == 4) {
            output.c0(3, name_);
        }
        if ((presenceBits0_ & 8) == 8) {
            output.c0(4, title_);
        }
        if ((presenceBits0_ & 16) == 16) {
            output.c0(5, author_);
        }
        if ((presenceBits0_ & 32) == 32) {
            output.c0(6, summary_);
        }
        if ((presenceBits0_ & 64) == 64) {
            output.c0(7, category_);
        }
        if ((presenceBits0_ & 128) == 128) {
            output.l0(10, priority_);
        }
        if ((presenceBits0_ & 256) == 256) {
            output.l0(11, rank_);
        }
        if ((presenceBits0_ & 512) == 512) {
            output.c0(14, description_);
        }
        if ((presenceBits0_ & 1024) == 1024) {
            output.c0(15, imageUrlText_);
        }
        if ((presenceBits0_ & 2048) == 2048) {
            output.c0(16, thumbUrlText_);
        }
        if ((presenceBits0_ & 4096) == 4096) {
            output.c0(20, locationText_);
        }
        if ((presenceBits0_ & 8192) == 8192) {
            output.c0(21, sourceNameText_);
        }
        if ((presenceBits0_ & 16384) == 16384) {
            output.c0(22, sourceUrl_);
        }
        if ((presenceBits0_ & 32768) == 32768) {
            output.l0(23, votes_);
        }
        if ((presenceBits0_ & 65536) == 65536) {
            output.c0(25, languageText_);
        }
        if ((presenceBits0_ & 131072) == 131072) {
            output.l0(26, width_);
        }
        if ((presenceBits0_ & 262144) == 262144) {
            output.l0(27, height_);
        }
        if ((presenceBits0_ & 524288) == 524288) {
            output.Z(28, duration_);
        }
        if ((presenceBits0_ & 1048576) == 1048576) {
            output.l0(29, bitrate_);
        }
        if ((presenceBits0_ & 2097152) == 2097152) {
            output.l0(30, channels_);
        }
        if ((presenceBits0_ & 4194304) == 4194304) {
            output.l0(31, sampleRate_);
        }
        if ((presenceBits0_ & 8388608) == 8388608) {
            output.l0(32, frameCount_);
        }
        if ((presenceBits0_ & 16777216) == 16777216) {
            output.l0(33, frameRate_);
        }
        if ((presenceBits0_ & 33554432) == 33554432) {
            output.l0(34, trackCount_);
        }
        if ((presenceBits0_ & 67108864) == 67108864) {
            output.l0(35, chapterCount_);
        }
        if ((presenceBits0_ & 134217728) == 134217728) {
            output.c0(36, ownerNameText_);
        }
        if ((presenceBits0_ & 268435456) == 268435456) {
            output.c0(38, ownerName_);
        }
        if ((presenceBits0_ & 536870912) == 536870912) {
            output.l0(41, retryCount_);
        }
        if ((presenceBits0_ & 1073741824) == 1073741824) {
            output.l0(42, retryLimit_);
        }
        if ((presenceBits0_ & -2147483648) == -2147483648) {
            output.Z(43, expiresAt_);
        }
        if ((presenceBits1_ & 1) == 1) {
            output.d0(44, enabled_);
        }
        if ((presenceBits1_ & 2) == 2) {
            output.c0(45, regionCode_);
        }
        if ((presenceBits1_ & 4) == 4) {
            output.d0(46, visible_);
        }
        if ((presenceBits1_ & 8) == 8) {
            output.c0(47, tagline_);
        }
        for (int i = 0; i < tags_.size(); i++) {
            output.c0(48, (String) tags_.get(i));
        }
        if ((presenceBits1_ & 16) == 16) {
            output.Z(49, updatedAt_);
        }
        if ((presenceBits1_ & 32) == 32) {
            output.d0(50, muted_);
        }
        if ((presenceBits1_ & 64) == 64) {
            // Fields 51 and 52 are written as the raw 32-bit pattern of the float. NaN payloads
            // and negative zero keep their exact bits.
            output.o0(51, Float.floatToRawIntBits(scoreRatio_));
        }
        if ((presenceBits1_ & 128) == 128) {
            output.o0(52, Float.floatToRawIntBits(weight_));
        }
        if ((presenceBits1_ & 256) == 256) {
            output.d0(53, pinned_);
        }
        if ((presenceBits1_ & 512) == 512) {
            output.c0(54, theme_);
        }
        if ((presenceBits1_ & 1024) == 1024) {
            output.Z(55, createdAt_);
        }
        if ((presenceBits1_ & 2048) == 2048) {
            output.Z(56, modifiedAt_);
        }
        if ((presenceBits1_ & 4096) == 4096) {
            output.Z(57, lastSeenAt_);
        }
        if ((presenceBits1_ & 8192) == 8192) {
            output.l0(58, viewCount_);
        }
        if ((presenceBits1_ & 16384) == 16384) {
            output.l0(59, likeCount_);
        }
        if ((presenceBits1_ & 32768) == 32768) {
            output.l0(60, shareCount_);
        }
        if ((presenceBits1_ & 65536) == 65536) {
            output.l0(61, commentCount_);
        }
        if ((presenceBits1_ & 131072) == 131072) {
            output.l0(62, reportCount_);
        }
        if ((presenceBits1_ & 262144) == 262144) {
            output.l0(63, flagCount_);
        }
        if ((presenceBits1_ & 524288) == 524288) {
            output.l0(64, hitCount_);
        }
        if ((presenceBits1_ & 1048576) == 1048576) {
            output.l0(65, missCount_);
        }
        if ((presenceBits1_ & 2097152) == 2097152) {
            output.l0(66, errorCount_);
        }
        if ((presenceBits1_ & 4194304) == 4194304) {
            output.l0(67, warningCount_);
        }
        if ((presenceBits1_ & 8388608) == 8388608) {
            output.c0(68, checksum_);
        }
        if ((presenceBits1_ & 16777216) == 16777216) {
            output.l0(69, revision_);
        }
        if ((presenceBits1_ & 33554432) == 33554432) {
            output.l0(70, schemaVersion_);
        }
        if ((presenceBits1_ & 67108864) == 67108864) {
            // Field 71 is written as fixed 8 bytes, matching the type-1 read in the parse step.
            output.m0(71, seed_);
        }
        if ((presenceBits1_ & 134217728) == 134217728) {
            output.l0(72, ttlSeconds_);
        }
        if ((presenceBits1_ & 268435456) == 268435456) {
            output.l0(73, maxSize_);
        }
        for (int i = 0; i < ((b0_2) items_).c; i++) {
            output.l0(74, ((b0_2) items_).e(i));
        }
        // Unknown fields kept in b are written last, after all known fields.
        b.b(output);
    }

    @Override
    public final int m() {
        int size = c;
        if (size != -1) return size;
        size = 0;
        if ((presenceBits0_ & 1) == 1) {
            size += p_2.n0(1, startTime_);
        }
        if ((presenceBits0_ & 2) == 2) {
            size += p_2.n0(2, endTime_);
        }
        if ((presenceBits0_ & 4) == 4) {
            size += p_2.h0(3, name_);
        }
        if ((presenceBits0_ & 8) == 8) {
            size += p_2.h0(4, title_);
        }
        if ((presenceBits0_ & 16) == 16) {
            size += p_2.h0(5, author_);
        }
        if ((presenceBits0_ & 32) == 32) {
            size += p_2.h0(6, summary_);
        }
        if ((presenceBits0_ & 64) == 64) {
            size += p_2.h0(7, category_);
        }
        if ((presenceBits0_ & 128) == 128) {
            size += p_2.p0(10, priority_);
        }
        if ((presenceBits0_ & 256) == 256) {
            size += p_2.p0(11, rank_);
        }
        if ((presenceBits0_ & 512) == 512) {
            size += p_2.h0(14, description_);
        }
        if ((presenceBits0_ & 1024) == 1024) {
            size += p_2.h0(15, imageUrlText_);
        }
        if ((presenceBits0_ & 2048) == 2048) {
            size += p_2.h0(16, thumbUrlText_);
        }
        if ((presenceBits0_ & 4096) == 4096) {
            size += p_2.h0(20, locationText_);
        }
        if ((presenceBits0_ & 8192) == 8192) {
            size += p_2.h0(21, sourceNameText_);
        }
        if ((presenceBits0_ & 16384) == 16384) {
            size += p_2.h0(22, sourceUrl_);
        }
        if ((presenceBits0_ & 32768) == 32768) {
            size += p_2.p0(23, votes_);
        }
        if ((presenceBits0_ & 65536) == 65536) {
            size += p_2.h0(25, languageText_);
        }
        if ((presenceBits0_ & 131072) == 131072) {
            size += p_2.p0(26, width_);
        }
        if ((presenceBits0_ & 262144) == 262144) {
            size += p_2.p0(27, height_);
        }
        if ((presenceBits0_ & 524288) == 524288) {
            size += p_2.n0(28, duration_);
        }
        if ((presenceBits0_ & 1048576) == 1048576) {
            size += p_2.p0(29, bitrate_);
        }
        if ((presenceBits0_ & 2097152) == 2097152) {
            size += p_2.p0(30, channels_);
        }
        if ((presenceBits0_ & 4194304) == 4194304) {
            size += p_2.p0(31, sampleRate_);
        }
        if ((presenceBits0_ & 8388608) == 8388608) {
            size += p_2.p0(32, frameCount_);
        }
        if ((presenceBits0_ & 16777216) == 16777216) {
            size += p_2.p0(33, frameRate_);
        }
        if ((presenceBits0_ & 33554432) == 33554432) {
            size += p_2.p0(34, trackCount_);
        }
        if ((presenceBits0_ & 67108864) == 67108864) {
            size += p_2.p0(35, chapterCount_);
        }
        if ((presenceBits0_ & 134217728) == 134217728) {
            size += p_2.h0(36, ownerNameText_);
        }
        if ((presenceBits0_ & 268435456) == 268435456) {
            size += p_2.h0(38, ownerName_);
        }
        if ((presenceBits0_ & 536870912) == 536870912) {
            size += p_2.p0(41, retryCount_);
        }
        if ((presenceBits0_ & 1073741824) == 1073741824) {
            size += p_2.p0(42, retryLimit_);
        }
        if ((presenceBits0_ & -2147483648) == -2147483648) {
            size += p_2.n0(43, expiresAt_);
        }
        if ((presenceBits1_ & 1) == 1) {
            // Boolean fields count a fixed amount from r0 and do not depend on the value.
            size += p_2.r0(44);
        }
        if ((presenceBits1_ & 2) == 2) {
            size += p_2.h0(45, regionCode_);
        }
        if ((presenceBits1_ & 4) == 4) {
            size += p_2.r0(46);
        }
        if ((presenceBits1_ & 8) == 8) {
            size += p_2.h0(47, tagline_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < tags_.size(); i++) {
                // j0 counts the string's own encoded length without a tag. The tags are added
                // below at two bytes each.
                dataSize += (p_2.j0((String) tags_.get(i)));
            }
            size += dataSize;
            // Two tag bytes per element of field 48.
            size += 2 * tags_.size();
        }
        if ((presenceBits1_ & 16) == 16) {
            size += p_2.n0(49, updatedAt_);
        }
        if ((presenceBits1_ & 32) == 32) {
            size += p_2.r0(50);
        }
        if ((presenceBits1_ & 64) == 64) {
            // Four payload bytes for the fixed-width float, plus whatever s0 returns for field 51.
            size += (4) + p_2.s0(51);
        }
        if ((presenceBits1_ & 128) == 128) {
            size += (4) + p_2.s0(52);
        }
        if ((presenceBits1_ & 256) == 256) {
            size += p_2.r0(53);
        }
        if ((presenceBits1_ & 512) == 512) {
            size += p_2.h0(54, theme_);
        }
        if ((presenceBits1_ & 1024) == 1024) {
            size += p_2.n0(55, createdAt_);
        }
        if ((presenceBits1_ & 2048) == 2048) {
            size += p_2.n0(56, modifiedAt_);
        }
        if ((presenceBits1_ & 4096) == 4096) {
            size += p_2.n0(57, lastSeenAt_);
        }
        if ((presenceBits1_ & 8192) == 8192) {
            size += p_2.p0(58, viewCount_);
        }
        if ((presenceBits1_ & 16384) == 16384) {
            size += p_2.p0(59, likeCount_);
        }
        if ((presenceBits1_ & 32768) == 32768) {
            size += p_2.p0(60, shareCount_);
        }
        if ((presenceBits1_ & 65536) == 65536) {
            size += p_2.p0(61, commentCount_);
        }
        if ((presenceBits1_ & 131072) == 131072) {
            size += p_2.p0(62, reportCount_);
        }
        if ((presenceBits1_ & 262144) == 262144) {
            size += p_2.p0(63, flagCount_);
        }
        if ((presenceBits1_ & 524288) == 524288) {
            size += p_2.p0(64, hitCount_);
        }
        if ((presenceBits1_ & 1048576) == 1048576) {
            size += p_2.p0(65, missCount_);
        }
        if ((presenceBits1_ & 2097152) == 2097152) {
            size += p_2.p0(66, errorCount_);
        }
        if ((presenceBits1_ & 4194304) == 4194304) {
            size += p_2.p0(67, warningCount_);
        }
        if ((presenceBits1_ & 8388608) == 8388608) {
            size += p_2.h0(68, checksum_);
        }
        if ((presenceBits1_ & 16777216) == 16777216) {
            size += p_2.p0(69, revision_);
        }
        if ((presenceBits1_ & 33554432) == 33554432) {
            size += p_2.p0(70, schemaVersion_);
        }
        if ((presenceBits1_ & 67108864) == 67108864) {
            // Eight payload bytes for fixed-width field 71.
            size += (8) + p_2.s0(71);
        }
        if ((presenceBits1_ & 134217728) == 134217728) {
            size += p_2.p0(72, ttlSeconds_);
        }
        if ((presenceBits1_ & 268435456) == 268435456) {
            size += p_2.p0(73, maxSize_);
        }
        {
            int dataSize = 0;
            int count = ((b0_2) items_).c;
            for (int i = 0; i < count; i++) {
                // t0 counts each int's varint length without a tag. This matches the unpacked,
                // one-tag-per-element output of the write method.
                dataSize += (p_2.t0(((b0_2) items_).e(i)));
            }
            size += dataSize;
            // Two tag bytes per element of field 74.
            size += 2 * count;
        }
        // Unknown-field bytes are included, so this total matches what the write method emits.
        size += b.d();
        c = size;
        return size;
    }
}
