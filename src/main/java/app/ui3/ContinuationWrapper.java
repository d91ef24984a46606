/*
 * Continuation object for AudioRecorder.startRecording. invokeSuspend stores the value it is
 * resumed with in result and sets the sign bit of label. It then calls startRecording again with
 * this object, passing null and 0 for the other two arguments.
 */
package app.ui3;

import app.coroutine.Continuation;
import app.text.StringIterator;

public final class ContinuationWrapper extends Continuation {
    public final AudioRecorder owner;
    public String key;
    public int index;
    public Object result;
    public int label;
    public StringIterator iterator;

    public ContinuationWrapper(AudioRecorder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startRecording(null, 0, this);
    }
}
