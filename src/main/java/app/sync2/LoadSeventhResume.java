/*
 * Carries CoroutineBridge.loadGroup's result and label across suspension; on resume label's sign
 * bit is set, its step bits untouched, and loadGroup is called again with 0 and this object.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of CoroutineBridge.loadGroup
public final class LoadSeventhResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoroutineBridge owner;

    public LoadSeventhResume(CoroutineBridge owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadGroup(0, this);
    }
}
