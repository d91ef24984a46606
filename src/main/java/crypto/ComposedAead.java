/*
 * Combines an IV-based cipher with a MAC into authenticated encryption, encrypt-then-MAC. The
 * output is the random IV, then the encrypted bytes, then the tag. The tag covers the associated
 * data, the IV and ciphertext, and the associated-data length in bits as eight big-endian bytes.
 * Decryption checks the tag before it decrypts anything.
 */
package crypto;

import primitives.Aead;
import primitives.Mac;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class ComposedAead implements Aead {
    public final CipherPrimitive cipher;
    public final Mac mac;
    public final int tagLength;

    public ComposedAead(CipherPrimitive cipher, Mac mac, int tagLength) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagLength = tagLength;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        IvCipher ivCipher = (IvCipher) this.cipher;
        int ivSize = ivCipher.ivSize;
        // Capping the plaintext keeps plaintext length plus IV size within int range, e.g. with a
        // 16-byte IV the limit is 2147483631 bytes.
        int maxLength = Integer.MAX_VALUE - ivSize;
        if (plaintext.length > maxLength) {
            throw new GeneralSecurityException(android.support.v4.media.session.a_2.h("plaintext length can not exceed ",
                    maxLength));
        }
        byte[] ciphertext = new byte[plaintext.length + ivSize];
        byte[] iv = RandomBytes.randomBytes(ivSize);
        System.arraycopy(iv, 0, ciphertext, 0, ivSize);
        // Encrypts into the array just after the IV; true selects the encrypt direction.
        ivCipher.crypt(plaintext, 0, plaintext.length, ciphertext, ivCipher.ivSize, iv, true);
        // Null associated data is authenticated as if it were empty.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        int length = associatedData.length;
        ByteBuffer lengthBuffer = ByteBuffer.allocate(8);
        // The length is in bits, so 5 bytes of associated data become the long 40.
        lengthBuffer.putLong(length * 8L);
        return android.support.v4.media.session.c_2.k(new byte[][]{ciphertext, this.mac.computeTag(android.support.v4.media.session.c_2.k(new byte[][]{associatedData, ciphertext, Arrays.copyOf(lengthBuffer.array(), 8)}))});
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        try {
            // Any input shorter than the tag cannot be split into body and tag.
            if (ciphertext.length < this.tagLength) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            byte[] body = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - this.tagLength);
            byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - this.tagLength, ciphertext.length);
            if (associatedData == null) {
                associatedData = new byte[0];
            }
            int length = associatedData.length;
            ByteBuffer lengthBuffer = ByteBuffer.allocate(8);
            lengthBuffer.putLong(length * 8L);
            // The tag is checked against the same layout encrypt built; if verify throws, nothing
            // is decrypted.
            this.mac.verify(tag, android.support.v4.media.session.c_2.k(new byte[][]{associatedData, body, Arrays.copyOf(lengthBuffer.array(), 8)}));
            IvCipher ivCipher = (IvCipher) this.cipher;
            // A body that passed the MAC can still be too short to hold an IV.
            if (body.length < ivCipher.ivSize) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            byte[] iv = new byte[ivCipher.ivSize];
            System.arraycopy(body, 0, iv, 0, ivCipher.ivSize);
            int ivSize = ivCipher.ivSize;
            byte[] plaintext = new byte[body.length - ivSize];
            ivCipher.crypt(body, ivSize, body.length - ivSize, plaintext, 0, iv, false);
            return plaintext;
        } catch (Throwable thrown) {
            // Checked exceptions escape unchanged even though decrypt declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
