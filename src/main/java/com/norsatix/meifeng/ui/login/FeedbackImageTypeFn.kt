/*
 * Reads items[index], so an out-of-range index throws, then returns null for every index.
 */
package com.norsatix.meifeng.ui.login

class FeedbackImageTypeFn(private val items:List<Any>):(Int)->Any?{
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
