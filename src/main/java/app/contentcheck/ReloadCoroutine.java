/*
 * Once started in a coroutine scope, reads the current position from the animated value's source
 * and passes it to the registry's player, then clears the mutable state.
 */
package app.contentcheck;

import app.config.FeedRegistry;
import app.crop.MutableState;
import app.crop.PositionHolder;
import app.ui6.Continuation;

import animation.AnimatedValue;

import intrinsics.CoroutineSingletons;

import launcher.CoroutineScope;

import base.Unit;

import coroutines.SuspendLambda;

import functions.Function2;

public final class ReloadCoroutine extends SuspendLambda implements Function2 {
    public final AnimatedValue store;
    public final MutableState holder;

    public ReloadCoroutine(AnimatedValue animatedValue, MutableState mutableState, Continuation<? super ReloadCoroutine> continuation) {
        super(2, continuation);
        this.store = animatedValue;
        this.holder = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; the new instance only reuses the animated value and the
        // state holder.
        return new ReloadCoroutine(this.store, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        ((K3.e_2) FeedRegistry.getRegistry().player).J(((PositionHolder) this.store.source.value).getPosition(), -9223372036854775807L, false);
        // The holder is cleared only after the player call returns, so an exception there leaves
        // it unchanged.
        this.holder.setValue(null);
        return Unit.INSTANCE;
    }
}
