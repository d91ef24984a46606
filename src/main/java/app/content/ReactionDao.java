/*
 * Holds a RoomDatabase and a SwitchHolder built from TableInsertAdapter and EntityUpdateAdapter
 * with index 15, and defines no queries.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;

public final class ReactionDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public ReactionDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(15), new EntityUpdateAdapter(15));
    }
}
