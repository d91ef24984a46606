/*
 * One static Handler on the main looper, shared for posting work to the main thread.
 */
package app.ui.thread;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHandlers {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
