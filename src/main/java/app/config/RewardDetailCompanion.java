package app.config;

/**
 * Companion exposing the generated serializer for RewardDetail.
 */
public final class RewardDetailCompanion {
    public final jc.a_2 serializer() {
        return RewardDetailSerializer.INSTANCE;
    }

    public RewardDetailCompanion() {
    }
}
