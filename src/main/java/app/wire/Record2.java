package app.wire;

import i2.a0_2;
import i2.g0_2;
import i2.l_2;
import i2.p_2;
import i2.r_2;
import i2.u_2;
import i2.y_2;
import i2.z_2;
import java.io.IOException;

/**
 * Message with nine optional fields; header to version use presence bits 1, 2, 4, 8 and so on up
 * to 256. Field number 10 is never read or written, and version is field 11.
 */
public final class Record2 extends a0_2 {
  public int bits;
  public static final Record2 DEFAULT_INSTANCE;
  public Profile header;
  public String name;
  public int kind;
  public long createdAt;
  public long updatedAt;
  public String owner;
  public String source;
  public boolean archived;
  public long version;
  public static volatile u_2 PARSER;

  static {
    Record2 record2 = new Record2();
    DEFAULT_INSTANCE = record2;
    record2.p();
  }

  public Record2() {
    String str = "";
    this.name = str;
    // kind starts as 3, the lowest value the parse path accepts for field 4.
    this.kind = 3;
    this.owner = str;
    this.source = str;
  }

  @Override
  public final Object f(Object arg0, int method, Object arg1) {
    Object typedArg2;
    switch (o_2.a[t.e.a(method)]) {
      case 1:
        // new mutable instance
        return new Record2();
      case 2:
        return DEFAULT_INSTANCE;
      case 4:
        // new builder
        return new RecordBuilder(DEFAULT_INSTANCE);
      case 7:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 8:
        // lazily created parser
        if (PARSER == null) {
          synchronized (Record2.class) {
            if (PARSER == null) {
              PARSER = new u_2(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      case 5: {
        // merge another message into this one
        z_2 visitor = (z_2) arg0;
        Record2 record2 = (Record2) arg1;
        // header is merged by visitor.h with no presence bit, unlike the other fields.
        this.header = (Profile) visitor.h(this.header, record2.header);
        this.name = visitor.l((this.bits & 2) == 2, this.name, (record2.bits & 2) == 2, record2.name);
        // visitor.n takes the presence flags after the two values, unlike c, g and l, which take
        // each flag before its value.
        this.kind = visitor.n(this.kind, record2.kind, (this.bits & 4) == 4, (record2.bits & 4) == 4);
        this.createdAt = visitor.g((this.bits & 8) == 8, this.createdAt, (record2.bits & 8) == 8, record2.createdAt);
        this.updatedAt = visitor.g((this.bits & 16) == 16, this.updatedAt, (record2.bits & 16) == 16, record2.updatedAt);
        this.owner = visitor.l((this.bits & 32) == 32, this.owner, (record2.bits & 32) == 32, record2.owner);
        this.source = visitor.l((this.bits & 64) == 64, this.source, (record2.bits & 64) == 64, record2.source);
        this.archived = visitor.c((this.bits & 128) == 128, this.archived, (record2.bits & 128) == 128, record2.archived);
        this.version = visitor.g((this.bits & 256) == 256, this.version, (record2.bits & 256) == 256, record2.version);
        // Presence bits are combined only for the y_2.a visitor.
        if (visitor == y_2.a) {
          this.bits |= record2.bits;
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
                  if (tag != 18) {
                    if (tag != 32) {
                      if (tag != 40) {
                        if (tag != 48) {
                          if (tag != 58) {
                            if (tag != 66) {
                              // Tag 72 is field 9 as a varint and 88 is field 11 as a varint.
                              if (tag != 72) {
                                if (tag != 88) {
                                  if (!k(tag, codedReader)) {
                                    z = true;
                                  }
                                } else {
                                  this.bits |= 256;
                                  this.version = codedReader.t();
                                }
                              } else {
                                this.bits |= 128;
                                this.archived = codedReader.o();
                              }
                            } else {
                              this.source = codedReader.p();
                              this.bits |= 64;
                            }
                          } else {
                            this.owner = codedReader.p();
                            this.bits |= 32;
                          }
                        } else {
                          this.bits |= 16;
                          this.updatedAt = codedReader.t();
                        }
                      } else {
                        this.bits |= 8;
                        this.createdAt = codedReader.t();
                      }
                    } else {
                      int readEnum = codedReader.r();
                      // Only 3 to 10 are accepted; for any other number, kind and bit 4 stay as
                      // they were.
                      switch (readEnum) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                          this.bits |= 4;
                          this.kind = readEnum;
                          break;
                        default:
                          // unrecognized value is kept as an unknown field
                          h(4, readEnum);
                          break;
                      }
                    }
                  } else {
                    String readString = codedReader.p();
                    this.bits |= 2;
                    this.name = readString;
                  }
                } else {
                  // If a header is already present, a second header on the wire is merged into it
                  // through its builder instead of replacing it.
                  ProfileBuilder profileBuilder = (this.bits & 1) == 1 ? (ProfileBuilder) this.header.q() : null;
                  Profile profile = (Profile) codedReader.c(Profile.DEFAULT_INSTANCE.o(), extensionRegistry);
                  this.header = profile;
                  if (profileBuilder != null) {
                    profileBuilder.a(profile);
                    this.header = (Profile) profileBuilder.e();
                  }
                  // The bit is set only after the header has been read and merged.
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
    if ((this.bits & 1) == 1) {
      Profile profile = this.header;
      // A set bit with a null header writes the default Profile, so the field stays present on the
      // wire.
      if (profile == null) {
        profile = Profile.DEFAULT_INSTANCE;
      }
      output.b0(1, profile);
    }
    if ((this.bits & 2) == 2) {
      output.c0(2, this.name);
    }
    if ((this.bits & 4) == 4) {
      output.l0(4, this.kind);
    }
    if ((this.bits & 8) == 8) {
      // Z writes the three long fields (5, 6 and 11).
      output.Z(5, this.createdAt);
    }
    if ((this.bits & 16) == 16) {
      output.Z(6, this.updatedAt);
    }
    if ((this.bits & 32) == 32) {
      output.c0(7, this.owner);
    }
    if ((this.bits & 64) == 64) {
      output.c0(8, this.source);
    }
    if ((this.bits & 128) == 128) {
      output.d0(9, this.archived);
    }
    if ((this.bits & 256) == 256) {
      output.Z(11, this.version);
    }
    this.b.b(output);
  }

  @Override
  public final int m() {
    int size;
    int i = this.c;
    if (i != -1) {
      return i;
    }
    if ((this.bits & 1) == 1) {
      Profile profile = this.header;
      if (profile == null) {
        profile = Profile.DEFAULT_INSTANCE;
      }
      // This null fallback matches i(), so the computed size equals the bytes written.
      size = 0 + p_2.g0(1, profile);
    } else {
      size = 0;
    }
    if ((this.bits & 2) == 2) {
      size += p_2.h0(2, this.name);
    }
    if ((this.bits & 4) == 4) {
      size += p_2.q0(4, this.kind);
    }
    if ((this.bits & 8) == 8) {
      size += p_2.n0(5, this.createdAt);
    }
    if ((this.bits & 16) == 16) {
      size += p_2.n0(6, this.updatedAt);
    }
    if ((this.bits & 32) == 32) {
      size += p_2.h0(7, this.owner);
    }
    if ((this.bits & 64) == 64) {
      size += p_2.h0(8, this.source);
    }
    if ((this.bits & 128) == 128) {
      size += p_2.r0(9);
    }
    if ((this.bits & 256) == 256) {
      size += p_2.n0(11, this.version);
    }
    int serializedSize = size + this.b.d();
    this.c = serializedSize;
    return serializedSize;
  }
}
