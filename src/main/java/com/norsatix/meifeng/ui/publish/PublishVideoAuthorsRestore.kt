/*
 * Rebuilds an observable contributor list from saved maps, dropping null maps and any entry that
 * ContributorSaver's restore turns into null.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.norsatix.meifeng.data.entity.Contributor

private val restore: (List<Map<String, Any>?>) -> SnapshotStateList<Contributor> = { contributors ->
    contributors
        .filterNotNull()
        .mapNotNull {
            with(ContributorSaver) {
                restore(it)
            }
        }
        .toMutableStateList()
}
