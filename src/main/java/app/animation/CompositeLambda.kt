/*
 * Bundles many unrelated one-argument callbacks into one function class. The tag picks a branch,
 * and that branch casts first, second and the call argument to the types it needs, so a tag paired
 * with the wrong objects fails with ClassCastException. Some branches register something and
 * return a Q9.d_2 built from a case number and the same objects. Others take a nullable Throwable,
 * and the rest draw, place, forward drag deltas, build list items or convert dates.
 */
package app.animation

import A0.i1_2
import E9.c1_2
import M0.y5_2
import M0.z5_2
import android.os.Bundle
import android.view.View
import d0.O2_2
import d0.P1_2
import d0.S1_2
import d0.j1
import h0.S0_2
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Any tag outside 0 to 28 runs the else branch, which needs an Xc.g and a k0.i_2.
 */
class CompositeLambda(val tag: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (tag) {
            0 -> {
                val parent = first as B0_2
                val child = second as B0_2
                // The argument is cast only to check its type and is not otherwise used. Branches
                // 1, 4, 9, 10, 16, 19 and 25 do the same.
                value as Q0.A_2
                // child is added to parent.j before the result is built, so the addition stays
                // even if the caller drops the returned Q9.d_2.
                parent.j.add(child)
                return Q9.d_2(4, parent, child)
            }
            1 -> {
                val transition = first as B0_2
                val animationState = second as u0_2
                value as Q0.A_2
                return Q9.d_2(5, transition, animationState)
            }
            2 -> {
                val scope = second as CoroutineScope
                val action = value as Function0<*>
                // On the captured thread, action runs at once and its exceptions reach the caller.
                // On any other thread it is launched in scope and runs later. Either way the call
                // returns Unit.
                if (first === Thread.currentThread()) {
                    action.invoke()
                } else {
                    scope.launch { action.invoke() }
                }
                return Unit
            }
            3 -> {
                val instant = first as Jb.e_2
                val utcOffset = second as Yb.B_2
                val components = value as Zb.o_2
                val epochSeconds = instant.a
                // Convert only the remainder of whole 10000-year periods, then add those years back
                val dateTime = F2.k.m(Jb.n_2.b(epochSeconds % 315569520000L, instant.b), utcOffset)
                val contents = components.a
                contents.a.b(dateTime.a())
                contents.b.c(dateTime.b())
                contents.c.a(utcOffset)
                val date = contents.a
                // Kotlin's / and % truncate toward zero. For example, epochSeconds = 2 *
                // 315569520000 + 5 converts 5 seconds and then adds 20000 years, and a negative
                // input gives a negative remainder and offset. This adjusts the date already
                // written into contents.a, so it must follow that write.
                date.a.a = date.a.a!! + (epochSeconds / 315569520000L * 10000).toInt()
                return Unit
            }
            4 -> {
                val owner = first as f0.l_2
                val entry = second as f0.m_2
                // The Throwable is never inspected, so owner.c(entry) runs the same for null or an
                // exception. Branch 9 repeats this with an f0.j_2 entry.
                value as Throwable?
                owner.c(entry)
                return Unit
            }
            5 -> {
                val path = first as p1.i_2
                val brush = second as p1.q_2
                val drawScope = value as J1.I
                // drawScope.a() runs before the path is drawn with brush. Branch 6 uses outline.f
                // as the path.
                drawScope.a()
                r1.e_2.u0(drawScope, path, brush, 0.0f, null, 60)
                return Unit
            }
            6 -> {
                val outline = first as p1.M_2
                val brush = second as p1.q_2
                val drawScope = value as J1.I
                drawScope.a()
                r1.e_2.u0(drawScope, outline.f, brush, 0.0f, null, 60)
                return Unit
            }
            7 -> {
                val target = first as A1.c_2
                val handled = second as kotlin.jvm.internal.u_2
                val consumed = (value as Z.e0_2).l(target)
                // l(target) runs on every call, and handled is shared across calls, so once it is
                // true it stays true. For example, consumptions false, true, false return true,
                // false, false. Branch 8 repeats this with F.
                handled.a = handled.a || consumed
                return !handled.a
            }
            8 -> {
                val target = first as D1.w_2
                val handled = second as kotlin.jvm.internal.u_2
                val consumed = (value as Z.e0_2).F(target)
                handled.a = handled.a || consumed
                return !handled.a
            }
            9 -> {
                val owner = first as f0.l_2
                val entry = second as f0.j_2
                value as Throwable?
                owner.c(entry)
                return Unit
            }
            10 -> {
                val lifecycleOwner = first as androidx.lifecycle.x_2
                val scope = second as CoroutineScope
                value as Q0.A_2
                val observer = L4.a_2(2, scope)
                // The observer is registered here, and the returned Q9.d_2 keeps the owner and
                // this same observer object.
                lifecycleOwner.h().a(observer)
                return Q9.d_2(7, lifecycleOwner, observer)
            }
            11 -> {
                val writeChannel = first as io.ktor.utils.io.J_2
                val readChannel = second as io.ktor.utils.io.m_2
                val cause = value as Throwable?
                if (cause != null) {
                    io.ktor.utils.io.N_2.c(writeChannel, cause)
                    io.ktor.utils.io.N_2.c(readChannel, cause)
                }
                return Unit
            }
            12 -> {
                val firstChannel = first as io.ktor.utils.io.m_2
                val secondChannel = second as io.ktor.utils.io.m_2
                val cause = value as Throwable?
                if (cause != null) {
                    firstChannel.a(cause)
                    secondChannel.a(cause)
                }
                return Unit
            }
            13 -> {
                val items = first as f1.o_2
                val onItem = second as Function1<*, *>
                val scope = value as j0.g
                val list = lb.l_2.Q0(items)
                val keySelector = Zb.U_2(21)
                val size = list.size
                // The key, content type and item content all capture this same list object
                // alongside its size.
                val key = i1_2(27, keySelector, list)
                val contentType = A9.e_2(list, 25)
                val itemContent = c1_2(1, list, onItem)
                scope.q(size, key, contentType, a1.d_2(itemContent, true, 802480018))
                return Unit
            }
            14 -> {
                val selector = first as Function1<Any?, Any?>
                // Compares the results with ==, which uses equals and counts two nulls as equal.
                return selector.invoke(value) == selector.invoke(second)
            }
            15 -> {
                val node = first as d0.p_2
                val state = second as d0.w_2
                val delta = (value as d0.d0_2).a
                val adjusted = if (node.a1()) o1.b_2.h(delta, -1.0f) else o1.b_2.h(delta, 1.0f)
                // adjusted packs two floats in one Long. Vertical reads the low 32 bits and any
                // other orientation the high 32 bits, so high 3.0f and low -2.0f give -2.0f or
                // 3.0f. node.a1() picks the factor -1.0f for o1.b_2.h.
                val component = Float.fromBits((if (node.p0 === j1.Vertical) adjusted and 0xffffffffL else adjusted shr 32).toInt())
                d0.w_2.b(state, node.o0.g(component))
                return Unit
            }
            16 -> {
                val holder = first as d0.x_2
                val entry = second as d0.D_2
                value as Throwable?
                holder.a.k(entry)
                return Unit
            }
            17 -> {
                val dragTarget = first as y5_2
                val node = second as d0.E0_2
                val delta = (value as d0.d0_2).a
                val adjusted = if (node.t0) o1.b_2.h(delta, -1.0f) else o1.b_2.h(delta, 1.0f)
                val orientation = node.p0
                val component = Float.fromBits((if (orientation === j1.Vertical) adjusted and 0xffffffffL else adjusted shr 32).toInt())
                // Extraction matches branch 15, using node.t0. Then dragTarget.a picks the
                // receiver: 0 calls z5_2.b, 1 passes target.h(component) to N0.s_2.a, and anything
                // else invokes d0.L_2.a.
                when (dragTarget.a) {
                    0 -> {
                        (dragTarget.b as z5_2).b(component)
                    }
                    1 -> {
                        val target = dragTarget.b as N0.u_2
                        N0.s_2.a(target.o as N0.s_2, target.h(component))
                    }
                    else -> {
                        (dragTarget.b as d0.L_2).a.invoke(component)
                    }
                }
                return Unit
            }
            18 -> {
                val scope = first as P1_2
                val state = second as S1_2
                val event = value as d0.d0_2
                val sign = if (!event.b) 1.0f else -1.0f
                val delta = event.a
                // o1.b_2.a gets 1 when state.d is Horizontal and 2 otherwise, and the result is
                // scaled by sign, which is -1.0f only when event.b is true.
                val projected = if (state.d === j1.Horizontal) o1.b_2.a(0.0f, 1, delta) else o1.b_2.a(0.0f, 2, delta)
                scope.a(1, o1.b_2.h(projected, sign))
                return Unit
            }
            19 -> {
                val state = first as O2_2
                val onDelta = second as Function1<Float, Any?>
                value as Long
                val pending = state.e
                // Clearing before onDelta runs means a value written to state.e during the
                // callback is kept for the next call.
                state.e = 0.0f
                onDelta.invoke(pending)
                return Unit
            }
            20 -> {
                val deserializer = first as jc.a_2
                val configuration = second as M4.d_2
                val savedState = value as Bundle
                return M4.f_2(savedState, configuration).x(deserializer)
            }
            21 -> {
                val dragged = first as Q0.a0_2
                val position = second as Q0.g0_2
                val newValue = value as Float
                dragged.setValue(true)
                position.h(newValue)
                return Unit
            }
            22 -> {
                val offsetNode = first as h0.o0_2
                val placeable = second as H1.k0_2
                val scope = value as H1.j0_2
                // The flag chooses H1.j0_2.m or scope.h with 0.0f, both after converting a and b
                // through scope.o0. Branch 24 repeats this with offsetNode.g.
                if (offsetNode.c) {
                    H1.j0_2.m(scope, placeable, scope.o0(offsetNode.a), scope.o0(offsetNode.b))
                } else {
                    scope.h(placeable, scope.o0(offsetNode.a), scope.o0(offsetNode.b), 0.0f)
                }
                return Unit
            }
            23 -> {
                val offsetNode = first as h0.q0_2
                val placeable = second as H1.k0_2
                val scope = value as H1.j0_2
                val offset = (offsetNode.a.invoke(scope) as h2.j_2).a
                if (offsetNode.b) {
                    // The offset is recomputed on each placement and split into high and low 32
                    // bits read as Int, so 0x0000000A00000014 gives 10 and 20.
                    H1.j0_2.n(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    H1.j0_2.p(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            24 -> {
                val offsetNode = first as h0.t0_2
                val placeable = second as H1.k0_2
                val scope = value as H1.j0_2
                if (offsetNode.g) {
                    H1.j0_2.m(scope, placeable, scope.o0(offsetNode.a), scope.o0(offsetNode.b))
                } else {
                    scope.h(placeable, scope.o0(offsetNode.a), scope.o0(offsetNode.b), 0.0f)
                }
                return Unit
            }
            25 -> {
                val tracker = first as S0_2
                val view = second as View
                value as Q0.A_2
                tracker.a(view)
                return Q9.d_2(8, tracker, view)
            }
            26 -> {
                val scaleState = first as d_2
                val fadeState = second as d_2
                val layer = value as p1.U_2
                // One scale value feeds both layer.i and layer.l. The fade value is divided by 5,
                // so 1.0 gives 0.2.
                layer.i((scaleState.d() as Number).toFloat())
                layer.l((scaleState.d() as Number).toFloat())
                layer.h((fadeState.d() as Number).toFloat() / 5.0f)
                return Unit
            }
            27 -> {
                val progressState = first as d_2
                val cornerShape = second as p0.a_2
                val contentScope = value as r1.c_2
                val drawScope = contentScope as J1.I
                val canvasScope = drawScope.a
                drawScope.a()
                val progress = (progressState.d() as Number).toFloat()
                // Progress of 0 or less draws nothing after drawScope.a().
                if (!(progress <= 0.0f)) {
                    // A highlight band sweeps around the rounded border as progress advances
                    val strokeWidth = drawScope.e0(4)
                    // The band loops four times over progress 0 to 1. For example, progress 0.3
                    // gives 1.2 % 1 = 0.2.
                    val phase = 4.0f * progress % 1.0f
                    val colorStops = Array(37) { index ->
                        val stop = index / 36.0f
                        var distance = phase - stop
                        // Wrapping keeps distance in 0 to 1, so lit stops lie just behind phase.
                        // With phase 0.2, stop 0.1 gives distance 0.1 and stop 0.5 gives 0.7.
                        if (distance < 0.0f) {
                            distance += 1.0f
                        }
                        // Intensity falls linearly from 1 at distance 0 to 0 at 0.3 and is then
                        // squared, so distance 0.1 gives highlight 0.444.
                        val intensity = if (distance >= 0.3f) 0.0f else 1.0f - distance / 0.3f
                        val highlight = intensity * intensity
                        val color = p1.u_2.b(p1.F_2.x(h9.u_2.d, p1.u_2.e, highlight * 0.6f), highlight)
                        kb.j_2(stop, p1.u_2(color))
                    }
                    // Alpha is 1 up to 0.85 and then falls to 0 at 1.0, so 0.925 gives 0.5.
                    val alpha = if (progress > 0.85f) 1.0f - (progress - 0.85f) / 0.15f else 1.0f
                    val halfStroke = strokeWidth / 2
                    var cornerRadius = cornerShape.a_4.a(canvasScope.d(), contentScope) - halfStroke
                    if (cornerRadius < 0.0f) {
                        cornerRadius = 0.0f
                    }
                    val center = canvasScope.s0()
                    val colors = ArrayList<p1.u_2>(colorStops.size)
                    for (colorStop in colorStops) {
                        colors.add(colorStop.b as p1.u_2)
                    }
                    val positions = ArrayList<Float>(colorStops.size)
                    for (colorStop in colorStops) {
                        positions.add((colorStop.a as Number).toFloat())
                    }
                    val gradient = p1.a0_2(center, colors, positions)
                    // Each Long packs two raw float bits, high half first. halfStroke insets every
                    // side, so canvas 100 by 50 with strokeWidth 4 gives origin 2,2 and size 96 by
                    // 46.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val width = Float.fromBits((canvasScope.d() shr 32).toInt())
                    val inset = halfStroke * 2
                    val height = Float.fromBits((canvasScope.d() and 0xffffffffL).toInt()) - inset
                    r1.e_2.t(
                        contentScope, gradient, topLeft,
                        ((width - inset).toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                        (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL),
                        alpha, r1.i_2(strokeWidth, 0.0f, 0, 0, null, 30), 192
                    )
                }
                return Unit
            }
            28 -> {
                val spanProvider = first as k0.q_2
                val lineProvider = second as Xc.g
                val line = spanProvider.b(value as Int)
                // itemIndex rises by one per span while startSlot advances by the span. For
                // example, line.a 6 with spans 1, 2, 1 gives items 6, 7, 8 starting at 0, 1, 3.
                var itemIndex = line.a
                val spans = line.b
                val result = ArrayList<Any?>(spans.size)
                var startSlot = 0
                for (spanIndex in 0 until spans.size) {
                    val span = (spans[spanIndex] as k0.b_2).a.toInt()
                    result.add(kb.j_2(itemIndex, h2.a_2(lineProvider.b(startSlot, span))))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            else -> {
                val lineProvider = first as Xc.g
                val itemProvider = second as k0.i_2
                val index = value as Int
                val spanProvider = lineProvider.b as k0.q_2
                // Unlike branch 28, the start is always 0 and the span comes from spanProvider.e
                // for this one index.
                val span = spanProvider.e(index)
                return itemProvider.Z(index, lineProvider.b(0, span), 0, span, itemProvider.d)
            }
        }
    }
}
