/*
 * Hands composables a Boolean-taking callback; reading it with no provider throws.
 */
package com.norsatix.meifeng.ui

import androidx.compose.runtime.staticCompositionLocalOf

val globalDrawerGesture = staticCompositionLocalOf<(Boolean) -> Unit> {
    error("DrawerGesture error")
}
