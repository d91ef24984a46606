/*
 * Route singleton that keeps Object identity equality, since it overrides neither equals nor
 * hashCode, unlike the route markers with fixed text forms.
 */
package app.config;

import runtime.DispatcherScope;
import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import serialization.Serializable;
import serialization.SerializerHolder;

@Serializable
public final class IntroComplainRoute {
    public static final IntroComplainRoute INSTANCE = new IntroComplainRoute();
    /**
     * RouteFactory2 case 0 supplies this serializer; that case also carries the route name
     * "com.soltanix.IntroComplain".
     */
    public static final Object serializerLazy = DispatcherScope.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteFactory2(0));

    /**
     * The Object-typed holder is cast to Lazy and its value to SerializerHolder on every call.
     */
    public final SerializerHolder<IntroComplainRoute> serializer() {
        return (SerializerHolder) ((Lazy) serializerLazy).getValue();
    }
}
