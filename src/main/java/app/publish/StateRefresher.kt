/*
 * Reloads the publish state for a draft id: it first sets loading, then clears content and media
 * when the id is null or no draft is found, and otherwise fills in the draft, its decoded content
 * and its media.
 */
package app.publish

import app.core.AppJson
import app.model.MediaBundle
import app.sync2.draftRepository
import kotlinx.coroutines.flow.update

class StateRefresher(
    private val viewModel: PublishArticleViewModel,
    private val pageId: Long?,
) {
    suspend fun refresh() {
        val state = viewModel.state
        viewModel.loading.update { true }
        // Clearing leaves the draft field untouched; only content and both media lists are reset.
        if (pageId == null) {
            state.update { it.copy(content = null, media = emptyList(), initialMedia = emptyList()) }
            return
        }
        val draft = draftRepository().findById(pageId)
        if (draft != null) {
            // Malformed media JSON yields an empty list instead of failing the refresh; media and
            // initialMedia are parsed separately from the same JSON, so both start with equal
            // items.
            val media = try {
                MediaBundle.parse(null, null, draft.mediaJson).items
            } catch (e: Exception) {
                emptyList()
            }
            val initialMedia = try {
                MediaBundle.parse(null, null, draft.mediaJson).items
            } catch (e: Exception) {
                emptyList()
            }
            state.update {
                // If decoding contentJson throws, the exception leaves the update lambda, so the
                // state is not changed and refresh fails.
                it.copy(
                    draft = draft,
                    content = AppJson.json.decode(draft.contentJson, ArticleContent.serializer()),
                    media = media,
                    initialMedia = initialMedia,
                )
            }
        } else {
            state.update { it.copy(content = null, media = emptyList(), initialMedia = emptyList()) }
        }
    }
}
