package app.nav2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Holds a [SavedStateHandle]. */
class SavedStateHolder(val handle: SavedStateHandle) : ViewModel()
