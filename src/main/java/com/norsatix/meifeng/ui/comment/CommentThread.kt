/*
 * Pairs a Long id with a snapshot list and index that Compose observes.
 */
package com.norsatix.meifeng.ui.comment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

data class CommentThread(
    val id: Long,
    val subList: SnapshotStateList<Long> = mutableStateListOf(),
) {
    /**
     * Body property: equals, hashCode and copy ignore it, and copies restart at 0.
     */
    var index by mutableStateOf(0)
}
