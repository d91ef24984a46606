package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the state telling whether the drafts list is in edit mode
 */
internal val draftsEditableInitializer: () -> MutableState<Boolean> = { mutableStateOf(false) }
