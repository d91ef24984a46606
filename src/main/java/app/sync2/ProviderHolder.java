/*
 * Gives shared access to one MessageRepository kept in a lazy value; getProvider casts what
 * getValue returns, so any other type throws there.
 */
package app.sync2;

import common.DispatcherScope;
import providers.LazyInitializer;
import runtime.LazyValue;

public abstract class ProviderHolder {

    public static final LazyValue lazyProvider =
            DispatcherScope.lazy(new LazyInitializer(17));

    public static final MessageRepository getProvider() {
        return (MessageRepository) lazyProvider.getValue();
    }
}
