/*
 * Stateless route marker exposed as INSTANCE; serializer() reads the Object-typed lazy holder
 * built from RouteFactory id 11, casting it to Lazy and its value to SerializerHolder.
 */
package app.config;

import runtime.DispatcherScope;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import serialization.Serializable;
import serialization.SerializerHolder;

@Serializable
public final class AppiumTestRoute {
    public static final AppiumTestRoute INSTANCE = new AppiumTestRoute();
    public static final Object serializerLazy = DispatcherScope.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteFactory(11));

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // The class has no fields, so every AppiumTestRoute equals every other, which matches
            // the constant hashCode and fixed toString text.
            return other instanceof AppiumTestRoute;
        }
    }

    @Override
    public final int hashCode() {
        return -2096709255;
    }

    @Override
    public final String toString() {
        return "AppiumTest";
    }

    public final SerializerHolder<AppiumTestRoute> serializer() {
        return (SerializerHolder) ((Lazy) serializerLazy).getValue();
    }
}
