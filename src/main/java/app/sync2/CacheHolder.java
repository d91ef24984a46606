/*
 * Hands out the one ImageFlowFactory kept in a shared lazy value; getCache casts whatever getValue
 * returns, so any other type fails there.
 */
package app.sync2;

import common.DispatcherScope;
import providers.LazyInitializer;
import runtime.LazyValue;

public abstract class CacheHolder {

    public static final LazyValue lazyCache = DispatcherScope.lazy(new LazyInitializer(8));

    public static final ImageFlowFactory getCache() {
        return (ImageFlowFactory) lazyCache.getValue();
    }
}
