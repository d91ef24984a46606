/*
 * Holds bold and italic flags in a ViewModel and publishes them together as one ToolBarState. The
 * toggle methods flip private source flows, and a collector launched in init combines both flows
 * and writes each combined value into state.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.render

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class ToolBarViewModel : ViewModel() {
    private val isBold = MutableStateFlow(false)
    private val isItalic = MutableStateFlow(false)

    private val _state = MutableStateFlow(ToolBarState())
    val state = _state

    init {
        viewModelScope.launch {
            combine(
                isBold,
                isItalic
            ) { isBold: Boolean, isItalic: Boolean ->
                ToolBarState(isBold, isItalic)
            }.catch { throw it }
                .collect {
                    // Until this collector first runs, state holds the default ToolBarState with
                    // both flags false.
                    _state.value = it
                }
        }
    }

    /**
     * Toggling changes only the source flow; state reflects the change after the combine collector
     * emits.
     */
    fun toggleBold() {
        isBold.value = !isBold.value
    }

    fun toggleItalic() {
        isItalic.value = !isItalic.value
    }
}
