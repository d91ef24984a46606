/*
 * Shows a reminder dialog when the picture library reports a denied permission: the message is
 * picked from the first requested permission, and the dialog's button opens the app's settings
 * screen through PermissionUtil, then dismisses.
 */
package com.norsatix.meifeng.ui.login

import android.Manifest
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionUtil

internal object MeOnPermissionDeniedListener : OnPermissionDeniedListener {
    /**
     * Only permissionArray[0] is checked: camera and RECORD_AUDIO get their own text, any other
     * permission gets the storage text, and an empty array throws.
     */
    override fun onDenied(
        fragment: Fragment,
        permissionArray: Array<out String?>,
        requestCode: Int,
        call: OnCallbackListener<Boolean>,
    ) {
        //拒绝权限
        val content =
            if (TextUtils.equals(
                    permissionArray[0],
                    PermissionConfig.CAMERA[0]
                )
            ) {
                "缺少相机权限\n\n在设置-应用-新美风-权限中开启相机权限，以正常使用相关功能"
            } else if (TextUtils.equals(
                    permissionArray[0],
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                "缺少录音权限\n\n在设置-应用-新美风-权限中开启录音权限，以正常使用相关功能"
            } else {
                "缺少存储权限\n\n在设置-应用-新美风-权限中开启存储权限，以正常使用相关功能"
            }
        val dialog = RemindDialog.buildDialog(fragment.context, content)
        dialog.setButtonText("去设置")
        dialog.setButtonTextColor(-8552961)
        dialog.setContentTextColor(-13421773)
        // requestCode is passed to the settings call unchanged.
        dialog.setOnDialogClickListener {
            PermissionUtil.goIntentSetting(fragment, requestCode)
            dialog.dismiss()
        }
        dialog.show()
    }
}
