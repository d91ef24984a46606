/*
 * Turns a plain LocalMedia list, such as SaveImages produces, back into a new observable state
 * list.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.luck.picture.lib.entity.LocalMedia

internal object ToImageState : (List<LocalMedia>) -> SnapshotStateList<LocalMedia> {
    override fun invoke(list: List<LocalMedia>) = list.toMutableStateList()
}
