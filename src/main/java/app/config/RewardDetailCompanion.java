/*
 * Companion holding no state; serializer() always returns RewardDetailSerializer.INSTANCE.
 */
package app.config;

public final class RewardDetailCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardDetailSerializer.INSTANCE;
    }

    public RewardDetailCompanion() {
    }
}
