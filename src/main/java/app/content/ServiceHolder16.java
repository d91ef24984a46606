/*
 * Static Lazy filled by DatabaseCall with index 16, whose getInstance returns the value cast to
 * MessageStatusDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder16 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(16));

    public static final MessageStatusDao getInstance() {
        return (MessageStatusDao) instance.getValue();
    }
}
