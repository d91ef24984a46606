/*
 * Declares one operation that turns a byte array and an int into bytes and may throw
 * GeneralSecurityException.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface Cipher2 {
    byte[] transform(byte[] data, int i) throws GeneralSecurityException;
}
