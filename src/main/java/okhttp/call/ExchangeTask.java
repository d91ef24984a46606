/*
 * Task that computes an ExchangeAttempt's response and hands it to a dispatcher queue. Any
 * exception becomes an r_2 value, so receivers get failures in the same form as results.
 */
package okhttp.call;

public final class ExchangeTask extends xc.a_2 {
    public final ExchangeAttempt call;
    public final yc.j_2 dispatcher;

    public ExchangeTask(String str, ExchangeAttempt exchangeAttempt, yc.j_2 dispatcher) {
        super(str, true);
        this.call = exchangeAttempt;
        this.dispatcher = dispatcher;
    }

    @Override
    public final long a() {
        try {
            yc.r_2 response;
            ExchangeAttempt exchangeAttempt = this.call;
            try {
                response = exchangeAttempt.response();
            } catch (Throwable th) {
                // Built the way FailedExchange builds its result: from the attempt, the throwable
                // and 2.
                response = new yc.r_2(exchangeAttempt, th, 2);
            }
            yc.j_2 dispatcher = this.dispatcher;
            // The result is dropped when the attempt is no longer in the dispatcher's set g.
            if (dispatcher.g.contains(exchangeAttempt)) {
                dispatcher.w.put(response);
            }
            // Returns -1 on every normal run.
            return -1;
        } catch (Throwable throwable) {
            // Errors from the queue step are rethrown unchanged, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
