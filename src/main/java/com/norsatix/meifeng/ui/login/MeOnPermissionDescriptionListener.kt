/*
 * Shows a permission explanation over the fragment's root view while the picture library requests
 * permissions, and removes it on dismiss.
 */
package com.norsatix.meifeng.ui.login

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener

internal object MeOnPermissionDescriptionListener : OnPermissionDescriptionListener {
    /**
     * requireView throws when the fragment has no view; a non-ViewGroup root is skipped.
     */
    override fun onPermissionDescription(
        fragment: Fragment,
        permissionArray: Array<out String?>
    ) {
        (fragment.requireView() as? ViewGroup)?.let {
            addPermissionDescription(
                false,
                it,
                permissionArray
            )
        }
    }

    override fun onDismiss(fragment: Fragment) {
        (fragment.requireView() as ViewGroup).let { removePermissionDescription(it) }
    }
}
