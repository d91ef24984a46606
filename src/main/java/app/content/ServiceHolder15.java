/*
 * Static Lazy filled by DatabaseCall with index 15, whose getInstance returns the value cast to
 * DraftDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder15 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(15));

    public static final DraftDao getInstance() {
        return (DraftDao) instance.getValue();
    }
}
