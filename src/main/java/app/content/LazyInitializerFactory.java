/*
 * Function0 whose index decides what invoke produces, so one class can feed many Lazy holders.
 * Indexes 0 to 11 return DAOs, from DaoRegistry in every case except index 3, and from index 4 on
 * the getDao number is one below the index. Higher indexes return helper values, set a static
 * field, build a logger or a main-thread Handler, throw, or format a log string.
 */
package app.content;

import android.os.Handler;
import android.os.Looper;

import app.compat.SwitchHolder;
import app.data.schema.DaoRegistry;
import app.data.schema.DatabaseHolder;
import app.logging.LogBridge;
import app.net.NetSession;
import app.time.ZoneHolder;
import app.video.ui.LogCallback;
import app.websocket.WsClient;
import com.soltanix.data.db.MeifengDatabase3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import Mb.A0_2;

import java.util.TimeZone;

public final class LazyInitializerFactory implements Function0 {
    public final int index;

    public LazyInitializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DaoRegistry.getInstance().getDao0();
            case 1:
                return DaoRegistry.getInstance().getDao1();
            case 2:
                return DaoRegistry.getInstance().getDao2();
            case 3:
                // Only index 3 bypasses DaoRegistry: it reads the Lazy in DatabaseHolder, casts
                // the value and asks it for its DAO.
                return ((MeifengDatabase3) DatabaseHolder.instance.getValue()).getDao();
            case 4:
                return DaoRegistry.getInstance().getDao3();
            case 5:
                return DaoRegistry.getInstance().getDao4();
            case 6:
                return DaoRegistry.getInstance().getDao5();
            case 7:
                return DaoRegistry.getInstance().getDao6();
            case 8:
                return DaoRegistry.getInstance().getDao7();
            case 9:
                return DaoRegistry.getInstance().getDao8();
            case 10:
                return DaoRegistry.getInstance().getDao9();
            case 11:
                return DaoRegistry.getInstance().getDao10();
            case 12:
                // Indexes 12, 14, 16 and 22 pass an empty string to this same helper, and 13, 15,
                // 17, 21 and 23 pass false.
                return Q0.q_2.A("");
            case 13:
                return Q0.q_2.A(false);
            case 14:
                return Q0.q_2.A("");
            case 15:
                return Q0.q_2.A(false);
            case 16:
                return Q0.q_2.A("");
            case 17:
                return Q0.q_2.A(false);
            // Returns the current time in epoch milliseconds, boxed as a Long.
            case 18: {
                TimeZone zone = ZoneHolder.zone;
                return System.currentTimeMillis();
            }
            case 19:
                // Cases 19 and 20 write 3 or 1 to the same static field and return Unit, so
                // whichever runs last decides its value.
                com.bumptech.glide.f_2.d = 3;
                return Unit.INSTANCE;
            case 20:
                com.bumptech.glide.f_2.d = 1;
                return Unit.INSTANCE;
            case 21:
                return Q0.q_2.A(false);
            case 22:
                return Q0.q_2.A("");
            case 23:
                return Q0.q_2.A(false);
            case 24:
                return new Q0.g0_2(5.0f);
            case 25:
                // Without android.util.Log the bare callback is wrapped. With it, the callback is
                // paired with the Log class only when Sc.d_2.b().b() is a Uc.c_2.
                LogCallback logCallback = new LogCallback(1);
                try {
                    Class<?> cls = Class.forName("android.util.Log");
                    return !(Sc.d_2.b().b() instanceof Uc.c_2) ? new LogBridge(logCallback) : new LogBridge(new SwitchHolder(cls, logCallback));
                } catch (ClassNotFoundException e) {
                    return new LogBridge(logCallback);
                }
            case 26:
                return new Handler(Looper.getMainLooper());
            case 27:
                // Index 27 has no value to return and always throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 28:
                NetSession session = WsClient.session;
                A0_2 job = WsClient.job;
                int retryCount = WsClient.retryCount;
                return "WSClient close: " + session + ", " + job + ", " + retryCount;
            default:
                // Any negative index or any index above 28 returns this fixed message text.
                return "[ws] 20000ms 无入帧，判死重建连接";
        }
    }
}
