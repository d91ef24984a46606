/*
 * Static Lazy filled by DatabaseCall with index 24, whose getInstance returns the value cast to
 * SettingDao.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder24 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(24));

    public static final SettingDao getInstance() {
        return (SettingDao) instance.getValue();
    }
}
