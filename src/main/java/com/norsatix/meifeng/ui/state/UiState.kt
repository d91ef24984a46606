/*
 * Generic holder that pairs loaded data with a loading flag and an optional exception.
 */
package com.norsatix.meifeng.ui.state

data class UiState<T>(
    val loading: Boolean = false,
    val exception: Exception? = null,
    val data: T? = null
) {
    val hasError: Boolean
        get() = exception != null

    /**
     * True only while a load runs with no data yet and no error, as on a first fetch.
     */
    val initialLoad: Boolean
        get() = data == null && loading && !hasError
}
