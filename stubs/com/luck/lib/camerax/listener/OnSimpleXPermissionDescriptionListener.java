// Stand-in for lucksiege camerax's OnSimpleXPermissionDescriptionListener, which is not served: shows
// and removes a permission's description over the camera screen.
package com.luck.lib.camerax.listener;

import android.content.Context;
import android.view.ViewGroup;

public interface OnSimpleXPermissionDescriptionListener {
    void onPermissionDescription(Context context, ViewGroup viewGroup, String permission);

    void onDismiss(ViewGroup viewGroup);
}
