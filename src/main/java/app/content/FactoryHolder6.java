/*
 * Static Lazy backed by LazyInitializerFactory case 6, which returns DaoRegistry's getDao5, and
 * getInstance casts the value to UserCashOutQueries.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder6 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(6));

    public static final UserCashOutQueries getInstance() {
        return (UserCashOutQueries) instance.getValue();
    }
}
