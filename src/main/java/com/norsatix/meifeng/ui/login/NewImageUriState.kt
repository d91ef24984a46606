/*
 * Creates a new empty observable Uri list on each call, as initial image state.
 */
package com.norsatix.meifeng.ui.login

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

internal object NewImageUriState : () -> SnapshotStateList<Uri> {
    override fun invoke() = mutableStateListOf<Uri>()
}
