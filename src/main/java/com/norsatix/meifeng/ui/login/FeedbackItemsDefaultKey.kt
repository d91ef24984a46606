/*
 * Yields a null key for every item, whatever the item is.
 */
package com.norsatix.meifeng.ui.login

object FeedbackItemsDefaultKey : Function1<Any?, Void?>
{
    override fun invoke(item: Any?): Void?
    {
        return null
    }

}
