/*
 * Static Lazy filled by DatabaseCall with index 11, whose getInstance returns the value cast to
 * ContentLoader.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder11 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(11));

    public static final ContentLoader getInstance() {
        return (ContentLoader) instance.getValue();
    }
}
