/*
 * Resumes OrderService.process with itself as the continuation after storing the result.
 */
package ui.state;

public final class StateContinuation extends qb.c_2 {
    public Object result;
    public int label;
    public final OrderService owner;

    public StateContinuation(OrderService owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering process; for example, label 1 becomes
        // Integer.MIN_VALUE | 1.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
