/*
 * Serializes and parses a small protobuf-lite message with an enum-like mode in field 1 and an int
 * count in field 2, with bitField0_ tracking which of the two is present. writeTo and
 * getSerializedSize apply the same presence checks, so the cached size matches the output.
 * dynamicMethod routes library operations through EnumSwitchMap.methodSwitchMap. The parser
 * accepts only recognised mode values into mode_ and moves any other value into unknown fields,
 * which writeTo emits again.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
public final class StatusMessage
  extends GeneratedMessageLite {
  /**
   * 0x01 marks mode_ as set and 0x02 marks count_.
   */
  public int bitField0_;

  /**
   * Defaults to 1, so reading mode_ while bit 0x01 is clear still gives 1.
   */
  public int mode_ = 1;
  public int count_;

  public StatusMessage() {}

@Override
public final void writeTo(CodedOutputStream output)
                    throws java.io.IOException {
  if (((bitField0_ & 0x00000001) == 0x00000001)) {
    output.writeInt32(1, mode_);
  }
  if (((bitField0_ & 0x00000002) == 0x00000002)) {
    output.writeInt32(2, count_);
  }
  unknownFields.writeTo(output);
}

@Override
public final int getSerializedSize() {
  int size = memoizedSerializedSize;
  if (size != -1) return size;

  size = 0;
  if (((bitField0_ & 0x00000001) == 0x00000001)) {
    // Enum size is the int32 varint size, matching what writeInt32 produces in writeTo.
    size += CodedOutputStream.computeEnumSize(1, mode_);
  }
  if (((bitField0_ & 0x00000002) == 0x00000002)) {
    size += CodedOutputStream.computeInt32Size(2, count_);
  }
  size += unknownFields.getSerializedSize();
  memoizedSerializedSize = size;
  return size;
}

@Override
protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
  switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
    case 1: {
      return new StatusMessage();
    }
    case 2: {
      return DEFAULT_INSTANCE;
    }
    case 3: {
      // With no repeated fields, freezing needs no work.
      return null;
    }
    case 4: {
      // The builder starts from the frozen default instance.
      return new StatusMessageBuilder(DEFAULT_INSTANCE);
    }
    case 5: {
      GeneratedMessageLite.Visitor v = (GeneratedMessageLite.Visitor) arg0;
      StatusMessage hint = (StatusMessage) arg1;
      this.mode_ = v.visitInt((this.bitField0_ & 0x00000001) == 0x00000001, this.mode_, (hint.bitField0_ & 0x00000001) == 0x00000001, hint.mode_);
      this.count_ = v.visitInt((this.bitField0_ & 0x00000002) == 0x00000002, this.count_, (hint.bitField0_ & 0x00000002) == 0x00000002, hint.count_);
      // Only a merge unions presence bits; other visitors leave bitField0_ as it was.
      if (v == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        this.bitField0_ |= hint.bitField0_;
      }
      return this;
    }
    case 6: {
      // Unlike ConfigMessage, this parse ignores the extension registry passed in arg1.
      CodedInputStream input = (CodedInputStream) arg0;
      boolean done = false;
      while (!done) {
        try {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0).
            case 8: {
              int rawValue = input.readInt32();
              // only modes 1 and 2 are known; any other value is kept as an unknown field
              if (rawValue != 1 && rawValue != 2) {
                // E.g. a raw 3 leaves bit 0x01 and mode_ unchanged and stores the varint under
                // field 1, so it still goes out on write.
                super.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                mode_ = rawValue;
              }
              break;
            }
            // Tag 16 is field 2 as a varint (2 << 3 | 0); a later occurrence overwrites count_.
            case 16: {
              bitField0_ |= 0x00000002;
              this.count_ = input.readInt32();
              break;
            }
            default: {
              if (!parseUnknownField(
                            tag, input)) {
                done = true;
              }
              break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave as unchecked exceptions wrapping the
          // InvalidProtocolBufferException.
          throw new RuntimeException(e);
        } catch (java.io.IOException e) {
          // Other I/O failures become InvalidProtocolBufferException carrying the partly parsed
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
      // Double-checked locking on the volatile field builds at most one shared parser.
      if (PARSER == null) {
        synchronized (StatusMessage.class) {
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
  // Cases 6 and 7 end here, returning the default instance; parsed values stay in this.
  return DEFAULT_INSTANCE;
}

public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

/**
 * Frozen at class load; it backs the builder, the parser and case 2.
 */
public static final StatusMessage DEFAULT_INSTANCE;

static {
  DEFAULT_INSTANCE = new StatusMessage();
  DEFAULT_INSTANCE.makeImmutable();
}

}
