/*
 * Acts as one function object whose behaviour is picked by kind, with first and second as captured
 * inputs and arg as the call's argument. Each call runs only the branch for its kind. The branches
 * map text ranges to editor selections, queue paging load requests, swap lifecycle listeners, fill
 * lazy lists, set navigation options, combine registries, place children, draw outlines and toggle
 * ids in a list. Most branches return Unit. Branches 19, 18, 2 and those ending in Q9.d_2 return a
 * computed value.
 */
package app.scroll

import E0.K0_2
import M0.s5
import Q0.Z0_2
import q0.J0
import w4.m1_2
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

/**
 * kind selects the branch in invoke. first and second are cast to that branch's types only when it
 * runs, so a mismatched pair fails with ClassCastException at call time, not at construction.
 */
class DispatchingFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind to 11 and stores text as first and state as second, which matches the casts
     * branch 11 performs.
     */
    constructor(linkScope: q0.K0_2, text: U1.e_2, state: q0.h0_2) : this(11, text, state)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Converts a range of block ids and offsets into a t8.v0_2 selection: each end looks
            // up its block in selectionState.a_4.c and resolves its offset against the list
            // returned by that block's d. A null range produces a null selection.
            21 -> {
                val selectionState = first as F8.A_2
                val editor = second as s8.c_2?
                val range = arg as F8.i_2?
                val selection: t8.v0_2?
                if (range == null) {
                    selection = null
                } else {
                    val start = range.a
                    val end = range.b
                    val blocks = selectionState.a_4.c
                    val startId = start.c
                    val endId = end.c
                    val startOffset = start.b
                    // The !! throws if the id is missing from the block map.
                    val startBlock = blocks.e(startId)!!
                    val startPosition = x8.n_2.e(startOffset, (startBlock as F8.f_2).d.invoke() as List<*>)
                    // When both ends are equal the start position is reused for both, so a
                    // collapsed range needs only one block lookup.
                    if (start == end) {
                        selection = t8.v0_2(startPosition, startPosition)
                    } else {
                        val endOffset = end.b
                        val endBlock = blocks.e(endId)!!
                        val endPosition = x8.n_2.e(endOffset, (endBlock as F8.f_2).d.invoke() as List<*>)
                        selection = t8.v0_2(startPosition, endPosition)
                    }
                }
                (editor as s8.c_2).i(selection)
                // The editor has already received the null selection before d, e and f are reset
                // here.
                if (selection == null) {
                    selectionState.d.setValue(null)
                    selectionState.e.setValue(null)
                    selectionState.f.setValue(false)
                }
                Unit
            }
            20 -> {
                val accessor = first as m1_2
                val pagingState = second as w4.Z0_2
                val accessorState = arg as w4.d_2
                // d acts as a one-shot flag. It is cleared before accessor.b is called, so
                // repeated calls trigger a single REFRESH until d is set again elsewhere.
                if (accessorState.d) {
                    accessorState.d = false
                    accessor.b(accessor.c, w4.H_2.REFRESH, pagingState)
                }
                Unit
            }
            19 -> {
                val loadType = first as w4.H_2
                val pagingState = second as w4.Z0_2
                val accessorState = arg as w4.d_2
                // Returns true only when a new request is appended. If a request of the same type
                // is already pending, it only receives the newer pagingState, so this branch never
                // queues a second one for that type.
                var added = false
                val pending = accessorState.c
                var existing: w4.b_2? = null
                for (request in pending) {
                    if ((request as w4.b_2).a == loadType) {
                        existing = request
                        break
                    }
                }
                if (existing != null) {
                    existing.b = pagingState
                } else {
                    val blockState = accessorState.a[loadType.ordinal]
                    // Example: APPEND whose slot is REQUIRES_REFRESH is queued but added stays
                    // false. APPEND that is UNBLOCKED with b[APPEND] null is queued and returns
                    // true. Any other state queues nothing. REFRESH skips the block check, first
                    // calls e(REFRESH, null), and is queued only if its b slot is null.
                    if (blockState == w4.a_2.REQUIRES_REFRESH && loadType != w4.H_2.REFRESH) {
                        pending.addLast(w4.b_2(loadType, pagingState))
                    } else if (blockState == w4.a_2.UNBLOCKED || loadType == w4.H_2.REFRESH) {
                        val refresh = w4.H_2.REFRESH
                        if (loadType == refresh) {
                            accessorState.e(refresh, null)
                        }
                        if (accessorState.b[loadType.ordinal] == null) {
                            pending.addLast(w4.b_2(loadType, pagingState))
                            added = true
                        }
                    }
                }
                added
            }
            18 -> v8.a_2.c(first as Long?, second as P9.g, arg as t8.u_2)
            17 -> {
                val stack = first as ArrayList<*>
                val lookup = second as LinkedHashMap<String, Any>
                (lb.l_2.t0(stack) as MutableList<Any?>).add(t8.h_2(arg as String, lookup))
                // Clearing lookup after it is passed means the next call starts with an empty map.
                lookup.clear()
                Unit
            }
            16 -> {
                val helper = first as r4.z_2
                val owner = second as androidx.lifecycle.x_2
                val navState = helper.b
                val listener = navState.r
                // The listener moves from the old owner's h() to the new one only on a change. A
                // repeat call with the same owner adds nothing, and a null previous owner skips
                // the removal through ?.
                if (owner != navState.n) {
                    navState.n?.h()?.b(listener)
                    navState.n = owner
                    owner.h().a(listener)
                }
                s4.x_2()
            }
            15 -> {
                val stateHolder = first as Z0_2
                val item = second as s4.i_2
                Q9.d_2(14, stateHolder, item)
            }
            14 -> {
                val entries = first as Map<*, *>
                val render = second as r9.h_2
                val lazyListScope = arg as j0.g
                // The map is turned into a list by lb.v_2.F. Its size and the key, content-type
                // and content lambdas go to lazyListScope.q, and j0.g.p with r9.a_2.d is called
                // after them.
                val items = lb.v_2.F(entries)
                val keyFactory = q0.t_2(27)
                val size = items.size
                val keys = h9.k0_2(12, keyFactory, items)
                val contentTypes = h9.l0_2(items, 7)
                val content = A9.y(3, render, items)
                lazyListScope.q(size, keys, contentTypes, a1.d_2(content, true, 802480018))
                j0.g.p(lazyListScope, null, r9.a_2.d, 3)
                Unit
            }
            13 -> {
                val down = first as r4.u_2
                val navState = (second as r4.z_2).b
                val source = arg as app.nav.C_2
                val options = source.a
                // b and c are zeroed on every call. d and e change only in the r4.w_2 path below.
                options.b = 0
                options.c = 0
                if (down is r4.w_2) {
                    // only configure the options when the current destination's parent is outside this graph
                    val path = F5.c_2.U(down).iterator()
                    var inHierarchy = false
                    // Stops at the first node equal to navState.h()?.c. When there is no current
                    // destination, no node matches.
                    while (path.hasNext()) {
                        val node = path.next() as r4.u_2
                        val current = navState.h()
                        if (node == current?.c) {
                            inHierarchy = true
                            break
                        }
                    }
                    if (!inHierarchy) {
                        source.d = F5.d_2.q(navState.i()).b.a
                        // popUpTo is built with false and then has b forced to true, so source.e
                        // is always true in this path.
                        val popUpTo = A.V_2(5, false)
                        popUpTo.b = true
                        source.e = popUpTo.b
                    }
                }
                Unit
            }
            12 -> {
                val pair = first as q0.K0_2
                val parentScope = second as U1.e_2
                val outputScope = arg as p1.U_2
                val key = pair.b
                val stateRef = pair.a
                val captured = stateRef.getValue() as U1.U_2?
                val activeMarker: p1.i_2? = if (key == captured?.a?.a) {
                    val stateHolder = stateRef.getValue() as U1.U_2?
                    if (stateHolder != null) {
                        val paragraphs = stateHolder.b
                        val coordinates = q0.K0_2.c(parentScope, stateHolder)
                        if (coordinates != null) {
                            val end = coordinates.c
                            val start = coordinates.b
                            val path = stateHolder.k(start, end)
                            val startBox = stateHolder.b(start)
                            // end is exclusive, so the last box is read at end - 1.
                            val last = end - 1
                            val endBox = stateHolder.b(last)
                            // Example: start box a 30, end box a 12, both in the same paragraph
                            // per paragraphs.d, gives left 12. Different paragraphs give 0.
                            val left = if (paragraphs.d(start) == paragraphs.d(last)) Math.min(endBox.a, startBox.a) else 0.0f
                            val top = startBox.b
                            // packs (left, top) into one offset and negates both halves
                            path.j(((top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)) xor -0x7fffffff80000000L)
                            path
                        } else null
                    } else null
                } else null
                if (activeMarker != null) {
                    outputScope.n(J0(activeMarker))
                    outputScope.g(true)
                }
                Unit
            }
            11 -> {
                val parentScope = first as U1.e_2
                val handler = (second as q0.h0_2).b
                val result = arg as q0.n0_2
                val link = parentScope.a as U1.w_2
                val localValueRegistry = link.b()
                val parentRegistry = localValueRegistry?.a
                // handler.g() bits choose the parts: 1 takes b, 2 takes c, 4 takes d, each folded
                // onto the previous one through c(). Example: g() 5 with a null parentRegistry
                // gives b.c(null).c(d). A non-null parentRegistry is applied first even when bit 1
                // is clear.
                var scopedRegistry = if ((handler.g() and 1) != 0) link.b()?.b else null
                if (parentRegistry != null) {
                    scopedRegistry = parentRegistry.c(scopedRegistry)
                }
                var combinedRegistry = if ((2 and handler.g()) != 0) link.b()?.c else null
                if (scopedRegistry != null) {
                    combinedRegistry = scopedRegistry.c(combinedRegistry)
                }
                var stepCombined: U1.O_2? = null
                if ((handler.g() and 4) != 0) {
                    stepCombined = link.b()?.d
                }
                val entryRegistry = if (combinedRegistry != null) combinedRegistry.c(stepCombined) else stepCombined
                val localStorage = Ref.BooleanRef()
                // result.b is replaced by result.a.b applied to a d0.E_2 that captures a new
                // BooleanRef, so every call gets its own flag.
                result.b = result.a.b(d0.E_2(localStorage, parentScope, entryRegistry, 8))
                Unit
            }
            10 -> {
                val holder = first as Q0.a0_2
                val callback = second as f0.l_2
                Q9.d_2(11, holder, callback)
            }
            9 -> {
                val children = first as List<*>
                val measurer = second as s5
                val placement = arg as H1.j0_2
                // A null result from q0.C_2.p places nothing. Otherwise each pair is placed at its
                // function's h2.j_2.a, or at 0L when the function is null.
                val placeables = q0.C_2.p(children, measurer.b as Function0<*>)
                if (placeables != null) {
                    val size = placeables.size
                    for (i in 0 until size) {
                        val entry = placeables[i] as Pair<*, *>
                        val placeable = entry.first as H1.k0_2
                        val offset = entry.second as Function0<*>?
                        H1.j0_2.l(placement, placeable, if (offset != null) (offset.invoke() as h2.j_2).a else 0L)
                    }
                }
                Unit
            }
            8 -> {
                val observer = first as q0.g0_2
                val outline = second as p1.q_2
                val drawScope = arg as J1.I
                // drawScope.a() runs on every call. The outline is drawn after it only while s or
                // t reads true.
                drawScope.a()
                if (observer.s.getValue() as Boolean || observer.t.getValue() as Boolean) {
                    r1.e_2.R(drawScope, outline, 0L, 0L, 0.0f, null, null, 126)
                }
                Unit
            }
            7 -> {
                val selected = first as f1.o_2<Int>
                val tile = second as z8.c_2
                // On true, lb.l_2.B0 runs with a D_2 built from tile before tile.a is added. On
                // false, tile.a is only removed.
                if (arg as Boolean) {
                    lb.l_2.B0(selected, kotlin.jvm.internal.D_2(20, tile))
                    selected.add(tile.a)
                } else {
                    selected.remove(tile.a)
                }
                Unit
            }
            6 -> {
                val lifecycleOwner = first as androidx.lifecycle.x_2
                val owner = second as n9.s0_2
                val observer = L4.a_2(3, owner)
                // The observer is registered immediately and then passed with the owner to
                // Q9.d_2(10, ...), whose result is returned.
                lifecycleOwner.h().a(observer)
                Q9.d_2(10, lifecycleOwner, observer)
            }
            5 -> {
                val metrics = first as Z0_2
                val target = second as r4.z_2
                val lazyListScope = arg as j0.g
                // An empty list still reaches q with size 0, after j0.g.p has emitted n9.h_2.K.
                if ((metrics.getValue() as app.content3.V_2).a.isEmpty()) {
                    j0.g.p(lazyListScope, null, n9.h_2.K, 3)
                }
                val content = (metrics.getValue() as app.content3.V_2).a
                val keyFactory = k0.u_2(12)
                val size = content.size
                val keys = h9.k0_2(7, keyFactory, content)
                val contentTypes = h9.l0_2(content, 4)
                val itemContent = A9.y(2, target, content)
                lazyListScope.q(size, keys, contentTypes, a1.d_2(itemContent, true, 802480018))
                Unit
            }
            4 -> {
                val context: Z0_2 = first as Q0.a0_2
                val activeBuckets = second as ArrayList<*>
                val buckets = arg as H1.j0_2
                val reactiveBucket = K0_2(7, activeBuckets)
                // buckets.a is true only around reactiveBucket.invoke and is reset to false
                // afterwards.
                buckets.a = true
                reactiveBucket.invoke(buckets)
                buckets.a = false
                context.getValue()
                Unit
            }
            3 -> {
                val listScaleOp = first as Function2<Any?, Any?, Any?>
                val listNodes = second as I5.e_2
                // arg is unboxed and passed with listNodes.F().b. listScaleOp's return value is
                // dropped.
                listScaleOp.invoke((arg as BoxedValue).value, listNodes.F().b)
                Unit
            }
            // The map argument goes in the middle constructor position, between first and second.
            2 -> KeyedStateHolder(first as d1.e_2, arg as Map<*, *>, second as d1.b_2)
            1 -> {
                val holder = first as KeyedStateHolder
                // keys.i(second) runs before Q9.d_2(9, holder, second) is built and returned.
                holder.keys.i(second)
                Q9.d_2(9, holder, second)
            }
            0 -> {
                val entity = first as HandleHolder
                val completion = second as CompletionHolder
                // Both references are nulled after use, so a second call skips both calls through
                // ?. and does nothing.
                entity.handle?.b()
                entity.handle = null
                completion.signal?.W(Unit)
                completion.signal = null
                Unit
            }
            else -> {
                // Any unlisted kind, including negatives, applies configure and then extra to the
                // same builder, in that order.
                val configure = first as Function1<Any?, Any?>
                val extra = second as J8.a_2
                val builder = arg as uc.s_2
                configure.invoke(builder)
                extra.invoke(builder)
                Unit
            }
        }
    }
}
