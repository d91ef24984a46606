/*
 * Sends one content click for the current user from a coroutine. create copies the captured
 * content id and view model into a fresh job, invoke runs that job's body once and returns Unit,
 * and invokeSuspend passes the user id, the content click code and the content id to
 * ActivityDetailViewModel.sendClick.
 */
package app.ui5;

import app.config.AppSettings;
import app.state.DebugFlags;
import app.tracking.ContentClickType;

public final class SendClickJob extends coroutinesjvm.SuspendLambda implements functions.Function2 {
    public final Long $contentId;
    public final ActivityDetailViewModel $viewModel;

    public SendClickJob(Long contentId, ActivityDetailViewModel activityDetailViewModel, app.ui6.Continuation continuation) {
        super(2, continuation);
        this.$contentId = contentId;
        this.$viewModel = activityDetailViewModel;
    }

    @Override
    public final app.ui6.Continuation create(Object obj, app.ui6.Continuation continuation) {
        return new SendClickJob(this.$contentId, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendClickJob job = (SendClickJob) create((coroutinescore.CoroutineScope) obj, (app.ui6.Continuation) obj2);
        stdlib.Unit unit = stdlib.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        Long id = this.$contentId;
        // A null or zero content id sends nothing; for example, contentId 0L falls straight
        // through to the Unit return.
        if (id != null && id.longValue() != 0L) {
            Number userId = AppSettings.currentUserId();
            // The user id is read when the job runs, not when it is built. If there is no current
            // user id, no click is recorded.
            if (userId != null) {
                long userIdValue = userId.longValue();
                if (DebugFlags.verbose) {
                    System.out.println((Object) ("[WatchHistDiag] sendClick CONTENT_TYPE cid=" + id + " uid=" + userIdValue));
                }
                short code = ContentClickType.CODE;
                long cid = id;
                this.$viewModel.sendClick(userIdValue, code, cid);
            }
        }
        return stdlib.Unit.INSTANCE;
    }
}
