/*
 * Starts a coroutine in viewModelScope on creation; clearing the view model cancels it.
 */
package com.norsatix.meifeng.ui.home.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MessageViewModel : ViewModel() {
    init {
        viewModelScope.launch {
        }
    }
}
