/*
 * Returns each image pair unchanged and ignores its index.
 */
package com.norsatix.meifeng.ui.login

class FeedbackImageIdentity() :(Int,Pair<Int, String>)-> Pair<Int, String> {
    override fun invoke(index: Int, pair: Pair<Int, String>): Pair<Int, String> {
        return pair
    }
}
