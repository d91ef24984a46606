/*
 * This coroutine body acts only when allowed is true. In that case it builds a SwitchLambda from
 * the launch and onDenied callbacks and the two states, wraps it in an ActivateDonationJob for the
 * MainViewModel, and passes that job to Mb.E_2.A with a new TraceId. When allowed is false it
 * returns Unit without touching any other field. The body returns right after that handoff and
 * does not wait for the job.
 */
package app.publish;

import Q0.MutableState;
import app.config.ActivateDonationJob;
import app.config.MainViewModel;
import app.notifications.SwitchLambda;
import app.util3.TraceId;
import app.ui6.Continuation;
import qb.SuspendLambda;

public final class ConditionalLaunchCoroutine extends SuspendLambda implements zb.Function2 {
    public final boolean allowed;
    public final MainViewModel mainViewModel;
    public final zb.Function1 launch;
    public final zb.Function1 onDenied;
    /**
     * This field is filled from the constructor argument named dimension and is forwarded
     * unchanged to SwitchLambda.
     */
    public final Q0.Z_2 isGrantedAfterRequest;
    public final MutableState onResult;

    public ConditionalLaunchCoroutine(boolean z, MainViewModel mainViewModel, zb.Function1 function1, zb.Function1 function12, Q0.Z_2 dimension, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.allowed = z;
        this.mainViewModel = mainViewModel;
        this.launch = function1;
        this.onDenied = function12;
        this.isGrantedAfterRequest = dimension;
        this.onResult = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalLaunchCoroutine(this.allowed, this.mainViewModel, this.launch, this.onDenied, this.isGrantedAfterRequest, this.onResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies all six fields into a new instance bound to the given continuation. That
        // copy is run at once with Unit as its result.
        ConditionalLaunchCoroutine conditionalLaunchCoroutine = (ConditionalLaunchCoroutine) create(obj, (Continuation) obj2);
        kb.Unit qVar = kb.Unit.INSTANCE;
        conditionalLaunchCoroutine.invokeSuspend(qVar);
        return qVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F5.e_2.W(obj);
        if (this.allowed) {
            SwitchLambda switchLambda = new SwitchLambda(this.launch, this.onDenied, this.isGrantedAfterRequest, this.onResult, 4);
            MainViewModel mainViewModel = this.mainViewModel;
            // getClass() only forces a null check here: a null mainViewModel throws
            // NullPointerException before any job is built.
            mainViewModel.getClass();
            Mb.E_2.A(androidx.lifecycle.X_2.h(mainViewModel), new TraceId(), null, new ActivateDonationJob(mainViewModel, switchLambda, null), 2);
        }
        return kb.Unit.INSTANCE;
    }
}
