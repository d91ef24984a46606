/*
 * Row content that shows, as a single Text, whatever getVerifyTip returns for the shared tip state
 * holder passed in at construction.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class VerifyCodeInputTipContent(
    private val verifyTip: MutableState<String>,
) {
    @Composable
    fun RowScope.Content() {
        Text(text = getVerifyTip(verifyTip))
    }
}
