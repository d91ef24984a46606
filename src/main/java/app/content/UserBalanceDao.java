/*
 * DAO for user balances. insertBalance hands a DaoWriteCall carrying the balance to the helper,
 * and observeUserBalances builds a Flow over user_balances with an IdQuery tagged 9.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.entity.UserBalance;
import app.util3.RoomFlows;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserBalanceDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public UserBalanceDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(27), new EntityUpdateAdapter(27));
    }

    public final Object insertBalance(Object balance, Continuation continuation) {
        // The parameter is typed Object but must be a UserBalance or null; anything else throws
        // ClassCastException before any database work.
        UserBalance userBalance = (UserBalance) balance;
        DaoWriteCall call = new DaoWriteCall(16, this, userBalance);
        return com.bumptech.glide.f_2.q(this.database, continuation, call, false, true);
    }

    public final Flow observeUserBalances(long userId) {
        return RoomFlows.createFlow(this.database, false, new String[]{"user_balances"}, new IdQuery(userId, 9));
    }
}
