/*
 * Three-argument suspend callback that starts a progress animation against a captured float state
 * inside a captured coroutine scope. invoke copies this instance's kind, scope and state into a
 * fresh ProgressScope bound to the given continuation and runs its body once. The body hands a
 * lambda to Mb.E_2.A with the captured scope. That lambda runs ProgressAnimation for kind 0, or
 * ReverseProgressAnimation for any other kind.
 */
package app.ui;

import Q0.g0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressScope extends SuspendLambda implements Function3 {
    public final int kind;
    /**
     * Scope used for the started work; it comes from the constructor, not from the first argument
     * of invoke.
     */
    public final CoroutineScope scope;
    public final g0_2 progressState;

    public ProgressScope(CoroutineScope coroutineScope, g0_2 floatState, Continuation continuation,
                         int i) {
        super(3, continuation);
        this.kind = i;
        this.scope = coroutineScope;
        this.progressState = floatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // The first argument is cast and then dropped. The second must be a non-null Number,
        // because floatValue is called on it and the result discarded.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        switch (kind) {
            case 0: {
                g0_2 floatState = this.progressState;
                // A fresh instance per call ties each run to that call's continuation; the
                // receiver itself only serves as a template.
                ProgressScope scopeState = new ProgressScope(this.scope, floatState, continuation, 0);
                Unit unit = Unit.INSTANCE;
                scopeState.invokeSuspend(unit);
                return unit;
            }
            default: {
                g0_2 floatState = this.progressState;
                ProgressScope scopeState = new ProgressScope(this.scope, floatState, continuation, 1);
                Unit unit = Unit.INSTANCE;
                scopeState.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        g0_2 floatState = this.progressState;
        CoroutineScope coroutineScope = this.scope;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                F5.e_2.W(obj);
                // The lambda ignores its own scope argument and builds a new animation over the
                // shared state each time it runs. The body returns Unit as soon as Mb.E_2.A
                // returns.
                Mb.E_2.A(coroutineScope, null, null, (scope, continuation) -> new ProgressAnimation(floatState).run(continuation), 3);
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                F5.e_2.W(obj);
                Mb.E_2.A(coroutineScope, null, null, (scope, continuation) -> new ReverseProgressAnimation(floatState).run(continuation), 3);
                break;
        }
        return unit;
    }
}
