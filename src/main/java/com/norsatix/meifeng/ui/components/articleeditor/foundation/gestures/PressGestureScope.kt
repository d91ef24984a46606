/*
 * Scope for a press handler: density conversions plus suspending waits for release.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.gestures

import androidx.compose.ui.unit.Density

internal interface PressGestureScope : Density {

    suspend fun awaitRelease()
    suspend fun tryAwaitRelease(): Boolean
}
