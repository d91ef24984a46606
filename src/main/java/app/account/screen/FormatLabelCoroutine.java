/*
 * Runs AccountScreensKt.validateAmount as a coroutine body with a label that is already formatted,
 * unlike FloatLabelFormatter, which computes its own. create copies the four captured values into
 * a new instance for each continuation, invoke chains create and invokeSuspend, and invokeSuspend
 * makes the single call and finishes with Unit.
 */
package app.account.screen;

import Mb.CoroutineScope;
import kb.Unit;
import app.ui6.Continuation;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function1;
import zb.Function2;

public final class FormatLabelCoroutine extends SuspendLambda implements Function2 {
    public final String label;
    public final float value;

    public final Function1 onStart;
    public final Function1 onEnd;

    public FormatLabelCoroutine(String str, float number, Function1 function1, Function1 function12, Continuation continuation) {
        super(2, continuation);
        this.label = str;
        this.value = number;
        this.onStart = function1;
        this.onEnd = function12;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FormatLabelCoroutine(this.label, this.value, this.onStart, this.onEnd, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The coroutine scope argument is only cast; nothing from it reaches the new instance.
        return ((FormatLabelCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        AccountScreensKt.validateAmount(this.value, this.onStart, this.onEnd, this.label);
        return Unit.INSTANCE;
    }
}
