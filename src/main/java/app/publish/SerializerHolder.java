/*
 * Supplies ArticleDraftPackSerializer.INSTANCE, the same object on every call.
 */
package app.publish;

public final class SerializerHolder {
    public final jc.a_2 serializer() {
        return ArticleDraftPackSerializer.INSTANCE;
    }
}
