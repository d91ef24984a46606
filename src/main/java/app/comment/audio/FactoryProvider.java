/*
 * Returns a value chosen by index. Indexes 0–4 and 6–9 yield the result of Q0.q_2.A or a new
 * f1.o_2. Index 5 clears the ServiceLocator instance. Indexes 10 and 11 hand enum values with
 * their names to b0_2.e. The remaining indexes return the results of coil3 loader, decoder and
 * network-fetcher functions.
 */
package app.comment.audio;

import coil3.ImageLoader;
import coil3.RealImageLoaderKt;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;
import coil3.decode.BlackholeDecoder;
import coil3.disk.UtilsKt;
import coil3.network.NetworkFetcher;
import coil3.network.ktor3.KtorNetworkFetcher;

import app.config.ServiceLocator;

import app.dispatch.b0_2;

import zb.Function0;

public final class FactoryProvider implements Function0 {
    public final int index;

    public FactoryProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Q0.q_2.A receives an empty string for index 0, null for 2, Boolean.FALSE for 3,
                // 4, 6, 7 and 8, and Boolean.TRUE for 9.
                return Q0.q_2.A("");
            case 1:
                return new f1.o_2();
            case 2:
                return Q0.q_2.A(null);
            case 3:
                return Q0.q_2.A(Boolean.FALSE);
            case 4:
                return Q0.q_2.A(Boolean.FALSE);
            case 5:
                // This is the only case with a side effect, and it returns kb.z_2.a instead of a
                // created value.
                ServiceLocator.getInstance().clear();
                return kb.z_2.a;
            case 6:
                return Q0.q_2.A(Boolean.FALSE);
            case 7:
                return Q0.q_2.A(Boolean.FALSE);
            case 8:
                return Q0.q_2.A(Boolean.FALSE);
            case 9:
                return Q0.q_2.A(Boolean.TRUE);
            case 10:
                // The qualified enum names are passed as literal strings together with the
                // matching cb values() arrays.
                return b0_2.e("io.ktor.util.date.WeekDay", cb.WeekDay.values());
            case 11:
                return b0_2.e("io.ktor.util.date.Month", cb.Month.values());
            case 12:
                return ImageLoader.Builder.h();
            case 13:
                return ImageLoader.Builder.e();
            case 14:
                return RealImageLoaderKt.a();
            case 15:
                return RealImageLoaderKt.b();
            case 16:
                return LocalAsyncImageModelEqualityDelegateKt.a();
            case 17:
                return LocalAsyncImagePreviewHandlerKt.a();
            case 18:
                return BlackholeDecoder.Factory.a();
            case 19:
                return UtilsKt.a();
            case 20:
                return NetworkFetcher.Factory.e();
            case 21:
                return NetworkFetcher.Factory.c();
            case 22:
                return NetworkFetcher.Factory.b();
            case 23:
                return NetworkFetcher.Factory.d();
            case 24:
                return KtorNetworkFetcher.c();
            case 25:
                return KtorNetworkFetcher.l();
            case 26:
                return KtorNetworkFetcher.b();
            case 27:
                return KtorNetworkFetcher.i();
            case 28:
                return KtorNetworkFetcher.g();
            // Index 29 and every unlisted index, negative ones included, fall into this default
            // and return KtorNetworkFetcher.j().
            default:
                return KtorNetworkFetcher.j();
        }
    }
}
