/*
 * Stateless route singleton with Object identity equality; serializer() reads the lazy holder made
 * from RouteFactory id 1 and casts its value to SerializerHolder.
 */
package app.config;

import runtime.DispatcherScope;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import serialization.Serializable;
import serialization.SerializerHolder;

@Serializable
public final class ObjectRouteOne {
    public static final ObjectRouteOne INSTANCE = new ObjectRouteOne();
    public static final Object serializerLazy = DispatcherScope.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteFactory(1));

    public final SerializerHolder<ObjectRouteOne> serializer() {
        return (SerializerHolder) ((Lazy) serializerLazy).getValue();
    }
}
