/*
 * Holds changes to interaction totals, one Int per counter, all defaulting to zero so a caller
 * sets only the counters that moved.
 */
package com.norsatix.meifeng.common.data

data class DeltaInteraction(
        val pv: Int = 0,
        val likes: Int = 0,
        val dislikes: Int = 0,
        val favorites: Int = 0,
        val comments: Int = 0,
        val comment_likes: Int = 0,
        val shares: Int = 0,
        val danmus: Int = 0
) {
    /**
     * Adds field by field, so deltas from several events fold into one; Int addition wraps on
     * overflow.
     */
    operator fun plus(deltaInteraction: DeltaInteraction): DeltaInteraction {
        return DeltaInteraction(
                pv = pv + deltaInteraction.pv,
                likes = likes + deltaInteraction.likes,
                dislikes = dislikes + deltaInteraction.dislikes,
                favorites = favorites + deltaInteraction.favorites,
                comments = comments + deltaInteraction.comments,
                comment_likes = comment_likes + deltaInteraction.comment_likes,
                shares = shares + deltaInteraction.shares,
                danmus = danmus + deltaInteraction.danmus
        )
    }
}
