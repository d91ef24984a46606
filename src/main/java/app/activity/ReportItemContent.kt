/*
 * Draws one report-reason row in a Compose item scope, with a layout chosen by kind. The composer
 * calls invoke with the scope, itself and a changed bitmask. invoke skips when the composer says
 * no work is needed; otherwise it marks the row selected when selectedId equals the item's id.
 * Each branch keeps a click callback in the composer's remembered slot and rebuilds it only when
 * actions or item changed, so recompositions pass down the same callback instance. Kind 2 draws a
 * selectable item with collapsed detail content and a test tag; every other kind draws a
 * ReportReasonItem.
 */
package app.activity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.async.CaseLambda
import app.entity.ReportReason
import app.layout.ColorStateFactory
import app.platform.StringResources
import app.registry.ItemScope
import app.runtime.ComposableFactory
import app.ui2.TestPartialEntity

/**
 * kind picks the branch in invoke, and actions receives the item when its row is clicked.
 */
class ReportItemContent(
    val selectedId: Int?,
    val item: ReportReason,
    val actions: (ReportReason) -> Unit,
    val kind: Int
) : Function3<ItemScope, Composer, Int, Unit> {

    override fun invoke(scope: ItemScope, composer: Composer, changed: Int) {
        // Skip the content when the composer reports nothing changed
        if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                // When selectedId is null, this row is selected only if item.id is also null.
                val isSelected = selectedId == item.id
                // Reuse the remembered action unless its inputs changed
                val invalid = composer.changed(actions) or composer.changed(item)
                var action = composer.rememberedValue()
                // Composer.Empty is returned on first composition, before anything has been
                // stored, so the callback is created then even when nothing is marked invalid.
                if (invalid || action === Composer.Empty) {
                    action = CallbackAction(actions, item, 0)
                    composer.updateRememberedValue(action)
                }
                // rememberedValue returns an untyped value, so the cast depends on this slot only
                // ever holding the CallbackAction stored above.
                @Suppress("UNCHECKED_CAST")
                ReportReasonItem(
                    selected = isSelected,
                    onSelect = action as () -> Unit,
                    reason = item,
                    shape = ColorStateFactory.layout(Modifier, 25),
                    composer = composer,
                    changed = 3072
                )
            }

            1 -> {
                val isSelected = selectedId == item.id
                val invalid = composer.changed(actions) or composer.changed(item)
                var action = composer.rememberedValue()
                if (invalid || action === Composer.Empty) {
                    action = CallbackAction(actions, item, 1)
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                ReportReasonItem(
                    selected = isSelected,
                    onSelect = action as () -> Unit,
                    reason = item,
                    shape = ColorStateFactory.layout(Modifier, 25),
                    composer = composer,
                    changed = 3072
                )
            }

            // Only this branch uses a different component, and it reports the selection through
            // expanded rather than selected.
            2 -> {
                val isSelected = selectedId == item.id
                val invalid = composer.changed(actions) or composer.changed(item)
                var action = composer.rememberedValue()
                if (invalid || action === Composer.Empty) {
                    action = CallbackAction(actions, item, 2)
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                TestPartialEntity.selectableItem(
                    expanded = isSelected,
                    onClick = action as () -> Unit,
                    collapsedDetail = ComposableFactory.rememberContent(
                        -713077476,
                        CaseLambda(12, item),
                        composer
                    ),
                    testTag = StringResources.tagged(
                        Modifier,
                        "CommentReportItem"
                    ),
                    composer = composer,
                    changed = 3456,
                    defaults = 4080
                )
            }

            3 -> {
                val isSelected = selectedId == item.id
                val invalid = composer.changed(actions) or composer.changed(item)
                var action = composer.rememberedValue()
                if (invalid || action === Composer.Empty) {
                    // This branch passes 4 as the last argument and the fallback branch passes 3,
                    // so that number follows kind only for kinds 0 to 2.
                    action = CallbackAction(actions, item, 4)
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                ReportReasonItem(
                    selected = isSelected,
                    onSelect = action as () -> Unit,
                    reason = item,
                    shape = ColorStateFactory.layout(Modifier, 25),
                    composer = composer,
                    changed = 3072
                )
            }

            else -> {
                // Negative kinds and kinds above 3 all land here.
                val isSelected = selectedId == item.id
                val invalid = composer.changed(actions) or composer.changed(item)
                var action = composer.rememberedValue()
                if (invalid || action === Composer.Empty) {
                    action = CallbackAction(actions, item, 3)
                    composer.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                ReportReasonItem(
                    selected = isSelected,
                    onSelect = action as () -> Unit,
                    reason = item,
                    shape = ColorStateFactory.layout(Modifier, 25),
                    composer = composer,
                    changed = 3072
                )
            }
        }
    }
}
