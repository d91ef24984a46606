/*
 * DAO for user accounts. insertAccounts hands a DaoWriteCall to the helper, and
 * observeUserAccounts builds a Flow over user_accounts through RoomFlows.createFlow.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.util3.RoomFlows;
import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserAccountDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public UserAccountDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(26), new EntityUpdateAdapter(26));
    }

    public final Object insertAccounts(Collection collection, Continuation continuation) {
        // DaoWriteCall gets tag 14, this DAO and the collection; UserBalanceDao uses the same
        // class with tag 16.
        DaoWriteCall call = new DaoWriteCall(14, this, collection);
        return com.bumptech.glide.f_2.q(this.database, continuation, call, false, true);
    }

    public final Flow observeUserAccounts(long userId) {
        // IdQuery is tagged 8 here, while other DAOs use the same class with tags 6, 9 and 14.
        return RoomFlows.createFlow(this.database, false, new String[]{"user_accounts"}, new IdQuery(userId, 8));
    }
}
