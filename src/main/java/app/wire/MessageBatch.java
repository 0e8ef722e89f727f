package app.wire;

import i2.a0_2;
import i2.e0_2;
import i2.g0_2;
import i2.g_2;
import i2.i0;
import i2.l_2;
import i2.p_2;
import i2.r_2;
import i2.u_2;
import i2.y_2;
import i2.z_2;
import java.io.IOException;

/**
 * Message with two repeated KeyValue lists (fields 1 and 2) and three optional booleans (fields 3
 * to 5); each boolean's presence is tracked by one bit of bits: 1, 2 and 4.
 */
public final class MessageBatch extends a0_2 {
  public int bits;
  public static final MessageBatch DEFAULT_INSTANCE;
  public e0_2 primary;
  public e0_2 secondary;
  public boolean enabled;
  public boolean active;
  public boolean visible;
  public static volatile u_2 PARSER;

  static {
    // The default instance is created once, then p() is called on it before any parse or builder
    // can reach it.
    MessageBatch messageBatch = new MessageBatch();
    DEFAULT_INSTANCE = messageBatch;
    messageBatch.p();
  }

  public MessageBatch() {
    // Both lists start as the same shared i0.c instance; the parse path copies a list before its
    // first add, so neither list is changed in place.
    e0_2 stringList = i0.c;
    this.primary = stringList;
    this.secondary = stringList;
  }

  @Override
  public final Object f(Object arg0, int method, Object arg1) {
    Object typedArg2;
    switch (a_2.a[t.e.a(method)]) {
      case 1:
        // new mutable instance
        return new MessageBatch();
      case 2:
        return DEFAULT_INSTANCE;
      case 4:
        // new builder
        return new BatchMessageBuilder(DEFAULT_INSTANCE);
      case 7:
        return DEFAULT_INSTANCE;
      case 3:
        // make the repeated fields immutable
        ((g_2) this.primary).a = false;
        ((g_2) this.secondary).a = false;
        return null;
      case 8:
        // lazily created parser
        if (PARSER == null) {
          synchronized (MessageBatch.class) {
            if (PARSER == null) {
              PARSER = new u_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 5: {
        // merge another message into this one
        z_2 visitor = (z_2) arg0;
        MessageBatch messageBatch = (MessageBatch) arg1;
        this.primary = visitor.m(this.primary, messageBatch.primary);
        this.secondary = visitor.m(this.secondary, messageBatch.secondary);
        // Each boolean merges on its presence bit, so a field never set in the other message keeps
        // this message's value.
        this.enabled = visitor.c((this.bits & 1) == 1, this.enabled, (messageBatch.bits & 1) == 1, messageBatch.enabled);
        this.active = visitor.c((this.bits & 2) == 2, this.active, (messageBatch.bits & 2) == 2, messageBatch.active);
        this.visible = visitor.c((this.bits & 4) == 4, this.visible, (messageBatch.bits & 4) == 4, messageBatch.visible);
        // bits are combined only for the y_2.a visitor; any other visitor returns with this.bits
        // unchanged.
        if (visitor != y_2.a) {
          return this;
        }
        this.bits |= messageBatch.bits;
        return this;
      }
      case 6:
        // parse fields from the input stream
        Object typedArg0 = arg0;
        typedArg2 = arg1;
        l_2 codedReader = (l_2) typedArg0;
        r_2 extensionRegistry = (r_2) typedArg2;
        boolean z = false;
        while (!z) {
          try {
            try {
              int tag = codedReader.a();
              if (tag != 0) {
                // Tags are (field << 3) | wire type: 10 and 18 are fields 1 and 2
                // length-delimited, and 24, 32 and 40 are fields 3, 4 and 5 as varints.
                if (tag != 10) {
                  if (tag != 18) {
                    if (tag != 24) {
                      if (tag != 32) {
                        if (tag != 40) {
                          // Any other tag is handed to k(); a false result ends the loop, as tag 0
                          // does.
                          if (!k(tag, codedReader)) {
                            z = true;
                          }
                        } else {
                          this.bits |= 4;
                          this.visible = codedReader.o();
                        }
                      } else {
                        this.bits |= 2;
                        this.active = codedReader.o();
                      }
                    } else {
                      this.bits |= 1;
                      this.enabled = codedReader.o();
                    }
                  } else {
                    // While the list's a flag is false it must not be modified, so it is replaced
                    // by the copy from a0_2.e before the add.
                    if (!((g_2) this.secondary).a) {
                      this.secondary = a0_2.e(this.secondary);
                    }
                    ((g_2) this.secondary).add((KeyValue) codedReader.c(KeyValue.DEFAULT_INSTANCE.o(), extensionRegistry));
                  }
                } else {
                  if (!((g_2) this.primary).a) {
                    this.primary = a0_2.e(this.primary);
                  }
                  ((g_2) this.primary).add((KeyValue) codedReader.c(KeyValue.DEFAULT_INSTANCE.o(), extensionRegistry));
                }
              } else {
                z = true;
              }
            } catch (g0_2 e) {
              // Checked parse errors leave f wrapped in RuntimeException; IOException is first
              // turned into g0_2 so callers see one kind of cause.
              throw new RuntimeException(e);
            } catch (IOException e2) {
              throw new RuntimeException(new g0_2(e2.getMessage(), 0));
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
  public final void i(p_2 output) throws IOException {
    // Repeated entries are written in list order, then the booleans only when their bit is set,
    // then the b fields last.
    for (int i = 0; i < this.primary.size(); i++) {
      output.b0(1, (a0_2) this.primary.get(i));
    }
    for (int i2 = 0; i2 < this.secondary.size(); i2++) {
      output.b0(2, (a0_2) this.secondary.get(i2));
    }
    if ((this.bits & 1) == 1) {
      output.d0(3, this.enabled);
    }
    if ((this.bits & 2) == 2) {
      output.d0(4, this.active);
    }
    if ((this.bits & 4) == 4) {
      output.d0(5, this.visible);
    }
    this.b.b(output);
  }

  @Override
  public final int m() {
    int i;
    // c caches the size; -1 means not yet computed. The cached value is returned as is, so a field
    // changed after the first call is not counted.
    int i2 = this.c;
    if (i2 != -1) {
      return i2;
    }
    int i3 = 0;
    for (int i4 = 0; i4 < this.primary.size(); i4++) {
      i3 += p_2.g0(1, (a0_2) this.primary.get(i4));
    }
    for (int i5 = 0; i5 < this.secondary.size(); i5++) {
      i3 += p_2.g0(2, (a0_2) this.secondary.get(i5));
    }
    if ((this.bits & 1) == 1) {
      // r0 gives a boolean's whole field size from its number alone, because the value is always
      // one byte.
      i = i3 + p_2.r0(3);
    } else {
      i = i3;
    }
    if ((this.bits & 2) == 2) {
      i += p_2.r0(4);
    }
    if ((this.bits & 4) == 4) {
      i += p_2.r0(5);
    }
    int serializedSize = i + this.b.d();
    this.c = serializedSize;
    return serializedSize;
  }
}
