/*
 * Resets a ReEditViewModel's isLoading and isSending flags and then calls d(null) on its channel,
 * as a coroutine body that finishes in one step.
 */
package app.publish;

public final class ResetFlagsCoroutine extends qb.i_2 implements zb.e_2 {
    public final ReEditViewModel viewModel;

    public ResetFlagsCoroutine(ReEditViewModel viewModel, ob.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 continuation) {
        return new ResetFlagsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ResetFlagsCoroutine coroutine = (ResetFlagsCoroutine) create(value, (ob.d_2) continuation);
        kb.z_2 unit = kb.z_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        ReEditViewModel viewModel = this.viewModel;
        // Both flags are cleared before channel.d(null) runs, so code reached through that call
        // already sees them false.
        viewModel.isLoading = false;
        viewModel.isSending = false;
        viewModel.channel.d(null);
        return kb.z_2.a;
    }
}
