/*
 * Unchecked exception that pairs a cause with a FlowDelegate context; getCause returns the stored
 * field, the same throwable given to super.
 */
package app.data;

public final class WrappedError extends RuntimeException {
    /** 保存上下文信息 */
    public final FlowDelegate info;
    public final Throwable cause;

    public WrappedError(FlowDelegate info, Throwable cause) {
        super(cause); // ✅ super() 必须放在第一行
        this.info = info;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
