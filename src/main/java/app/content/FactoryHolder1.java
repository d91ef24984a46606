/*
 * Static Lazy backed by LazyInitializerFactory case 1, which returns DaoRegistry's getDao1, and
 * getInstance casts the value to UserSettingsDao.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder1 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(1));

    public static final UserSettingsDao getInstance() {
        return (UserSettingsDao) instance.getValue();
    }
}
