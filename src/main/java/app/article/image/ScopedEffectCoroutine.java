/*
 * A coroutine body that, given a CoroutineScope, starts a CacheEntryFactory2 for the captured
 * pointer scope and key event owner with CoroutineStart.UNDISPATCHED. invoke passes the scope to
 * create, which stores it in item, and then runs invokeSuspend.
 */
package app.article.image;

import D1.PointerInputScope;
import Mb.CoroutineScope;
import Mb.CoroutineStart;
import kb.Unit;
import app.ui6.Continuation;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;

public final class ScopedEffectCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set only by create, so an instance built directly from the constructor reaches invokeSuspend
     * with a null scope.
     */
    public Object item;

    public final PointerInputScope scope;
    public final KeyEventOwner owner;

    public ScopedEffectCoroutine(PointerInputScope scope, KeyEventOwner owner, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScopedEffectCoroutine coroutine = new ScopedEffectCoroutine(this.scope, this.owner, continuation);
        coroutine.item = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScopedEffectCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.item;
        // invokeSuspend returns Unit right after this call and never suspends itself.
        Mb.E_2.A(coroutineScope, null, CoroutineStart.UNDISPATCHED, new CacheEntryFactory2(this.scope, this.owner, null), 1);
        return Unit.INSTANCE;
    }
}
