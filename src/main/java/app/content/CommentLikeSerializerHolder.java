/*
 * Returns the shared TestSerializer instance as the KSerializer for this type.
 */
package app.content;

import kotlinx.serialization.KSerializer;

public final class CommentLikeSerializerHolder {
    public final KSerializer serializer() {
        return TestSerializer.INSTANCE;
    }
}
