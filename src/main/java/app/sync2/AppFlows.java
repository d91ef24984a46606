/*
 * Holds one shared, lazily built value and hands it out as CacheMaintenance.
 */
package app.sync2;

import app.lang.LazyValue;
import app.lazy.LazyInitializer;
import app.scope.DispatcherScope;

public abstract class AppFlows {

    public static final LazyValue lazyCacheMaintenance = DispatcherScope.lazy(new LazyInitializer(24));

    public static final CacheMaintenance getCacheMaintenance() {
        // The cast throws ClassCastException if the initializer yields another type.
        return (CacheMaintenance) lazyCacheMaintenance.getValue();
    }
}
