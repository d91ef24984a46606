/*
 * A suspend lambda that builds a Holder, passes it together with the stored scope to Mb.E_2.A, and
 * then invokes the stored action once; the body always ends by returning Unit.
 */
package app.contentdetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Launches a Holder coroutine in the given scope, then runs the action.
public final class ActionRunner extends SuspendLambda implements Function2 {
    public final Function0 action;
    public final CoroutineScope scope;

    public ActionRunner(CoroutineScope coroutineScope, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh copy bound to the given continuation and runs its body at once; the
        // scope argument is only cast, because the copy keeps this.scope.
        return ((ActionRunner) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionRunner(this.scope, this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        Holder holder = new Holder(2, null);
        Mb.E_2.A(this.scope, null, null, holder, 3);
        // The action runs only after the Mb.E_2.A call has returned, on whatever thread executes
        // this body.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
