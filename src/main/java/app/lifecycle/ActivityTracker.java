/*
 * Records two Activity references from lifecycle callbacks. foregroundActivity is set on start, or
 * on resume if still empty, and cleared on pause. resumedActivity is set on resume and cleared on
 * stop.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
  public static volatile ActivityTracker INSTANCE;

  public Activity foregroundActivity;
  public Activity resumedActivity;

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityStarted(Activity activity) {
    foregroundActivity = activity;
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    resumedActivity = activity;
    System.currentTimeMillis();
    if (foregroundActivity != null) {
      return;
    }
    foregroundActivity = activity;
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    // Clears only when the pausing activity is the one recorded, so a late pause from an older
    // activity leaves a newer one in place.
    if (foregroundActivity != activity) {
      return;
    }
    foregroundActivity = null;
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    if (resumedActivity != activity) {
      return;
    }
    resumedActivity = null;
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {}
}
