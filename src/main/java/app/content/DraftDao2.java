/*
 * Holds a RoomDatabase and a SwitchHolder built from EntityInsertAdapter and UpdateStatements with
 * index 3, not the table adapters most DAOs here use.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;

public final class DraftDao2 {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public DraftDao2(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new EntityInsertAdapter(3), new UpdateStatements(3));
    }
}
