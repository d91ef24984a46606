/*
 * Holds one shared, lazily built value and hands it out as SyncPipeline.
 */
package app.sync2;

import app.lang.LazyValue;
import app.lazy.LazyInitializer;
import app.scope.DispatcherScope;

public abstract class AppFlows3 {

    public static final LazyValue lazyPipeline = DispatcherScope.lazy(new LazyInitializer(6));

    public static final SyncPipeline getSyncPipeline() {
        // The cast throws ClassCastException if the initializer yields another type.
        return (SyncPipeline) lazyPipeline.getValue();
    }
}
