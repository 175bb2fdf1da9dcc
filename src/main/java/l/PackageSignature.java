package l;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * A package name with the digests of its signing certificates, held serialized: the name, the
 * number of digests, then each digest after its length. Two signatures are equal when their
 * serialized forms are.
 */
public final class PackageSignature {
    private final byte[] contents;
    /** Set by validate(). */
    public String packageName;

    private PackageSignature(byte[] contents) {
        this.contents = contents;
    }

    public static PackageSignature create(String packageName, List<byte[]> digests) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(packageName);
        out.writeInt(digests.size());
        for (byte[] digest : digests) {
            out.writeInt(digest.length);
            out.write(digest);
        }
        out.flush();
        return new PackageSignature(bytes.toByteArray());
    }

    /** Parses the contents once and sets packageName; malformed contents throw IOException. */
    public void validate() throws IOException {
        if (packageName != null) {
            return;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(contents));
        String name = in.readUTF();
        for (int count = in.readInt(); count > 0; count--) {
            int length = in.readInt();
            if (length < 0 || in.skipBytes(length) != length) {
                throw new IOException("Truncated signature digest");
            }
        }
        if (in.available() != 0) {
            throw new IOException("Trailing bytes after the signature digests");
        }
        packageName = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageSignature && Arrays.equals(contents, ((PackageSignature) o).contents);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(contents);
    }
}
