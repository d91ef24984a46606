/*
 * Stateless route marker exposed as INSTANCE, whose lazy serializer holder is built from
 * RouteFactory id 12; all instances compare equal, share one hash and print the same name.
 */
package app.config;

import runtime.DispatcherScope;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import serialization.Serializable;
import serialization.SerializerHolder;

@Serializable
public final class CollapsibleHeaderPagerDemoRoute {
    public static final CollapsibleHeaderPagerDemoRoute INSTANCE = new CollapsibleHeaderPagerDemoRoute();
    public static final Object serializerLazy = DispatcherScope.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteFactory(12));

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof CollapsibleHeaderPagerDemoRoute;
        }
    }

    @Override
    public final int hashCode() {
        return -1624358250;
    }

    @Override
    public final String toString() {
        return "CollapsibleHeaderPagerDemo";
    }

    public final SerializerHolder<CollapsibleHeaderPagerDemoRoute> serializer() {
        // serializerLazy is typed Object, so a holder of another type would fail here with
        // ClassCastException rather than when the class loads.
        return (SerializerHolder) ((Lazy) serializerLazy).getValue();
    }
}
