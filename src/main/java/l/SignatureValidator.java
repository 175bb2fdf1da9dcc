package l;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Checks an installed package against a stored PackageSignature by the digests of its signing
 * certificates.
 */
public interface SignatureValidator {
    /** The digests of the package's signing certificates, or null when one cannot be made. */
    ArrayList getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException;

    /** True when the package has the signature's name and is signed as the signature records. */
    boolean checkSignatureMatch(String packageName, PackageManager packageManager, PackageSignature packageSignature) throws PackageManager.NameNotFoundException, IOException;
}
