/*
 * Saver that keeps a contributor state list across state saving: each contributor is saved as a
 * map through ContributorSaver, and restore skips null maps and null results before building a new
 * state list.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import com.norsatix.meifeng.data.entity.Contributor

internal val authorsSaver: Saver<SnapshotStateList<Contributor>, *> = listSaver<SnapshotStateList<Contributor>, Map<String, Any>?>(
    save = { contributors ->
        contributors.map {
            with(ContributorSaver) {
                // The cast makes each saved entry match the nullable map item type declared for
                // listSaver.
                save(it)
            } as Map<String, Any>?
        }
    },
    restore = { contributors ->
        contributors
            .filterNotNull()
            .mapNotNull {
                with(ContributorSaver) {
                    restore(it)
                }
            }
            .toMutableStateList()
    }
)
