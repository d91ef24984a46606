/*
 * Contract for one exchange attempt: its request, its responses, cancellation and a retry.
 */
package okhttp.call;

public interface ExchangeAttempt {
    void cancel();
    boolean isCanceled();
    yc.r_2 lastResponse();
    yc.o_2 request();
    yc.r_2 response();
    ExchangeAttempt retry();
}
