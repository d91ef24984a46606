/*
 * Static Lazy backed by LazyInitializerFactory case 7, which returns DaoRegistry's getDao6, and
 * getInstance casts it to UserDaoImpl.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder7 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(7));

    public static final UserDaoImpl getInstance() {
        return (UserDaoImpl) instance.getValue();
    }
}
