/*
 * Builds a new file-type Content record from a typed title and launches a PublishRequest for it in
 * the view model's scope. The stored title is chosen in one of three ways. If the title is
 * unchanged, the existing config title is kept. If the name contains a letter or non-ASCII text,
 * it is used as typed. Otherwise the title is encoded from the name's path suffix.
 */
package app.publish

import androidx.lifecycle.viewModelScope
import app.entity.Content
import app.entity.ContentConfig
import app.entity.Rule
import app.entity.Media
import app.util2.GeneralUtils
import app.config.DatabaseConstants
import app.config.SerialModules
import app.config.TitleUtils
import kotlinx.coroutines.launch

class CreateItemAction(private val title: String?, private val originalTitle: String, private val config: Content, private val scope: ReEditViewModel, private val enabled: Boolean, private val uiState: ContentConfig, private val flag: Boolean, private val timestamp: Long, private val path: String?) : () -> Unit {
    override fun invoke() {
        // A null title ends the action, and nothing is launched.
        val name = title ?: return
        val isSame = name == originalTitle
        val containsLetter = TitleUtils.containsLetterOrNonAscii(name)
        val skipOriginal = isSame || containsLetter
        // originalName is non-null only in the suffix branch, so PublishRequest gets the typed
        // name only when the stored title is derived from it.
        val originalName: String? = if (skipOriginal) null else name
        val resolvedTitle = if (isSame) {
            // The !! throws if the existing content has no title.
            config.title!!
        } else {
            if (containsLetter) {
                name
            } else {
                val rawSuffix = GeneralUtils.getPathSuffix(name)
                // An empty suffix is treated like a missing one and stops the action before any
                // Content is built.
                val suffix = rawSuffix?.ifEmpty { null } ?: return
                TitleUtils.encode(suffix)
            }
        }
        val content = Content(
            id = timestamp,
            type = DatabaseConstants.FILE,
            path = path,
            content = "",
            title = resolvedTitle,
            slug = null,
            ownerId = null,
            flags = if (flag) Flag.ENABLED else 0,
            state = 0,
            chunkIds = null,
            config = uiState.serialize(),
            rule = SerialModules.lazyModule.encodeToString(Rule.serializer(), Media(enabled, null))
        )
        // The request runs in viewModelScope, so clearing the view model cancels it.
        scope.viewModelScope.launch(block = PublishRequest(scope, content, originalName))
    }
}
