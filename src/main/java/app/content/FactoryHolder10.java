/*
 * Static Lazy backed by LazyInitializerFactory case 10, which returns DaoRegistry's getDao9.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder10 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(10));
}
