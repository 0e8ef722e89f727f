package app.wire;

import app.support.BatchBuilder;
import i2.a0_2;
import i2.g0_2;
import i2.l_2;
import i2.p_2;
import i2.u_2;
import i2.y_2;
import i2.z_2;
import java.io.IOException;

/**
 * Message with string fields key (1) and value (2) and a boolean flag (4), tracked by bits 1, 2
 * and 4. No field 3 is read or written.
 */
public final class KeyValue extends a0_2 {
  public int bits;
  public static final KeyValue DEFAULT_INSTANCE;
  public String key;
  public String value;
  public boolean flag;
  public static volatile u_2 PARSER;

  static {
    KeyValue keyValue = new KeyValue();
    DEFAULT_INSTANCE = keyValue;
    keyValue.p();
  }

  public KeyValue() {
    // Both strings start as the same empty literal and are not null, so writing them never sees
    // null.
    String str = "";
    this.key = str;
    this.value = str;
  }

  @Override
  public final Object f(Object arg0, int method, Object arg1) {
    switch (a_2.a[t.e.a(method)]) {
      case 1:
        // new mutable instance
        return new KeyValue();
      case 2:
        return DEFAULT_INSTANCE;
      case 4:
        // new builder
        return new BatchBuilder(DEFAULT_INSTANCE);
      case 7:
        return DEFAULT_INSTANCE;
      // No repeated fields, so there is nothing to freeze.
      case 3:
        return null;
      case 8:
        // lazily created parser
        if (PARSER == null) {
          synchronized (KeyValue.class) {
            if (PARSER == null) {
              PARSER = new u_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 5: {
        // merge another message into this one
        z_2 visitor = (z_2) arg0;
        KeyValue keyValue = (KeyValue) arg1;
        // Each field merges on its presence bit, so an unset field in keyValue never overwrites
        // this one.
        this.key = visitor.l((this.bits & 1) == 1, this.key, (keyValue.bits & 1) == 1, keyValue.key);
        this.value = visitor.l((this.bits & 2) == 2, this.value, (keyValue.bits & 2) == 2, keyValue.value);
        this.flag = visitor.c((this.bits & 4) == 4, this.flag, (keyValue.bits & 4) == 4, keyValue.flag);
        // Presence bits are combined only when the visitor is y_2.a.
        if (visitor != y_2.a) {
          return this;
        }
        this.bits |= keyValue.bits;
        return this;
      }
      case 6:
        // parse fields from the input stream
        Object typedArg0 = arg0;
        l_2 codedReader = (l_2) typedArg0;
        boolean z = false;
        while (!z) {
          try {
            try {
              int tag = codedReader.a();
              if (tag != 0) {
                // Tag 10 is key, 18 is value, 32 is flag (field 4, varint); any other tag goes to
                // k().
                if (tag != 10) {
                  if (tag != 18) {
                    if (tag != 32) {
                      if (!k(tag, codedReader)) {
                        z = true;
                      }
                    } else {
                      this.bits |= 4;
                      this.flag = codedReader.o();
                    }
                  } else {
                    // The string is read before the bit is set, so a read that throws leaves bits
                    // unchanged.
                    String readString = codedReader.p();
                    this.bits |= 2;
                    this.value = readString;
                  }
                } else {
                  String readString2 = codedReader.p();
                  this.bits |= 1;
                  this.key = readString2;
                }
              } else {
                z = true;
              }
            } catch (g0_2 e) {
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
    // A key set to an empty string is still written while bit 1 is set; presence comes from bits,
    // not from the value.
    if ((this.bits & 1) == 1) {
      output.c0(1, this.key);
    }
    if ((this.bits & 2) == 2) {
      output.c0(2, this.value);
    }
    if ((this.bits & 4) == 4) {
      output.d0(4, this.flag);
    }
    this.b.b(output);
  }

  @Override
  public final int m() {
    int i;
    int i2 = this.c;
    // -1 means no cached size. The cache is not reset here when a field changes.
    if (i2 != -1) {
      return i2;
    }
    if ((this.bits & 1) == 1) {
      i = 0 + p_2.h0(1, this.key);
    } else {
      i = 0;
    }
    if ((this.bits & 2) == 2) {
      i += p_2.h0(2, this.value);
    }
    if ((this.bits & 4) == 4) {
      i += p_2.r0(4);
    }
    int serializedSize = i + this.b.d();
    this.c = serializedSize;
    return serializedSize;
  }
}
