package com.norsatix.meifeng.ui.login

/**
 * Returns the pair unchanged and ignores the index argument.
 */
class FeedbackImageIdentity() :(Int,Pair<Int, String>)-> Pair<Int, String> {
    override fun invoke(key: Int, i: Pair<Int, String>): Pair<Int, String> {
        return i
    }
}
