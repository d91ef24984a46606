/*
 * Loading the class creates a Handler bound to the main thread's Looper.
 */
package app.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.threading.MainThreadComponent;

public final class MainHandlerHolder implements MainThreadComponent {
  static {
    new Handler(Looper.getMainLooper());
  }
}
