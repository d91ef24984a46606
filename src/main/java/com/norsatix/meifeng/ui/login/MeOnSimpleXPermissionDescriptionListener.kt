/*
 * Adapts the camera library's description callbacks to the shared add and remove helpers, passing
 * true rather than false and wrapping the single permission in an array.
 */
package com.norsatix.meifeng.ui.login

import android.content.Context
import android.view.ViewGroup

import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener

internal class MeOnSimpleXPermissionDescriptionListener : OnSimpleXPermissionDescriptionListener {

    override fun onPermissionDescription(
        context: Context,
        viewGroup: ViewGroup,
        permission: String
    ) {
        addPermissionDescription(true, viewGroup, arrayOf(permission))
    }

    override fun onDismiss(viewGroup: ViewGroup) {
        removePermissionDescription(viewGroup)
    }

}
