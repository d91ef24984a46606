/*
 * Writes Boolean.TRUE under AppSettings.userAgreeKey into the P2.b_2 object it is given. create
 * makes a new instance holding that object. invoke builds such an instance through create and runs
 * invokeSuspend on it with Unit.
 */
package app.ui3;

import app.config.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeCollector extends qb.i_2 implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it to P2.b_2 before writing.
     */
    public Object scope;

    @Override
    public final ob.d_2 create(Object scope, ob.d_2 completion) {
        ScopeCollector copy = new ScopeCollector(2, completion);
        copy.scope = scope;
        return copy;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        ScopeCollector copy = (ScopeCollector) create((P2.b_2) preferences, (ob.d_2) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        P2.b_2 flow = (P2.b_2) this.scope;
        pb.a_2 suspended = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        flow.d(AppSettings.userAgreeKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ScopeCollector(int arity, ob.d_2 completion) {
        super(arity, completion);
    }
}
