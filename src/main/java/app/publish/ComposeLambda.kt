/*
 * Packs three unrelated Compose callbacks into one Function3, with the behaviour picked by kind.
 * Kind 0 draws a confirm and a dismiss entry inside a ColumnScope, kind 1 is a layout measure
 * block that can pin the child's width, and every other kind builds a drag modifier from a
 * scroller position. The constructors set the kind and fill primary and secondary. invoke casts
 * those fields and its three arguments to the types its branch expects, so a kind paired with the
 * wrong payload fails with a ClassCastException at call time.
 */
package app.publish

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

@Suppress("UNCHECKED_CAST")
class ComposeLambda : Function3<Any, Any, Any, Any> {
    /**
     * Selects the invoke branch: 0 and 1 are handled explicitly, and any other value falls to the
     * drag-modifier branch.
     */
    var kind: Int = 0
    var flag: Boolean = false
    /**
     * Branch payloads: two () -> Unit callbacks for kind 0, two MutableIntState values for kind 1,
     * and a q0.D0_2 and an f0.l_2 for every other kind.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Always produces the measure variant (kind 1); flag then decides whether the child's width is
     * fixed.
     */
    constructor(flag: Boolean, primary: MutableIntState, secondary: MutableIntState) {
        this.kind = 1
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * General form used for kind 0 and the drag branch; the caller must pair kind with payloads of
     * the matching types.
     */
    constructor(primary: Any, flag: Boolean, secondary: Any, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.flag = flag
        this.secondary = secondary
    }

    override fun invoke(arg1: Any, arg2: Any, arg3: Any): Any {
        // Local copy used by the measure and drag branches; the kind-0 branch reads this.flag
        // directly, which holds the same value.
        val flag = this.flag
        when (this.kind) {
            0 -> {
                val onConfirm = primary as () -> Unit
                val onDismiss = secondary as () -> Unit
                val scope = arg1 as ColumnScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // Compose skip check: with changed = 16 the masked bits equal 16, so the body may
                // be skipped when the composer allows it; with changed = 0 or 1 the test is true
                // and both entries are emitted.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    M0.m_2.b(
                        VideoEditorKt.confirmItemText,
                        onConfirm,
                        null,
                        this.flag,
                        null,
                        null,
                        composer,
                        6,
                        476,
                    )
                    // The dismiss entry gets false where the confirm entry gets flag, so only the
                    // confirm entry depends on flag.
                    M0.m_2.b(
                        VideoEditorKt.dismissItemText,
                        onDismiss,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        6,
                        508,
                    )
                } else {
                    // Skipping must jump to the group end so the composer's slot table stays
                    // aligned with the calls it did not run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val widthState = primary as MutableIntState
                val heightState = secondary as MutableIntState
                val scope = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                // Both stored sizes are combined with the incoming constraints before use; the
                // height result always becomes the cap, while the width result is applied only
                // when flag is set.
                val width = h2.b_2.g(widthState.intValue, constraints)
                val height = h2.b_2.f(heightState.intValue, constraints)
                // With flag true and width 120, both bounds become 120, which forces an exact
                // width; with flag false, the parent's min and max width pass through unchanged.
                val minWidth = if (flag) width else constraints.minWidth
                val maxWidth = if (!flag) constraints.maxWidth else width
                // minHeight is left as given, so the child keeps the parent's lower height bound
                // but is capped at height.
                val result = measurable.measure(
                    constraints.copy(minWidth = minWidth, maxWidth = maxWidth, maxHeight = height)
                )
                // The layout takes the child's measured size, not the constraint bounds, and
                // places the child through the lambda from A0.d1_2.
                return scope.layout(
                    result.width,
                    result.height,
                    emptyMap(),
                    A0.d1_2(result, 5) as (Placeable.PlacementScope) -> Unit,
                )
            }

            else -> {
                val scrollerPosition = primary as q0.D0_2
                val orientationState = scrollerPosition.f
                val interactionSource = secondary as f0.l_2
                val modifier = arg1 as Modifier
                val composer = arg2 as Composer
                arg3 as Int
                // This replace group must be closed by endReplaceGroup before returning; the
                // branch has a single path, which reaches that call.
                composer.startReplaceGroup(-2137546592)
                val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                // Vertical orientation always reverses; horizontal reverses only in left-to-right
                // layouts, so horizontal with Rtl gives false.
                val reverseDirection =
                    orientationState.value as Orientation == Orientation.Vertical || !isRtl
                val changed = composer.changed(scrollerPosition)
                // The delta callback is remembered and rebuilt only on first composition or when
                // scrollerPosition reports a change.
                var onDelta = composer.rememberedValue()
                if (changed || onDelta === Composer.Empty) {
                    onDelta = kotlin.jvm.internal.D_2(24, scrollerPosition)
                    composer.updateRememberedValue(onDelta)
                }
                val latestOnDelta = Q0.q_2.H(onDelta as Function1<*, *>, composer)
                // The draggable state is created once and kept across recompositions, regardless
                // of later changes to latestOnDelta.
                var draggableState = composer.rememberedValue()
                if (draggableState === Composer.Empty) {
                    val created = d0.S_2(E0.L_2(latestOnDelta, 16))
                    composer.updateRememberedValue(created)
                    draggableState = created
                }
                val scrollableState = draggableState as d0.M1_2
                // Non-short-circuit or makes both changed calls run every time, and the wrapper is
                // rebuilt whenever either input changes.
                val stateChanged = composer.changed(scrollableState) or composer.changed(scrollerPosition)
                var wrappedState = composer.rememberedValue()
                if (stateChanged || wrappedState === Composer.Empty) {
                    wrappedState = q0.C0_2(scrollableState, scrollerPosition)
                    composer.updateRememberedValue(wrappedState)
                }
                val orientation = orientationState.value as Orientation
                // Dragging is enabled only when flag is set and scrollerPosition.b.g() is
                // non-zero; 0f disables it.
                val canDrag = flag && scrollerPosition.b.g() != 0f
                val dragModifier = d0.z1_2.b(
                    Modifier,
                    wrappedState as q0.C0_2,
                    orientation,
                    canDrag,
                    reverseDirection,
                    null,
                    interactionSource,
                    160,
                )
                composer.endReplaceGroup()
                return dragModifier
            }
        }
    }
}
