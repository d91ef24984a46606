/*
 * DAO with a SwitchHolder built from adapters with index 23, plus observeUserSettings, which
 * builds a Flow over user_settings through RoomFlows.createFlow with an IdQuery tagged 6 for the
 * user id.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.util3.RoomFlows;
import kotlinx.coroutines.flow.Flow;

public final class UserSettingsDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public UserSettingsDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(23), new EntityUpdateAdapter(23));
    }

    public final Flow observeUserSettings(long userId) {
        return RoomFlows.createFlow(this.database, false, new String[]{"user_settings"}, new IdQuery(userId, 6));
    }
}
