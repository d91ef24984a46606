/*
 * Creates a new empty observable LocalMedia list on each call, as initial picked-image state.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.luck.picture.lib.entity.LocalMedia

internal object NewImageState : () -> SnapshotStateList<LocalMedia> {
    override fun invoke() = mutableStateListOf<LocalMedia>()
}
