/*
 * A composable lambda that draws a back button whose press calls the supplied onBack.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.Composable
import com.norsatix.meifeng.ui.home.me.BackButton

internal class FeedbackHistoryBack(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButton(onBack = onBack)
    }
}
