/*
 * Encodes a string as UTF-8 bytes and records type 1 along with the byte count, which can be
 * larger than the character count.
 */
package app.encoding;

import java.io.UnsupportedEncodingException;

public final class Utf8Payload extends EncodedPayload {

    public final String value;

    public Utf8Payload(String value) {
        this.value = value;
    }

    @Override
    public final void encode() throws UnsupportedEncodingException {
        this.type = 1;
        // Naming the charset as a string is why encode() declares UnsupportedEncodingException. A
        // null value throws NullPointerException here, before type is changed back from 1.
        this.data = this.value.getBytes("UTF-8");
        this.length = this.data.length;
    }
}
