/*
 * Lite protobuf message with an optional name, an optional timestamp and a repeated list of tag
 * strings. The runtime calls dynamicMethod for each operation. That method looks up the
 * operation's ordinal in EnumSwitchMap.methodSwitchMap and then creates an instance, returns the
 * shared parser, freezes the list, merges another Item into this one, or parses wire input into
 * this object. Presence of the two scalar fields lives in bitField0: parsing sets it, merging
 * combines it, and writeTo and getSerializedSize read it to decide what to emit.
 */
package app.wire;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Item extends GeneratedMessageLite {
  /**
   * Shared empty instance, frozen in the static block; the parser is built from it, and it is also
   * what the parse branch returns.
   */
  public static final Item DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Item();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Built lazily with double-checked locking in dynamicMethod; volatile so another thread never
   * sees a half-built parser.
   */
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER = null;

  /**
   * Presence bits: 1 marks name as set and 2 marks timestamp; tags has no bit, and its elements
   * are written only when there are any.
   */
  public int bitField0;

  public String name = "";

  public long timestamp;

  /**
   * Starts as the shared unmodifiable empty list, so parsing must copy it before the first add.
   */
  public Internal.ProtobufList tags = emptyProtobufList();

  public Item() {
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (EnumSwitchMap.methodSwitchMap[method.ordinal()]) {
      // new instance
      case 1:
        return new Item();

      // builder
      case 4:
        return new MessageBatchBuilder(DEFAULT_INSTANCE);

      // default instance
      case 2:
        return DEFAULT_INSTANCE;

      // shared parser, created on first use
      case 8:
        if (PARSER == null) {
          synchronized (Item.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;

      // make the list immutable
      case 3:
        this.tags.makeImmutable();
        return null;

      // merge the other message through the visitor
      case 5: {
        GeneratedMessageLite.Visitor visiter = (GeneratedMessageLite.Visitor) arg1;
        Item other = (Item) arg2;
        this.name =
            visiter.visitString(
                (this.bitField0 & 1) == 1, this.name, (other.bitField0 & 1) == 1, other.name
            );
        this.timestamp =
            visiter.visitLong(
                (this.bitField0 & 2) == 2, this.timestamp, (other.bitField0 & 2) == 2, other.timestamp
            );
        this.tags =
            visiter.visitList(
                this.tags, other.tags
            );
        // Only a real merge ORs in the other message's presence bits; any other visitor leaves
        // bitField0 unchanged.
        if (visiter == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bitField0 |= other.bitField0;
        }
        return this;
      }

      // read fields from the input
      case 6: {
        CodedInputStream input = (CodedInputStream) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag is (field << 3) | wire type: 10 is field 1 length-delimited, 16 is field 2
            // varint, 26 is field 3 length-delimited, and 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;

              case 10:
                this.name = input.readString();
                this.bitField0 |= 1;
                break;

              case 16:
                this.bitField0 |= 2;
                this.timestamp = input.readInt64();
                break;

              case 26: {
                String value = input.readString();
                // The list may still be the frozen empty list or one frozen by makeImmutable, so
                // it is replaced with a mutable copy before the add.
                if (!this.tags.isModifiable()) {
                  this.tags = mutableCopy(this.tags);
                }
                this.tags.add(value);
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
    if ((this.bitField0 & 1) == 1) {
      output.writeString(1, this.name);
    }
    if ((this.bitField0 & 2) == 2) {
      output.writeInt64(2, this.timestamp);
    }
    for (int i = 0; i < this.tags.size(); i++) {
      output.writeString(3, (String) this.tags.get(i));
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
    if ((this.bitField0 & 1) == 1) {
      i = 0 + CodedOutputStream.computeStringSize(1, this.name);
    }
    if ((this.bitField0 & 2) == 2) {
      i += CodedOutputStream.computeInt64Size(2, this.timestamp);
    }
    int j = 0;
    for (int k = 0; k < this.tags.size(); k++) {
      j += CodedOutputStream.computeStringSizeNoTag((String) this.tags.get(k));
    }
    // Each element adds one byte for its field-3 tag; e.g. tags ["ab"] give 1 length byte + 2 data
    // bytes + 1 tag byte = 4.
    i += j + this.tags.size() * 1;
    i += unknownFields.getSerializedSize();
    this.memoizedSerializedSize = i;
    return i;
  }
}
