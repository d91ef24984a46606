/*
 * Single callback that runs one of five routines chosen by kind: placing wrapped rows, recording
 * state reads for a derived value, placing a row with per-child cross-axis alignment, adding chip
 * items to a lazy list, or scrolling a text element to keep its cursor visible. Each secondary
 * constructor fixes the kind and packs its arguments into source, support, target and size in its
 * own order. Invoke then casts them back to those types.
 */
package app.ui2

import app.arrange.Arrangements
import app.arrange.RowChildData
import app.arrange.RowLayoutPolicy
import app.collection.IdentityIntMap
import app.composable.ComposableBlock
import app.composable.NestingCounter
import app.flow.SelectionFlow
import app.gestures.Axis
import app.layout.LayoutElement
import app.layout.LayoutInfoScope
import app.layout.MeasuringScope
import app.layout.PlacingScope
import app.lazylist.LazyListBuilder
import app.listitems.ChipRowContent
import app.runtime.DerivedValue
import app.snapshot.SnapshotStateObject
import app.textfield.CursorGeometry
import app.textfield.HorizontalScrollLayout
import app.textfield.TextLayoutHolder
import app.unit.Direction

/**
 * Shared single-argument callback; [kind] selects which of the five behaviours runs.
 */
class LayoutLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val support: Any?,
    @JvmField val target: Any?,
    @JvmField val size: Int,
) : (Any?) -> Unit {

    /**
     * Kind 1: size holds the depth offset that is subtracted from the current nesting depth when
     * read levels are recorded.
     */
    constructor(derivedValue: DerivedValue, nesting: NestingCounter, readLevels: IdentityIntMap, size: Int) :
        this(1, derivedValue, nesting, readLevels, size)

    /**
     * Kind 0: rowOffsets go to support and the measuring scope to target. The main-axis size goes
     * to size and is the width each row is arranged within.
     */
    constructor(rows: ArrayList<*>, measureScope: MeasuringScope, mainAxisSize: Int, rowOffsets: ArrayList<*>) :
        this(0, rows, rowOffsets, measureScope, mainAxisSize) {
        val minimumSpacing = RowSpacing.minimum
    }

    /**
     * Kind 3: the selected index is kept in size and passed to every chip row.
     */
    constructor(chips: List<*>, selectedIndex: Int, selection: SelectionFlow, onSelect: Function1<*, *>) :
        this(3, chips, selection, onSelect, selectedIndex)

    /**
     * Kind 4: the element goes to support and the scope to target. Size is the width handed to the
     * scroller update.
     */
    constructor(scrollLayout: HorizontalScrollLayout, measureScope: MeasuringScope, element: LayoutElement, width: Int) :
        this(4, scrollLayout, element, measureScope, width)

    /**
     * Kind 2: positions go to target and size holds the cross-axis size. Positions needs one entry
     * per element.
     */
    constructor(elements: Array<LayoutElement?>, policy: RowLayoutPolicy, crossAxisSize: Int, positions: IntArray) :
        this(2, elements, policy, positions, crossAxisSize)

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // Places each row's elements using the default horizontal arrangement.
                val rows = source as ArrayList<*>
                val measureScope = target as MeasuringScope
                val spacing = RowSpacing.item
                val rowOffsets = support as ArrayList<*>
                val placementScope = input as PlacingScope
                val rowCount = rows.size
                for (row in 0 until rowCount) {
                    val elements = rows[row] as List<*>
                    val count = elements.size
                    val sizes = IntArray(count)
                    for (i in 0 until count) {
                        // Each slot except the last includes the item spacing, so widths 40 and 60
                        // with 8px spacing give sizes [48, 60].
                        sizes[i] = (elements[i] as LayoutElement).width +
                            (if (i < elements.lastIndex) measureScope.toPx(spacing) else 0)
                    }
                    val arrangement = Arrangements.horizontalDefault
                    val positions = IntArray(count)
                    val layoutDirection = measureScope.layoutDirection
                    arrangement.arrange(measureScope, size, sizes, layoutDirection, positions)
                    val placeCount = elements.size
                    for (i in 0 until placeCount) {
                        PlacingScope.place(
                            placementScope,
                            elements[i] as LayoutElement,
                            positions[i],
                            (rowOffsets[row] as Number).toInt()
                        )
                    }
                }
            }
            1 -> {
                // Records the lowest nesting level at which each state object was read.
                val derivedValue = source as DerivedValue
                val nesting = support as NestingCounter
                val readLevels = target as IdentityIntMap
                // Reading the derived value from inside its own calculation is rejected before
                // anything is recorded.
                if (input === derivedValue) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (input is SnapshotStateObject) {
                    val level = nesting.depth - size
                    val index = readLevels.indexOf(input)
                    // Only snapshot state objects are recorded, and the shallowest level is kept.
                    // With depth 5 and size 3 the level is 2, so an existing entry of 1 stays 1.
                    // Objects not yet in the map compare against Int.MAX_VALUE and take the new
                    // level.
                    readLevels.put(Math.min(level, if (index >= 0) readLevels.values[index] else Int.MAX_VALUE), input)
                }
            }
            2 -> {
                val elements = source as Array<LayoutElement?>
                val policy = support as RowLayoutPolicy
                val positions = target as IntArray
                val placementScope = input as PlacingScope
                var index = 0
                for (element in elements) {
                    val next = index + 1
                    // Every element must be non-null; the !! throws a NullPointerException
                    // otherwise.
                    val parentData = element!!.parentData()
                    val childData = parentData as? RowChildData
                    val alignment = childData?.crossAlignment
                    val crossAxisSize = size
                    // A child's own cross-axis alignment takes precedence. Without RowChildData or
                    // an alignment, the policy's vertical alignment places the element.
                    val y = if (alignment != null) {
                        alignment.align(crossAxisSize, element.height, Direction.Ltr)
                    } else {
                        policy.verticalAlignment.align(element.height, crossAxisSize)
                    }
                    PlacingScope.place(placementScope, element, positions[index], y)
                    index = next
                }
            }
            3 -> {
                val chips = source as List<*>
                val selection = support as SelectionFlow
                val onSelect = target as Function1<*, *>
                val scope = input as LazyListBuilder
                val count = chips.size
                // Every chip row gets the whole chip list, the selected index, the selection flow
                // and the select callback.
                val rowContent = ChipRowContent(chips, size, selection, onSelect)
                LazyListBuilder.addItemsDefault(scope, count, null, ComposableBlock(rowContent, true, -1221322384), 6)
            }
            else -> {
                // Keeps the cursor visible by scrolling the element horizontally.
                val scrollLayout = source as HorizontalScrollLayout
                val measureScope = target as LayoutInfoScope
                val element = support as LayoutElement
                val placementScope = input as PlacingScope
                val cursorOffset = scrollLayout.cursorOffset
                val scrollerPosition = scrollLayout.scrollerPosition
                val visualText = scrollLayout.visualText
                // The text layout holder may be null, in which case the cursor rect is computed
                // without a layout result.
                val layoutHolder = scrollLayout.textLayoutProvider.invoke() as TextLayoutHolder?
                val cursorRect = CursorGeometry.cursorRect(
                    placementScope,
                    cursorOffset,
                    visualText,
                    layoutHolder?.result,
                    measureScope.layoutDirection == Direction.Rtl,
                    element.width
                )
                val axis = Axis.Horizontal
                val width = element.width
                // The scroller position is updated from the cursor rect before its offset is read
                // for placement.
                scrollerPosition.update(axis, cursorRect, size, width)
                // The element is shifted left by the rounded scroll offset, so an offset of 12.6
                // places it at x = -13.
                PlacingScope.placeRelative(placementScope, element, Math.round(-scrollerPosition.offset.floatValue()), 0)
            }
        }
    }
}
