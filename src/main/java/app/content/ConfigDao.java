/*
 * Holds a RoomDatabase and a SwitchHolder built from TableInsertAdapter and EntityUpdateAdapter
 * with index 6, and defines no query methods.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;

public final class ConfigDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public ConfigDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(6), new EntityUpdateAdapter(6));
    }
}
