/*
 * Packs many unrelated two-argument callbacks into one function object, chosen by an integer case
 * number and run against one captured value. Each call casts the captured value and both arguments
 * to the types its case expects, does its work and returns a result: often Unit, sometimes a
 * value. Several cases share one gate: they decode the int argument and either emit content or
 * call h.Y(). Others walk packed hash-set storage under a lock and signal channels or
 * continuations once the lock is released. The last branch checks a coroutine context and keeps a
 * running count.
 */
package app.async

import android.content.Context
import app.action.ItemDisplay
import app.activity.ReportViewModel
import app.cache.relation.ContentWithAuthors
import app.dispatch.ObserverLambda
import app.entity.Content
import app.entity.ReportReason
import app.entity.RewardRecord
import app.item.ListItem
import app.notifications.LambdaDispatcher
import app.notifications.RetryDelayBlock
import app.gesture2.PageViewModel
import app.publish.DefaultSessionModel
import app.publish.PublishTexts
import app.publish.VideoPublishScreens
import app.reward.RewardScreens
import app.state.DebugFlags
import app.strings.StringResources4
import app.theme.TextStyles
import app.ui3.AccountScreensKt
import app.ui3.ContextClickAction
import app.ui3.ProfileComposables
import app.ui3.ScopeClickAction
import app.ui5.ActivityDetailViewModel
import kotlin.coroutines.CoroutineContext
import p1.u_2

/**
 * The case number is fixed at construction and decides what every call does. The captured value
 * must match the type its case casts it to, or invoke throws ClassCastException. Any number
 * outside 0 to 28, negatives included, runs the final coroutine-context branch.
 */
