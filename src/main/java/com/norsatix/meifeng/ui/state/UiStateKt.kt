/*
 * Extension functions that fold a Result or Resource into a UiState through copy, returning a new
 * state and leaving the receiver unchanged.
 */
@file:JvmName("UiStateKt")

package com.norsatix.meifeng.ui.state

import com.norsatix.meifeng.data.Result
import com.norsatix.meifeng.data.util.Resource

/**
 * On Error the previous data is kept, so a failed refresh still shows old content.
 */
fun <T> UiState<T>.copyWithResult(value: Result<T>) = when (value) {
    is Result.Success -> copy(
        loading = false,
        exception = null,
        data = value.data
    )
    is Result.Error -> copy(loading = false, exception = value.exception)
}

/**
 * Loading replaces data with the resource's own data, possibly null; Error wraps the message in an
 * IllegalStateException and keeps prior data.
 */
fun <T> UiState<T>.copyWithResource(value: Resource<T>) = when(value) {
    is Resource.Loading -> copy(loading = true, exception = null, data = value.data)
    is Resource.Success -> copy(loading = false, exception = null, data = value.data)
    is Resource.Error -> copy(loading = false, exception = IllegalStateException(value.message))
}
