package app.entity;

import jc.a_2;

public final class RewardStatsCompanion {
    /**
     * Returns the shared serializer instance; no new object per call.
     */
    public final a_2 serializer() {
        return RewardStatsSerializer.INSTANCE;
    }
}
