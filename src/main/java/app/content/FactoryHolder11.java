/*
 * Static Lazy backed by LazyInitializerFactory case 11, which returns DaoRegistry's getDao10, and
 * getInstance casts the value to PlatformConverter.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder11 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(11));

    public static final PlatformConverter getInstance() {
        return (PlatformConverter) instance.getValue();
    }
}
