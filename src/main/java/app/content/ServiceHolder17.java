/*
 * Static Lazy filled by DatabaseCall with index 17, whose getInstance returns the value cast to
 * UserFeedbackDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder17 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(17));

    public static final UserFeedbackDao getInstance() {
        return (UserFeedbackDao) instance.getValue();
    }
}
