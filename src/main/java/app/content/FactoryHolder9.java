/*
 * Static Lazy backed by LazyInitializerFactory case 9, which returns DaoRegistry's getDao8.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder9 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(9));
}
