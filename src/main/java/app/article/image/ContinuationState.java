/*
 * A continuation that saves the resumed value, sets the sign bit of label and re-enters
 * TextSelectionUtils.showSoftKeyboard with itself as the third argument.
 */
package app.article.image;

import app.ui6.Continuation;
import pb.CoroutineSingletons;
import qb.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return TextSelectionUtils.showSoftKeyboard(null, null, this);
    }
}
