/*
 * Copies a comment's text to the clipboard and then closes its bottom sheet.
 */
package com.norsatix.meifeng.ui.comment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.norsatix.meifeng.data.entity.Comment

internal class CopyCommentAction(
    private val clipboardManager: ClipboardManager,
    private val comment: Comment,
    private val openBottomSheet: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The content is wrapped as plain AnnotatedString text with no styling.
        clipboardManager.setText(AnnotatedString(comment.content))
        // The sheet closes only after setText returns.
        openBottomSheet.value = false
    }
}
