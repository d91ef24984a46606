/*
 * Adapts an (index, item) key function to the index-only form by looking up items[index].
 */
package com.norsatix.meifeng.ui.login

class FeedbackImageKeyFn(private val key: ((Int, Any) -> Any),private val items:List<Any>) :(Int)->Any{
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
