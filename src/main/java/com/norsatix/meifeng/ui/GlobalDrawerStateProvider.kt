/*
 * Shares one DrawerState down the composition; reading it unprovided throws an error.
 */
package com.norsatix.meifeng.ui

import androidx.compose.runtime.staticCompositionLocalOf
import com.norsatix.meifeng.ui.components.DrawerState

val globalDrawerState = staticCompositionLocalOf<DrawerState> {
    error("DrawerState error")
}
