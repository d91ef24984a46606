/*
 * Builds, only when invoked, a log line naming a user, a target user and a follow flag.
 */
package app.sync2;

import app.function.Function0;

public final class UserRelationLog implements Function0 {
    public final long $targetUserId;
    public final int $toFollow;
    public final long $userId;
    /**
     * The constructor takes toFollow in the middle, which differs from the order of the fields.
     */
    public UserRelationLog(long userId, int toFollow, long targetUserId) {
        this.$userId = userId;
        this.$targetUserId = targetUserId;
        this.$toFollow = toFollow;
    }

    @Override
    public final Object invoke() {
        // For userId 5, targetUserId 9 and toFollow 1 this yields "updateUserRelationState 5→9
        // toFollow=1".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("updateUserRelationState ");
        stringBuilder.append(this.$userId);
        stringBuilder.append("→");
        stringBuilder.append(this.$targetUserId);
        stringBuilder.append(" toFollow=");
        stringBuilder.append(this.$toFollow);
        return stringBuilder.toString();
    }
}
