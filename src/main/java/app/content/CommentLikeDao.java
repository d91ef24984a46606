/*
 * DAO over a RoomDatabase that exposes comment likes as a Flow, built by RoomFlows.createFlow on
 * the comment_likes table.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.util3.RoomFlows;
import kotlinx.coroutines.flow.Flow;

public final class CommentLikeDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public CommentLikeDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(2), new EntityUpdateAdapter(2));
    }

    public final Flow observeCommentLikes(long userId, short type, long targetId) {
        // LikeQuery receives type first, then userId and targetId, whereas InteractionDao passes
        // userId before type.
        return RoomFlows.createFlow(this.database, false, new String[]{"comment_likes"}, new LikeQuery(type, userId, targetId));
    }
}
