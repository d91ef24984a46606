/*
 * Factory lambda that gives a new mutable Boolean toggle state starting false.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val toggleScreenState: () -> MutableState<Boolean> = { mutableStateOf(false) }
