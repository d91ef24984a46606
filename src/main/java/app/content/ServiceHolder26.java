/*
 * Static Lazy filled by DatabaseCall with index 26, whose getInstance returns the value cast to
 * PermissionDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder26 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(26));

    public static final PermissionDao getInstance() {
        return (PermissionDao) instance.getValue();
    }
}
