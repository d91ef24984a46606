/*
 * Saver step that copies the observable uri list into a plain List for saved state.
 */
package com.norsatix.meifeng.ui.login

import android.net.Uri
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList

internal object SaveImageUris : (SaverScope, SnapshotStateList<Uri>) -> List<Uri> {
    override fun invoke(scope: SaverScope, stateList: SnapshotStateList<Uri>) = stateList.toList()
}
