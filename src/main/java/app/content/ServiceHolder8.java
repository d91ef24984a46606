/*
 * Static Lazy filled by DatabaseCall with index 8, whose getInstance returns the value cast to
 * MessageDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder8 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(8));

    public static final MessageDao getInstance() {
        return (MessageDao) instance.getValue();
    }
}
