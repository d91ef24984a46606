/*
 * Immutable state of the profile screen: the user, a manager and permission pair, the available
 * sections, the selected one, content lists and an error message. copyWithResource turns each
 * Resource emitted by a content load into the next state.
 */
package com.norsatix.meifeng.ui.home.me

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.util.Resource

data class MeViewState(
    val user: User? = null,
    val permission: Pair<Manager?, Permission?>? = null,
    val meSections: List<MeSections> = emptyList(),
    val selectedSection: MeSections = MeSections.Works,

    val works: List<ContentWithAuthors>? = null,
    val favorites: List<ContentWithAuthors>? = null,
    val likes: List<ContentWithAuthors>? = null,
    val errMsg: String? = null
){
    /**
     * Loading returns an unchanged copy. Error sets only errMsg and keeps works. Success changes
     * only works, and favorites and likes are never touched here.
     */
    fun copyWithResource(value: Resource<List<ContentWithAuthors>>): MeViewState{
        return when(value){
            is Resource.Loading -> {
                this.copy()
            }
            is Resource.Error -> {
                this.copy(
                    errMsg = value.message
                )
            }
            is Resource.Success -> {
                val newItems = value.data

                // Append new items to existing works, dropping duplicates by content id
                val list: List<ContentWithAuthors>? = if (works != null && newItems != null) {
                    // Existing entries come first and the first copy of each id is kept. For
                    // example, ids [1, 2] plus new ids [2, 3] give [1, 2, 3].
                    works.plus(newItems).distinctBy { it.content.id }
                }else{
                    // When works is still null, the first page becomes the list.
                    newItems
                }

                this.copy(
                    works = list
                )
            }
        }
    }
}
