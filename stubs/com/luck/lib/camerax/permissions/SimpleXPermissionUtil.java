// Stand-in for lucksiege camerax's SimpleXPermissionUtil, which is not served: goIntentSetting opens
// the app's system settings page for the result code given.
package com.luck.lib.camerax.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SimpleXPermissionUtil {
    private SimpleXPermissionUtil() {
    }

    public static void goIntentSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
