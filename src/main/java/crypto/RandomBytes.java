/*
 * Returns a new array of the requested length filled from the SecureRandom that randomSource
 * supplies.
 */
package crypto;

import local.ThreadLocalHolder;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final ThreadLocalHolder randomSource = new ThreadLocalHolder(11);

    public static byte[] randomBytes(int length) {
        // A length of 0 yields an empty array; a negative length throws
        // NegativeArraySizeException.
        byte[] bytes = new byte[length];
        ((SecureRandom) randomSource.get()).nextBytes(bytes);
        return bytes;
    }
}
