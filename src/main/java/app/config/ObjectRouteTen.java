/*
 * Stateless route singleton with Object identity equality; serializer() reads the lazy holder made
 * from RouteFactory id 10 and casts its value to SerializerHolder.
 */
package app.config;

import runtime.DispatcherScope;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import serialization.Serializable;
import serialization.SerializerHolder;

@Serializable
public final class ObjectRouteTen {
    public static final ObjectRouteTen INSTANCE = new ObjectRouteTen();
    public static final Object serializerLazy = DispatcherScope.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteFactory(10));

    public final SerializerHolder<ObjectRouteTen> serializer() {
        return (SerializerHolder) ((Lazy) serializerLazy).getValue();
    }
}
