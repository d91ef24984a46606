/*
 * Function0 that picks one of three database classes by its id and resolves it through Locator,
 * returning the result cast to AppDatabase; the three static instances cover ids 0, 1 and 2.
 */
package app.config;

import storage.AppDatabase;
import com.soltanix.data.db.MeifengDatabase;
import com.soltanix.data.db.MeifengDatabase2;
import com.soltanix.data.db.MeifengDatabase3;
import locator.Locator;
import functions.Function0;

public final class DatabaseFactory implements Function0 {
    public final int id;

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; 2 and every other id, negatives included, fall to the third
        // database. Each call asks Locator again.
        switch (id) {
            case 0:
                return (AppDatabase) Locator.resolve(MeifengDatabase.class);
            case 1:
                return (AppDatabase) Locator.resolve(MeifengDatabase2.class);
            default:
                return (AppDatabase) Locator.resolve(MeifengDatabase3.class);
        }
    }

    public DatabaseFactory(int i) {
        this.id = i;
    }

    public static final DatabaseFactory firstDatabase = new DatabaseFactory(0);
    public static final DatabaseFactory secondDatabase = new DatabaseFactory(1);
    public static final DatabaseFactory thirdDatabase = new DatabaseFactory(2);
}
