/*
 * Static Lazy filled by DatabaseCall with index 12, whose getInstance returns the value cast to
 * BatchUpsertDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder12 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(12));

    public static final BatchUpsertDao getInstance() {
        return (BatchUpsertDao) instance.getValue();
    }
}
