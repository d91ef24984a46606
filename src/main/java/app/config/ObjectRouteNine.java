/*
 * Stateless route singleton with Object identity equality; serializer() casts the lazy holder
 * built from RouteFactory id 9 and returns its value as a SerializerHolder.
 */
package app.config;

import runtime.DispatcherScope;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import serialization.Serializable;
import serialization.SerializerHolder;

@Serializable
public final class ObjectRouteNine {
    public static final ObjectRouteNine INSTANCE = new ObjectRouteNine();
    public static final Object serializerLazy = DispatcherScope.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteFactory(9));

    public final SerializerHolder<ObjectRouteNine> serializer() {
        return (SerializerHolder) ((Lazy) serializerLazy).getValue();
    }
}
