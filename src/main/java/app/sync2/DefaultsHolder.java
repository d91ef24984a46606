package app.sync2;

import F5.DispatcherScope;
import Oc.LazyInitializer;
import kb.Lazy;

// Holds a lazily created value
public abstract class DefaultsHolder {
    /**
     * Built once, on first access, then shared by all callers.
     */
    public static final Lazy lazyInstance = DispatcherScope.lazy(
            new LazyInitializer(15));
}
