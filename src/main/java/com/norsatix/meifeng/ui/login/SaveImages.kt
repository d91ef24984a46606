/*
 * Saver step that copies the observable LocalMedia list into a plain List, so picked images can go
 * into saved state.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.luck.picture.lib.entity.LocalMedia

internal object SaveImages : (SaverScope, SnapshotStateList<LocalMedia>) -> List<LocalMedia> {
    override fun invoke(scope: SaverScope, stateList: SnapshotStateList<LocalMedia>) = stateList.toList()
}
