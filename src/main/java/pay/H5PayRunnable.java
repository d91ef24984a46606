/*
 * Runs an H5 payment when executed on some thread. It takes the activity held by the PayTask and
 * calls h5Pay with an interceptor built from that activity and the URL. It then logs the result's
 * a field and passes the result to the callback.
 */
package pay;

import E.g;

import android.app.Activity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

public final class H5PayRunnable implements Runnable {
    public final PayTask payTask;
    public final String url;
    public final boolean showLoading;
    public final H5PayCallback callback;

    public H5PayRunnable(PayTask host, String url, boolean showLoading, H5PayCallback callback) {
        this.payTask = host;
        this.url = url;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PayTask host = payTask;
        Activity activity = PayTask.a(host);
        String url = this.url;
        // The interceptor gets the same URL that h5Pay receives.
        b6.a_2 result = host.h5Pay(new X5.b_2(activity, url, "payInterceptorWithUrl"), url, showLoading);
        g.b("mspl", "inc finished: " + result.a);
        callback.onPayResult(result);
    }
}
