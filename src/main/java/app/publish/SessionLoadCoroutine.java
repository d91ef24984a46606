/*
 * A coroutine body that first passes id to GeneralUtils.deleteFileQuietly, when id is not null,
 * and then calls MainViewModel.clearEvents on the model. Both steps run in a single pass, with no
 * suspension, in that order.
 */
package app.publish;

import app.config.MainViewModel;
import app.model.ObjectStringPairSecond;
import app.util2.GeneralUtils;
import app.ui6.Continuation;
import qb.SuspendLambda;

public final class SessionLoadCoroutine extends SuspendLambda implements zb.Function2 {
    public final String id;
    public final DefaultSessionModel model;

    public SessionLoadCoroutine(String str, DefaultSessionModel defaultSessionModel, Continuation continuation) {
        super(2, continuation);
        this.id = str;
        this.model = defaultSessionModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionLoadCoroutine(this.id, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ObjectStringPairSecond, or the cast throws. Its value is
        // otherwise unused, because create ignores obj.
        SessionLoadCoroutine sessionLoadCoroutine = (SessionLoadCoroutine) create((ObjectStringPairSecond) obj, (Continuation) obj2);
        kb.Unit qVar = kb.Unit.INSTANCE;
        sessionLoadCoroutine.invokeSuspend(qVar);
        return qVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F5.e_2.W(obj);
        String str = this.id;
        // A null id skips the delete but still reaches clearEvents, so that call happens on every
        // run.
        if (str != null) {
            GeneralUtils.deleteFileQuietly(str);
        }
        MainViewModel.clearEvents(this.model);
        return kb.Unit.INSTANCE;
    }
}
