/*
 * Produces and checks MAC tags by running the data through Cipher2.transform with a fixed tag
 * size.
 */
package crypto;

import app.crypto.Cipher2;

import primitives.Mac;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class MacTagAead implements Mac {
    public final Cipher2 aead;
    public final int tagSize;

    public MacTagAead(Cipher2 cipher2, int tagSize) throws GeneralSecurityException {
        this.aead = cipher2;
        this.tagSize = tagSize;
        // Tag sizes under 10 bytes are rejected before any transform is tried.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // A trial transform on empty input makes an unusable cipher or tag size fail here, in the
        // constructor, rather than on first use.
        cipher2.transform(new byte[0], tagSize);
    }

    @Override
    public final void verify(byte[] tag, byte[] data) throws GeneralSecurityException {
        byte[] expectedTag = computeTag(data);
        // MessageDigest.isEqual compares the tags without stopping at the first differing byte.
        if (MessageDigest.isEqual(expectedTag, tag)) {
            return;
        }
        throw new GeneralSecurityException("invalid MAC");
    }

    @Override
    public final byte[] computeTag(byte[] data) throws GeneralSecurityException {
        return this.aead.transform(data, this.tagSize);
    }
}
