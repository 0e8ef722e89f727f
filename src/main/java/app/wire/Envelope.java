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
 * Message with a Profile header (1, bit 1), strict (2, bit 2), repeated Header entries (3),
 * trusted (4, bit 4) and repeated PageInfo attachments (5).
 */
public final class Envelope extends a0_2 {
  public int bits;
  public static final Envelope DEFAULT_INSTANCE;
  public Profile header;
  public boolean strict;
  public e0_2 entries;
  public boolean trusted;
  public e0_2 attachments;
  public static volatile u_2 PARSER;

  static {
    Envelope timeline = new Envelope();
    DEFAULT_INSTANCE = timeline;
    timeline.p();
  }

  public Envelope() {
    // Both lists share the i0.c instance until the parse path copies one before its first add.
    e0_2 stringList = i0.c;
    this.entries = stringList;
    this.attachments = stringList;
  }

  @Override
  public final Object f(Object arg0, int method, Object arg1) {
    Object typedArg2;
    switch (a_2.a[t.e.a(method)]) {
      case 1:
        // new mutable instance
        return new Envelope();
      case 2:
        return DEFAULT_INSTANCE;
      case 4:
        // new builder
        return new MessageBatchBuilder(DEFAULT_INSTANCE);
      case 7:
        return DEFAULT_INSTANCE;
      // Clearing each list's a flag freezes it; later parsing into it first makes a copy.
      case 3:
        // make the repeated fields immutable
        ((g_2) this.entries).a = false;
        ((g_2) this.attachments).a = false;
        return null;
      case 8:
        // lazily created parser
        if (PARSER == null) {
          synchronized (Envelope.class) {
            if (PARSER == null) {
              PARSER = new u_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 5: {
        // merge another message into this one
        z_2 visitor = (z_2) arg0;
        Envelope timeline = (Envelope) arg1;
        // header merges by visitor.h without checking bit 1.
        this.header = (Profile) visitor.h(this.header, timeline.header);
        this.strict = visitor.c((this.bits & 2) == 2, this.strict, (timeline.bits & 2) == 2, timeline.strict);
        this.entries = visitor.m(this.entries, timeline.entries);
        this.trusted = visitor.c((this.bits & 4) == 4, this.trusted, (timeline.bits & 4) == 4, timeline.trusted);
        this.attachments = visitor.m(this.attachments, timeline.attachments);
        // Presence bits are combined only when the visitor is y_2.a.
        if (visitor == y_2.a) {
          this.bits |= timeline.bits;
        }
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
                if (tag != 10) {
                  // Tag 16 is strict (field 2, varint), 26 is entries (field 3, length-delimited),
                  // 32 is trusted and 42 is attachments.
                  if (tag != 16) {
                    if (tag != 26) {
                      if (tag != 32) {
                        if (tag != 42) {
                          if (!k(tag, codedReader)) {
                            z = true;
                          }
                        } else {
                          // The a flag is checked before every add, so a frozen or shared list is
                          // copied once, the first time.
                          if (!((g_2) this.attachments).a) {
                            this.attachments = a0_2.e(this.attachments);
                          }
                          ((g_2) this.attachments).add((PageInfo) codedReader.c(PageInfo.DEFAULT_INSTANCE.o(), extensionRegistry));
                        }
                      } else {
                        this.bits |= 4;
                        this.trusted = codedReader.o();
                      }
                    } else {
                      if (!((g_2) this.entries).a) {
                        this.entries = a0_2.e(this.entries);
                      }
                      ((g_2) this.entries).add((Header) codedReader.c(Header.DEFAULT_INSTANCE.o(), extensionRegistry));
                    }
                  } else {
                    this.bits |= 2;
                    this.strict = codedReader.o();
                  }
                } else {
                  // A repeated header field is merged into the header already held, not swapped
                  // for the new one.
                  ProfileBuilder profileBuilder = (this.bits & 1) == 1 ? (ProfileBuilder) this.header.q() : null;
                  Profile profile = (Profile) codedReader.c(Profile.DEFAULT_INSTANCE.o(), extensionRegistry);
                  this.header = profile;
                  if (profileBuilder != null) {
                    profileBuilder.a(profile);
                    this.header = (Profile) profileBuilder.e();
                  }
                  this.bits |= 1;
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
    // Fields are written in number order, with each list placed between the optional fields around
    // it.
    if ((this.bits & 1) == 1) {
      Profile profile = this.header;
      if (profile == null) {
        profile = Profile.DEFAULT_INSTANCE;
      }
      output.b0(1, profile);
    }
    if ((this.bits & 2) == 2) {
      output.d0(2, this.strict);
    }
    for (int i = 0; i < this.entries.size(); i++) {
      output.b0(3, (a0_2) this.entries.get(i));
    }
    if ((this.bits & 4) == 4) {
      output.d0(4, this.trusted);
    }
    for (int i2 = 0; i2 < this.attachments.size(); i2++) {
      output.b0(5, (a0_2) this.attachments.get(i2));
    }
    this.b.b(output);
  }

  @Override
  public final int m() {
    int size;
    int i = this.c;
    // The cached size is used until c goes back to -1.
    if (i != -1) {
      return i;
    }
    if ((this.bits & 1) == 1) {
      Profile profile = this.header;
      if (profile == null) {
        profile = Profile.DEFAULT_INSTANCE;
      }
      size = 0 + p_2.g0(1, profile);
    } else {
      size = 0;
    }
    if ((this.bits & 2) == 2) {
      size += p_2.r0(2);
    }
    for (int i2 = 0; i2 < this.entries.size(); i2++) {
      size += p_2.g0(3, (a0_2) this.entries.get(i2));
    }
    if ((this.bits & 4) == 4) {
      size += p_2.r0(4);
    }
    for (int i3 = 0; i3 < this.attachments.size(); i3++) {
      size += p_2.g0(5, (a0_2) this.attachments.get(i3));
    }
    int serializedSize = size + this.b.d();
    this.c = serializedSize;
    return serializedSize;
  }
}
