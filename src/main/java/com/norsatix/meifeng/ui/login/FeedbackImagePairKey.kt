/*
 * The key for each index is that image pair's first value. Keys must stay distinct.
 */
package com.norsatix.meifeng.ui.login

class FeedbackImagePairKey(private val imgPairs: List<Pair<Int, String>>) :(Int)->Int {
    override fun invoke(index: Int): Int {
        return imgPairs[index].first
    }
}
