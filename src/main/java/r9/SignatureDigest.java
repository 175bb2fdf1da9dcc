package r9;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureDigest {
    /** The SHA-256 digest of a signing certificate, or null where SHA-256 is not available. */
    public static byte[] toBytes(Signature signature) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
