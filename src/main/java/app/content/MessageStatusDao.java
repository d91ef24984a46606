/*
 * DAO for message status. updateStatus and insertAll each wrap their work in a call object and
 * hand it, with the database and the continuation, to the same helper using the flags false and
 * true.
 */
package app.content;

import androidx.room.RoomDatabase;
import app.compat.SwitchHolder;
import app.notifications.LambdaDispatcher;
import app.task.StatusUpdateCall;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageStatusDao {
    public final RoomDatabase database;
    public final SwitchHolder flowCache;

    public MessageStatusDao(RoomDatabase database) {
        this.database = database;
        this.flowCache = new SwitchHolder(11, new TableInsertAdapter(9), new EntityUpdateAdapter(9));
    }

    public final Object updateStatus(String messageId, int status, ContinuationImpl continuation) {
        StatusUpdateCall call = new StatusUpdateCall(messageId, status, 1);
        Object result = com.bumptech.glide.f_2.q(this.database, continuation, call, false, true);
        // A suspension marker is passed up unchanged so that the caller suspends; any other result
        // is discarded and Unit is returned instead.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object insertAll(Collection collection, Continuation continuation) {
        // Because of this cast, insertAll needs an ArrayList: any other Collection throws
        // ClassCastException before the helper is called.
        LambdaDispatcher dispatcher = new LambdaDispatcher(20, this, (ArrayList) collection);
        return com.bumptech.glide.f_2.q(this.database, continuation, dispatcher, false, true);
    }
}
