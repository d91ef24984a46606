/*
 * DAO holding a RoomDatabase and a SwitchHolder built from adapters with index 0, with one static
 * query keyed by user id.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public MessageDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(0), new EntityUpdateAdapter(0));
    }

    public static Object queryMessagesByUser(MessageDao messageDao, long userId, ContinuationImpl continuation) {
        // This method is static and takes the DAO explicitly. It passes a LoginStateUpdater built
        // from false and userId to the helper and returns the helper's result unchanged.
        return com.bumptech.glide.f_2.q(messageDao.database, continuation, new LoginStateUpdater(false, userId), false, true);
    }
}
