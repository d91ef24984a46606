/*
 * Base for payloads whose encode() fills in the byte data, a one-byte type code and the data
 * length. Callers should read these fields only after encode() has run.
 */
package app.encoding;

import java.io.UnsupportedEncodingException;

public abstract class EncodedPayload {


    public byte[] data;
    public byte type;
    public int length;


    public abstract void encode() throws UnsupportedEncodingException;

}
