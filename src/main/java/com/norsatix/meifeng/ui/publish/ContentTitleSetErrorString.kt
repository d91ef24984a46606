/*
 * Each call creates a new Compose string state that starts out empty.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ContentTitleSetErrorString : () -> MutableState<String> by { mutableStateOf("") }
