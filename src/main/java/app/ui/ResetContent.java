/*
 * Suspend body that clears the current selection of a ContentSelection by calling select(null),
 * then returns Unit. invoke builds a fresh instance on the same holder through create, runs the
 * body once with Unit, and returns Unit whatever the body produced.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetContent extends SuspendLambda implements Function2 {
    public final ContentSelection holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        this.holder.select(null);
        return Unit.INSTANCE;
    }

    public ResetContent(ContentSelection contentSelection, Continuation continuation) {
        super(2, continuation);
        this.holder = contentSelection;
    }

    @Override
public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped because the body never uses a scope.
        return new ResetContent(this.holder, continuation);
    }

    @Override
public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or null, and obj2 a Continuation or null, or these casts
        // throw ClassCastException.
        ResetContent resetContent = (ResetContent) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetContent.invokeSuspend(unit);
        return unit;
    }
}
