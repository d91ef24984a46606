/*
 * Conversion error for an unrecognised field; index 3, for example, gives the message An unknown
 * field for index 3.
 */
package app.serialization;

public class UnknownFieldException
extends ConverterException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
