/*
 * Runnable that executes one call on the current thread and reports the outcome to a Callback at
 * most once. The thread is renamed while the call runs, and the outer finally restores its old
 * name whatever happens.
 */
package okhttp.call;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Callback;
import okhttp3.Response;

public final class AsyncCall implements Runnable {
    public final yc.n_2 call;
    public final Callback callback;
    public volatile AtomicInteger callsPerHost = new AtomicInteger(0);

    public AsyncCall(yc.n_2 realCall, Callback responseCallback) {
        this.call = realCall;
        this.callback = responseCallback;
    }

    @Override
    public final void run() {
        yc.n_2 realCall = this.call;
        String str = "OkHttp " + realCall.b.a.f();
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(str);
        try {
            realCall.g_2.i();
            boolean signalledCallback = false;
            try {
                Response response = realCall.h();
                // The flag is set before onResponse, so an exception thrown by the callback itself
                // is not reported back to it as a failure.
                signalledCallback = true;
                this.callback.onResponse(realCall, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    // An IOException raised after onResponse has started is only logged.
                    Ec.e_2.a.j(4, "Callback failure for " + yc.n_2.a(realCall), e);
                } else {
                    this.callback.onFailure(realCall, e);
                }
            } catch (Throwable th) {
                // Any non-IOException first calls d() on the call. If no callback has run yet, it
                // is then reported as an IOException whose cause is the original error.
                realCall.d();
                if (!signalledCallback) {
                    IOException iOException = new IOException("canceled due to " + th);
                    iOException.initCause(th);
                    this.callback.onFailure(realCall, iOException);
                }
                // An InterruptedException is swallowed and the thread's interrupt flag is
                // restored; every other Throwable is rethrown.
                if (!(th instanceof InterruptedException)) {
                    throw th;
                }
                Thread.currentThread().interrupt();
            } finally {
                // Runs after success, failure and rethrow alike.
                Xc.g.n(realCall.a.a, null, null, this, 3);
            }
        } finally {
            currentThread.setName(name);
        }
    }
}
