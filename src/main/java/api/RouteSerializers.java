/*
 * serializer() always returns the shared RouteSerializer.INSTANCE instead of building a new one.
 */
package api;

public final class RouteSerializers {
    public final jc.KSerializer serializer() {
        return RouteSerializer.INSTANCE;
    }
}
