/*
 * Checked exception that keeps its message in its own field; getMessage returns that field.
 */
package app.ui4;

public final class StateException extends Exception {

    public final String mess;

    public StateException(String message) {
        super(message);
        this.mess = message;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.mess;
    }
}
