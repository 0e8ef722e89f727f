/*
 * KeyValue is a protobuf-lite message with two optional strings in fields 1 and 2 and an optional
 * boolean in field 4, each marked by a presence bit. dynamicMethod creates instances, merges,
 * parses and hands out the lazily built shared parser. writeTo and getSerializedSize emit and
 * measure only the fields whose bit is set, followed by any unknown fields. The default instance
 * is frozen at class load and serves as the parser's prototype.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class KeyValue extends GeneratedMessageLite {
  /**
   * Presence bits: 1 key, 2 value, 4 flag. An empty string is still written when its bit is set.
   */
  public int bits;
  public static final KeyValue DEFAULT_INSTANCE;
  public String key;
  public String value;
  public boolean flag;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

  static {
    KeyValue keyValue = new KeyValue();
    DEFAULT_INSTANCE = keyValue;
    keyValue.makeImmutable();
  }

  public KeyValue() {
    // Both strings start empty with all bits clear, so a fresh instance serializes to zero bytes.
    String str = "";
    this.key = str;
    this.value = str;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        // new mutable instance
        return new KeyValue();
      case 2:
        return DEFAULT_INSTANCE;
      case 4:
        // new builder
        return new MessageBatchBuilder(DEFAULT_INSTANCE);
      case 7:
        return DEFAULT_INSTANCE;
      // Nothing needs freezing here because the message has no repeated fields.
      case 3:
        return null;
      case 8:
        // lazily created parser
        if (PARSER == null) {
          synchronized (KeyValue.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 5: {
        // merge another message into this one
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        KeyValue keyValue = (KeyValue) arg1;
        this.key = visitor.visitString((this.bits & 1) == 1, this.key, (keyValue.bits & 1) == 1, keyValue.key);
        this.value = visitor.visitString((this.bits & 2) == 2, this.value, (keyValue.bits & 2) == 2, keyValue.value);
        this.flag = visitor.visitBoolean((this.bits & 4) == 4, this.flag, (keyValue.bits & 4) == 4, keyValue.flag);
        // Bits are unioned only for a real merge: this.bits 1 and other bits 6 give 7.
        if (visitor != GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          return this;
        }
        this.bits |= keyValue.bits;
        return this;
      }
      case 6:
        // parse fields from the input stream
        Object typedArg0 = arg0;
        CodedInputStream codedReader = (CodedInputStream) typedArg0;
        boolean z = false;
        while (!z) {
          try {
            try {
              int tag = codedReader.readTag();
              if (tag != 0) {
                // Tag 10 is field 1 length-delimited, 18 is field 2 length-delimited and 32 is
                // field 4 varint; field 3 has no case, so it is kept like any other unknown tag.
                if (tag != 10) {
                  if (tag != 18) {
                    if (tag != 32) {
                      if (!parseUnknownField(tag, codedReader)) {
                        z = true;
                      }
                    } else {
                      this.bits |= 4;
                      this.flag = codedReader.readBool();
                    }
                  } else {
                    // The string is read before the bit is set, so a failed read leaves bit 2
                    // clear.
                    String readString = codedReader.readString();
                    this.bits |= 2;
                    this.value = readString;
                  }
                } else {
                  String readString2 = codedReader.readString();
                  this.bits |= 1;
                  this.key = readString2;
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
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields go out in the order 1, 2, 4, then any unknown fields; getSerializedSize must count
    // exactly these.
    if ((this.bits & 1) == 1) {
      output.writeString(1, this.key);
    }
    if ((this.bits & 2) == 2) {
      output.writeString(2, this.value);
    }
    if ((this.bits & 4) == 4) {
      output.writeBool(4, this.flag);
    }
    this.unknownFields.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    int i;
    int i2 = this.memoizedSerializedSize;
    if (i2 != -1) {
      return i2;
    }
    if ((this.bits & 1) == 1) {
      // For example, key "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
      i = 0 + CodedOutputStream.computeStringSize(1, this.key);
    } else {
      i = 0;
    }
    if ((this.bits & 2) == 2) {
      i += CodedOutputStream.computeStringSize(2, this.value);
    }
    if ((this.bits & 4) == 4) {
      // A bool is always 2 bytes here, 1 for tag 32 and 1 for the value, whatever flag holds.
      i += CodedOutputStream.computeBoolSize(4, true);
    }
    int serializedSize = i + this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = serializedSize;
    return serializedSize;
  }
}
