/*
 * A two-argument suspend-style lambda whose body calls MainViewModel.clearEvents on the stored
 * view model. invoke casts the first argument to ObjectStringPairSecond, copies itself through
 * create, and runs the body immediately with kb.z_2.a, returning kb.z_2.a.
 */
package app.action;

import app.config.MainViewModel;

import app.model.ObjectStringPairSecond;

public final class ResetStateSuspend extends qb.i_2 implements zb.e_2 {
    public final PublishViewModel viewModel;

    public ResetStateSuspend(PublishViewModel viewModel, ob.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 completion) {
        return new ResetStateSuspend(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ResetStateSuspend task = (ResetStateSuspend) create((ObjectStringPairSecond) value, (ob.d_2) completion);
        kb.z_2 unit = kb.z_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        MainViewModel.clearEvents(viewModel);
        return kb.z_2.a;
    }
}
