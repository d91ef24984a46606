/*
 * Single-method callback that takes one object and returns nothing.
 */
package app.factory;

public interface ValueConsumer {

    void invoke(Object value);
}
