/*
 * Static Lazy backed by LazyInitializerFactory case 4, which returns DaoRegistry's getDao3, and
 * getInstance casts the value to UserAccountDao.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder4 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(4));

    public static final UserAccountDao getInstance() {
        return (UserAccountDao) instance.getValue();
    }
}
