package app.config;

/**
 * Companion exposing the generated serializer for Reward.
 */
public final class RewardCompanion {
    public final jc.a_2 serializer() {
        return RewardSerializer.INSTANCE;
    }

    public RewardCompanion() {
    }
}
