/*
 * Wraps BackButton in a composable lambda that forwards the back callback.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.Composable
import com.norsatix.meifeng.ui.home.me.BackButton

internal fun backButtonContent(onBack: () -> Unit): @Composable () -> Unit = {
    BackButton(onBack)
}
