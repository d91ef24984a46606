/*
 * serializer() always returns the shared SessionSerializer.INSTANCE instead of building a new one.
 */
package api;

public final class SessionSerializers {
    public final jc.KSerializer serializer() {
        return SessionSerializer.INSTANCE;
    }
}
