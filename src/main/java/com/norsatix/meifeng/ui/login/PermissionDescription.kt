package com.norsatix.meifeng.ui.login

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Lets removePermissionDescription find the view it added.
 */
private const val PERMISSION_DESCRIPTION_TAG = "PermissionDescription"

/**
 * Shows, on top of the picker or camera view, what the first requested permission is used for
 * while the system asks for it. isCamera is true when the request comes from the camera view.
 */
fun addPermissionDescription(isCamera: Boolean, viewGroup: ViewGroup, permissionArray: Array<out String?>) {
    // Only the first permission decides the text; an empty array falls to the storage text.
    val text = when (permissionArray.firstOrNull()) {
        Manifest.permission.CAMERA -> "相机权限使用说明\n用于拍照、录视频"
        // The same permission is described differently for the camera view.
        Manifest.permission.RECORD_AUDIO -> if (isCamera) "麦克风权限使用说明\n用于录视频时采集声音" else "录音权限使用说明\n用于录音"
        else -> "存储权限使用说明\n用于读取图片和视频"
    }
    // Added as the last child, so it draws over the earlier ones.
    viewGroup.addView(TextView(viewGroup.context).apply {
        tag = PERMISSION_DESCRIPTION_TAG
        this.text = text
        setTextColor(-13421773)
        setBackgroundColor(-1)
        // Padding is in pixels, not dp.
        setPadding(40, 40, 40, 40)
    })
}

/**
 * Takes the description away again once the system dialog is gone.
 */
fun removePermissionDescription(viewGroup: ViewGroup) {
    // Removes one tagged view and does nothing when none is found, so each add needs its own
    // remove.
    viewGroup.findViewWithTag<View>(PERMISSION_DESCRIPTION_TAG)?.let { viewGroup.removeView(it) }
}
