/*
 * Creates a fresh MutableState seeded with the captured title, and every invocation returns a
 * separate state object.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class TitleStateProvider(private val title: String) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(title)
}
