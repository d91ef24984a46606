/*
 * serializer() always returns the shared WsMessageErrorSerializer.INSTANCE instead of building a
 * new one.
 */
package api;

public final class ProfileSerializers {
    public final jc.KSerializer serializer() {
        return WsMessageErrorSerializer.INSTANCE;
    }
}
