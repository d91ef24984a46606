/*
 * Stateless companion; serializer() always returns OpsAccountLoginSerializer.INSTANCE typed as
 * KSerializer.
 */
package app.config;

public final class OpsAccountLoginCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OpsAccountLoginSerializer.INSTANCE;
    }

    public OpsAccountLoginCompanion() {
    }
}
