/*
 * Static Lazy filled by DatabaseCall with index 14, whose getInstance returns the value cast to
 * ContributorDeleter.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder14 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(14));

    public static final ContributorDeleter getInstance() {
        return (ContributorDeleter) instance.getValue();
    }
}
