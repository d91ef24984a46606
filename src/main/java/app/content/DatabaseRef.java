/*
 * Holds a single final RoomDatabase reference given at construction.
 */
package app.content;

import androidx.room.RoomDatabase;

public final class DatabaseRef {
    public final RoomDatabase database;

    public DatabaseRef(RoomDatabase database) {
        this.database = database;
    }
}
