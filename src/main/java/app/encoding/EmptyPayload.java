/*
 * Sets the payload to type 2 with an empty byte array and a length of 0.
 */
package app.encoding;

public final class EmptyPayload extends EncodedPayload {

    @Override
    public final void encode() {
        this.type = 2;
        this.data = new byte[0];
        this.length = 0;
    }

}
