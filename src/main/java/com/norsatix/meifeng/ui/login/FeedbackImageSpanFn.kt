/*
 * Adapts a three-argument span function to the grid's (scope, index) form. It looks up
 * items[index] and passes that item along, so the index must be in range.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class FeedbackImageSpanFn(private val span:(LazyGridItemSpanScope, Int, Any) -> GridItemSpan, private val items:List<Any>): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope,index,items[index])
    }
}
