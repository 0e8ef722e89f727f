/*
 * Serializes and parses a protobuf-lite message holding a nested Profile, a repeated string list
 * and five singular fields, with bitField0_ recording which singular fields are present. writeTo
 * and getSerializedSize walk the same fields in the same order under the same presence checks, so
 * the cached size matches the bytes actually written. dynamicMethod serves the library's lifecycle
 * operations through EnumSwitchMap.methodSwitchMap, including a tag-driven parse loop that sets
 * presence bits as fields arrive. DEFAULT_INSTANCE is frozen at class load and backs the lazily
 * created shared PARSER.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
public final class ConfigMessage
  extends GeneratedMessageLite {
  /**
   * Presence bits: 0x01 nested_, 0x02 name_, 0x04 timestamp_, 0x08 retryCount_, 0x10 enabled_,
   * 0x20 priority_; items_ has no bit and counts as present whenever it is non-empty.
   */
  public int bitField0_;

  /**
   * Stays null until field 1 is parsed or merged; the write and size paths substitute
   * Profile.DEFAULT_INSTANCE for null.
   */
  public Profile nested_;
  /**
   * Starts as the shared empty list, so the parser must swap in a mutable copy before its first
   * add.
   */
  public Internal.ProtobufList<String> items_ = GeneratedMessageLite.emptyProtobufList();
  public String name_ = "";
  public long timestamp_;
  public int retryCount_;
  public boolean enabled_;
  public int priority_;

  public ConfigMessage() {}

@Override
public final void writeTo(CodedOutputStream output)
                    throws java.io.IOException {
  // A set bit with a null nested_ is written as the empty default Profile rather than skipped.
  if (((bitField0_ & 0x00000001) == 0x00000001)) {
    output.writeMessage(1, nested_ == null ? Profile.DEFAULT_INSTANCE : nested_);
  }
  // Each element goes out as its own field-2 string, so an empty list writes nothing.
  for (int i = 0; i < items_.size(); i++) {
    output.writeString(2, items_.get(i));
  }
  if (((bitField0_ & 0x00000002) == 0x00000002)) {
    output.writeString(4, name_);
  }
  if (((bitField0_ & 0x00000004) == 0x00000004)) {
    output.writeInt64(5, timestamp_);
  }
  if (((bitField0_ & 0x00000008) == 0x00000008)) {
    output.writeInt32(6, retryCount_);
  }
  if (((bitField0_ & 0x00000010) == 0x00000010)) {
    output.writeBool(7, enabled_);
  }
  if (((bitField0_ & 0x00000020) == 0x00000020)) {
    output.writeInt32(8, priority_);
  }
  // Fields kept from unrecognised tags during parsing are re-emitted after the known ones.
  unknownFields.writeTo(output);
}

@Override
public final int getSerializedSize() {
  // -1 means not yet computed; any other value is returned without walking the fields again.
  int size = memoizedSerializedSize;
  if (size != -1) return size;

  size = 0;
  if (((bitField0_ & 0x00000001) == 0x00000001)) {
    size += CodedOutputStream.computeMessageSize(1, nested_ == null ? Profile.DEFAULT_INSTANCE : nested_);
  }
  {
    int dataSize = 0;
    for (int i = 0; i < items_.size(); i++) {
      dataSize += CodedOutputStream.computeStringSizeNoTag(items_.get(i));
    }
    size += dataSize;
    // Adds one tag byte per element, since tag 18 fits in a single varint byte; e.g. items
    // ["ab","c"] give data 3 + 2 = 5 plus 2 tag bytes = 7.
    size += items_.size();
  }
  if (((bitField0_ & 0x00000002) == 0x00000002)) {
    size += CodedOutputStream.computeStringSize(4, name_);
  }
  if (((bitField0_ & 0x00000004) == 0x00000004)) {
    size += CodedOutputStream.computeInt64Size(5, timestamp_);
  }
  if (((bitField0_ & 0x00000008) == 0x00000008)) {
    size += CodedOutputStream.computeInt32Size(6, retryCount_);
  }
  if (((bitField0_ & 0x00000010) == 0x00000010)) {
    // A bool always encodes as one byte, so sizing with true gives the same result as sizing
    // enabled_.
    size += CodedOutputStream.computeBoolSize(7, true);
  }
  if (((bitField0_ & 0x00000020) == 0x00000020)) {
    size += CodedOutputStream.computeInt32Size(8, priority_);
  }
  size += unknownFields.getSerializedSize();
  memoizedSerializedSize = size;
  return size;
}

