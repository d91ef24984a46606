/*
 * Immutable state for the drafts screen.
 */
package com.norsatix.meifeng.ui.publish

import com.norsatix.meifeng.data.entity.Draft
import com.norsatix.meifeng.data.util.Resource

data class DraftsViewState(
    val drafts:List<Draft>?=null,
    val refreshing:Boolean=false,
    val errMsg:String?=null
){
    /**
     * Error keeps the current drafts and only sets errMsg; Loading returns an equal copy; Success
     * replaces drafts but leaves any earlier errMsg in place.
     */
    fun copyWithResource(value:Resource<List<Draft>>):DraftsViewState{
        return when (value) {
            is Resource.Error -> {
                copy(errMsg=value.message)
            }
            is Resource.Loading -> {
                copy()
            }
            is Resource.Success -> {
                copy(drafts = value.data)
            }
        }
    }
}
