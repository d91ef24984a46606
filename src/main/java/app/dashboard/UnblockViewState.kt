/*
 * Immutable UI state pairing an optional user with an optional map of notes keyed by user.
 */
package app.dashboard

import androidx.compose.runtime.Immutable
import app.entity.UserEntity

@Immutable
internal data class UnblockViewState(
    val user: UserEntity?,
    val records: Map<UserEntity?, UnblockNote>?,
)
