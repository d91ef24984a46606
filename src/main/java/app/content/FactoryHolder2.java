/*
 * Static Lazy backed by LazyInitializerFactory case 2, which returns DaoRegistry's getDao2.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder2 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(2));
}
