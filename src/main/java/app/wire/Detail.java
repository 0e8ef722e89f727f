/*
 * Defines a protobuf-lite message with a string label in field 1 and a bool in field 2, using the
 * same dynamicMethod dispatch as the package's other messages. That dispatch covers create,
 * default instance, builder, visitor merge, stream parse and a lazily made parser. Bit 1 of
 * presentFields marks label and bit 2 marks enabled. getSerializedSize and writeTo consult the
 * same bits in the same order, so an unset field adds neither bytes nor output.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message with a label (field 1) and an enabled flag (field 2).
 */
public final class Detail extends GeneratedMessageLite {
  public static final Detail defaultInstance;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;

  public int presentFields;
  public String label = "";
  public boolean enabled;

  static  {
    Detail instance = new Detail();
    defaultInstance = instance;
    instance.makeImmutable();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object other) {
    // An operation code that EnumSwitchMap maps outside 1 to 8 reaches the default and throws
    // UnsupportedOperationException.
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        return new Detail();
      case 2:
        return defaultInstance;
      case 3:
        return null;
      case 4:
        return new DetailBuilder(defaultInstance);
      case 5:
        {
          // Merge the other message's fields into this one
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg;
          Detail that = (Detail) other;
          boolean hasLabel = (this.presentFields & 1) == 1;
          String currentLabel = this.label;
          boolean otherHasLabel = (that.presentFields & 1) == 1;
          this.label = visitor.visitString(hasLabel, currentLabel, otherHasLabel, that.label);
          boolean hasEnabled = (this.presentFields & 2) == 2;
          boolean currentEnabled = this.enabled;
          boolean otherHasEnabled = (that.presentFields & 2) == 2;
          this.enabled = visitor.visitBoolean(hasEnabled, currentEnabled, otherHasEnabled, that.enabled);
          // Only a plain merge unions the bits: merging a message with just enabled set turns on
          // bit 2 here. Other visitors leave the bits alone.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            this.presentFields |= that.presentFields;
          }
          return this;
        }
      case 6:
        {
          // Parse fields from the reader until the end tag
          CodedInputStream reader = (CodedInputStream) arg;
          boolean done = false;
          while (!done) {
            try {
              int tag = reader.readTag();
              if (tag != 0) {
                // Tag 10 is field 1 length-delimited (1 × 8 + 2) and tag 16 is field 2 as a varint
                // (2 × 8 + 0). Tag 0 means end of input.
                if (tag == 10) {
                  String value = reader.readString();
                  this.presentFields |= 1;
                  this.label = value;
                  continue;
                }
                if (tag == 16) {
                  this.presentFields |= 2;
                  this.enabled = reader.readBool();
                  continue;
                }
                // Other tags go to parseUnknownField, and a false result ends parsing.
                if (this.parseUnknownField(tag, reader)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // Parse failures surface as RuntimeException. An IOException is wrapped with this
              // partly filled message attached.
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
      case 7:
        break;
      case 8:
        // The volatile field plus the lock ensure one parser is created even under concurrent
        // first calls.
        if (parser == null) {
          synchronized (Detail.class) {
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }

    // After parsing or case 7 the result is the default instance, not this message.
    return defaultInstance;
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    // -1 marks the size as not yet computed; after that the stored value is returned unchanged.
    if (size != -1) {
      return size;
    } else {
      size = 0;
      if ((this.presentFields & 1) == 1) {
        size = 0 + CodedOutputStream.computeStringSize(1, this.label);
      }

      int total = size;
      if ((this.presentFields & 2) == 2) {
        // A bool always costs its tag byte plus one value byte, so this adds 2 whatever enabled
        // holds.
        total = size + CodedOutputStream.computeBoolSize(2, true);
      }

      size = this.unknownFields.getSerializedSize() + total;
      this.memoizedSerializedSize = size;
      return size;
    }
  }

  @Override
  public final void writeTo(CodedOutputStream writer) throws IOException {
    if ((this.presentFields & 1) == 1) {
      writer.writeString(1, this.label);
    }

    if ((this.presentFields & 2) == 2) {
      writer.writeBool(2, this.enabled);
    }

    this.unknownFields.writeTo(writer);
  }
}
