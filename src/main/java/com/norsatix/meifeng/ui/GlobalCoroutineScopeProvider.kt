/*
 * Exposes an app-wide CoroutineScope to composables; reading it without a provider throws.
 */
package com.norsatix.meifeng.ui

import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CoroutineScope

val globalCoroutineScope = staticCompositionLocalOf<CoroutineScope> {
    error("CoroutineScope error")
}