class CaseLambda(
    val caseIndex: Int,
    val captured: Any?
) : (Any?, Any?) -> Any? {

    // The middle argument is ignored
    constructor(captured: Any?, unused: Int, caseIndex: Int) : this(caseIndex, captured)

    /**
     * Each branch casts p1 and p2 before using them, so even an ignored argument of the wrong type
     * fails the call. Branches that cast without keeping the result only check the type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Paste handling: b.J0() and b.g.d() run before the clip is read, and b0.a_2.a(b)
                // runs after it. The result is true whether or not any text was found.
                val b = captured as A0.W0_2
                val g0 = p1 as K1.g0_2
                p2 as K1.h0_2
                b.J0()
                b.g.d()
                var s: String? = null
                val clip = g0.a
                var hasText = false
                // A first pass only asks whether any item has text. When none does, s stays null
                // and A0.j1.h is not called, so a clip with no text yields null rather than an
                // empty string.
                for (i in 0 until clip.itemCount) {
                    hasText = hasText || clip.getItemAt(i).text != null
                }
                if (hasText) {
                    // Join the text of all clip items, one per line
                    val builder = StringBuilder()
                    // The newline goes only between items that have text. Items [\"a\", no text,
                    // \"b\"] give \"a\\nb\", with no blank line for the middle item.
                    var appended = false
                    for (i in 0 until clip.itemCount) {
                        val text = clip.getItemAt(i).text
                        if (text != null) {
                            if (appended) {
                                builder.append("\n")
                            }
                            builder.append(text)
                            appended = true
                        }
                    }
                    s = builder.toString()
                }
                b0.a_2.a(b)
                if (s != null) A0.j1.h(b.c, s, false, 14)
                return true
            }
            1 -> {
                val b = captured as RetryDelayBlock
                val context = p1 as Ba.Z_2
                val retry = p2 as Int
                // Retry-After is given in seconds
                val retryAfter = context.a?.a()?.e("Retry-After")?.toLongOrNull()?.times(1000)
                // The larger delay wins. If the block returns 1000 and the header says 3, the
                // result is 3000. If the header is absent, the block's value is used unchanged.
                return maxOf((b.invoke(context, retry) as Number).toLong(), retryAfter ?: 0L)
            }
            2 -> {
                val b = captured as PageViewModel
                val w = p1 as D1.w_2
                val bb = p2 as o1.b_2
                // Only the payload of the second argument is forwarded. The first argument is cast
                // but not used.
                b.onDrag(bb.a)
                return Unit
            }
            3 -> {
                val b = captured as Jb.e_2
                val k1 = p1 as Q0.k
                p2 as Int
                // The int argument is ignored, and the fixed value from Q0.q_2.M(1) is passed
                // instead. Cases 9, 13, 16, 24 and 25 follow the same shape.
                ItemDisplay.ItemList(b, k1, Q0.q_2.M(1))
                return Unit
            }
            4 -> {
                val b = captured as kotlin.jvm.internal.x_2
                val w = p1 as D1.w_2
                val bb = p2 as o1.b_2
                // w.a() runs before the payload is stored into b.a, so this order is kept on every
                // call.
                w.a()
                b.a = bb.a
                return Unit
            }
            5 -> {
                val b = captured as E0.z0_2
                val a = p1 as s0.a_2
                val context = p2 as Context
                val pair = b.d()
                // When b.d() returns null, the text and the range are both passed as null. When it
                // returns a pair, its halves are cast to U1.g and U1.X_2.
                val text = if (pair != null) (pair.first as U1.g) else null
                val range = if (pair != null) (pair.second as U1.X_2) else null
                E0.D_2.a(a, context, false, text, range, b.w, LambdaDispatcher(5, b, context))
                return Unit
            }
            6 -> {
                val b = captured as f1.u_2
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                // The low two bits of the int decide the gate. z is false only when they equal 2,
                // and i is the lowest bit. For example, 2 gives z false and i 0, while 3 gives z
                // true and i 1. When h.V(i, z) is false, h.Y() runs and nothing is emitted. Cases
                // 7, 8, 10, 11, 12, 20, 26 and 27 use the same gate.
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                if (h.V(i, z)) {
                    // The text is stored with h.o0 and read back with h.S(). It is rebuilt only
                    // when h.f reports that b.size changed, or when the stored value is still the
                    // Q0.j_2.a marker.
                    val changed = h.f(b.size)
                    var text = h.S()
                    if (changed || text === Q0.j_2.a) {
                        // Confirmation text with the draft count highlighted
                        val builder = U1.d_2()
                        builder.d("确认删除这")
                        // The index from builder.h is closed in finally, so the style span is
                        // ended even if appending the count throws.
                        val styleIndex = builder.h(TextStyles.highlight)
                        try {
                            builder.d(b.size.toString())
                        } finally {
                            builder.f(styleIndex)
                        }
                        builder.d("篇草稿吗？")
                        text = builder.i()
                        h.o0(text)
                    }
                    // The stored text is passed on every call, not only after it is rebuilt.
                    M0.E6.c(text as U1.g, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, k1, 0, 0, 524286)
                } else {
                    h.Y()
                }
                return Unit
            }
            7 -> {
                val b = captured as DefaultSessionModel
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                // The fixed message and the int 56 are passed as literals, and nothing from the
                // int argument reaches the call.
                if (h.V(i, z)) ProfileComposables.StatusMessage(b, "活动创建成功", k1, 56) else h.Y()
                return Unit
            }
            8 -> {
                val b = captured as Content
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                // The title of the captured content is the only value taken from it here.
                if (h.V(i, z)) M0.E6.b(b.title, null, u_2.h, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, k1, 384, 24960, 241658) else h.Y()
                return Unit
            }
            9 -> {
                val b = captured as ContentWithAuthors
                val k1 = p1 as Q0.k
                p2 as Int
                VideoPublishScreens.ContentCard(b, k1, Q0.q_2.M(1))
                return Unit
            }
            10 -> {
                val b = captured as ListItem
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                if (h.V(i, z)) {
                    // The item label is computed per call from b and inserted as the single format
                    // argument of the item template.
                    M0.E6.b(
                        androidx.datastore.preferences.protobuf.i0_2.y(
                            StringResources4.itemTemplate.value as Oc.G_2,
                            arrayOf<Any>(PublishTexts.itemLabel(b, k1)),
                            k1
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, k1, 0, 0, 262142
                    )
                } else {
                    h.Y()
                }
                return Unit
            }
            11 -> {
                val b = captured as ReportViewModel
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                if (h.V(i, z)) {
                    ProfileComposables.StatusMessage(
                        b,
                        androidx.datastore.preferences.protobuf.i0_2.x(StringResources4.reportNotice.value as Oc.G_2, k1),
                        k1,
                        0
                    )
                } else {
                    h.Y()
                }
                return Unit
            }
            12 -> {
                val b = captured as ReportReason
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                if (h.V(i, z)) M0.E6.b(b.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, k1, 0, 0, 262142) else h.Y()
                return Unit
            }
            13 -> {
                val b = captured as RewardRecord
                val k1 = p1 as Q0.k
                p2 as Int
                RewardScreens.RewardRecordRow(b, k1, Q0.q_2.M(1))
                return Unit
            }
            14 -> {
                val b = captured as CharArray
                val sequence = p1 as CharSequence
                val intValue = p2 as Int
                // The search starts at the given index, and case is not ignored. A match always
                // spans one character, so \"a,b\" with delimiter ',' from 0 returns Pair(1, 1). No
                // match returns null.
                val index = sequence.indexOfAny(b, intValue, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            15 -> {
                val b = captured as K0.m_2
                val floatValue = p1 as Float
                p2 as Float
                // Only the first float is used; the second is cast and dropped.
                b.e.h(floatValue)
                return Unit
            }
            16 -> {
                val b = captured as M0.K2_2
                val k1 = p1 as Q0.k
                p2 as Int
                b.a(k1, Q0.q_2.M(1))
                return Unit
            }
            17 -> {
                val b = captured as M0.b5_2
                val size = p1 as h2.l_2
                // f is the available extent; the low 32 bits of size.a give the content height.
                val f = h2.a_2.h((p2 as h2.a_2).a).toFloat()
                val map = LinkedHashMap<M0.c5_2, Float>()
                var target = M0.c5_2.Hidden
                map.put(target, f)
                // The half-way anchor is added only when the content is taller than half of f and
                // b.a is false.
                if ((size.a and 0xffffffffL).toInt() > f / 2 && !b.a) {
                    // Example: f = 1000 and height = 800. Hidden sits at 1000, PartiallyExpanded
                    // at 500 and Expanded at 200. A height of 1200 would clamp Expanded to 0.
                    map.put(M0.c5_2.PartiallyExpanded, f / 2.0f)
                }
                val height = (size.a and 0xffffffffL).toInt()
                // A height of zero adds no Expanded anchor, so only Hidden and perhaps the
                // half-way anchor exist.
                if (height != 0) {
                    map.put(M0.c5_2.Expanded, maxOf(0.0f, f - height))
                }
                val anchors = N0.b0_2(map)
                // Keep the current value if it is still anchored, else fall back
                target = when ((b.d.e.value as M0.c5_2).ordinal) {
                    0 -> target
                    1 -> if (map.containsKey(M0.c5_2.Expanded)) M0.c5_2.Expanded else target
                    2 -> if (map.containsKey(M0.c5_2.PartiallyExpanded)) M0.c5_2.PartiallyExpanded else if (map.containsKey(M0.c5_2.Expanded)) M0.c5_2.Expanded else target
                    else -> throw B2.h_2()
                }
                return Pair(anchors, target)
            }
            18 -> {
                val b = captured as M0.F4_2
                val k1 = p1 as Q0.k
                p2 as Int
                // Unlike the similar cases, this one passes Q0.q_2.M(7) rather than M(1).
                b.a(k1, Q0.q_2.M(7))
                return Unit
            }
            19 -> {
                val b = captured as a1.j_2
                p1 as Int
                // The three type checks are independent, so a value that matches more than one
                // type is handled by each matching block, in this order.
                if (p2 is Q0.f_2) {
                    var set = b.h
                    // The set in b.h is created lazily on the first Q0.f_2 value, and stays null
                    // until then.
                    if (set == null) {
                        set = U.O_2()
                        b.h = set
                    }
                    set.k(p2)
                    b.f.b(p2)
                }
                if (p2 is Q0.F0_2) {
                    b.e(p2)
                }
                if (p2 is Q0.u0_2) {
                    p2.e()
                }
                return Unit
            }
            20 -> {
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                if (h.V(i, z)) {
                    // When the gate passes, the call always throws. Only the skip path returns
                    // normally.
                    throw NullPointerException()
                }
                h.Y()
                return Unit
            }
            21 -> {
                val b = captured as Q0.Y_2
                val set = p1 as Set<Any>
                p2 as f1.f_2
                // Everything runs while b.a is held. Each key in b.b is first handed to an
                // observer built from the incoming set. Then every channel in b.d gets Unit, and
                // b.d.b() is called last.
                synchronized(b.a) {
                    val map = b.b
                    val observer = ObserverLambda(18, set, b)
                    val keys = map.b
                    val metadata = map.a
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Groups of eight control bytes; a byte below 128 marks a full slot
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Groups before the last have 8 slots. For the last group, group -
                                // last is 0, its inverse is -1, and the shift gives 1, so the
                                // count is 7. The break below stops after that group.
                                val count = 8 - ((group - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        // The slot index is the group number times eight plus the
                                        // byte position. Slot 2 of group 3 is entry 26.
                                        observer.invoke(keys[(group shl 3) + slot])
                                    }
                                    // Shifting by 8 moves the next control byte into the low byte
                                    // for the test above.
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == last) break
                            group++
                        }
                    }
                    val channels = b.d
                    val elements = channels.b
                    val channelMetadata = channels.a
                    val lastGroup = channelMetadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = channelMetadata[group]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as Ob.A_2<Unit>).p(Unit)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                    b.d.b()
                }
                return Unit
            }
            22 -> {
                val b = captured as Q0.C0_2
                val set = p1 as Set<Any>
                p2 as f1.f_2
                var continuation: Any? = null
                synchronized(b.c) {
                    // Nothing is recorded unless the state compares at or above Idle. In that case
                    // continuation stays null and nothing is resumed.
                    if ((b.u.value as Q0.x0_2).compareTo(Q0.x0_2.Idle) >= 0) {
                        val invalidations = b.h
                        // A set of the packed kind is scanned through its slot storage directly.
                        // Any other Set is iterated normally, and both paths apply the same
                        // filter.
                        if (set is R0.h_2<*>) {
                            val wrapped = set.a
                            val elements = wrapped.b
                            val metadata = wrapped.a
                            val last = metadata.size - 2
                            if (last >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                        val count = 8 - ((group - last).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            if ((slots and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                // A f1.z_2 element is recorded only when
                                                // element.d(1) returns true. Elements of any other
                                                // type are always recorded.
                                                if (element !is f1.z_2 || element.d(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (count != 8) break
                                    }
                                    if (group == last) break
                                    group++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is f1.z_2 && !element.d(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        // b.y() is called while the lock is still held, and its result is kept for
                        // after the lock.
                        continuation = b.y()
                    }
                }
                // The continuation is resumed outside the synchronized block, so resumed code does
                // not run while b.c is held.
                if (continuation != null) {
                    (continuation as Mb.l_2<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            23 -> {
                val b = captured as Q0.K0_2
                val set = p1 as Set<Any>
                p2 as f1.f_2
                var channel: Ob.A_2<Unit>? = null
                synchronized(b.a) {
                    val observed = b.d
                    // With no observed set in b.d, the decision is left to lb.l_2.f0 comparing the
                    // changed set with b.b.
                    if (observed == null) {
                        if (lb.l_2.f0(set, b.b)) {
                            channel = b.w
                        }
                    } else {
                        val elements = observed.b
                        val metadata = observed.a
                        val last = metadata.size - 2
                        if (last >= 0) {
                            var group = 0
                            outer@ while (true) {
                                var slots = metadata[group]
                                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                    val count = 8 - ((group - last).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // The scan stops at the first observed element found in
                                        // the changed set, so the channel is signalled at most
                                        // once per call.
                                        if ((slots and 0xffL) < 128L && set.contains(elements[(group shl 3) + slot])) {
                                            channel = b.w
                                            break@outer
                                        }
                                        slots = slots shr 8
                                    }
                                    if (count != 8) break
                                }
                                if (group == last) break
                                group++
                            }
                        }
                    }
                }
                // Sending happens after the lock is released, and only when some match chose the
                // channel.
                channel?.p(Unit)
                return Unit
            }
            24 -> {
                val b = captured as ActivityDetailViewModel
                val k1 = p1 as Q0.k
                p2 as Int
                ProfileComposables.ActivityDetail(b, k1, Q0.q_2.M(1))
                return Unit
            }
            25 -> {
                val b = captured as Pb.h_2
                val k1 = p1 as Q0.k
                p2 as Int
                AccountScreensKt.AccountSection(b, k1, Q0.q_2.M(1))
                return Unit
            }
            26 -> {
                val b = captured as Mb.B_2
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                val empty = Q0.j_2.a
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                if (h.V(i, z)) {
                    // The click action is rebuilt and stored only when h.j(b) reports a change, or
                    // when the stored value is still the Q0.j_2.a marker. Otherwise the stored
                    // action is reused.
                    val changed = h.j(b)
                    var onClick = h.S()
                    if (changed || onClick === empty) {
                        onClick = ScopeClickAction(b, 0)
                        h.o0(onClick)
                    }
                    val action = onClick as () -> Unit
                    var modifier: h1.r_2 = h1.o_2.a
                    // Both branches call h.e0 with their own key and then h.q(false), so the calls
                    // stay paired whichever way the flag is set. The properties function is
                    // created once and then reused from storage.
                    if (DebugFlags.semanticsEnabled) {
                        h.e0(-760723945)
                        var properties = h.S()
                        if (properties === empty) {
                            properties = M0.Z1_2(28)
                            h.o0(properties)
                        }
                        modifier = R1.q_2.b(modifier, false, properties as (Any?) -> Unit)
                        h.q(false)
                    } else {
                        h.e0(-760714300)
                        h.q(false)
                    }
                    // The \"UserEnterAgreeButton\" tag is applied to the modifier after any
                    // semantics step, so the tag is present in both flag states.
                    M0.r4_2.b(action, K1.L_2.v(modifier, "UserEnterAgreeButton"), false, null, null, null, null, null, null, ProfileComposables.agreeButtonLabel, k1, 805306368, 508)
                } else {
                    h.Y()
                }
                return Unit
            }
            27 -> {
                val b = captured as Context
                val k1 = p1 as Q0.k
                val intValue = p2 as Int
                val z = (intValue and 3) != 2
                val i = intValue and 1
                val h = k1 as Q0.H_2
                if (h.V(i, z)) {
                    // As in case 26, the click action is stored and rebuilt only when h.j(b)
                    // reports that the captured Context changed.
                    val changed = h.j(b)
                    var onClick = h.S()
                    if (changed || onClick === Q0.j_2.a) {
                        onClick = ContextClickAction(b, 0)
                        h.o0(onClick)
                    }
                    M0.r4_2.y(onClick as () -> Unit, null, false, null, null, null, ProfileComposables.contextButtonLabel, k1, 805306368, 510)
                } else {
                    h.Y()
                }
                return Unit
            }
            28 -> {
                val b = captured as Qa.T_2
                val key = p1 as String
                val values = p2 as List<String>
                // The key and its value list are forwarded unchanged to b.i.d.
                b.i.d(key, values)
                return Unit
            }
            else -> {
                val b = captured as Qb.z_2
                // The count is folded over the elements of a coroutine context, and each call
                // returns the new value. If every element matches the collecting context, three
                // elements starting from 0 give 3. One mismatch makes the result Int.MIN_VALUE,
                // and later increments leave it far below any valid count.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = b.b[key]
                // For the job element, a job is accepted only if walking up from it reaches the
                // collecting job. The walk passes through parents only while each job is a Rb.u_2.
                if (key === Mb.j0_2.a) {
                    val collectJob = collectElement as Mb.k0_2?
                    var emissionParent: Mb.k0_2? = null
                    var job: Mb.k0_2? = element as Mb.k0_2
                    // Walk up through scope coroutines to the job that emits
                    while (job != null) {
                        // The walk stops at the collecting job, or at the first job that is not a
                        // Rb.u_2. That stopping job must be the collecting job itself, or an
                        // exception is thrown.
                        if (job === collectJob || job !is Rb.u_2<*>) {
                            emissionParent = job
                            break
                        }
                        val handle = Mb.r0_2.b.get(job) as Mb.o_2?
                        job = handle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A null collecting job does not add to the count even when the check passes.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that is not the same instance as the collecting context's
                    // element sets the sentinel.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
