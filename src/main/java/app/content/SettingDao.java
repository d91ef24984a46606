/*
 * DAO with a SwitchHolder built from adapters with index 17 and one write, updateSetting, which
 * hands a SendStateUpdateTask to the helper.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public SettingDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(17), new EntityUpdateAdapter(17));
    }

    public final Object updateSetting(String key, byte type, String value, ContinuationImpl continuation) {
        // The task is built as type, value, key, not in parameter order. A suspension marker is
        // returned as is, and any other result becomes Unit.
        Object execute = com.bumptech.glide.f_2.q(this.database, continuation, new SendStateUpdateTask(type, value, key), false, true);
        if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return execute;
        }
        return Unit.INSTANCE;
    }
}
