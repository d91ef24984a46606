/*
 * Shares one lazily built DataSyncWriter; getInstance reads the lazy value and casts it.
 */
package app.sync2;

import F5.DispatcherScope;
import Oc.LazyInitializer;
import kb.Lazy;

// Holds the lazily created DataSyncWriter
public abstract class ServiceHolder {
    public static final Lazy lazyInstance = DispatcherScope.lazy(
            new LazyInitializer(7));

    /**
     * Throws ClassCastException if the lazy value is not a DataSyncWriter.
     */
    public static final DataSyncWriter getInstance() {
        return (DataSyncWriter) lazyInstance.getValue();
    }
}
