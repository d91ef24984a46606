/*
 * Renders one lazy-list row as a list item. The item's content is an IndexedItemLambda built from
 * the items list, the stored itemIndex and the row index. Before deciding whether to run or skip
 * the group, it merges the index's change state into the caller's mask.
 */
package app.demo.ui

import app.composables.ComposableFactory
import app.crop.Composer
import app.crop.ComposerImpl
import app.functions.FlowCollectorFunction
import app.lazy.layout.LazyItemScope
import app.ui2.ListItems
import app.ui3.IndexedItemLambda

class PageItemsContent(val items: List<Any?>, val itemIndex: Int) :
    FlowCollectorFunction<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var mask = changed
        // Record whether the item index changed when the caller did not say.
        if ((mask and 48) == 0) {
            // 32 means the index changed and 16 means it did not; e.g. changed 0 with the same
            // index becomes mask 16.
            mask = mask or if ((composer as ComposerImpl).changed(index)) 32 else 16
        }

        // This holds only when bits 16 and 128 are set and bit 1 is clear, e.g. mask 144;
        // shouldExecute then gets false as its second argument.
        val forced = (mask and 145) == 144
        val flag = mask and 1

        composer as ComposerImpl
        if (composer.shouldExecute(flag, !forced)) {
            ListItems.listItem(
                ComposableFactory.composableLambda(
                    77262588,
                    IndexedItemLambda(items, itemIndex, index, 2),
                    composer
                ),
                null,
                null,
                null,
                null,
                null,
                0f,
                0f,
                composer,
                6,
                510
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
