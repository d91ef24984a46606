/*
 * Keeps an optional duration and refreshes durationFlow when it changes: a new non-null value
 * launches a CollectFlowJob in viewModelScope, and null clears the flow.
 */
package app.publish

import androidx.lifecycle.viewModelScope
import app.config.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class DurationViewModel(duration: Long?): MainViewModel() {
    /**
     * Starts as null, so a null constructor argument changes nothing.
     */
    private var duration: Long? = null

    init {
        setDuration(duration)
    }

    val durationFlow = MutableStateFlow<Long?>(null)

    fun setDuration(newDuration: Long?) {
        //没有重新加载的必要
        if (duration == newDuration) return
        duration = newDuration
        if (newDuration != null) {
            viewModelScope.launch { CollectFlowJob(newDuration, this@DurationViewModel).execute() }
        } else {
            durationFlow.value = null
        }
    }
}
