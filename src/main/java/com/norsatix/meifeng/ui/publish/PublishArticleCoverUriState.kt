/*
 * Factory that wraps the captured cover URI, possibly null, in a fresh Compose mutable state each
 * call.
 */
package com.norsatix.meifeng.ui.publish

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private class PublishArticleCoverUriState(private val coverUri: Uri?) : () -> MutableState<Uri?> {
    override fun invoke(): MutableState<Uri?> {
        return mutableStateOf(coverUri)
    }
}
