/*
 * Holds the focus feed screen's state and folds each repository Resource into it. Success and
 * Loading merge incoming items into the current list, and Error only records the message.
 */
package com.norsatix.meifeng.ui.home.feed.focus

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

data class FocusViewState(
    val contentWithAuthors: List<ContentWithAuthors>? = null,

    val refreshing: Boolean = false,

    val errMsg:String? = null
){
    /**
     * When both the current list and the incoming data are non-null, they are joined and
     * deduplicated by content id, and existing items win. For example, ids [1,2] plus incoming
     * [2,3] give [1,2,3] with the old item 2. Otherwise the incoming data replaces the list, and
     * it may be null.
     */
    fun copyWithResource(value:Resource<List<ContentWithAuthors>>): FocusViewState{
         return when(value){
             is Resource.Success -> {
                 copy(
                     contentWithAuthors =
                     if (contentWithAuthors != null && value.data != null){
                         // 按内容 id 去重，保留先出现的
                         (contentWithAuthors+value.data).distinctBy { it.content.id }
                     }else
                         value.data,
                     refreshing = false
                 )
             }
             is Resource.Loading -> {
                 copy(
                     contentWithAuthors =
                     if (contentWithAuthors != null && value.data != null){
                         // 按内容 id 去重，保留先出现的
                         (contentWithAuthors+value.data).distinctBy { it.content.id }
                     }else
                         value.data,
                     refreshing = true
                 )
             }
             is Resource.Error -> {
                 // The list and refreshing flag stay as they were.
                 copy(errMsg = value.message)
             }
         }
    }
}
