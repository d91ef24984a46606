/*
 * Turns bold and italic toggle calls into a single ToolBarState flow for the UI. Each toggle flips
 * its own flag flow, and a coroutine started in init combines both flags and copies every combined
 * result into state.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ToolBarViewModel: ViewModel() {

    private val isBold = MutableStateFlow(false)

    private val isItalic = MutableStateFlow(false)

    private val _state = MutableStateFlow(ToolBarState())

    fun toggleBold() {
        isBold.value = isBold.value.not()
    }

    fun toggleItalic() {
        isItalic.value = isItalic.value.not()
    }


    val state: MutableStateFlow<ToolBarState>
        get() = _state

    init {
        viewModelScope.launch {
            // StateFlows start with a value, so combine emits at once and then after each toggle.
            isBold.combine(isItalic) {
                isBold, isItalic -> ToolBarState(isBold = isBold, isItalic = isItalic)
            }
                .catch { throw it }
                .collect {
                    _state.value = it
                }
        }
    }

}
