/*
 * DAO over user_relations together with users. Both static observers build Flows that watch the
 * two tables and differ only in the EntityQueryFunction tag, 7 or 6.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.state.TableIds;
import app.util3.RoomFlows;
import kotlinx.coroutines.flow.Flow;

public final class UserRelationDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public UserRelationDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new EntityInsertAdapter(1), new UpdateStatements(1));
    }

    public static Flow observeRelations(UserRelationDao dao, long userId) {
        // TableIds.current is read at call time, so a Flow created later can carry a different
        // value from one created earlier.
        int current = TableIds.current;
        return RoomFlows.createFlow(dao.database, false, new String[]{"user_relations", "users"}, new EntityQueryFunction(current, 7, userId));
    }

    public static Flow observeRelationCounts(UserRelationDao dao, long userId) {
        int current = TableIds.current;
        return RoomFlows.createFlow(dao.database, false, new String[]{"user_relations", "users"}, new EntityQueryFunction(current, 6, userId));
    }
}
