/*
 * Factory that wraps the captured originality flag in a new Compose mutable state each time it is
 * invoked.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private class PublishArticleIsOriginalState(private val isOriginal: Boolean) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(isOriginal)
    }
}
