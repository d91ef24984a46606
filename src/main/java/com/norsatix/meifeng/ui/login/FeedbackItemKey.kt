/*
 * Turns an index into key(items[index]); the index must be within items.
 */
package com.norsatix.meifeng.ui.login

class FeedbackItemKey(private val key: Function1<Any?, Any?>, private val items: List<Any?>) : (Int) -> Any?
{
    override fun invoke(index: Int): Any?
    {
        return key(items[index])
    }

}
