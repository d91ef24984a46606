package app.demo.ui

import app.composables.ComposableFactory
import app.crop.Composer
import app.crop.ComposerImpl
import app.functions.FlowCollectorFunction
import app.lazy.layout.LazyItemScope
import app.ui2.ListItems
import app.ui3.IndexedItemLambda

/**
 * Lazy list item content that wraps the entry at p2 in a list item.
 */
class PageItemsContent(val items: List<Any?>, val itemIndex: Int) :
    FlowCollectorFunction<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var mask = p4
        // Record whether the item index changed when the caller did not say.
        if ((mask and 48) == 0) {
            mask = mask or if ((p3 as ComposerImpl).changed(p2)) 32 else 16
        }

        // True only when bit 1 is clear and bits 16 and 128 are both set. That is the only case in
        // which the item body may be skipped.
        val forced = (mask and 145) == 144
        val flag = mask and 1

        p3 as ComposerImpl
        if (p3.shouldExecute(flag, !forced)) {
            ListItems.listItem(
                ComposableFactory.composableLambda(
                    77262588,
                    IndexedItemLambda(items, itemIndex, p2, 2),
                    p3
                ),
                null,
                null,
                null,
                null,
                null,
                0f,
                0f,
                p3,
                6,
                510
            )
        } else {
            p3.skipToGroupEnd()
        }
    }
}
