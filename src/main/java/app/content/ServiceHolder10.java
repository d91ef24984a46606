/*
 * Static Lazy whose value comes from DatabaseCall with index 10, with no typed getter.
 */
package app.content;

import app.activity.DatabaseCall;
import app.core.DispatcherScope;
import kotlin.Lazy;

public abstract class ServiceHolder10 {
    public static final Lazy instance = DispatcherScope.lazy(new DatabaseCall(10));
}
