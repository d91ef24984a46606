/*
 * Adapts a span function that takes an item to the index-based, loosely typed form that a lazy
 * grid calls.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class FeedbackItemSpan(
    private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    private val items: List<Any?>
) : Function2<Any, Int, Any>
{
    override fun invoke(scope: Any, index: Int): Any
    {
        // scope must be a LazyGridItemSpanScope, or the cast throws.
        return span(scope as LazyGridItemSpanScope, items[index])
    }

}
