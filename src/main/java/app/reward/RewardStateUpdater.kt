/*
 * Acts as a single (Any?) -> Any? callback whose behaviour is chosen by variant, writing into two
 * caller-supplied MutableStates. Most variants store the incoming value in the first state and set
 * the second to true. Variant 0 filters and validates typed amount text, variant 2 maps text to
 * its index in the list held by the first state, and variant 4 builds an ItemDetailViewModel from
 * the two states.
 */
package app.reward

import common.SelectionItem
import detail.ItemDetailViewModel
import limits.RewardLimits
import app.crop.MutableState

class RewardStateUpdater(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // Amount input: keep only numeric text and flag values outside the allowed range
                val text = value as String
                // Text that does not parse as a number is dropped unless it is empty. So "abc"
                // leaves both states as they were, and "" clears the field without touching the
                // error flag.
                val number = text.toFloatOrNull()
                if (number != null) {
                    firstState.value = text
                    val min = RewardLimits.minAmount()
                    val max = RewardLimits.maxAmount()
                    // The range is inclusive. For example, with limits 1 and 100, 100 sets the
                    // error to false and 0.5 sets it to true.
                    secondState.value = !(min <= number && number <= max)
                } else if (text.length == 0) {
                    firstState.value = text
                }
                return Unit
            }
            1 -> {
                val number = value as Float
                // Variant 1 reverses the usual order of roles: the first state gets true and the
                // second gets the number.
                firstState.value = true
                secondState.value = number
                return Unit
            }
            2 -> {
                val text = value as String?
                val index = if (text == null) -1 else (firstState.value as List<*>).indexOf(text)
                secondState.value = index
                return Unit
            }
            3 -> {
                val number = value as Long
                firstState.value = number
                secondState.value = true
                return Unit
            }
            4 -> {
                // Both states must already hold values, or the !! throws NullPointerException.
                val id = (firstState.value as Long?)!!
                val index = (secondState.value as Int?)!!
                return ItemDetailViewModel(id, index, null)
            }
            5 -> {
                val number = value as Long
                firstState.value = number
                secondState.value = true
                return Unit
            }
            6 -> {
                val number = value as Long
                firstState.value = number
                secondState.value = true
                return Unit
            }
            7 -> {
                val number = value as Long
                firstState.value = number
                secondState.value = true
                return Unit
            }
            else -> {
                // Any value that is not a SelectionItem throws ClassCastException here.
                val item = value as SelectionItem
                firstState.value = item
                secondState.value = true
                return Unit
            }
        }
    }
}
