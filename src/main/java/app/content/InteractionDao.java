/*
 * DAO that exposes interactions for a user, a type and a target as a Flow on the interactions
 * table, through RoomFlows.createFlow.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.util3.RoomFlows;
import kotlinx.coroutines.flow.Flow;

public final class InteractionDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public InteractionDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(14), new EntityUpdateAdapter(14));
    }

    public final Flow observeInteractions(long userId, short type, long targetId) {
        // The order here is userId, type, targetId; CommentLikeDao passes the first two the other
        // way round.
        return RoomFlows.createFlow(this.database, false, new String[]{"interactions"}, new LikeQuery(userId, type, targetId));
    }
}
