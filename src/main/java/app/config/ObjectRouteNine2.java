/*
 * Route singleton like ObjectRouteNine, but its lazy holder is built from SerializerProvider with
 * id 9 rather than RouteFactory; serializer() casts that holder to Lazy and its value to
 * SerializerHolder.
 */
package app.config;

import io.ktor.client.plugins.auth.SerializerProvider;
import runtime.DispatcherScope;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import serialization.Serializable;
import serialization.SerializerHolder;

@Serializable
public final class ObjectRouteNine2 {
    public static final ObjectRouteNine2 INSTANCE = new ObjectRouteNine2();
    public static final Object serializerLazy = DispatcherScope.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(9));

    public final SerializerHolder<ObjectRouteNine2> serializer() {
        return (SerializerHolder) ((Lazy) serializerLazy).getValue();
    }
}
