/*
 * Gives shared access to one DraftQueries kept in a lazy value; getDraftQueries casts what
 * getValue returns, so any other type throws there.
 */
package app.sync2;

import common.DispatcherScope;
import providers.LazyInitializer;
import runtime.LazyValue;

public abstract class DraftServiceHolder {

    public static final LazyValue lazyQueries =
            DispatcherScope.lazy(new LazyInitializer(10));

    public static final DraftQueries getDraftQueries() {
        return (DraftQueries) lazyQueries.getValue();
    }
}
