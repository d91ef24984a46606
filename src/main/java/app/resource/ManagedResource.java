/*
 * close calls dispose, so try-with-resources disposes the resource when the block exits.
 */
package app.resource;

public interface ManagedResource extends AutoCloseable {
    @Override
    default void close() {
        dispose();
    }

    void dispose();

    void bind(Object value);

    Object current();
}
