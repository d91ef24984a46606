/*
 * Fills a lazy list with one row per draft, keyed by draft id. Each row is drawn by
 * DraftItemContent, which receives the selection and edit-mode states together with navigation and
 * context.
 */
package com.norsatix.meifeng.ui.publish

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norsatix.meifeng.data.entity.Draft

internal class DraftsLazyListContent(
    private val drafts: List<Draft>,
    private val selectedIdsState: MutableState<Set<Long>>,
    private val editableState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val items = drafts
        val key: ((Int, Draft) -> Any)? = DraftIdKey
        val isDrafts = selectedIdsState
        val isEditable = editableState
        val navController = navController
        val context = context
        // Compose lazy lists need unique keys, so two drafts with the same id would fail. Keying
        // by id keeps a row's state with its draft when the order changes.
        lazyListScope.items(
            items.size,
            if (key != null) DraftItemKeyFunction(key, items) else null,
            DraftItemTypeFunction(items),
            itemContent = DraftItemContent(
                items,
                isDrafts,
                isEditable,
                navController,
                context
            )
        )
    }
}
