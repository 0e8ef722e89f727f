/*
 * Holds a fixed-layout header of two ints and two longs, and reads it from or writes it to a file
 * in that exact order. DataInputStream and DataOutputStream use big-endian encoding, so the record
 * is 24 bytes: majorVersion, minorVersion, timestamp, then fileSize. Equality and hashing cover
 * all four fields by value.
 */
package app.profile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {

    public final int majorVersion;
    public final int minorVersion;
    public final long timestamp;
    public final long fileSize;

    public FileHeader(int i, int i2, long j, long j2) {
        this.majorVersion = i;
        this.minorVersion = i2;
        this.timestamp = j;
        this.fileSize = j2;
    }

    public static FileHeader read(File file) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
        try {
            // Java evaluates the arguments left to right, matching the write order; a file shorter
            // than 24 bytes makes a read throw EOFException, and any bytes past the 24th are
            // ignored.
            FileHeader fileHeader = new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
            dataInputStream.close();
            return fileHeader;
        } catch (Throwable th) {
            try {
                dataInputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    public final void write(File file) throws IOException {
        // Any existing file is removed first and the delete result is ignored; if the file then
        // cannot be opened, FileOutputStream throws an IOException.
        file.delete();
        DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
        try {
            dataOutputStream.writeInt(this.majorVersion);
            dataOutputStream.writeInt(this.minorVersion);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.fileSize);
            dataOutputStream.close();
        } catch (Throwable th) {
            try {
                dataOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FileHeader)) {
            return false;
        }
        FileHeader other = (FileHeader) obj;
        return this.minorVersion == other.minorVersion && this.timestamp == other.timestamp
                && this.majorVersion == other.majorVersion && this.fileSize == other.fileSize;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers get equal hashes.
        return Objects.hash(Integer.valueOf(this.minorVersion), Long.valueOf(this.timestamp), Integer.valueOf(this.majorVersion), Long.valueOf(this.fileSize));
    }
}
