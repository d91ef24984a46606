/*
 * Coroutine body run against a shared LoaderState. It takes the state's current job out of jobRef,
 * builds a ProgressBlinker with that job and the state, hands the blinker to Mb.E_2.A with the
 * coroutine scope, and stores the returned job only if jobRef is still empty. create copies the
 * state into a fresh instance and records the scope that invokeSuspend reads, and invoke does both
 * and runs the body once.
 */
package app.progress;

import Mb.A0_2;
import Mb.k0_2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoaderJob extends SuspendLambda implements Function2 {
    public final LoaderState state;
    public Object scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);

        LoaderState loaderState = this.state;
        // getAndSet empties the slot while taking its previous value, so the blinker gets whatever
        // was stored, possibly null, and no other caller can take the same job.
        k0_2 job = (k0_2) loaderState.jobRef.getAndSet(null);
        ProgressBlinker block = new ProgressBlinker(job, loaderState, null);

        A0_2 launchedJob = Mb.E_2.A(coroutineScope, null, null, block, 3);

        // Store the new job unless another one was stored concurrently
        AtomicReference atomicReference = loaderState.jobRef;
        while (true) {
            // If another caller filled the slot meanwhile, compareAndSet fails and get is
            // non-null, so the new job is not stored.
            boolean success = atomicReference.compareAndSet(null, launchedJob);
            if (success) break;
            if (atomicReference.get() != null) break;
        }
        return Unit.INSTANCE;
    }

    public LoaderJob(LoaderState loaderState, Continuation continuation) {
        super(2, continuation);
        this.state = loaderState;
    }

    @Override
public final Continuation create(Object obj, Continuation continuation) {
        LoaderJob loaderJob = new LoaderJob(this.state, continuation);
        loaderJob.scope = obj;
        return loaderJob;
    }

    @Override
public final Object invoke(Object obj, Object obj2) {
        LoaderJob loaderJob = (LoaderJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loaderJob.invokeSuspend(unit);
        return unit;
    }
}
