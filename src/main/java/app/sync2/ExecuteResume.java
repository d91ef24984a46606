/*
 * Suspension record for ImageFlowFactory.loadImages with a value slot beside result and label;
 * resuming sets label's sign bit and calls loadImages with four null arguments and this object.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of ImageFlowFactory.loadImages
public final class ExecuteResume extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final ImageFlowFactory owner;

    public ExecuteResume(ImageFlowFactory owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadImages(null, null, null, null, this);
    }
}
