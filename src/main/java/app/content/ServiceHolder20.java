/*
 * Static Lazy filled by DatabaseCall with index 20, whose getInstance returns the value cast to
 * RelationDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder20 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(20));

    public static final RelationDao getInstance() {
        return (RelationDao) instance.getValue();
    }
}
