/*
 * MessageBatch is a protobuf-lite message with two repeated KeyValue lists in fields 1 and 2 and
 * three optional booleans in fields 3 to 5. The booleans' presence is kept in bits, while the
 * lists count by their elements. Parsing fills this instance tag by tag, giving each list its own
 * writable copy on first use. writeTo emits the lists first and then the set booleans, and
 * getSerializedSize counts the same items in the same order and caches the total. The default
 * instance is frozen at class load and backs the parser and builder.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class MessageBatch extends GeneratedMessageLite {
  /**
   * Presence bits: 1 enabled, 2 active, 4 visible. The two lists have no bits; an empty list
   * simply writes nothing.
   */
  public int bits;
  public static final MessageBatch DEFAULT_INSTANCE;
  /**
   * KeyValue elements read from field 1; secondary holds those from field 2.
   */
  public Internal.ProtobufList primary;
  public Internal.ProtobufList secondary;
  public boolean enabled;
  public boolean active;
  public boolean visible;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

  static {
    MessageBatch messageBatch = new MessageBatch();
    DEFAULT_INSTANCE = messageBatch;
    messageBatch.makeImmutable();
  }

  public MessageBatch() {
    // Both lists start as one shared empty list, and parsing swaps in a private copy before the
    // first add.
    Internal.ProtobufList stringList = emptyProtobufList();
    this.primary = stringList;
    this.secondary = stringList;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    Object typedArg2;
    // The runtime's MethodToInvoke is translated through EnumSwitchMap into these case numbers.
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new MessageBatch();
      case 2:
        return DEFAULT_INSTANCE;
      case 4:
        // new builder
        return new MessageBatchBuilder(DEFAULT_INSTANCE);
      case 7:
        return DEFAULT_INSTANCE;
      case 3:
        // make the repeated fields immutable
        this.primary.makeImmutable();
        this.secondary.makeImmutable();
        return null;
      case 8:
        // lazily created parser
        if (PARSER == null) {
          // The recheck under the class lock stores one parser even if several threads find it
          // null together.
          synchronized (MessageBatch.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 5: {
        // merge another message into this one
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        MessageBatch messageBatch = (MessageBatch) arg1;
        // Lists are combined by the visitor; for a merge, the other message's elements end up in
        // this message's lists.
        this.primary = visitor.visitList(this.primary, messageBatch.primary);
        this.secondary = visitor.visitList(this.secondary, messageBatch.secondary);
        // Each boolean is passed with both presence bits, so the visitor can tell unset from
        // explicitly false.
        this.enabled = visitor.visitBoolean((this.bits & 1) == 1, this.enabled, (messageBatch.bits & 1) == 1, messageBatch.enabled);
        this.active = visitor.visitBoolean((this.bits & 2) == 2, this.active, (messageBatch.bits & 2) == 2, messageBatch.active);
        this.visible = visitor.visitBoolean((this.bits & 4) == 4, this.visible, (messageBatch.bits & 4) == 4, messageBatch.visible);
        if (visitor != GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          return this;
        }
        // Bits are unioned only on a real merge: this.bits 2 and other bits 5 give 7, so all three
        // booleans are written afterwards.
        this.bits |= messageBatch.bits;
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
                // Tag 10 is field 1 and 18 field 2, both length-delimited; 24, 32 and 40 are
                // fields 3, 4 and 5 as varints.
                if (tag != 10) {
                  if (tag != 18) {
                    if (tag != 24) {
                      if (tag != 32) {
                        if (tag != 40) {
                          // Any other tag is kept in unknownFields and written back at the end of
                          // writeTo.
                          if (!parseUnknownField(tag, codedReader)) {
                            z = true;
                          }
                        } else {
                          this.bits |= 4;
                          this.visible = codedReader.readBool();
                        }
                      } else {
                        this.bits |= 2;
                        this.active = codedReader.readBool();
                      }
                    } else {
                      this.bits |= 1;
                      this.enabled = codedReader.readBool();
                    }
                  } else {
                    // Without this copy, adding would hit the shared empty list or a list frozen
                    // by case 3.
                    if (!this.secondary.isModifiable()) {
                      this.secondary = mutableCopy(this.secondary);
                    }
                    // Each record is parsed with KeyValue's own parser, with the extension
                    // registry passed down, and is appended in input order.
                    this.secondary.add((KeyValue) codedReader.readMessage(KeyValue.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                  }
                } else {
                  if (!this.primary.isModifiable()) {
                    this.primary = mutableCopy(this.primary);
                  }
                  this.primary.add((KeyValue) codedReader.readMessage(KeyValue.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                }
              } else {
                z = true;
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e2) {
              // An I/O failure is rethrown with this partly parsed message attached as the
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
    // The parsed data stays in this instance; the prototype is what gets returned.
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Lists are written element by element, each as its own length-delimited record under its
    // field number.
    for (int i = 0; i < this.primary.size(); i++) {
      output.writeMessage(1, (GeneratedMessageLite) this.primary.get(i));
    }
    for (int i2 = 0; i2 < this.secondary.size(); i2++) {
      output.writeMessage(2, (GeneratedMessageLite) this.secondary.get(i2));
    }
    if ((this.bits & 1) == 1) {
      output.writeBool(3, this.enabled);
    }
    if ((this.bits & 2) == 2) {
      output.writeBool(4, this.active);
    }
    if ((this.bits & 4) == 4) {
      output.writeBool(5, this.visible);
    }
    this.unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    int i;
    // -1 means not yet computed; the cached size is not refreshed if fields change later.
    int i2 = this.memoizedSerializedSize;
    if (i2 != -1) {
      return i2;
    }
    int i3 = 0;
    for (int i4 = 0; i4 < this.primary.size(); i4++) {
      i3 += CodedOutputStream.computeMessageSize(1, (GeneratedMessageLite) this.primary.get(i4));
    }
    for (int i5 = 0; i5 < this.secondary.size(); i5++) {
      i3 += CodedOutputStream.computeMessageSize(2, (GeneratedMessageLite) this.secondary.get(i5));
    }
    if ((this.bits & 1) == 1) {
      // Each set boolean adds 2 bytes, 1 tag byte and 1 value byte, so all three set add 6.
      i = i3 + CodedOutputStream.computeBoolSize(3, true);
    } else {
      i = i3;
    }
    if ((this.bits & 2) == 2) {
      i += CodedOutputStream.computeBoolSize(4, true);
    }
    if ((this.bits & 4) == 4) {
      i += CodedOutputStream.computeBoolSize(5, true);
    }
    int serializedSize = i + this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = serializedSize;
    return serializedSize;
  }
}
