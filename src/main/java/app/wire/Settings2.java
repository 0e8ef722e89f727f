/*
 * Lite protobuf message with sixteen fields: nine repeated string lists, two repeated int lists, a
 * repeated float list, a repeated list of Item messages, and three optional scalars (title,
 * enabled, summary). The scalars' presence is kept in bitField0 bits 1, 2 and 4. dynamicMethod
 * serves the runtime. It creates instances, hands out one lazily built shared parser, freezes
 * every list, merges another Settings2 through a visitor, and parses wire input into this object.
 * Parsing accepts both packed and one-at-a-time encodings for the numeric lists, but writeTo
 * always emits one tagged element at a time. getSerializedSize adds up the same bytes that writeTo
 * emits and caches the total.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Settings2 extends GeneratedMessageLite {
  /**
   * Shared empty instance, frozen in the static block; the parser is built from it, and it is also
   * returned after parsing and by case 7.
   */
  public static final Settings2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Settings2();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Built lazily with double-checked locking in dynamicMethod; volatile so other threads see the
   * parser only once it is fully built.
   */
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER = null;

  /**
   * Presence bits: 1 for title, 2 for enabled, 4 for summary; repeated fields have no bit and
   * count only by their elements.
   */
  public int bitField0;

  /**
   * Every list starts as a shared unmodifiable empty list; parsing swaps in a mutable copy on the
   * first add.
   */
  public Internal.ProtobufList tags = emptyProtobufList();

  public Internal.ProtobufList labels = emptyProtobufList();

  public Internal.ProtobufList groups = emptyProtobufList();

  public Internal.ProtobufList hosts = emptyProtobufList();

  public Internal.ProtobufList paths = emptyProtobufList();

  public Internal.ProtobufList urls = emptyProtobufList();

  /**
   * Field 7, read either from tag 56 (one varint) or from tag 58 (a packed run of varints).
   */
  public Internal.IntList pageNumbers = emptyIntList();

  public String title = "";

  public boolean enabled = false;

  public Internal.ProtobufList notes = emptyProtobufList();

  /**
   * Field 11, holding nested Item messages that are parsed with Item's own shared parser.
   */
  public Internal.ProtobufList entries = emptyProtobufList();

  public String summary = "";

  public Internal.IntList codes = emptyIntList();

  public Internal.ProtobufList keys = emptyProtobufList();

  /**
   * Field 15, read from tag 122 (a packed run) or tag 125 (one fixed 32-bit float).
   */
  public Internal.FloatList scores = emptyFloatList();

  /**
   * Field 16, the only field whose tag needs two bytes on the wire.
   */
  public Internal.ProtobufList aliases = emptyProtobufList();

  public Settings2() {
  }

  /**
   * Tests presence bit 4; the merge uses it to pass summary's presence the same way the other
   * scalars pass theirs.
   */
  public final boolean hasSummary() {
    return (this.bitField0 & 4) == 4;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      // new instance
      case 1:
        return new Settings2();

      // builder
      case 4:
        return new MessageBatchBuilder(DEFAULT_INSTANCE);

      // default instance
      case 2:
        return DEFAULT_INSTANCE;

      // shared parser, created on first use
      case 8:
        if (PARSER == null) {
          synchronized (Settings2.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;

      // make the lists immutable
      case 3:
        // Freezes every list field, so that later writers must copy a list before they change it.
        this.tags.makeImmutable();
        this.labels.makeImmutable();
        this.groups.makeImmutable();
        this.hosts.makeImmutable();
        this.paths.makeImmutable();
        this.urls.makeImmutable();
        this.pageNumbers.makeImmutable();
        this.notes.makeImmutable();
        this.entries.makeImmutable();
        this.codes.makeImmutable();
        this.keys.makeImmutable();
        this.scores.makeImmutable();
        this.aliases.makeImmutable();
        return null;

      // merge the other message through the visitor
      case 5: {
        // Repeated fields go through visitList and its int and float variants. Each scalar also
        // passes both sides' presence flags, so the visitor sees whether a value was actually set.
        GeneratedMessageLite.Visitor visiter = (GeneratedMessageLite.Visitor) arg1;
        Settings2 other = (Settings2) arg2;
        this.tags =
            visiter.visitList(
                this.tags, other.tags
            );
        this.labels =
            visiter.visitList(
                this.labels, other.labels
            );
        this.groups =
            visiter.visitList(
                this.groups, other.groups
            );
        this.hosts =
            visiter.visitList(
                this.hosts, other.hosts
            );
        this.paths =
            visiter.visitList(
                this.paths, other.paths
            );
        this.urls =
            visiter.visitList(
                this.urls, other.urls
            );
        this.pageNumbers =
            visiter.visitIntList(
                this.pageNumbers, other.pageNumbers
            );
        this.title =
            visiter.visitString(
                (this.bitField0 & 1) == 1, this.title, (other.bitField0 & 1) == 1, other.title
            );
        this.enabled =
            visiter.visitBoolean(
                (this.bitField0 & 2) == 2, this.enabled, (other.bitField0 & 2) == 2, other.enabled
            );
        this.notes =
            visiter.visitList(
                this.notes, other.notes
            );
        this.entries =
            visiter.visitList(
                this.entries, other.entries
            );
        this.summary =
            visiter.visitString(
                hasSummary(), this.summary, other.hasSummary(), other.summary
            );
        this.codes =
            visiter.visitIntList(
                this.codes, other.codes
            );
        this.keys =
            visiter.visitList(
                this.keys, other.keys
            );
        this.scores =
            visiter.visitFloatList(
                this.scores, other.scores
            );
        this.aliases =
            visiter.visitList(
                this.aliases, other.aliases
            );
        // Presence bits are ORed only for a real merge; any other visitor leaves bitField0
        // unchanged.
        if (visiter == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bitField0 |= other.bitField0;
        }
        return this;
      }

      // read fields from the input
      case 6: {
        CodedInputStream input = (CodedInputStream) arg1;
        // The registry is used only when reading nested Item entries.
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is (field << 3) | wire type; e.g. 10 is field 1 length-delimited, 72 is
            // field 9 varint, 125 is field 15 fixed32, and 130 is field 16 length-delimited. A tag
            // of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;

              case 10: {
                String value = input.readString();
                // Copy on first add: a frozen or shared empty list is replaced with a mutable copy
                // before the value is appended. The same step repeats for every list below.
                if (!this.tags.isModifiable()) {
                  this.tags = mutableCopy(this.tags);
                }
                this.tags.add(value);
                break;
              }

              case 18: {
                String value = input.readString();
                if (!this.labels.isModifiable()) {
                  this.labels = mutableCopy(this.labels);
                }
                this.labels.add(value);
                break;
              }

              case 26: {
                String value = input.readString();
                if (!this.groups.isModifiable()) {
                  this.groups = mutableCopy(this.groups);
                }
                this.groups.add(value);
                break;
              }

              case 34: {
                String value = input.readString();
                if (!this.hosts.isModifiable()) {
                  this.hosts = mutableCopy(this.hosts);
                }
                this.hosts.add(value);
                break;
              }

              case 42: {
                String value = input.readString();
                if (!this.paths.isModifiable()) {
                  this.paths = mutableCopy(this.paths);
                }
                this.paths.add(value);
                break;
              }

              case 50: {
                String value = input.readString();
                if (!this.urls.isModifiable()) {
                  this.urls = mutableCopy(this.urls);
                }
                this.urls.add(value);
                break;
              }

              // Unpacked form of field 7: one varint after each tag.
              case 56:
                if (!this.pageNumbers.isModifiable()) {
                  this.pageNumbers = mutableCopy(this.pageNumbers);
                }
                this.pageNumbers.addInt(input.readRawVarint32());
                break;

              case 58: {
                // Packed form: the length prefix becomes a temporary read limit, so the loop stops
                // exactly at the end of the run, and popLimit then restores the outer limit. A
                // zero-length run reads nothing and leaves the list uncopied.
                final int limit = input.pushLimit(input.readRawVarint32());
                if (!this.pageNumbers.isModifiable() && input.getBytesUntilLimit() > 0) {
                  this.pageNumbers = mutableCopy(this.pageNumbers);
                }
                while (input.getBytesUntilLimit() > 0) {
                  this.pageNumbers.addInt(input.readRawVarint32());
                }
                input.popLimit(limit);
                break;
              }

              case 66:
                this.title = input.readString();
                this.bitField0 |= 1;
                break;

              case 72:
                this.bitField0 |= 2;
                // The bit is set before the value is read, so it is already set if the read
                // throws.
                this.enabled = input.readBool();
                break;

              case 82: {
                String value = input.readString();
                if (!this.notes.isModifiable()) {
                  this.notes = mutableCopy(this.notes);
                }
                this.notes.add(value);
                break;
              }

              case 90:
                if (!this.entries.isModifiable()) {
                  this.entries = mutableCopy(this.entries);
                }
                // Reads a length-prefixed Item with Item's parser, passing the extension registry
                // on.
                this.entries.add((Item) input.readMessage(
                    Item.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                break;

              case 98:
                // Bit 4 is set even for an empty string, so hasSummary then reports summary as
                // present.
                this.summary = input.readString();
                this.bitField0 |= 4;
                break;

              case 104:
                if (!this.codes.isModifiable()) {
                  this.codes = mutableCopy(this.codes);
                }
                this.codes.addInt(input.readRawVarint32());
                break;

              case 106: {
                // Same packed handling as field 7, here applied to field 13.
                final int limit2 = input.pushLimit(input.readRawVarint32());
                if (!this.codes.isModifiable() && input.getBytesUntilLimit() > 0) {
                  this.codes = mutableCopy(this.codes);
                }
                while (input.getBytesUntilLimit() > 0) {
                  this.codes.addInt(input.readRawVarint32());
                }
                input.popLimit(limit2);
                break;
              }

              case 114: {
                String value = input.readString();
                if (!this.keys.isModifiable()) {
                  this.keys = mutableCopy(this.keys);
                }
                this.keys.add(value);
                break;
              }

              case 122: {
                // Each packed float takes 4 bytes, so the copy gets room for the existing elements
                // plus length / 4. E.g. 2 existing scores and a 12-byte run give a capacity of 2 +
                // 3 = 5.
                final int length = input.readRawVarint32();
                final int limit3 = input.pushLimit(length);
                if (!this.scores.isModifiable() && input.getBytesUntilLimit() > 0) {
                  this.scores =
                      this.scores.mutableCopyWithCapacity(
                          this.scores.size() + length
                          / 4);
                }
                while (input.getBytesUntilLimit() > 0) {
                  this.scores.addFloat(input.readFloat());
                }
                input.popLimit(limit3);
                break;
              }

              case 125:
                // One fixed32 float: a frozen list is copied with room to grow, 10 slots when
                // empty and otherwise double the size; e.g. 3 elements give a capacity of 6.
                if (!this.scores.isModifiable()) {
                  int size = this.scores.size();
                  this.scores = this.scores.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                }
                this.scores.addFloat(input.readFloat());
                break;

              case 130: {
                String value = input.readString();
                if (!this.aliases.isModifiable()) {
                  this.aliases = mutableCopy(this.aliases);
                }
                this.aliases.add(value);
                break;
              }

              default:
                // Unrecognised tags are kept as unknown fields; a false result, such as for an
                // end-group tag, ends the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            // Plain I/O failures are rethrown unchecked, with this partly filled message attached
            // as the unfinished message.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }

      case 7:
        break;

      default:
        throw new UnsupportedOperationException();
    }
    // The parse branch and case 7 both arrive here and return the default instance, not this.
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields go out in field-number order, with each repeated element under its own tag and any
    // unknown fields from parsing at the end.
    for (int i = 0; i < this.tags.size(); i++) {
      output.writeString(1, (String) this.tags.get(i));
    }
    for (int i = 0; i < this.labels.size(); i++) {
      output.writeString(2, (String) this.labels.get(i));
    }
    for (int i = 0; i < this.groups.size(); i++) {
      output.writeString(3, (String) this.groups.get(i));
    }
    for (int i = 0; i < this.hosts.size(); i++) {
      output.writeString(4, (String) this.hosts.get(i));
    }
    for (int i = 0; i < this.paths.size(); i++) {
      output.writeString(5, (String) this.paths.get(i));
    }
    for (int i = 0; i < this.urls.size(); i++) {
      output.writeString(6, (String) this.urls.get(i));
    }
    // Written unpacked with one tag 56 per value, although the parser also accepts the packed
    // form.
    for (int i = 0; i < this.pageNumbers.size(); i++) {
      output.writeInt32(7, this.pageNumbers.getInt(i));
    }
    if ((this.bitField0 & 1) == 1) {
      output.writeString(8, this.title);
    }
    if ((this.bitField0 & 2) == 2) {
      output.writeBool(9, this.enabled);
    }
    for (int i = 0; i < this.notes.size(); i++) {
      output.writeString(10, (String) this.notes.get(i));
    }
    for (int i = 0; i < this.entries.size(); i++) {
      // Each entry gets field 11's tag and a length prefix taken from that Item's own serialized
      // size.
      output.writeMessage(11, (GeneratedMessageLite) this.entries.get(i));
    }
    if ((this.bitField0 & 4) == 4) {
      output.writeString(12, this.summary);
    }
    for (int i = 0; i < this.codes.size(); i++) {
      output.writeInt32(13, this.codes.getInt(i));
    }
    for (int i = 0; i < this.keys.size(); i++) {
      output.writeString(14, (String) this.keys.get(i));
    }
    for (int i = 0; i < this.scores.size(); i++) {
      // Each float is written as its raw IEEE 754 bits in fixed 4-byte form, so NaN bit patterns
      // are kept.
      output.writeFixed32(15, Float.floatToRawIntBits(this.scores.getFloat(i)));
    }
    for (int i = 0; i < this.aliases.size(); i++) {
      output.writeString(16, (String) this.aliases.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    // -1 means not yet computed; after the first call the cached total is returned as is.
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    i = 0;
    for (int j = 0; j < this.tags.size(); j++) {
      i += CodedOutputStream.computeStringSizeNoTag((String) this.tags.get(j));
    }
    // One tag byte per element: tags for fields 1 to 14 are below 128 and fit in a single varint
    // byte.
    i += this.tags.size() * 1;
    int k = 0;
    for (int j = 0; j < this.labels.size(); j++) {
      k += CodedOutputStream.computeStringSizeNoTag((String) this.labels.get(j));
    }
    i += k + this.labels.size() * 1;
    k = 0;
    for (int j = 0; j < this.groups.size(); j++) {
      k += CodedOutputStream.computeStringSizeNoTag((String) this.groups.get(j));
    }
    i += k + this.groups.size() * 1;
    k = 0;
    for (int j = 0; j < this.hosts.size(); j++) {
      k += CodedOutputStream.computeStringSizeNoTag((String) this.hosts.get(j));
    }
    i += k + this.hosts.size() * 1;
    k = 0;
    for (int j = 0; j < this.paths.size(); j++) {
      k += CodedOutputStream.computeStringSizeNoTag((String) this.paths.get(j));
    }
    i += k + this.paths.size() * 1;
    k = 0;
    for (int j = 0; j < this.urls.size(); j++) {
      k += CodedOutputStream.computeStringSizeNoTag((String) this.urls.get(j));
    }
    i += k + this.urls.size() * 1;
    k = 0;
    for (int j = 0; j < this.pageNumbers.size(); j++) {
      k += CodedOutputStream.computeInt32SizeNoTag(this.pageNumbers.getInt(j));
    }
    // Each value's varint length plus one tag byte; e.g. values 5 and 300 give 1 + 2 + 2 = 5
    // bytes, and a negative value takes ten bytes.
    i += k + this.pageNumbers.size();
    if ((this.bitField0 & 1) == 1) {
      i += CodedOutputStream.computeStringSize(8, this.title);
    }
    if ((this.bitField0 & 2) == 2) {
      // A bool always encodes as one byte, so sizing with true gives the same result as the stored
      // value would.
      i += CodedOutputStream.computeBoolSize(9, true);
    }
    k = 0;
    for (int j = 0; j < this.notes.size(); j++) {
      k += CodedOutputStream.computeStringSizeNoTag((String) this.notes.get(j));
    }
    i += k + this.notes.size() * 1;
    for (int j = 0; j < this.entries.size(); j++) {
      // computeMessageSize counts the tag, the length prefix and the nested Item's own size.
      i += CodedOutputStream.computeMessageSize(11, (GeneratedMessageLite) this.entries.get(j));
    }
    if ((this.bitField0 & 4) == 4) {
      i += CodedOutputStream.computeStringSize(12, this.summary);
    }
    k = 0;
    for (int j = 0; j < this.codes.size(); j++) {
      k += CodedOutputStream.computeInt32SizeNoTag(this.codes.getInt(j));
    }
    i += k + this.codes.size();
    k = 0;
    for (int j = 0; j < this.keys.size(); j++) {
      k += CodedOutputStream.computeStringSizeNoTag((String) this.keys.get(j));
    }
    i += k + this.keys.size() * 1;
    // four bytes per float plus one tag byte each
    k = this.scores.size() * 4;
    // E.g. three scores give 3 * 4 + 3 = 15 bytes.
    i += k + this.scores.size();
    k = 0;
    for (int j = 0; j < this.aliases.size(); j++) {
      k += CodedOutputStream.computeStringSizeNoTag((String) this.aliases.get(j));
    }
    // Field 16's tag, 130, takes two varint bytes, so each alias adds two tag bytes; e.g. aliases
    // ["x"] take 2 + 1 + 1 = 4 bytes.
    i += k + this.aliases.size() * 2;
    // Unknown fields kept from parsing are counted because writeTo emits them as well.
    i += unknownFields.getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }
}
