/*
 * Single-method callback that takes no arguments and returns an object.
 */
package app.factory;

public interface ValueSupplier {

  Object invoke();
}
