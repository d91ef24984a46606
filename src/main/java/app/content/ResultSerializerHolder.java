/*
 * Returns the shared DraftSerializer instance as the KSerializer for this type.
 */
package app.content;

import kotlinx.serialization.KSerializer;

public final class ResultSerializerHolder {
    public final KSerializer serializer() {
        return DraftSerializer.INSTANCE;
    }
}
