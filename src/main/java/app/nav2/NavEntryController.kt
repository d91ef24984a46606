package app.nav2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.X_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.z_2
import app.nav.BackStackEntry
import callbacks.OrderService
import lambdas.ValueFactory
import statecontrol.StateRegistryController
import statestore.StateRegistryImpl

/** Ownership holder for a back-stack entry's state. */
class NavEntryController(
    val entry: BackStackEntry,
) {
    /** The navigation ID. */
    val entryId: String = entry.id

    /** The destination. */
    val destination = entry.destination

    /** The entry's arguments, if any. */
    val arguments = entry.arguments

    /** The back-stack host's current state. */
    var hostState: Lifecycle.State = entry.hostLifecycleState

    /** The entry's view-model store provider, if any. */
    val viewModelStore = entry.viewModelStoreProvider

    /** The entry's saved [Bundle], if any. */
    val savedState = entry.savedState

    /** Controls attaching and restoring the entry's saved state. */
    val savedStateController = StateRegistryController(StateRegistryImpl(entry, OrderService(13, entry)))

    /** Whether the saved state has been restored. */
    var savedStateRestored = false

    /** A lazily created value. */
    val savedStateHolder = lazy(ValueFactory(28))

    /** The lifecycle driven by [updateState]. */
    val lifecycleOwner = z_2(entry, true)

    /** A value taken eagerly from a lazy initializer. */
    val defaultValue = lazy(ValueFactory(27)).value as a0_2

    /** The max state of this [NavEntryController]. */
    var maxState = Lifecycle.State.INITIALIZED

    /** Returns a copy of [arguments], if any. */
    fun getArgumentsCopy(): Bundle? =
        arguments?.let { bundleOf(*arrayOf<Pair<String, Any?>>()).apply { putAll(it) }
        }

    /** Updates the [lifecycleOwner]. */
    fun updateState() {
        // Restore the saved state before updating the lifecycle
        if (!savedStateRestored) {
            // Attaching the registry and setting the flag happen before restore, so state is
            // restored only once however often this runs.
            val controller = savedStateController
            controller.impl.performAttach()
            savedStateRestored = true

            // The saved-state handle support is enabled only when the entry has a view-model
            // store.
            if (viewModelStore != null) {
                X_2.c(entry)
            }
            controller.performRestore(savedState)
        }

        // The lifecycle is driven to the lower of the host state and the max state, so an entry
        // never runs ahead of its host or its own cap.
        if (hostState < maxState) {
            lifecycleOwner.g(hostState)
        } else {
            lifecycleOwner.g(maxState)
        }
    }

    /**
     * Formats as the entry class name, the ID in parentheses, then the destination.
     */
    override fun toString(): String {
        return "${BackStackEntry::class.simpleName}(${entryId}) destination=${destination}"
    }
}
