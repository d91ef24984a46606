/*
 * Static Lazy filled by DatabaseCall with index 28, whose getInstance returns the value cast to
 * ContentDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder28 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(28));

    public static final ContentDao getInstance() {
        return (ContentDao) instance.getValue();
    }
}
