/*
 * Factory returning a new Compose mutable state seeded with the captured title-valid flag on every
 * call.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private class PublishArticleTitleValidState(private val titleValid: Boolean): () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(titleValid)
    }
}
