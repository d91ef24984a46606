/*
 * Describes a selectable item to Compose. An equal element lets the framework keep the existing
 * BatchProcessor untouched, while an unequal one makes it call update on that node instead of
 * create. Equality and hashCode cover all five constructor values, so any change to them triggers
 * update.
 */
package app.async

import U1.AppSettings
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import q0.ElementFlags

class SelectableElement(
    val holder: SelectionHolder,
    val scheme: FeedItem,
    val region: AppSettings,
    val enabled: Boolean,
    val flags: ElementFlags
) : ModifierNodeElement<BatchProcessor>() {

    override fun create(): BatchProcessor = BatchProcessor(holder, scheme, region, enabled, flags)

    /**
     * Every update pushes a fresh SelectionConfig into the holder's config state, even when the
     * holder is unchanged; modifying is true only when flags.mode is 4.
     */
    override fun update(node: BatchProcessor) {
        val previousHolder = node.holder
        node.holder = holder
        node.enabled = enabled
        val disabled = !enabled
        val r = holder.configState
        val modifying = flags.mode == 4
        val newState = SelectionConfig(scheme, region, enabled, disabled, modifying)
        r.config.value = newState
        if (previousHolder == holder) return
        // When the holder changed, the node's entry leaves the registry it was in and joins the
        // new holder's registry; a null registry on either side is skipped.
        val tracker = node.entry
        val oldResult = holder.registry
        val oldRegistry = tracker.registry
        if (oldRegistry != null) oldRegistry.observers.remove(tracker)
        if (oldResult != null) oldResult.observers.add(tracker)
        tracker.registry = oldResult
    }

    override fun hashCode(): Int {
        val base = ((enabled.hashCode() * 31 + holder.hashCode()) * 31 + scheme.hashCode()) * 31
        // 961 = 31 * 31
        return (region.hashCode() + base) * 961 + flags.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableElement) return false
        return enabled == other.enabled && holder == other.holder && scheme == other.scheme && region == other.region && flags == other.flags
    }

    override fun InspectorInfo.inspectableProperties() {}
}
