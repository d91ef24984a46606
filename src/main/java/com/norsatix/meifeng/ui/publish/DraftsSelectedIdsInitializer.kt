package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the state holding the ids of the selected drafts
 */
internal val draftsSelectedIdsInitializer: () -> MutableState<Set<Long>> = { mutableStateOf(emptySet()) }
