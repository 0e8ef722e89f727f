package app.wire;

import builder.MessageBuilder;
import enumutil.EnumOrdinals;
import java.io.IOException;

/**
 * Item is the element type of Settings2.entries, read as field 11.
 */
public final class Item extends i2.a0_2 {
  public static final Item DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Item();
    // The call on the shared default instance runs before any other code can reach it.
    DEFAULT_INSTANCE.p();
  }

  public static volatile i2.u_2 PARSER = null;

  public int bitField0;

  public String name = "";

  public long timestamp;

  public i2.e0_2 tags = i2.i0.c;

  public Item() {
  }

  @Override
  public final Object f(Object arg1, int method, Object arg2) {
    switch (MethodSwitchMap.cases[EnumOrdinals.ordinal(method)]) {
      // new instance
      case 1:
        return new Item();

      // builder
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      // default instance
      case 2:
        return DEFAULT_INSTANCE;

      // shared parser, created on first use
      case 8:
        // Double-checked locking on the volatile field makes every caller share one parser.
        if (PARSER == null) {
          synchronized (Item.class) {
            if (PARSER == null) {
              PARSER = new i2.u_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;

      // make the list immutable
      case 3:
        ((i2.g_2) this.tags).a = false;
        return null;

      // merge the other message through the visitor
      case 5: {
        i2.z_2 visiter = (i2.z_2) arg1;
        Item other = (Item) arg2;
        this.name =
            visiter.l(
                (this.bitField0 & 1) == 1, this.name, (other.bitField0 & 1) == 1, other.name
            );
        this.timestamp =
            visiter.g(
                (this.bitField0 & 2) == 2, this.timestamp, (other.bitField0 & 2) == 2, other.timestamp
            );
        this.tags =
            visiter.m(
                this.tags, other.tags
            );
        // Presence bits are OR-ed only for this visitor; other visitors leave bitField0 unchanged.
        if (visiter == i2.y_2.a) {
          this.bitField0 |= other.bitField0;
        }
        return this;
      }

      // read fields from the input
      case 6: {
        i2.l_2 input = (i2.l_2) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;

              case 10:
                this.name = input.p();
                this.bitField0 |= 1;
                break;

              case 16:
                this.bitField0 |= 2;
                // Here bit 2 is set before the read, so a failed read still leaves timestamp
                // marked present.
                this.timestamp = input.t();
                break;

              case 26: {
                String value = input.p();
                if (!((i2.g_2) this.tags).a) {
                  this.tags = i2.a0_2.e(this.tags);
                }
                ((i2.g_2) this.tags).add(value);
                break;
              }

              default:
                // Unknown fields are handed to k; a false return ends the loop the same way tag 0
                // does.
                if (!k(tag, input)) {
                  done = true;
                }
                break;
            }
          } catch (i2.g0_2 e) {
            throw new RuntimeException(e);
          } catch (IOException e) {
            throw new RuntimeException(
                new i2.g0_2(
                    e.getMessage(), 0));
          }
        }
        break;
      }

      case 7:
        break;

      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void i(i2.p_2 output) throws IOException {
    if ((this.bitField0 & 1) == 1) {
      output.c0(1, this.name);
    }
    if ((this.bitField0 & 2) == 2) {
      // The timestamp is written only when bit 2 is set, so zero is left out unless it was set.
      output.Z(2, this.timestamp);
    }
    for (int i = 0; i < this.tags.size(); i++) {
      output.c0(3, (String) this.tags.get(i));
    }
    b.b(output);
  }

  @Override
  public final int m() {
    int i = this.c;
    if (i != -1) {
      return i;
    }
    i = 0;
    if ((this.bitField0 & 1) == 1) {
      // On this first term i is still 0, so the assignment equals adding to it.
      i = 0 + i2.p_2.h0(1, this.name);
    }
    if ((this.bitField0 & 2) == 2) {
      i += i2.p_2.n0(2, this.timestamp);
    }
    int j = 0;
    for (int k = 0; k < this.tags.size(); k++) {
      j += i2.p_2.j0((String) this.tags.get(k));
    }
    // Each tag adds one tag byte for field 3 over its length-prefixed body.
    i += j + this.tags.size() * 1;
    i += b.d();
    this.c = i;
    return i;
  }
}
