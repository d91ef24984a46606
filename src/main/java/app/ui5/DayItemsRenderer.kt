/*
 * Draws one day chip for a lazy list item: it reads the entry at index, turns its dayOfWeek
 * ordinal into a one-character label, and calls labelChip with the day of month and the selected
 * and today flags. The click lambda is kept in the composer's remembered slot, so recompositions
 * reuse it.
 */
package app.ui5

import app.ui3.IntegerCallbackAction
import app.ui.Birthday
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class DayItemsRenderer(
    private val items: List<Birthday>,
    private val selectedIndex: Int,
    private val selectedDate: Birthday,
    private val onClick: (Any) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // When bits 48 are clear, the caller has not said whether index changed, so the composer
        // is asked and 32 (changed) or 16 (same) is set.
        if ((flags and 48) == 0) flags = flags or (if (composer.changed(index)) 32 else 16)

        val compose = composer.V(flags and 1, (flags and 145) != 144)

        if (compose)
        {
             val item = items[index]
             val slot = item.dayOfWeek
             val dayLabel = when (slot.ordinal) {
                 0 -> "一"; 1 -> "二"; 2 -> "三"; 3 -> "四"
                 4 -> "五"; 5 -> "六"; 6 -> "日"; else -> ""
             }
             val dateNum = item.value.dayOfMonth.toString()
             // selectedIndex is one-based, so item 0 is selected when it is 1.
             val isSelected = (selectedIndex == index + 1)
             val isToday = item == selectedDate
             // Reuse the remembered click callback unless its inputs changed
             val invalid = composer.changed(onClick) or composer.changed(index + 1)
             var onItemClick = composer.rememberedValue()
             // The slot is empty on first composition, so a new action bound to the one-based
             // index is built and stored.
             if (invalid || onItemClick == Composer.Empty) {
                 onItemClick = IntegerCallbackAction(onClick, index + 1, 2)
                 composer.updateRememberedValue(onItemClick)
             }
             labelChip(dayLabel, dateNum,
                 isSelected, isToday,
                 onItemClick as () -> Unit, 0f, "DateItem_$item",
                 composer, 24576, 64
             )
        } else {
             composer.skipToGroupEnd()
        }
    }
}
