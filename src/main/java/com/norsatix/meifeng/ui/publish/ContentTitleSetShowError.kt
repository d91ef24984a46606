/*
 * Each call creates a new Compose Boolean state that starts as false.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ContentTitleSetShowError : () -> MutableState<Boolean> by { mutableStateOf(false) }
