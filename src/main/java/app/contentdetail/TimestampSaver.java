/*
 * A coroutine body that writes the stored timestamp into the view model's entry for the signed-in
 * user, at ColumnConstants.baseIndex. The user id is read when the body runs, not when the object
 * is built, and without an id the body does nothing. create copies the view model and timestamp
 * into a new instance for each continuation.
 */
package app.contentdetail;

import app.config.AppSettings;
import app.entity2.ColumnConstants;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TimestampSaver extends SuspendLambda implements Function2 {
    public final ContentDetailViewModel repository;
    public final long timestamp;

    public TimestampSaver(ContentDetailViewModel contentDetailViewModel, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.repository = contentDetailViewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimestampSaver(this.repository, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The copy runs at once with Unit as its input.
        return ((TimestampSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        Long CURRENT_USER_ID = AppSettings.getCurrentUserId();
        if (CURRENT_USER_ID != null) {
            // The arguments go in this order: user id, then column index, then timestamp, matching
            // updateEntry.
            this.repository.updateEntry(CURRENT_USER_ID.longValue(), ColumnConstants.baseIndex, this.timestamp);
        }
        return Unit.INSTANCE;
    }
}
