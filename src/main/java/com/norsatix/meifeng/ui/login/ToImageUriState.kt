/*
 * Rebuilds an observable uri state list from a plain list, such as SaveImageUris produces.
 */
package com.norsatix.meifeng.ui.login

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

internal object ToImageUriState : (List<Uri>) -> SnapshotStateList<Uri> {
    override fun invoke(list: List<Uri>) = list.toMutableStateList()
}
