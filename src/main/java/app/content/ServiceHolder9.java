/*
 * Static Lazy filled by DatabaseCall with index 9, whose getInstance returns the value cast to
 * CommentDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder9 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(9));

    public static final CommentDao getInstance() {
        return (CommentDao) instance.getValue();
    }
}
