/*
 * Static Lazy filled by DatabaseCall with index 25, whose getInstance returns the value cast to
 * NotificationDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder25 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(25));

    public static final NotificationDao getInstance() {
        return (NotificationDao) instance.getValue();
    }
}
