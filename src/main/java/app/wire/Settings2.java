package app.wire;

import builder.MessageBuilder;
import enumutil.EnumOrdinals;
import java.io.IOException;

/**
 * Every list starts on a shared empty list that is not mutable; parsing replaces it with a mutable
 * copy before the first add.
 */
public final class Settings2 extends i2.a0_2 {
  public static final Settings2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Settings2();
    DEFAULT_INSTANCE.p();
  }

  public static volatile i2.u_2 PARSER = null;

  public int bitField0;

  public i2.e0_2 tags = i2.i0.c;

  public i2.e0_2 labels = i2.i0.c;

  public i2.e0_2 groups = i2.i0.c;

  public i2.e0_2 hosts = i2.i0.c;

  public i2.e0_2 paths = i2.i0.c;

  public i2.e0_2 urls = i2.i0.c;

  public i2.d0_2 pageNumbers = i2.b0_2.d;

  public String title = "";

  public boolean enabled = false;

  public i2.e0_2 notes = i2.i0.c;

  public i2.e0_2 entries = i2.i0.c;

  public String summary = "";

  public i2.d0_2 codes = i2.b0_2.d;

  public i2.e0_2 keys = i2.i0.c;

  public i2.c0_2 scores = i2.s_2.d;

  public i2.e0_2 aliases = i2.i0.c;

  public Settings2() {
  }

  public final boolean hasSummary() {
    // Bit 4 of bitField0 marks summary as set; bit 1 marks title and bit 2 marks enabled.
    return (this.bitField0 & 4) == 4;
  }

  @Override
  public final Object f(Object arg1, int method, Object arg2) {
    switch (MethodSwitchMap.cases[EnumOrdinals.ordinal(method)]) {
      // new instance
      case 1:
        return new Settings2();

      // builder
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      // default instance
      case 2:
        return DEFAULT_INSTANCE;

      // shared parser, created on first use
      case 8:
        if (PARSER == null) {
          synchronized (Settings2.class) {
            if (PARSER == null) {
              PARSER = new i2.u_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;

      // make the lists immutable
      case 3:
        ((i2.g_2) this.tags).a = false;
        ((i2.g_2) this.labels).a = false;
        ((i2.g_2) this.groups).a = false;
        ((i2.g_2) this.hosts).a = false;
        ((i2.g_2) this.paths).a = false;
        ((i2.g_2) this.urls).a = false;
        ((i2.g_2) this.pageNumbers).a = false;
        ((i2.g_2) this.notes).a = false;
        ((i2.g_2) this.entries).a = false;
        ((i2.g_2) this.codes).a = false;
        ((i2.g_2) this.keys).a = false;
        ((i2.g_2) this.scores).a = false;
        ((i2.g_2) this.aliases).a = false;
        return null;

      // merge the other message through the visitor
      case 5: {
        i2.z_2 visiter = (i2.z_2) arg1;
        Settings2 other = (Settings2) arg2;
        this.tags =
            visiter.m(
                this.tags, other.tags
            );
        this.labels =
            visiter.m(
                this.labels, other.labels
            );
        this.groups =
            visiter.m(
                this.groups, other.groups
            );
        this.hosts =
            visiter.m(
                this.hosts, other.hosts
            );
        this.paths =
            visiter.m(
                this.paths, other.paths
            );
        this.urls =
            visiter.m(
                this.urls, other.urls
            );
        this.pageNumbers =
            visiter.d(
                this.pageNumbers, other.pageNumbers
            );
        this.title =
            visiter.l(
                (this.bitField0 & 1) == 1, this.title, (other.bitField0 & 1) == 1, other.title
            );
        this.enabled =
            visiter.c(
                (this.bitField0 & 2) == 2, this.enabled, (other.bitField0 & 2) == 2, other.enabled
            );
        this.notes =
            visiter.m(
                this.notes, other.notes
            );
        this.entries =
            visiter.m(
                this.entries, other.entries
            );
        this.summary =
            visiter.l(
                hasSummary(), this.summary, other.hasSummary(), other.summary
            );
        this.codes =
            visiter.d(
                this.codes, other.codes
            );
        this.keys =
            visiter.m(
                this.keys, other.keys
            );
        this.scores =
            visiter.k(
                this.scores, other.scores
            );
        this.aliases =
            visiter.m(
                this.aliases, other.aliases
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
        i2.r_2 extensionRegistry = (i2.r_2) arg2;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.a();
            switch (tag) {
              case 0:
                done = true;
                break;

              // The tag is the field number shifted left by three, OR-ed with the wire type: 10 is
              // field 1 as length-delimited, so tags 10 to 130 step through fields 1 to 16.
              case 10: {
                String value = input.p();
                if (!((i2.g_2) this.tags).a) {
                  this.tags = i2.a0_2.e(this.tags);
                }
                ((i2.g_2) this.tags).add(value);
                break;
              }

              case 18: {
                String value = input.p();
                if (!((i2.g_2) this.labels).a) {
                  this.labels = i2.a0_2.e(this.labels);
                }
                ((i2.g_2) this.labels).add(value);
                break;
              }

              case 26: {
                String value = input.p();
                if (!((i2.g_2) this.groups).a) {
                  this.groups = i2.a0_2.e(this.groups);
                }
                ((i2.g_2) this.groups).add(value);
                break;
              }

              case 34: {
                String value = input.p();
                if (!((i2.g_2) this.hosts).a) {
                  this.hosts = i2.a0_2.e(this.hosts);
                }
                ((i2.g_2) this.hosts).add(value);
                break;
              }

              case 42: {
                String value = input.p();
                if (!((i2.g_2) this.paths).a) {
                  this.paths = i2.a0_2.e(this.paths);
                }
                ((i2.g_2) this.paths).add(value);
                break;
              }

              case 50: {
                String value = input.p();
                if (!((i2.g_2) this.urls).a) {
                  this.urls = i2.a0_2.e(this.urls);
                }
                ((i2.g_2) this.urls).add(value);
                break;
              }

              // Field 7 comes either as single varints (tag 56) or packed (tag 58); both forms
              // append to the same list, so a reader must accept both.
              case 56:
                if (!((i2.g_2) this.pageNumbers).a) {
                  this.pageNumbers = i2.a0_2.d(this.pageNumbers);
                }
                ((i2.b0_2) this.pageNumbers
                ).f(input.r());
                break;

              case 58: {
                // The length prefix sets a temporary limit that is restored after the packed run
                // so reading goes on past it.
                final int limit = input.e(input.r());
                // The copy is made only when the packed run holds data, so an empty run leaves the
                // shared empty list untouched.
                if (!((i2.g_2) this.pageNumbers).a && input.s() > 0) {
                  this.pageNumbers = i2.a0_2.d(this.pageNumbers);
                }
                while (input.s() > 0) {
                  ((i2.b0_2) this.pageNumbers).f(input.r());
                }
                input.g(limit);
                break;
              }

              case 66:
                this.title = input.p();
                this.bitField0 |= 1;
                break;

              case 72:
                // Here the presence bit is set before the value is read, so a failed read still
                // leaves bit 2 set.
                this.bitField0 |= 2;
                this.enabled = input.o();
                break;

              case 82: {
                String value = input.p();
                if (!((i2.g_2) this.notes).a) {
                  this.notes = i2.a0_2.e(this.notes);
                }
                ((i2.g_2) this.notes).add(value);
                break;
              }

              case 90:
                if (!((i2.g_2) this.entries).a) {
                  this.entries = i2.a0_2.e(this.entries);
                }
                ((i2.g_2) this.entries).add((Item) input.c(
                    Item.DEFAULT_INSTANCE.o(), extensionRegistry));
                break;

              case 98:
                this.summary = input.p();
                this.bitField0 |= 4;
                break;

              case 104:
                if (!((i2.g_2) this.codes).a) {
                  this.codes = i2.a0_2.d(this.codes);
                }
                ((i2.b0_2) this.codes
                ).f(input.r());
                break;

              case 106: {
                final int limit2 = input.e(input.r());
                if (!((i2.g_2) this.codes).a && input.s() > 0) {
                  this.codes = i2.a0_2.d(this.codes);
                }
                while (input.s() > 0) {
                  ((i2.b0_2) this.codes).f(input.r());
                }
                input.g(limit2);
                break;
              }

              case 114: {
                String value = input.p();
                if (!((i2.g_2) this.keys).a) {
                  this.keys = i2.a0_2.e(this.keys);
                }
                ((i2.g_2) this.keys).add(value);
                break;
              }

              case 122: {
                final int length = input.r();
                final int limit3 = input.e(length);
                if (!((i2.g_2) this.scores).a && input.s() > 0) {
                  // Capacity grows by length / 4 since each float takes four bytes; a 12-byte run
                  // reserves room for three more.
                  this.scores =
                      ((i2.s_2) this.scores).c(
                          ((i2.s_2) this.scores).c + length
                          / 4);
                }
                while (input.s() > 0) {
                  ((i2.s_2) this.scores).d(((i2.s_2) this.scores).c, input.f());
                }
                input.g(limit3);
                break;
              }

              // Tag 125 is field 15 as a single 32-bit value; growth starts at 10 slots and then
              // doubles, so 10 becomes 20.
              case 125:
                if (!((i2.g_2) this.scores).a) {
                  int size = ((i2.s_2) this.scores).c;
                  this.scores = ((i2.s_2) this.scores).c(size == 0 ? 10 : size * 2);
                }
                ((i2.s_2) this.scores).d(((i2.s_2) this.scores).c,
                    input.f());
                break;

              case 130: {
                String value = input.p();
                if (!((i2.g_2) this.aliases).a) {
                  this.aliases = i2.a0_2.e(this.aliases);
                }
                ((i2.g_2) this.aliases).add(value);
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
            // Parse errors are wrapped unchecked because f cannot throw checked exceptions.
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
    for (int i = 0; i < this.tags.size(); i++) {
      output.c0(1, (String) this.tags.get(i));
    }
    for (int i = 0; i < this.labels.size(); i++) {
      output.c0(2, (String) this.labels.get(i));
    }
    for (int i = 0; i < this.groups.size(); i++) {
      output.c0(3, (String) this.groups.get(i));
    }
    for (int i = 0; i < this.hosts.size(); i++) {
      output.c0(4, (String) this.hosts.get(i));
    }
    for (int i = 0; i < this.paths.size(); i++) {
      output.c0(5, (String) this.paths.get(i));
    }
    for (int i = 0; i < this.urls.size(); i++) {
      output.c0(6, (String) this.urls.get(i));
    }
    // Numbers are written one by one with tag 56 each, not packed, even though the reader also
    // takes the packed form.
    for (int i = 0; i < ((i2.b0_2) this.pageNumbers).c; i++) {
      output.l0(7, ((i2.b0_2) this.pageNumbers).e(i));
    }
    // Singular fields are written only when their presence bit is set, so a default value that was
    // set explicitly is still emitted.
    if ((this.bitField0 & 1) == 1) {
      output.c0(8, this.title);
    }
    if ((this.bitField0 & 2) == 2) {
      output.d0(9, this.enabled);
    }
    for (int i = 0; i < this.notes.size(); i++) {
      output.c0(10, (String) this.notes.get(i));
    }
    for (int i = 0; i < this.entries.size(); i++) {
      output.b0(11, (i2.a0_2) this.entries.get(i));
    }
    if ((this.bitField0 & 4) == 4) {
      output.c0(12, this.summary);
    }
    for (int i = 0; i < ((i2.b0_2) this.codes).c; i++) {
      output.l0(13, ((i2.b0_2) this.codes).e(i));
    }
    for (int i = 0; i < this.keys.size(); i++) {
      output.c0(14, (String) this.keys.get(i));
    }
    for (int i = 0; i < ((i2.s_2) this.scores).c; i++) {
      ((i2.s_2) this.scores).e(i);
      output.o0(15, Float.floatToRawIntBits(((i2.s_2) this.scores).b[i]));
    }
    for (int i = 0; i < this.aliases.size(); i++) {
      output.c0(16, (String) this.aliases.get(i));
    }
    // Unknown fields kept from parsing are written after all known fields.
    b.b(output);
  }

  @Override
  public final int m() {
    // A cached size of -1 means not computed yet; the cache is filled at the end and then returned
    // as is.
    int i = this.c;
    if (i != -1) {
      return i;
    }
    i = 0;
    for (int j = 0; j < this.tags.size(); j++) {
      i += i2.p_2.j0((String) this.tags.get(j));
    }
    // Fields 1 to 15 take a one-byte tag, so each element adds one byte over its length-prefixed
    // body.
    i += this.tags.size() * 1;
    int k = 0;
    for (int j = 0; j < this.labels.size(); j++) {
      k += i2.p_2.j0((String) this.labels.get(j));
    }
    i += k + this.labels.size() * 1;
    k = 0;
    for (int j = 0; j < this.groups.size(); j++) {
      k += i2.p_2.j0((String) this.groups.get(j));
    }
    i += k + this.groups.size() * 1;
    k = 0;
    for (int j = 0; j < this.hosts.size(); j++) {
      k += i2.p_2.j0((String) this.hosts.get(j));
    }
    i += k + this.hosts.size() * 1;
    k = 0;
    for (int j = 0; j < this.paths.size(); j++) {
      k += i2.p_2.j0((String) this.paths.get(j));
    }
    i += k + this.paths.size() * 1;
    k = 0;
    for (int j = 0; j < this.urls.size(); j++) {
      k += i2.p_2.j0((String) this.urls.get(j));
    }
    i += k + this.urls.size() * 1;
    k = 0;
    for (int j = 0; j < ((i2.b0_2) this.pageNumbers).c; j++) {
      k += i2.p_2.t0(((i2.b0_2) this.pageNumbers).e(j));
    }
    // The sum of varint sizes plus one tag byte per element matches the unpacked writing in i.
    i += k + ((i2.b0_2) this.pageNumbers).c;
    if ((this.bitField0 & 1) == 1) {
      i += i2.p_2.h0(8, this.title);
    }
    if ((this.bitField0 & 2) == 2) {
      i += i2.p_2.r0(9);
    }
    k = 0;
    for (int j = 0; j < this.notes.size(); j++) {
      k += i2.p_2.j0((String) this.notes.get(j));
    }
    i += k + this.notes.size() * 1;
    for (int j = 0; j < this.entries.size(); j++) {
      i += i2.p_2.g0(11, (i2.a0_2) this.entries.get(j));
    }
    if ((this.bitField0 & 4) == 4) {
      i += i2.p_2.h0(12, this.summary);
    }
    k = 0;
    for (int j = 0; j < ((i2.b0_2) this.codes).c; j++) {
      k += i2.p_2.t0(((i2.b0_2) this.codes).e(j));
    }
    i += k + ((i2.b0_2) this.codes).c;
    k = 0;
    for (int j = 0; j < this.keys.size(); j++) {
      k += i2.p_2.j0((String) this.keys.get(j));
    }
    i += k + this.keys.size() * 1;
    // four bytes per float plus one tag byte each
    k = ((i2.s_2) this.scores).c * 4;
    i += k + ((i2.s_2) this.scores).c;
    k = 0;
    for (int j = 0; j < this.aliases.size(); j++) {
      k += i2.p_2.j0((String) this.aliases.get(j));
    }
    // Field 16 needs a two-byte tag (130 does not fit in seven bits), hence two bytes per alias.
    i += k + this.aliases.size() * 2;
    // Unknown fields count toward the size so it matches what i writes.
    i += b.d();
    this.c = i;
    return i;
  }
}
