/*
 * Picks the publish form for a content kind and fills it either with blank defaults or with a
 * saved item. Kind 0 uses the plain content form, and every other kind uses the article form. With
 * no content id the form opens empty. With an id, a view model keyed by that id loads the content
 * and its draft, and the screen reads both through collected state flows. It then builds the form
 * arguments, dropping any file path that no longer exists on disk.
 */
package app.publish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.entity.ContentConfig
import app.util.appJson
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

@Composable
internal fun PublishContentScreen(
    kind: Int,
    contentId: Long?,
    targetId: Long?,
) {
    when (kind) {
        0 -> {
            // Remembered across recompositions, this is the blank form's tag list and also the
            // fallback when the loaded state carries no tags.
            val tags = remember { mutableStateListOf<String>() }
            if (contentId == null) {
                PublishContent(
                    targetId = targetId,
                    title = "",
                    isOriginal = false,
                    images = emptyList(),
                    coverPath = null,
                    tags = tags,
                    allowComment = false,
                    allowShare = false,
                    config = null,
                )
            } else {
                // Keyed by content id, so each id gets its own instance in the store owner, and
                // the factory only runs when no instance exists for that key yet.
                val viewModel = viewModel(key = "publish_content_view_model_$contentId") {
                    PublishContentViewModel(contentId, targetId)
                }
                val uiState by viewModel.uiState.collectAsState()
                val isLoading by viewModel.isLoading.collectAsState()
                val content = uiState.content
                val draft = uiState.draft
                // Shown only once loading is done and both the content and its draft are present
                if (!isLoading && content != null && draft != null) {
                    // The caller's targetId wins over the draft's, a cover whose file is gone
                    // becomes null, and a missing config JSON stays null rather than becoming a
                    // default.
                    PublishContent(
                        contentId,
                        targetId ?: draft.targetId,
                        content.title,
                        draft.isOriginal,
                        draft.images,
                        content.coverPath?.takeIf { SystemFileSystem.exists(Path(it)) },
                        uiState.tags ?: tags,
                        draft.allowComment,
                        draft.allowShare,
                        draft.configJson?.let { appJson.decodeFromString(ContentConfig.serializer(), it) },
                    )
                }
            }
        }
        else -> {
            if (contentId == null) {
                PublishArticleContent(
                    targetId = targetId,
                    title = "",
                    isOriginal = false,
                    images = emptyList(),
                    coverPath = null,
                    localPath = null,
                    imagePath = null,
                    allowComment = false,
                    allowShare = false,
                    config = null,
                )
            } else {
                val viewModel = viewModel(key = "publish_content_view_model_$contentId") {
                    PublishArticleViewModel(contentId, targetId)
                }
                val uiState by viewModel.uiState.collectAsState()
                val isLoading by viewModel.isLoading.collectAsState()
                val content = uiState.content
                val draft = uiState.draft
                // Shown only once loading is done and both the content and its draft are present
                if (!isLoading && content != null && draft != null) {
                    // Unlike kind 0, an empty or missing local file path becomes null, and a
                    // missing config falls back to ContentConfig.DEFAULT, so a draft with
                    // configJson null still yields the default config.
                    PublishArticleContent(
                        contentId,
                        targetId ?: draft.targetId,
                        content.title,
                        draft.isOriginal,
                        draft.images,
                        content.coverPath?.takeIf { SystemFileSystem.exists(Path(it)) },
                        content.localPath.takeIf { it.isNotEmpty() && SystemFileSystem.exists(Path(it)) },
                        draft.imagePath?.takeIf { SystemFileSystem.exists(Path(it)) },
                        draft.allowComment,
                        draft.allowShare,
                        draft.configJson?.let { appJson.decodeFromString(ContentConfig.serializer(), it) }
                            ?: ContentConfig.DEFAULT,
                    )
                }
            }
        }
    }
}
