/*
 * DAO with a SwitchHolder built from EntityInsertAdapter and UpdateStatements with index 2, plus a
 * static observer that builds a Flow over user_revenues with an IdQuery tagged 14.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.util3.RoomFlows;
import kotlinx.coroutines.flow.Flow;

public final class UserRevenueDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public UserRevenueDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new EntityInsertAdapter(2), new UpdateStatements(2));
    }

    public static Flow observeRevenues(UserRevenueDao dao, long userId) {
        return RoomFlows.createFlow(dao.database, false, new String[]{"user_revenues"}, new IdQuery(userId, 14));
    }
}
