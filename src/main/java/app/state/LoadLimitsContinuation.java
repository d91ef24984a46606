/*
 * Continuation that keeps the map, lists and dialog config used by ValidationLimits.loadLimits
 * alive across suspensions. On resume it stores the result and calls loadLimits again, passing
 * itself.
 */
package app.state;

import app.config.DelegateCalls;

import java.util.List;
import java.util.Map;

public final class LoadLimitsContinuation extends qb.ContinuationImpl {
    public Map cache;
    public List cachedList;
    public DelegateCalls dialogConfig;
    public List fallbackList;
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;
    public List fifthList;
    public List sixthList;
    public List seventhList;
    public List eighthList;
    public Object result;
    public int resultState;
    public List typeList;
    public List valueList;
    public List rawList;
    public List dataList;
    public List pendingList;
    public List sizeList;
    public List nameList;

    public LoadLimitsContinuation(app.ui6.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the low bits as they were;
        // for example, 2 becomes -2147483646.
        this.resultState |= Integer.MIN_VALUE;
        return ValidationLimits.INSTANCE.loadLimits(null, null, this);
    }
}
