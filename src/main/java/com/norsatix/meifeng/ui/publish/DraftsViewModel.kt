/*
 * Keeps the drafts screen state for whoever is logged in. A login watcher starts or stops a
 * per-user drafts collection that folds repository results into one state flow. A second coroutine
 * merges the refreshing and error flags into that flow. Deletion is forwarded to the repository.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.repository.DraftRepository
import com.norsatix.meifeng.data.repository.getLoginUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DraftsViewModel(private val draftRepository: DraftRepository=Graph.draftRepository):ViewModel(
) {
    
    private val _state=MutableStateFlow(DraftsViewState())
    private val refreshing=MutableStateFlow(false)
    private val errMsg=MutableStateFlow<String?>(null)
    private var draftsJob: Job? = null
    /**
     * snapshotFlow re-reads getLoginUser when Compose state it reads changes; distinctUntilChanged
     * drops equal repeats, so the same user never restarts the drafts collection.
     */
    private val loginUser = snapshotFlow { getLoginUser() }
        .distinctUntilChanged()
    val state:StateFlow<DraftsViewState>
        get() = _state
    
    init {
        viewModelScope.launch {
            
            loginUser.collect {
                if (it == null) {
                    // Cancelling before clearing stops a still-running collection from writing the
                    // logged-out user's drafts back into state.
                    draftsJob?.cancel()
                    _state.update { state ->
                        state.copy(
                            drafts = null,
                        )
                    }
                } else {
                    // Each new login starts a collection in getMyDrafts, which cancels the
                    // previous one.
                    getMyDrafts(it.id)
                }
            }
        }
        viewModelScope.launch { 
            // combine emits first with the initial false and null, then on each change, copying
            // the latest whole state with both fields replaced.
            combine(refreshing,errMsg){ state,error ->
                _state.value.copy(refreshing=state,errMsg=error)
            }.collect {
                _state.value=it
            }
        }
    }

    
    
    
    private fun getMyDrafts(userId: Long){
        draftsJob?.cancel()
        draftsJob = viewModelScope.launch {
            draftRepository.getDrafts(userId).collect { drafts ->
                _state.update {
                    it.copyWithResource(drafts)
                }
            }
        }
    }
    
    fun deleteDrafts(selectedIds: Set<Long>){
        viewModelScope.launch { 
            draftRepository.deleteDrafts(selectedIds)
        }
    }
    
}
