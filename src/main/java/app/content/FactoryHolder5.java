/*
 * Static Lazy backed by LazyInitializerFactory case 5, which returns DaoRegistry's getDao4, and
 * getInstance casts the value to UserBalanceDao.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder5 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(5));

    public static final UserBalanceDao getInstance() {
        return (UserBalanceDao) instance.getValue();
    }
}
