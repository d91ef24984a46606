/*
 * Holds the state for a screen that asks the repository for a test value. The init block merges
 * three private flows with combine into one TestEncodeViewState exposed as state. getTest only
 * writes those flows, and the collector rebuilds the state. On success the data is stored, or
 * "emp" when it is null. On error the data or "err" is stored along with the message.
 */
package com.norsatix.meifeng.ui.home.me.manager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.TestRepository
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TestEncodeViewModel(
    private val testRepository: TestRepository = Graph.testRepository
): ViewModel() {

    private val _state = MutableStateFlow(TestEncodeViewState())
    val state: StateFlow<TestEncodeViewState> = _state.asStateFlow()

    private val refreshing = MutableStateFlow(false)
    private val result = MutableStateFlow("")
    private val errMsg = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // combine waits until each flow has a value; StateFlows always hold one, so an initial
            // state is emitted at once.
            combine(refreshing, result, errMsg) {refreshingValue, resultValue, errMsgValue ->
                state.value.copy(refreshingValue, resultValue, errMsgValue)
            }.collect {
                _state.value = it
            }
        }
    }

    fun getTest() {
        viewModelScope.launch {
            when(val testResult = testRepository.getTest()) {
                is Resource.Success -> result.value = testResult.data ?: "emp"
                is Resource.Error -> {
                    errMsg.update {
                        result.value = testResult.data ?: "err"
                        testResult.message
                    }
                }
                else -> {}
            }
        }
    }
}
