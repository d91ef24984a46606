/*
 * Route singleton whose lazy holder comes from SerializerProvider with id 29; serializer() casts
 * the Object-typed holder to Lazy and returns its value as a SerializerHolder.
 */
package app.config;

import io.ktor.client.plugins.auth.SerializerProvider;
import runtime.DispatcherScope;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import serialization.Serializable;
import serialization.SerializerHolder;

@Serializable
public final class ObjectRouteTwentyNine {
    public static final ObjectRouteTwentyNine INSTANCE = new ObjectRouteTwentyNine();
    public static final Object serializerLazy = DispatcherScope.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(29));

    public final SerializerHolder<ObjectRouteTwentyNine> serializer() {
        return (SerializerHolder) ((Lazy) serializerLazy).getValue();
    }
}
