/*
 * Provides the top bar publish action, a button that hands the whole draft to publishArticle when
 * clicked. The composable only decides whether the button is enabled. It passes the draft fields,
 * coroutine scope, uploader and start, success, error and published callbacks straight through. It
 * keeps no state between recompositions.
 */
package app.publish

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.account.UserSession
import app.account.isLoginRequired
import app.api.ArticleInfo
import app.api.MediaUploader
import app.resources.Res
import app.resources.publish
import app.ui.components.PublishButton
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

@Composable
fun RowScope.PublishTopBarActions(
    session: UserSession,
    hasContent: Boolean,
    isPublishing: Boolean,
    title: String,
    content: String,
    coverUrl: String,
    summary: String,
    location: String,
    formState: DraftFormState,
    authors: String,
    hashTagName: String,
    isOriginal: Boolean,
    article: ArticleInfo,
    reward: Boolean,
    hashTagId: Long,
    onPublished: (String) -> Unit,
    draftKey: String,
    scope: CoroutineScope,
    onStart: (String) -> Unit,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit,
    uploader: MediaUploader,
    context: Context,
) {
    // 需要登录校验时必须已登录；另需有内容且不在发布中
    val enabled = (if (isLoginRequired()) session.isLoggedIn() else true) && hasContent && !isPublishing
    // Arguments are positional and ordered differently from this function's parameters, so any
    // change to publishArticle's signature must be matched here by position.
    PublishButton(
        onClick = {
            publishArticle(
                session, title, content, coverUrl, summary, location, draftKey, scope, onStart, onSuccess,
                onError, uploader, onPublished, context, formState, authors, hashTagName, isOriginal, article,
                reward, hashTagId,
            )
        },
        enabled = enabled,
    ) {
        Text(stringResource(Res.string.publish))
    }
}
