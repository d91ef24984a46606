/*
 * Holds a RoomDatabase and two SwitchHolder instances, one built from adapters with index 24 and
 * the other from index 25, and defines no queries.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;

public final class FollowDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;
    public final SwitchHolder countCache;

    public FollowDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(24), new EntityUpdateAdapter(24));
        this.countCache = new SwitchHolder(11, new TableInsertAdapter(25), new EntityUpdateAdapter(25));
    }
}
