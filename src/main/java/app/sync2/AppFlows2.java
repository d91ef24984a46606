/*
 * Holds one shared, lazily built value and hands it out as InteractionRepository.
 */
package app.sync2;

import app.lang.LazyValue;
import app.lazy.LazyInitializer;
import app.scope.DispatcherScope;

public abstract class AppFlows2 {

    public static final LazyValue lazyInteractionRepository = DispatcherScope.lazy(new LazyInitializer(14));

    public static final InteractionRepository getInteractionRepository() {
        // The value is built on first access, and the cast fails on any other type.
        return (InteractionRepository) lazyInteractionRepository.getValue();
    }
}
