/*
 * Suspend block of arity two that runs a captured Function0, then clears the view model's events,
 * and finishes without suspending.
 */
package app.action;

import app.model.ObjectStringPairSecond;

import app.util7.ResultKt;

import app.config.MainViewModel;

import kb.Unit;

import pb.CoroutineSingletons;

import qb.SuspendLambda;

import zb.Function0;
import zb.Function2;

import app.ui6.Continuation;

public final class CoroutineAction extends SuspendLambda implements Function2 {


	public final Function0 block;
	public final RegisterViewModel viewModel;


	public CoroutineAction (Function0 it, RegisterViewModel runtimeConfig, Continuation flowCollector) {

		super (2, flowCollector);
		this.block = it;
		this.viewModel = runtimeConfig;
	}


	/**
	 * Each call builds a new instance sharing block and viewModel, so the same action can be
	 * started more than once.
	 */
	@Override
	public final Continuation create (Object obj, Continuation continuation) {

		Continuation cont = continuation;
		return new CoroutineAction (block, viewModel, cont);
	}


	@Override
	public final Object invoke (Object obj, Object obj2) {

		// The first argument must be an ObjectStringPairSecond or null, or the cast throws.
		return ((CoroutineAction) create ((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend (Unit.INSTANCE);
	}


	@Override
	public final Object invokeSuspend (Object obj) {

		Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		Object obj2 = obj;
		// A failed resume result is rethrown here, before block runs.
		ResultKt.throwOnFailure (obj2);


		block.invoke();
		// Reached only after block returns normally; an exception from block skips the clearing.
		MainViewModel.clearEvents (viewModel);
		return Unit.INSTANCE;
	}
}
