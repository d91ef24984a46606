/*
 * Holds the suspended state of PageFlingBehavior.i, including the raw drag delta. invokeSuspend
 * stores the incoming result and sets the top bit of label (Integer.MIN_VALUE). It then calls i
 * again with zero arguments and this object, so i can continue from the saved state.
 */
package app.content3;

public final class DelayContinuation extends qb.c_2 {
    public float rawDragDelta;
    public Object result;
    public int label;
    public final PageFlingBehavior this$0;

    public DelayContinuation(PageFlingBehavior pageFlingBehavior, qb.c_2 continuation) {
        super(continuation);
        this.this$0 = pageFlingBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.i(0L, 0L, this);
    }
}
