/*
 * Maps a grid index to the content type of items[index]; the index must be within items.
 */
package com.norsatix.meifeng.ui.login

class FeedbackItemContentType(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) :
    Function1<Int, Any?>
{
    override fun invoke(index: Int): Any?
    {
        return contentType(items[index])
    }

}
