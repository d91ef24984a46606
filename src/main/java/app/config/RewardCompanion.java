/*
 * Companion holding no state; serializer() always returns RewardSerializer.INSTANCE.
 */
package app.config;

public final class RewardCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardSerializer.INSTANCE;
    }

    public RewardCompanion() {
    }
}
