// Stand-in for lucksiege camerax's OnSimpleXPermissionDeniedListener, which is not served: told when
// the camera screen is refused a permission.
package com.luck.lib.camerax.listener;

import android.content.Context;

public interface OnSimpleXPermissionDeniedListener {
    void onDenied(Context context, String permission, int requestCode);
}
