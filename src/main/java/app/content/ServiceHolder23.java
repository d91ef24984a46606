/*
 * Static Lazy filled by DatabaseCall with index 23, whose getInstance returns the value cast to
 * CashOutDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder23 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(23));

    public static final CashOutDao getInstance() {
        return (CashOutDao) instance.getValue();
    }
}
