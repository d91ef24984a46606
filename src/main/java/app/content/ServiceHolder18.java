/*
 * Static Lazy filled by DatabaseCall with index 18, whose getInstance returns the value cast to
 * GroupQueryRepository.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder18 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(18));

    public static final GroupQueryRepository getInstance() {
        return (GroupQueryRepository) instance.getValue();
    }
}
