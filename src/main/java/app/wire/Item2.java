/*
 * Defines a protobuf-lite message with an int64 timestamp in field 1 and a double weight in field
 * 2, dispatched through dynamicMethod like the package's other messages. Bits 1 and 2 of
 * presentFields mark which of the two are set. Parsing sets them, a plain merge unions them, and
 * getSerializedSize and writeTo emit only fields whose bit is set. weight starts at 1.0 rather
 * than 0, and that starting value is not written because its bit starts clear.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message with a timestamp (field 1) and a weight (field 2, defaults to 1.0).
 */
public final class Item2 extends GeneratedMessageLite {
  public static final Item2 defaultInstance;
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;

  public int presentFields;
  public long timestamp;
  /**
   * A fresh or default instance reports 1.0 while bit 2 is clear; parsing a weight replaces it.
   */
  public double weight = 1.0;

  static  {
    Item2 instance = new Item2();
    defaultInstance = instance;
    instance.makeImmutable();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object other) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      case 1:
        return new Item2();
      case 2:
        return defaultInstance;
      case 3:
        return null;
      case 4:
        return new ItemBuilder(defaultInstance);
      case 5:
        {
          // Merge the other message's fields into this one
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg;
          Item2 that = (Item2) other;
          boolean hasTimestamp = (this.presentFields & 1) == 1;
          long currentTimestamp = this.timestamp;
          boolean otherHasTimestamp = (that.presentFields & 1) == 1;
          this.timestamp = visitor.visitLong(hasTimestamp, currentTimestamp, otherHasTimestamp, that.timestamp);
          boolean hasWeight = (this.presentFields & 2) == 2;
          double currentWeight = this.weight;
          boolean otherHasWeight = (that.presentFields & 2) == 2;
          this.weight = visitor.visitDouble(hasWeight, currentWeight, otherHasWeight, that.weight);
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
                // Tag 8 is field 1 as a varint (1 × 8 + 0), and tag 17 is field 2 as fixed 64-bit
                // (2 × 8 + 1).
                if (tag == 8) {
                  this.presentFields |= 1;
                  this.timestamp = reader.readInt64();
                  continue;
                }
                if (tag == 17) {
                  this.presentFields |= 2;
                  // The eight raw bytes are read as a little-endian long and reinterpreted as the
                  // double's bit pattern.
                  this.weight = Double.longBitsToDouble(reader.readFixed64());
                  continue;
                }
                // Unknown tags are kept for rewriting; a false result ends the loop.
                if (this.parseUnknownField(tag, reader)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              // I/O failures become an InvalidProtocolBufferException holding this partly parsed
              // message, wrapped as unchecked.
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
      case 7:
        break;
      case 8:
        // At most one parser is made, on the first request, under the class lock.
        if (parser == null) {
          synchronized (Item2.class) {
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }

    return defaultInstance;
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    // -1 means not computed; the first result is stored and returned on every later call.
    if (size != -1) {
      return size;
    } else {
      size = 0;
      if ((this.presentFields & 1) == 1) {
        size = 0 + CodedOutputStream.computeInt64Size(1, this.timestamp);
      }

      int total = size;
      // Example: field 2's tag takes one byte, so weight adds 1 + 8 = 9 bytes for any value.
      if ((this.presentFields & 2) == 2) {
        // tag plus a fixed 8-byte value
        total = size + (CodedOutputStream.computeTagSize(2) + 8);
      }

      size = this.unknownFields.getSerializedSize() + total;
      this.memoizedSerializedSize = size;
      return size;
    }
  }

  @Override
  public final void writeTo(CodedOutputStream writer) throws IOException {
    if ((this.presentFields & 1) == 1) {
      writer.writeInt64(1, this.timestamp);
    }

    if ((this.presentFields & 2) == 2) {
      // Raw bits keep the exact pattern, including NaN payloads, so parsing restores the same
      // double.
      writer.writeFixed64(2, Double.doubleToRawLongBits(this.weight));
    }

    this.unknownFields.writeTo(writer);
  }
}
