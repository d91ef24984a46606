/*
 * Turns a numeric argument into an int and launches one of three coroutine bodies, chosen by kind,
 * on the stored scope through Mb.E_2.A.
 */
package app.ui5;

import app.content3.LoadCoroutine;
import app.state2.RetryLoadLambda;

public final class ScopeLauncher implements zb.c_2 {
    public final int kind;
    public final Mb.B_2 scope;
    public final m0.b_2 viewModel;

    public ScopeLauncher(Mb.B_2 coroutinescope, m0.b_2 animatedvalue, int i) {
        this.kind = i;
        this.scope = coroutinescope;
        this.viewModel = animatedvalue;
    }

    @Override
    public final Object invoke(final Object obj) {

        // The argument must be a Number; a Float such as 2.7 is truncated to 2 by intValue.
        final Number n = (Number)obj;
        final int i = n.intValue();

        // Kind 0 uses LoadPageSuspend, 1 uses LoadCoroutine, and any other value uses
        // RetryLoadLambda. Each receives viewModel, the int and a null third argument.
        switch(this.kind) {
            case 0:
                LoadPageSuspend loadPageSuspend = new LoadPageSuspend(viewModel, i, null);
                Mb.E_2.A(scope, null, null, loadPageSuspend, 3);
                break;
            case 1:
                LoadCoroutine loadCoroutine = new LoadCoroutine(viewModel, i, null);
                Mb.E_2.A(scope, null, null, loadCoroutine, 3);
                break;
            default:
                RetryLoadLambda retryLoadLambda = new RetryLoadLambda(viewModel, i, null);
                Mb.E_2.A(scope, null, null, retryLoadLambda, 3);
                break;
        }

        return kb.z_2.a;
    }
}
