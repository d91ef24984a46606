/*
 * Shows a reminder dialog when the camera library reports a denied permission, warning of silent
 * video for RECORD_AUDIO and of no camera for anything else, with a button that opens the app
 * settings.
 */
package com.norsatix.meifeng.ui.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil
import com.luck.picture.lib.dialog.RemindDialog

internal class MeOnSimpleXPermissionDeniedListener : OnSimpleXPermissionDeniedListener {
    override fun onDenied(context: Context, permission: String, requestCode: Int) {
        //拒绝权限
        val content = if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
            "缺少麦克风权限\n可能会导致录视频无法采集声音"
        } else {
            "缺少相机权限\n可能会导致不能使用摄像头功能"
        }
        val dialog = RemindDialog.buildDialog(context, content)
        dialog.setButtonText("去设置")
        dialog.setButtonTextColor(-8552961)
        dialog.setContentTextColor(-13421773)
        dialog.setOnDialogClickListener {
            // The context must be an Activity; any other Context makes this cast throw when the
            // button is tapped.
            SimpleXPermissionUtil.goIntentSetting(context as Activity, requestCode)
            dialog.dismiss()
        }
        dialog.show()
    }
}
