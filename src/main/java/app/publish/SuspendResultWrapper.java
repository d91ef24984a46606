/*
 * Continuation that stores the value it resumes with and passes itself back to
 * HealthCheckTask.runCheck.
 */
package app.publish;

public final class SuspendResultWrapper extends qb.c_2 {
    public int labelBits;
    public final HealthCheckTask owner;
    public Object result;

    public SuspendResultWrapper(HealthCheckTask owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.runCheck(this);
    }
}
