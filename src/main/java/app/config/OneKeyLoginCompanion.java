/*
 * Stateless companion; serializer() always returns OneKeyLoginSerializer.INSTANCE as a
 * KSerializer.
 */
package app.config;

public final class OneKeyLoginCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OneKeyLoginSerializer.INSTANCE;
    }

    public OneKeyLoginCompanion() {
    }
}
