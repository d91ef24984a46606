/*
 * Single-method interface whose create() returns a CacheEntryFactory2.
 */
package app.factory;

public interface RequestFactory {

    CacheEntryFactory2 create();
}
