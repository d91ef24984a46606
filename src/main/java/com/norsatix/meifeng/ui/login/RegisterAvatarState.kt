/*
 * Each call creates a new Compose state for an optional image Uri, starting empty.
 */
package com.norsatix.meifeng.ui.login

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object RegisterAvatarState : () -> MutableState<Uri?> {
    override fun invoke() = mutableStateOf<Uri?>(null)
}
