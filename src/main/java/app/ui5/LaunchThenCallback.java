/*
 * Suspendable block that starts a StringSuspendLambda carrying message in the captured scope
 * through Mb.E_2.A, then calls onDone. create copies scope, onDone and message onto a new instance
 * for the continuation, and invoke runs that copy.
 */
package app.ui5;

public final class LaunchThenCallback extends qb.i_2 implements zb.e_2 {
    public final Mb.B_2 scope;
    public final zb.a_2 onDone;
    public final String message;

    public LaunchThenCallback(Mb.B_2 coroutineScope, zb.a_2 function0, String str, ob.d_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.onDone = function0;
        this.message = str;
    }

    @Override
    public final ob.d_2 create(Object obj, ob.d_2 continuation) {
        zb.a_2 function0 = this.onDone;
        String str = this.message;
        return new LaunchThenCallback(this.scope, function0, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchThenCallback) create((Mb.B_2) obj, (ob.d_2) obj2)).invokeSuspend(kb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pb.a_2 suspended = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        StringSuspendLambda stringSuspendLambda = new StringSuspendLambda(this.message, null);
        Mb.E_2.A(this.scope, null, null, stringSuspendLambda, 3);
        // onDone runs as soon as the Mb.E_2.A call returns; the value that call returns is not
        // used.
        this.onDone.invoke();
        return kb.z_2.a;
    }
}
