/*
 * Envelope is a protobuf-lite message with an optional nested Profile in field 1, booleans in
 * fields 2 and 4, and repeated Header and PageInfo messages in fields 3 and 5. Presence of the
 * three singular fields is tracked in bits, while the lists count by their elements. dynamicMethod
 * is the single entry the runtime calls to create instances, merge, parse, freeze and fetch the
 * parser. writeTo and getSerializedSize walk the same fields in field-number order and must stay
 * in step. The frozen static default instance is the prototype behind the parser and the builder.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Envelope extends GeneratedMessageLite {
  /**
   * Presence bits: 1 marks header, 2 strict, 4 trusted. Output and merging test these bits, not
   * the values, so an explicit false is still written when its bit is on.
   */
  public int bits;
  /**
   * Frozen empty prototype, built once in the static block and returned wherever the runtime asks
   * for the default instance.
   */
  public static final Envelope DEFAULT_INSTANCE;
  public Profile header;
  public boolean strict;
  public Internal.ProtobufList entries;
  public boolean trusted;
  public Internal.ProtobufList attachments;
  /**
   * Volatile so the double-checked creation below publishes a fully built parser to every thread.
   */
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

  static {
    Envelope timeline = new Envelope();
    DEFAULT_INSTANCE = timeline;
    // Freezing keeps shared users of the prototype from changing it; writable messages come from
    // the new-instance case instead.
    timeline.makeImmutable();
  }

  public Envelope() {
    // Both lists start as one shared empty list; each add during parsing first checks isModifiable
    // and swaps in a private copy, so the shared list is never written to.
    Internal.ProtobufList stringList = emptyProtobufList();
    this.entries = stringList;
    this.attachments = stringList;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    Object typedArg2;
    // The runtime's MethodToInvoke is translated through EnumSwitchMap into the case numbers
    // below; cases 2 and 7 both return the frozen prototype.
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new Envelope();
      case 2:
        return DEFAULT_INSTANCE;
      case 4:
        // new builder
        return new MessageBatchBuilder(DEFAULT_INSTANCE);
      case 7:
        return DEFAULT_INSTANCE;
      case 3:
        // make the repeated fields immutable
        this.entries.makeImmutable();
        this.attachments.makeImmutable();
        return null;
      case 8:
        // lazily created parser
        if (PARSER == null) {
          // The second null check under the class lock stores one parser even when several threads
          // see null at the same moment.
          synchronized (Envelope.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 5: {
        // merge another message into this one
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Envelope timeline = (Envelope) arg1;
        this.header = (Profile) visitor.visitMessage(this.header, timeline.header);
        // Each side's presence bit travels with its value, so the visitor can tell an unset false
        // from an explicitly set false.
        this.strict = visitor.visitBoolean((this.bits & 2) == 2, this.strict, (timeline.bits & 2) == 2, timeline.strict);
        this.entries = visitor.visitList(this.entries, timeline.entries);
        this.trusted = visitor.visitBoolean((this.bits & 4) == 4, this.trusted, (timeline.bits & 4) == 4, timeline.trusted);
        this.attachments = visitor.visitList(this.attachments, timeline.attachments);
        // Bits are unioned only for a real merge: this.bits 1 and other bits 4 give 5, so header
        // and trusted are both written afterwards. Any other visitor leaves the bits alone.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bits |= timeline.bits;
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
                // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 16
                // field 2 varint, 26 field 3 length-delimited, 32 field 4 varint, 42 field 5
                // length-delimited.
                if (tag != 10) {
                  if (tag != 16) {
                    if (tag != 26) {
                      if (tag != 32) {
                        if (tag != 42) {
                          // Unrecognized tags are kept in unknownFields, and writeTo emits them
                          // again, so unknown data survives a round trip.
                          if (!parseUnknownField(tag, codedReader)) {
                            z = true;
                          }
                        } else {
                          // Each tag-42 record appends one PageInfo, so three records in the input
                          // give a list of three in input order.
                          if (!this.attachments.isModifiable()) {
                            this.attachments = mutableCopy(this.attachments);
                          }
                          this.attachments.add((PageInfo) codedReader.readMessage(PageInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                        }
                      } else {
                        this.bits |= 4;
                        this.trusted = codedReader.readBool();
                      }
                    } else {
                      if (!this.entries.isModifiable()) {
                        this.entries = mutableCopy(this.entries);
                      }
                      this.entries.add((Header) codedReader.readMessage(Header.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                    }
                  } else {
                    this.bits |= 2;
                    this.strict = codedReader.readBool();
                  }
                } else {
                  // A header already read under bit 1 is merged with the new one rather than
                  // replaced, following protobuf's rule that repeated occurrences of a singular
                  // message field combine.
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
              // Other I/O failures become InvalidProtocolBufferException with this message
              // attached as the unfinished result, so a caller can still inspect what was read
              // before the failure.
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
    // Parsed fields live in this instance; the value returned from here is the prototype, not the
    // parsed message.
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // A set bit 1 with a null header still writes field 1, using the empty default message.
    if ((this.bits & 1) == 1) {
      Profile profile = this.header;
      if (profile == null) {
        profile = Profile.DEFAULT_INSTANCE;
      }
      output.writeMessage(1, profile);
    }
    if ((this.bits & 2) == 2) {
      output.writeBool(2, this.strict);
    }
    for (int i = 0; i < this.entries.size(); i++) {
      output.writeMessage(3, (GeneratedMessageLite) this.entries.get(i));
    }
    if ((this.bits & 4) == 4) {
      output.writeBool(4, this.trusted);
    }
    for (int i2 = 0; i2 < this.attachments.size(); i2++) {
      output.writeMessage(5, (GeneratedMessageLite) this.attachments.get(i2));
    }
    this.unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    int size;
    // -1 means the size is not computed yet; after the first call the cached size is returned, so
    // it goes stale if fields change later.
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
      // A bool's encoded size does not depend on its value, so passing true gives the right count:
      // one tag byte plus one value byte, 2 in all.
      size += CodedOutputStream.computeBoolSize(2, true);
    }
    for (int i2 = 0; i2 < this.entries.size(); i2++) {
      // Each element costs its tag, its length prefix and its own size: a 5-byte element on field
      // 3 adds 1 + 1 + 5 = 7.
      size += CodedOutputStream.computeMessageSize(3, (GeneratedMessageLite) this.entries.get(i2));
    }
    if ((this.bits & 4) == 4) {
      size += CodedOutputStream.computeBoolSize(4, true);
    }
    for (int i3 = 0; i3 < this.attachments.size(); i3++) {
      size += CodedOutputStream.computeMessageSize(5, (GeneratedMessageLite) this.attachments.get(i3));
    }
    int serializedSize = size + this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = serializedSize;
    return serializedSize;
  }
}
