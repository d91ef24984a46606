/*
 * Factory lambda that creates a mutable nullable Uri state starting as null.
 */
package com.norsatix.meifeng.ui.publish

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val latestUriState: () -> MutableState<Uri?> = {
    mutableStateOf<Uri?>(null)
}
