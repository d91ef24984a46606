/*
 * Static Lazy backed by LazyInitializerFactory case 3, which returns the DAO of the database held
 * by DatabaseHolder.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder3 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(3));
}
