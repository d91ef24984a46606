/*
 * Keeps bold and italic flags in private flows that only the toggle methods change; a coroutine
 * launched at init in viewModelScope combines them into state, so callers toggle and then observe
 * state.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class  ToolBarViewModel: ViewModel() {
    private val isBold: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isItalic: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val state : MutableStateFlow<ToolBarState> = MutableStateFlow(ToolBarState())

    init {
        viewModelScope.launch {
            // Emits at once with both false, then on each flip; toggleBold from the start yields
            // ToolBarState(isBold = true, isItalic = false).
            combine(
                isBold, isItalic
            )  {
                isBold, isItalic ->
                ToolBarState(
                    isBold = isBold,
                    isItalic = isItalic
                )
            }
                .catch {
                    throw it
                }
                .collect {
                    state.value = it
                }
        }
    }


    fun toggleBold() {
        isBold.value = !isBold.value
    }

    fun toggleItalic() {
        isItalic.value = !isItalic.value
    }
}
