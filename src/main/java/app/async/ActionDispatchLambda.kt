/*
 * Bundles five unrelated callbacks behind one (Any?) -> Any? function chosen by kind. Kind 0
 * writes text over a stored or bounded range and moves the cursor. Kind 1 scans a grouped slot
 * table. Kinds 2, 3 and the rest compute x/y values and pass them to H1.j0_2 placement calls.
 * Fields are cast inside the chosen branch, so each kind needs matching argument types or the
 * casts throw; every branch returns Unit.
 */
package app.async

class ActionDispatchLambda(
    val first: Any?,
    val offset: Int,
    val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Only reorders its arguments into the primary constructor, so both forms build identical
     * instances.
     */
    constructor(first: Any?, second: Any?, offset: Int, kind: Int) : this(first, offset, second, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // commit text over the composition (or selection) and move the cursor
                val text = first as String
                val contextItems = second as List<*>
                val span = p1 as z0.e_2
                val oldComposition = span.w
                if (oldComposition != null) {
                    // packed range: start in the high 32 bits, end in the low 32 bits
                    val range = oldComposition.a
                    // Example: range 0x0000000500000009 gives start 5 and end 9.
                    val start = (range shr 32).toInt()
                    val end = (range and 0xffffffffL).toInt()
                    EditingOps.replaceRange(span, start, end, text)
                    if (text.isNotEmpty()) {
                        // d is called only for non-empty text, over the chars the new text now
                        // occupies, start to start + text.length.
                        span.d(start, start + text.length, contextItems)
                    }
                } else {
                    val newCursor = U1.X_2.g(span.g)
                    EditingOps.replaceRange(span, newCursor, U1.X_2.f(span.g), text)
                    if (text.isNotEmpty()) {
                        span.d(newCursor, newCursor + text.length, contextItems)
                    }
                }
                // Read again after the edit so the cursor reflects the replaced text, not the
                // pre-edit bounds used above.
                val newCursor = U1.X_2.g(span.g)
                // Example with newCursor 10 and text "abc": offset 1 gives 10, offset 2 gives 11,
                // offset 0 gives 7; s gets bounds 0 and span.c.length, and one value is used for
                // both selection ends.
                val newCursorPosition = ui.state.E_2.s(
                    if (offset > 0) newCursor + offset - 1 else newCursor + offset - text.length,
                    0,
                    span.c.length,
                )
                span.f(U1.t_2.b(newCursorPosition, newCursorPosition))
            }
            1 -> {
                // drop tracked entries recorded under another token
                val focusedValue = first as Q0.u0_2
                val priority = second as U.I
                val invalidateNodeEntity = p1 as Q0.m_2
                // Runs only when focusedValue.e equals offset, priority equals focusedValue.f and
                // p1 is a Q0.p_2; otherwise nothing happens.
                if (focusedValue.e == offset && priority == focusedValue.f && invalidateNodeEntity is Q0.p_2) {
                    val metadata = priority.a
                    // The last metadata word is never visited as a group; with fewer than two
                    // words lastGroup is negative and the scan is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // skip groups without any occupied slot
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup
                                // itself: for group 2 of lastGroup 3, (-1).inv() ushr 31 is 0; for
                                // group 3, 0.inv() ushr 31 is 1.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A byte under 128 (high bit clear) marks an occupied slot,
                                    // whose index is group * 8 + slot.
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val entry = priority.b[index]
                                        // An entry is acted on only when its value in c differs
                                        // from offset; f(index) runs after L, M and k for that
                                        // entry.
                                        val shouldRemove = priority.c[index] != offset
                                        if (shouldRemove) {
                                            o5.b_2.L(invalidateNodeEntity.x, entry, focusedValue)
                                            if (entry is Q0.x_2) {
                                                if (!invalidateNodeEntity.x.c(entry)) {
                                                    o5.b_2.M(invalidateNodeEntity.A, entry)
                                                }
                                                focusedValue.g?.k(entry)
                                            }
                                        }
                                        if (shouldRemove) {
                                            priority.f(index)
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // Only lastGroup scans fewer than 8 slots, so this ends the walk
                                // after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
            }
            2 -> {
                // place the scrolled content
                val scrollState = first as Z.P0_2
                val density = second as H1.k0_2
                val delta = p1 as H1.j0_2
                val maxScrollPx = scrollState.a.a.g().coerceAtLeast(0)
                // The offset is capped at maxScrollPx and negated: offset 300 with maximum 200
                // gives -200, offset 50 gives -50.
                val adjustedOffset = -(if (maxScrollPx > offset) offset else maxScrollPx)
                // scrollState.b picks the axis: true puts the value in the y argument, false in
                // the x argument.
                val scrollLeft = if (scrollState.b) 0 else adjustedOffset
                val scrollTop = if (scrollState.b) adjustedOffset else 0
                // delta.a is true only for the duration of the n call.
                delta.a = true
                H1.j0_2.n(delta, density, scrollLeft, scrollTop)
                delta.a = false
            }
            3 -> {
                // place the content against the bottom of the maximum height
                val density = first as H1.k0_2
                val minVal = second as h2.a_2
                val delta = p1 as H1.j0_2
                val viewHeight = h2.a_2.j(minVal.a)
                val contentHeight = density.b
                // Example: viewHeight 800 and contentHeight 500 give 300; content taller than the
                // view gives 0.
                val maxScrollPy = (viewHeight - contentHeight).coerceAtLeast(0)
                H1.j0_2.m(delta, density, offset, maxScrollPy)
            }
            else -> {
                // place the content at its vertical scroll offset
                val anchoredDraggable = first as q0.O0_2
                val streamScope = second as H1.k0_2
                val delta = p1 as H1.j0_2
                val newOffset = anchoredDraggable.b
                val dragState = anchoredDraggable.a
                val offsetTolerance = anchoredDraggable.c
                // The provider may yield null, in which case n receives null instead of the
                // result's a.
                val layoutResult = anchoredDraggable.d.invoke() as q0.H0?
                val anchors = q0.C_2.n(delta, newOffset, offsetTolerance, layoutResult?.a, false, streamScope.a)
                dragState.a(d0.j1.Vertical, anchors, offset, streamScope.b)
                // The y value is the negated drag value rounded to an Int: g() of 12.6 gives -13.
                H1.j0_2.m(delta, streamScope, 0, Math.round(-dragState.a.g()))
            }
        }
        return Unit
    }
}
