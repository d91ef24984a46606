/*
 * Carries resume state for DetailScreenKt.runAnimation: a saved animatable, four saved ints, the
 * last result and a label. invokeSuspend stores the result, sets the sign bit of label and
 * re-enters runAnimation with this object.
 */
package app.ui5;

public final class ContinuationState2 extends qb.c_2 {
    public X.d_2 animatable;
    public int savedIndex;
    public int savedCount;
    public int savedFrom;
    public int savedTo;
    public Object result;
    public int label;

    public ContinuationState2(ob.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DetailScreenKt.runAnimation(null, this);
    }
}
