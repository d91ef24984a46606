/*
 * Produces one of many objects from a single no-argument function, chosen by the kind fixed at
 * construction. The result is a new PublishRequest, a Compose state seeded with null, false, true
 * or an empty string, or a DAO from the application database. The PublishRequest and the states
 * are built anew on every invoke. Kinds 8 and 15 reach the database through DatabaseHolder's held
 * value, and the other DAO kinds go through DatabaseProvider.getDatabase().
 */
package app.activity;

import app.crop.ComposeStates;
import app.data.schema.DatabaseHolder;
import app.data.schema.DatabaseProvider;
import app.publish.PublishRequest;
import com.soltanix.data.db.MeifengDatabase2;
import kotlin.jvm.functions.Function0;

public final class DatabaseCall implements Function0 {
    public final int kind;

    public DatabaseCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // There is no range check. Any kind outside 0 to 28, negatives included, falls to the
        // default branch and returns twentiethDao.
        switch (this.kind) {
            case 0:
                return new PublishRequest();
            case 1:
                // Kinds 1, 4 and 5 build identical null-seeded states. Kinds 3 and 6 build
                // identical empty-string states.
                return ComposeStates.stateOf((Object) null);
            case 2:
                return ComposeStates.stateOf(Boolean.FALSE);
            case 3:
                return ComposeStates.stateOf("");
            case 4:
                return ComposeStates.stateOf((Object) null);
            case 5:
                return ComposeStates.stateOf((Object) null);
            case 6:
                return ComposeStates.stateOf("");
            case 7:
                return ComposeStates.stateOf(Boolean.TRUE);
            case 8:
                // The holder's value is cast to MeifengDatabase2, so a value of any other type
                // throws ClassCastException here instead of returning a DAO.
                return ((MeifengDatabase2) DatabaseHolder.database.getValue()).firstDao();
            case 9:
                return DatabaseProvider.getDatabase().firstDao();
            case 10:
                return DatabaseProvider.getDatabase().secondDao();
            case 11:
                return DatabaseProvider.getDatabase().thirdDao();
            case 12:
                return DatabaseProvider.getDatabase().fourthDao();
            case 13:
                return DatabaseProvider.getDatabase().fifthDao();
            case 14:
                return DatabaseProvider.getDatabase().sixthDao();
            case 15:
                return ((MeifengDatabase2) DatabaseHolder.database.getValue()).secondDao();
            case 16:
                return DatabaseProvider.getDatabase().seventhDao();
            case 17:
                return DatabaseProvider.getDatabase().eighthDao();
            case 18:
                return DatabaseProvider.getDatabase().ninthDao();
            case 19:
                return DatabaseProvider.getDatabase().tenthDao();
            case 20:
                return DatabaseProvider.getDatabase().eleventhDao();
            case 21:
                return DatabaseProvider.getDatabase().twelfthDao();
            case 22:
                return DatabaseProvider.getDatabase().thirteenthDao();
            case 23:
                return DatabaseProvider.getDatabase().fourteenthDao();
            case 24:
                return DatabaseProvider.getDatabase().fifteenthDao();
            case 25:
                return DatabaseProvider.getDatabase().sixteenthDao();
            case 26:
                return DatabaseProvider.getDatabase().seventeenthDao();
            case 27:
                return DatabaseProvider.getDatabase().eighteenthDao();
            case 28:
                return DatabaseProvider.getDatabase().nineteenthDao();
            default:
                return DatabaseProvider.getDatabase().twentiethDao();
        }
    }
}
