/*
 * Static Lazy backed by LazyInitializerFactory case 8, which returns DaoRegistry's getDao7, and
 * getInstance casts the value to UserRelationDao.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder8 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(8));

    public static final UserRelationDao getInstance() {
        return (UserRelationDao) instance.getValue();
    }
}
