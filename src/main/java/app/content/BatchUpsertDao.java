/*
 * Holds a RoomDatabase and a SwitchHolder built from adapters with index 5, and passes batch
 * upserts to a helper as a LambdaDispatcher.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.notifications.LambdaDispatcher;
import java.util.Collection;
import kotlin.coroutines.Continuation;

public final class BatchUpsertDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public BatchUpsertDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(5), new EntityUpdateAdapter(5));
    }

    public final Object upsertBatch(Collection collection, Continuation continuation) {
        // The dispatcher gets tag 15, this DAO and the collection, and whatever the helper returns
        // is returned unchanged.
        return com.bumptech.glide.f_2.q(this.database, continuation, new LambdaDispatcher(15, this, collection), false, true);
    }
}
