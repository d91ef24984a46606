/*
 * Static Lazy backed by LazyInitializerFactory case 0, which returns DaoRegistry's getDao0, and
 * getInstance casts the value to RewardRecordDao.
 */
package app.content;

import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class FactoryHolder0 {
    public static final Lazy instance = DispatcherScope.lazy(new LazyInitializerFactory(0));

    public static final RewardRecordDao getInstance() {
        return (RewardRecordDao) instance.getValue();
    }
}
