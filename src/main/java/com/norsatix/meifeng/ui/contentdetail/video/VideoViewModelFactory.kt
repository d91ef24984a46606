/*
 * Creates VideoViewModel with the uri captured by the factory, taking the application from
 * CreationExtras.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.norsatix.meifeng.MeifengApplication

class VideoViewModelFactory(private val uri:String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The cast fails if the application is missing or is not a MeifengApplication.
        val application =
            extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as MeifengApplication
        // Returns a VideoViewModel whatever modelClass is requested.
        return VideoViewModel(application, uri) as T
    }

}
