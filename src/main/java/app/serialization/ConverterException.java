/*
 * Unchecked conversion failure, because it extends IllegalArgumentException; it carries a message
 * and an optional cause.
 */
package app.serialization;

public class ConverterException
extends IllegalArgumentException {
    public ConverterException(String message) {
        super(message);
    }

    public ConverterException(String message, Throwable cause) {
        super(message, cause);
    }
}
