/*
 * Static Lazy filled by DatabaseCall with index 19, whose getInstance returns the value cast to
 * GroupMemberDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder19 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(19));

    public static final GroupMemberDao getInstance() {
        return (GroupMemberDao) instance.getValue();
    }
}
