/*
 * Derives like, dislike and favorite count changes by comparing this Interaction with an optional
 * earlier one, and treats a missing earlier one as zero.
 */
package com.norsatix.meifeng.common.data

import com.norsatix.meifeng.data.entity.Interaction

fun Interaction.getDeltaInteraction(old: Interaction? = null): DeltaInteraction {
    var likes = 0
    var dislikes = 0
    var favorites = 0

    // Old state in the upper bits, new state in the lower bits
    val lk = ((old?.lk ?: 0) and 0x3 shl 2 or ((this.lk ?: 0) and 0x3))
    var fv = ((old?.favorite?.toInt() ?: 0) and 0x1 shl 1) or ((favorite?.toInt() ?: 0) and 0x1)
    // Example: old lk 3 and new lk 1 give 13, so likes becomes -1.
    when (lk) {
        3, 7, 11 -> likes = 1
        13, 14 -> likes = -1
    }
    when (lk) {
        2, 6 -> dislikes = 1
        9, 11 -> dislikes = -1
        14 -> dislikes = 1
    }
    // fv 2 means the favorite bit was set before and is clear now, giving -1.
    when (fv) {
        1 -> favorites = 1
        2 -> favorites = -1
    }
    return DeltaInteraction(likes = likes, dislikes = dislikes, favorites = favorites)
}
