/*
 * Static Lazy filled by DatabaseCall with index 21, whose getInstance returns the value cast to
 * InteractionDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder21 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(21));

    public static final InteractionDao getInstance() {
        return (InteractionDao) instance.getValue();
    }
}