@Override
protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
  // The library's operation ordinal is turned into the case numbers below; an ordinal whose map
  // slot stays 0 reaches default and throws.
  switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
    case 1: {
      return new ConfigMessage();
    }
    case 2: {
      return DEFAULT_INSTANCE;
    }
    case 3: {
      // Once frozen, the parser's isModifiable check forces a copy before it adds to the list.
      this.items_.makeImmutable();
      return null;
    }
    case 4: {
      return new NestedMessageBuilder();
    }
    case 5: {
      GeneratedMessageLite.Visitor v = (GeneratedMessageLite.Visitor) arg0;
      ConfigMessage hint = (ConfigMessage) arg1;
      this.nested_ = (Profile) v.visitMessage(this.nested_, hint.nested_);
      this.items_ = v.visitList(this.items_, hint.items_);
      // Both presence flags go to the visitor so it can tell an unset field from one holding zero
      // or an empty string.
      this.name_ = v.visitString(
                (this.bitField0_ & 0x00000002) == 0x00000002, this.name_,
                (hint.bitField0_ & 0x00000002) == 0x00000002, hint.name_);
      this.timestamp_ = v.visitLong(
                (this.bitField0_ & 0x00000004) == 0x00000004, this.timestamp_,
                (hint.bitField0_ & 0x00000004) == 0x00000004, hint.timestamp_);
      this.retryCount_ = v.visitInt((this.bitField0_ & 0x00000008) == 0x00000008, this.retryCount_, (hint.bitField0_ & 0x00000008) == 0x00000008, hint.retryCount_);
      this.enabled_ = v.visitBoolean(
                (this.bitField0_ & 0x00000010) == 0x00000010, this.enabled_,
                (hint.bitField0_ & 0x00000010) == 0x00000010, hint.enabled_);
      this.priority_ = v.visitInt((this.bitField0_ & 0x00000020) == 0x00000020, this.priority_, (hint.bitField0_ & 0x00000020) == 0x00000020, hint.priority_);
      // Only a merge unions the presence bits; other visitors leave bitField0_ unchanged.
      if (v == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        this.bitField0_ |= hint.bitField0_;
      }
      return this;
    }
    case 6: {
      CodedInputStream input = (CodedInputStream) arg0;
      ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
      boolean done = false;
      while (!done) {
        try {
          // readTag yields 0 at end of input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2).
            case 10: {
              NestedMessageBuilder subBuilder = null;
              // If field 1 was already read, the new occurrence is merged into the earlier value
              // instead of replacing it.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = (NestedMessageBuilder) nested_.toBuilder();
              }
              this.nested_ = (Profile) input.readMessage(
                            Profile.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.nested_);
                this.nested_ = (Profile) subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2, length-delimited; each occurrence appends one element.
            case 18: {
              String s = input.readString();
              if (!this.items_.isModifiable()) {
                this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
              }
              this.items_.add(s);
              break;
            }
            // Tags 34, 40, 48, 56 and 64 are fields 4 to 8 (field << 3 | wire type); a repeated
            // occurrence overwrites the earlier value.
            case 34: {
              String s = input.readString();
              bitField0_ |= 0x00000002;
              this.name_ = s;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000004;
              this.timestamp_ = input.readInt64();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000008;
              this.retryCount_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000010;
              this.enabled_ = input.readBool();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000020;
              this.priority_ = input.readInt32();
              break;
            }
            default: {
              // A false result stops parsing; otherwise the field is kept in unknownFields so
              // writeTo can emit it again.
              if (!parseUnknownField(
                            tag, input)) {
                done = true;
              }
              break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave dynamicMethod as unchecked exceptions wrapping the original
          // InvalidProtocolBufferException.
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          // Other I/O failures become InvalidProtocolBufferException carrying this partly parsed
          // message.
          throw new RuntimeException(
                        new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      break;
    }
    case 7: {
      break;
    }
    case 8: {
      // The volatile field and the second check under the class lock ensure only one parser is
      // built and all threads see it.
      if (PARSER == null) {
        synchronized (ConfigMessage.class) {
          if (PARSER == null) {
            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                            DEFAULT_INSTANCE);
          }
        }
      }
      return PARSER;
    }
    default: {
      throw new UnsupportedOperationException();
    }
  }
  // Cases 6 and 7 break out to here; parsed data stays in this, and the caller receives the
  // default instance.
  return DEFAULT_INSTANCE;
}

public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

/**
 * Created and frozen once at class load; case 2 and case 7 both hand it out.
 */
public static final ConfigMessage DEFAULT_INSTANCE;

static {
  DEFAULT_INSTANCE = new ConfigMessage();
  DEFAULT_INSTANCE.makeImmutable();
}

}
