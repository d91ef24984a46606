/*
 * Each call creates a new Compose nullable-string state that starts as null.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PublishVideoNullStringState : () -> MutableState<String?> by { mutableStateOf(null) }
