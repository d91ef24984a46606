/*
 * Removes drafts by id and then clears the owner's loading state. When logged in, it also deletes
 * local files the drafts point to. Each id is handled one at a time: the draft is loaded, the id
 * is passed to collect, and the draft's path and embedded HTML items are checked for absolute file
 * paths to delete.
 */
package app.publish

import app.sync2.DraftServiceHolder
import app.util2.GeneralUtils
import app.registry2.HtmlConverter
import app.config.DatabaseConstants
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class FilterCleanupTask(private val ids: Set<Long>, private val owner: SettingsViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When not logged in, the whole id set goes to collect in one call, no files are deleted,
        // and the method returns at once.
        if (!DebugFlags.isLoggedIn()) {
            val queries = DraftServiceHolder.getDraftQueries()
            queries.collect(ids)
            return
        }
        for (id in ids) {
            val draftQueries = DraftServiceHolder.getDraftQueries()
            // The draft is read before collect so that its path and content are still in hand for
            // the file cleanup below.
            val draft = draftQueries.loadDraftsSuspend(id)
            // Ids with no stored draft are skipped and never passed to collect.
            if (draft == null) {
                continue
            }
            DraftServiceHolder.getDraftQueries().collect(setOf(id))
            // delete the local files that belonged to the removed draft
            val path = draft.path
            if (path != null) {
                // Only absolute paths are deleted; a relative path is left alone.
                val absolutePath = if (GeneralUtils.isAbsolutePath(path)) path else null
                if (absolutePath != null) {
                    GeneralUtils.deleteFileQuietly(absolutePath)
                }
            }
            if (draft.type == DatabaseConstants.HTML) {
                try {
                    // For HTML drafts, the content is parsed into editor blocks and all item ids
                    // are gathered. Only the ids that are absolute paths are deleted as files.
                    val block = HtmlConverter.parseHtmlToEditor(null, null, draft.content)
                    val itemIds = ArrayList<String>()
                    BaseEditorImpl.collectItemIds(itemIds, block)
                    val localPaths = ArrayList<String>()
                    for (item in itemIds) {
                        if (GeneralUtils.isAbsolutePath(item)) {
                            localPaths.add(item)
                        }
                    }
                    for (file in localPaths) {
                        GeneralUtils.deleteFileQuietly(file)
                    }
                } catch (e: Exception) {
                    // content that cannot be parsed is skipped
                }
            }
        }
        // This is reached only after the loop in the logged-in path.
        owner.loading.set(null)
    }
}
