/*
 * Composable text button whose tap clears the view model's error message; its label is a literal
 * string, not a resource.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

private class PublishArticleErrMsgButton(private val viewModel: PublishArticleViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = { viewModel.clearErrMsg() }) {
            Text(text = "知道了")
        }
    }
}
