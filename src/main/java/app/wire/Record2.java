/*
 * Record2 is a protobuf-lite message with an optional nested Profile plus strings, an enum-like
 * int, three int64s and a boolean, nine fields in all, each with its own presence bit. Parsing
 * dispatches on the wire tag, merges a repeated Profile into the existing one and sends kind
 * values outside 3 to 10 to unknown fields. writeTo and getSerializedSize cover the same set
 * fields in field-number order and finish with the unknown fields. Merging passes every field to
 * the visitor along with both presence bits. The default instance is frozen at class load and
 * backs the parser and builder.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Record2 extends GeneratedMessageLite {
  /**
   * Presence bits by field: 1 header, 2 name, 4 kind, 8 createdAt, 16 updatedAt, 32 owner, 64
   * source, 128 archived, 256 version. Only set bits are written.
   */
  public int bits;
  public static final Record2 DEFAULT_INSTANCE;
  public Profile header;
  public String name;
  /**
   * Wire field 4; parsing only stores values from 3 to 10 here.
   */
  public int kind;
  public long createdAt;
  public long updatedAt;
  public String owner;
  public String source;
  public boolean archived;
  public long version;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

  static {
    Record2 record2 = new Record2();
    DEFAULT_INSTANCE = record2;
    record2.makeImmutable();
  }

  public Record2() {
    String str = "";
    this.name = str;
    // kind starts at 3 with bit 4 clear, so the default is not written until it is set or parsed.
    this.kind = 3;
    this.owner = str;
    this.source = str;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    Object typedArg2;
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Record2();
      case 2:
        return DEFAULT_INSTANCE;
      case 4:
        // new builder
        return new RecordBuilder(DEFAULT_INSTANCE);
      case 7:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 8:
        // lazily created parser
        if (PARSER == null) {
          synchronized (Record2.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 5: {
        // merge another message into this one
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Record2 record2 = (Record2) arg1;
        // The header is passed to the visitor without a presence check; the other fields also hand
        // over both bits.
        this.header = (Profile) visitor.visitMessage(this.header, record2.header);
        this.name = visitor.visitString((this.bits & 2) == 2, this.name, (record2.bits & 2) == 2, record2.name);
        this.kind = visitor.visitInt((this.bits & 4) == 4, this.kind, (record2.bits & 4) == 4, record2.kind);
        this.createdAt = visitor.visitLong((this.bits & 8) == 8, this.createdAt, (record2.bits & 8) == 8, record2.createdAt);
        this.updatedAt = visitor.visitLong((this.bits & 16) == 16, this.updatedAt, (record2.bits & 16) == 16, record2.updatedAt);
        this.owner = visitor.visitString((this.bits & 32) == 32, this.owner, (record2.bits & 32) == 32, record2.owner);
        this.source = visitor.visitString((this.bits & 64) == 64, this.source, (record2.bits & 64) == 64, record2.source);
        this.archived = visitor.visitBoolean((this.bits & 128) == 128, this.archived, (record2.bits & 128) == 128, record2.archived);
        this.version = visitor.visitLong((this.bits & 256) == 256, this.version, (record2.bits & 256) == 256, record2.version);
        // Bits are unioned only on a real merge: this.bits 3 and other bits 256 give 259.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bits |= record2.bits;
        }
        return this;
      }
      case 6:
        // parse fields from the input stream
        Object typedArg0 = arg0;
        typedArg2 = arg1;
        CodedInputStream codedReader = (CodedInputStream) typedArg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) typedArg2;
        boolean z = false;
        while (!z) {
          try {
            try {
              int tag = codedReader.readTag();
              if (tag != 0) {
                // Tags 10, 18, 58 and 66 are fields 1, 2, 7 and 8, length-delimited; 32, 40, 48,
                // 72 and 88 are fields 4, 5, 6, 9 and 11 as varints. Fields 3 and 10 have no case
                // and are kept as unknown.
                if (tag != 10) {
                  if (tag != 18) {
                    if (tag != 32) {
                      if (tag != 40) {
                        if (tag != 48) {
                          if (tag != 58) {
                            if (tag != 66) {
                              if (tag != 72) {
                                if (tag != 88) {
                                  if (!parseUnknownField(tag, codedReader)) {
                                    z = true;
                                  }
                                } else {
                                  this.bits |= 256;
                                  this.version = codedReader.readInt64();
                                }
                              } else {
                                this.bits |= 128;
                                this.archived = codedReader.readBool();
                              }
                            } else {
                              // The bit is set only after readString returns, so a failed read
                              // leaves bit 64 clear.
                              this.source = codedReader.readString();
                              this.bits |= 64;
                            }
                          } else {
                            this.owner = codedReader.readString();
                            this.bits |= 32;
                          }
                        } else {
                          this.bits |= 16;
                          this.updatedAt = codedReader.readInt64();
                        }
                      } else {
                        this.bits |= 8;
                        this.createdAt = codedReader.readInt64();
                      }
                    } else {
                      // The value is read as a raw varint and range-checked before it is stored.
                      int readEnum = codedReader.readRawVarint32();
                      switch (readEnum) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                          this.bits |= 4;
                          this.kind = readEnum;
                          break;
                        default:
                          // unrecognized value is kept as an unknown field
                          mergeVarintField(4, readEnum);
                          break;
                      }
                    }
                  } else {
                    String readString = codedReader.readString();
                    this.bits |= 2;
                    this.name = readString;
                  }
                } else {
                  // A header already present under bit 1 absorbs the newly read one through its
                  // builder, so two field-1 records merge instead of the last one winning.
                  NestedMessageBuilder profileBuilder = (this.bits & 1) == 1 ? (NestedMessageBuilder) this.header.toBuilder() : null;
                  Profile profile = (Profile) codedReader.readMessage(Profile.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  this.header = profile;
                  if (profileBuilder != null) {
                    profileBuilder.mergeFrom(profile);
                    this.header = (Profile) profileBuilder.buildPartial();
                  }
                  this.bits |= 1;
                }
              } else {
                z = true;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e2) {
              // An I/O failure is rethrown with this partly filled message attached as the
              // unfinished result.
              throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
            }
          } catch (Throwable th) {
            throw th;
          }
        }
        break;
      default:
        throw new UnsupportedOperationException();
    }
    // Parsed values live in this instance; the prototype is what is returned.
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // A set bit 1 with a null header still writes field 1, using the empty default Profile.
    if ((this.bits & 1) == 1) {
      Profile profile = this.header;
      if (profile == null) {
        profile = Profile.DEFAULT_INSTANCE;
      }
      output.writeMessage(1, profile);
    }
    if ((this.bits & 2) == 2) {
      output.writeString(2, this.name);
    }
    if ((this.bits & 4) == 4) {
      // Only values 3 to 10 are stored by parsing, and these fit in one varint byte, so the write
      // here matches computeEnumSize below.
      output.writeInt32(4, this.kind);
    }
    if ((this.bits & 8) == 8) {
      output.writeInt64(5, this.createdAt);
    }
    if ((this.bits & 16) == 16) {
      output.writeInt64(6, this.updatedAt);
    }
    if ((this.bits & 32) == 32) {
      output.writeString(7, this.owner);
    }
    if ((this.bits & 64) == 64) {
      output.writeString(8, this.source);
    }
    if ((this.bits & 128) == 128) {
      output.writeBool(9, this.archived);
    }
    if ((this.bits & 256) == 256) {
      // Version goes out as field 11, the last known field, after which any unknown fields,
      // including a rejected kind, are appended.
      output.writeInt64(11, this.version);
    }
    this.unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    int size;
    // -1 means not computed; once cached, the size is not refreshed if fields change later.
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    if ((this.bits & 1) == 1) {
      Profile profile = this.header;
      if (profile == null) {
        profile = Profile.DEFAULT_INSTANCE;
      }
      size = 0 + CodedOutputStream.computeMessageSize(1, profile);
    } else {
      size = 0;
    }
    if ((this.bits & 2) == 2) {
      size += CodedOutputStream.computeStringSize(2, this.name);
    }
    if ((this.bits & 4) == 4) {
      size += CodedOutputStream.computeEnumSize(4, this.kind);
    }
    if ((this.bits & 8) == 8) {
      // An int64 is sized as a varint, so negative values are costly: createdAt -1 takes 1 tag
      // byte plus 10 value bytes, 11 in all.
      size += CodedOutputStream.computeInt64Size(5, this.createdAt);
    }
    if ((this.bits & 16) == 16) {
      size += CodedOutputStream.computeInt64Size(6, this.updatedAt);
    }
    if ((this.bits & 32) == 32) {
      size += CodedOutputStream.computeStringSize(7, this.owner);
    }
    if ((this.bits & 64) == 64) {
      size += CodedOutputStream.computeStringSize(8, this.source);
    }
    if ((this.bits & 128) == 128) {
      // A bool is always 2 bytes here, tag 72 and one value byte, whatever archived holds.
      size += CodedOutputStream.computeBoolSize(9, true);
    }
    if ((this.bits & 256) == 256) {
      size += CodedOutputStream.computeInt64Size(11, this.version);
    }
    int serializedSize = size + this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = serializedSize;
    return serializedSize;
  }
}
