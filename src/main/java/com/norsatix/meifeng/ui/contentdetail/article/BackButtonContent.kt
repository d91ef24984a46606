/*
 * Composable function object that renders BackButton and hands it the onBack callback captured at
 * construction.
 */
package com.norsatix.meifeng.ui.contentdetail.article

import androidx.compose.runtime.Composable
import com.norsatix.meifeng.ui.home.me.BackButton

private class BackButtonContent(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButton(
            onBack = onBack
        )
    }

}
