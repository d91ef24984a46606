/*
 * Value object holding another user's id, a latest create time and a message count. It has
 * field-by-field equality, a hash built from the same three fields and a readable toString.
 */
package app.content;

import app.ui2.HashCombiner;

public final class MessageSummary {
    public final long otherUserId;
    public final long latestCreateTime;
    public final int messageCount;

    /**
     * Arguments arrive as id, count, time, while the fields and toString use the order id, time,
     * count.
     */
    public MessageSummary(long otherUserId, int messageCount, long latestCreateTime) {
        this.otherUserId = otherUserId;
        this.latestCreateTime = latestCreateTime;
        this.messageCount = messageCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSummary)) {
            return false;
        }
        MessageSummary messageSummary = (MessageSummary) obj;
        if (this.otherUserId != messageSummary.otherUserId) {
            return false;
        }
        if (this.latestCreateTime != messageSummary.latestCreateTime) {
            return false;
        }
        return this.messageCount == messageSummary.messageCount;
    }

    @Override
    public final int hashCode() {
        // The hash is built in three steps: the id's hash is multiplied by 31, then HashCombiner
        // mixes in the time, then the count's hash is added.
        return (HashCombiner.combine(Long.hashCode(this.otherUserId) * 31, 31, this.latestCreateTime) + Integer.hashCode(this.messageCount));
    }

    @Override
    public final String toString() {
        return "MessageSummary(otherUserId=" + this.otherUserId + ", latestCreateTime=" + this.latestCreateTime + ", messageCount=" + this.messageCount + ")";
    }
}
