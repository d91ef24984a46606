/*
 * Gives one lazily built ItemFetcher; getInstance casts the Lazy's value on every call.
 */
package app.sync2;

import app.init.LazyInitializer;
import kotlin.Lazy;

public abstract class ItemFetcherHolder {
    public static final ItemFetcher getInstance() {
        return (ItemFetcher) lazyInstance.getValue();
    }

    public static final Lazy lazyInstance = F5.d_2.w(new LazyInitializer(16));
}
