/*
 * Two entry points for draft data, both using the database from ServiceHolder15. One hands a
 * suspend call built around a DaoCallDispatcher to a helper and returns that helper's result. The
 * other wraps a flow tied to the drafts table in a Placeholder.
 */
package app.sync2;

import app.content.ServiceHolder15;
import app.notifications.DaoCallDispatcher;
import coroutines.SuspendLambda;
import database.AppDatabase;
import streams.Flow;
import app.util3.RoomFlows;
import wrappers.Placeholder;

public final class DraftQueries {

    public static Object loadDraftsSuspend(long userId, SuspendLambda continuation) {
        AppDatabase db = ServiceHolder15.getInstance().database;
        return com.bumptech.glide.f_2.q(db,
                continuation,
                new DaoCallDispatcher(userId, 26),
                true,
                false);
    }

    public static Placeholder observeDrafts(long id) {
        AppDatabase db = ServiceHolder15.getInstance().database;
        // Drafts is the only table named for this flow.
        String[] tables = {"drafts"};
        Flow flowStreamOfItems = RoomFlows.observeTables(
                db,
                false,
                tables,
                new DaoCallDispatcher(id, 25)
        );
        return new Placeholder(1, flowStreamOfItems);
    }
}
