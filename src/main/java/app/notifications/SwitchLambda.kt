/*
 * Implements one Function1 whose behaviour is picked by an integer kind, using four untyped fields
 * that each branch casts to the types it needs. The secondary constructors map their parameters
 * into f0–f3 in their own order and fix kinds 13, 8 and 12, so a branch's field order need not
 * follow the parameter order. Several branches fill lazy list or grid scopes with keyed items,
 * headers and footers. Others drive per-frame animation, scroll-delta consumption, page scrolling,
 * navigation and a channel read. Ref boxes passed in as fields hold state shared with the caller:
 * invoke writes them and the caller reads them after it returns.
 */
package app.notifications

import android.os.Bundle
import app.bookmarks.BookmarkComposables
import app.bookmarks.BookmarkKeySelector
import app.bookmarks.BookmarksState
import app.content.ListFooterContent
import app.dictionary.DictionaryItemContent
import app.discovery.DiscoveryComposables
import app.discovery.IndexedContentType
import app.discovery.IndexedKey
import app.discovery.ItemLambda
import app.discovery.SelectableItemContent
import app.entity.ReportReasonEntity
import app.favorites.FavoriteItemContent
import app.favorites.FavoritesComposables
import app.notifications.FavoritesViewModel
import app.chat.bubble.FeedState
import app.favorites.ItemKeySelector
import app.favorites.ListRowContent
import app.favorites.ReasonHeaderContent
import app.lambdas.HeaderContent
import app.lambdas.ListItemKey
import app.reasons.ReasonItemContent
import app.content3.ScrollToPageCoroutine
import app.ui.SelectionState
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Switch-style lambda: behaviour is selected by [kind].
 */
@OptIn(InternalCoroutinesApi::class)
class SwitchLambda(
    @JvmField val f0: Any?,
    @JvmField val f1: Any?,
    @JvmField val f2: Any?,
    @JvmField val f3: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores the scope in f0, pages in f1 and onPage in f2, matching the casts in branch 13.
     */
    constructor(scope: CoroutineScope, onPage: Function1<*, *>, pages: List<*>, pagerState: m0.E_2) :
        this(scope, pages, onPage, pagerState, 13)

    /**
     * Produces branch 8: the scope goes to f0, the override holder to f1, the transition to f2 and
     * the duration-scale box to f3.
     */
    constructor(toolingState: Q0.a0_2, transition: X.J_2, durationScale: Ref.FloatRef, scope: CoroutineScope) :
        this(scope, toolingState, transition, durationScale, 8)

    /**
     * Produces branch 12: the counter box goes to f0, the size list to f1, the item list to f2 and
     * the grid state to f3.
     */
    constructor(sizes: ArrayList<*>, counter: Ref.IntRef, items: List<*>, index: Int, gridState: k0.k) :
        this(counter, sizes, items, gridState, 12)

    /**
     * Moves the list to f1 and the first extra value to f0, so branches that read a list from f1
     * can share this constructor.
     */
    constructor(list: List<*>, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(first, list, second, third, kind)

    /**
     * Each branch casts fields and arg0 to fixed types, so a field of the wrong type for its kind
     * fails with ClassCastException here. Most branches return Unit; branches 0, 14 and 15 return
     * a value.
     */
    override fun invoke(arg0: Any?): Any? {
        when (kind) {
            // Ignores arg0 and returns a new ListEffectDisposer built from the scope and the three
            // lists.
            0 -> return ListEffectDisposer(f0 as CoroutineScope, f1 as List<*>, f2 as List<*>, f3 as List<*>, 0)
            1 -> {
                val f0 = f0 as Function0<Unit>
                val f1 = f1 as Function0<Boolean>?
                val f2 = f2 as B0.S_2
                val f3 = f3 as B0.b0_2
                val closeable = arg0 as t0.g
                f0.invoke()
                // Runs the first callback before deciding whether to close; a null predicate
                // counts as true, so only an explicit false keeps arg0 open.
                if (f1?.invoke() ?: true) closeable.close()
                // Runs after the close step whether or not the close happened.
                f2.x(f3)
                return Unit
            }
            2 -> {
                val noti = f1 as List<*>
                val v = f0 as FavoritesViewModel
                val move = f2 as Q0.a0_2
                val undoSwipe = f3 as Q0.a0_2
                val li = arg0 as j0.g
                // An empty list adds the emptyFavorites entry; the keyed block below is still
                // added, with a count of zero.
                if (noti.isEmpty()) {
                    j0.g.p(li, null, FavoritesComposables.emptyFavorites, 3)
                }
                val keySelector = ItemKeySelector(15)
                val size = noti.size
                val key = ListItemKey(15, keySelector, noti)
                val contentType = ContentTypeLambda(noti, 14)
                val content = FavoriteItemContent(noti, v, move, undoSwipe, noti)
                // Adds one entry per notification, keyed and typed by lambdas tagged 15 and 14
                // that read from the same list.
                li.q(size, key, contentType, a1.d_2(content, true, 2039820996))
                return Unit
            }
            3 -> {
                val noti = f1 as List<*>
                val v = f0 as FeedState
                val move = f2 as Q0.a0_2
                val undoSwipe = f3 as Q0.a0_2
                val li = arg0 as j0.g
                // Unlike the favorites branch, an empty feed adds only the emptyFeed entry, and
                // the footer appears only after real rows.
                if (noti.isEmpty()) {
                    j0.g.p(li, null, FavoritesComposables.emptyFeed, 3)
                } else {
                    val keySelector = ItemKeySelector(16)
                    val size = noti.size
                    val key = ListItemKey(16, keySelector, noti)
                    val contentType = ContentTypeLambda(noti, 15)
                    val content = ListRowContent(noti, v, move, undoSwipe, 0)
                    li.q(size, key, contentType, a1.d_2(content, true, 2039820996))
                    j0.g.p(li, null, FavoritesComposables.feedFooter, 3)
                }
                return Unit
            }
            4 -> {
                val invoke = f0 as Function1<String, Unit>
                val it = f1 as Function1<Boolean, Unit>
                val f2 = f2 as Q0.Z_2
                val f3 = f3 as Q0.a0_2
                // Passes the text on, then calls the boolean callback with false.
                invoke.invoke(arg0 as String)
                it.invoke(false)
                val counter = f2 as Q0.h0_2
                // Reads the counter and writes it back one lower, so 3 becomes 2; the flag in f3
                // is then set.
                counter.h(counter.g() - 1)
                f3.value = true
                return Unit
            }
            5 -> {
                val current = f0 as Int?
                val last = f1 as List<ReportReasonEntity>
                val u = f2 as (Any?) -> Unit
                val f3 = f3 as Q0.a0_2
                val dataStore = arg0 as k0.f_2
                last.forEach { b ->
                    // This id gets a dedicated header item.
                    if (b.id == android.R.raw.loaderror) {
                        // The header check runs first and returns early, so a header id is never
                        // also added as a plain item.
                        k0.f_2.p(dataStore, b.id, null, a1.d_2(ReasonHeaderContent(current, b, u, f3), true, -1727120554), 6)
                        return@forEach
                    }
                    // Keeps the low 16 bits of the id; 0x20000 gives 0 and is added, while 0x20001
                    // gives 1 and is skipped.
                    val local = b.id and 0xFFFF
                    if (local == 0) {
                        k0.f_2.p(dataStore, b.id, null, a1.d_2(ReasonItemContent(current, b, u, 0), true, 946734989), 6)
                    }
                }
                // Items following that header, shown only while the state is set.
                if (f3.value as Boolean) {
                    // The range is half-open, so the upper bound itself is left out.
                    last.filter { lx -> lx.id in 17825793 until 17830162 }
                        .forEach { lx ->
                            k0.f_2.p(dataStore, lx.id, null, a1.d_2(ReasonItemContent(current, lx, u, 1), true, 145315820), 6)
                        }
                }
                return Unit
            }
            6 -> {
                val current = f0 as Int
                val last = f1 as List<ReportReasonEntity>
                val u = f2 as Int?
                val f3 = f3 as (Any?) -> Unit
                val dataStore = arg0 as k0.f_2
                // Matches ids from current+1 to current+255; with current 0x100 that is 0x101 to
                // 0x1FF, and current itself is excluded.
                last.filter { lx -> lx.id in (current + 1) until (current + 256) }
                    .forEach { b ->
                        k0.f_2.p(dataStore, b.id, null, a1.d_2(ReasonItemContent(u, b, f3, 4), true, -1625629923), 6)
                    }
                return Unit
            }
            7 -> {
                val current = f0 as X.d_2
                val last = f1 as X.n_2
                val u = f2 as ((Any?) -> Unit)?
                val f3 = f3 as Ref.BooleanRef
                val animationScope = arg0 as X.l_2
                val state = current.c
                // Runs before the new value is computed from the scope's current value.
                X.e_2.A(animationScope, state)
                val valueState = animationScope.e
                val newValue = current.c(valueState.value)
                // Only a changed value is written into both states and ends the scope through a();
                // the callback runs in both cases, and f3 records that a change happened.
                if (newValue != valueState.value) {
                    state.b.value = newValue
                    last.b.value = newValue
                    u?.invoke(current)
                    animationScope.a()
                    f3.element = true
                } else {
                    u?.invoke(current)
                }
                return Unit
            }
            8 -> {
                val prev = f1 as Q0.a0_2
                val u = f2 as X.J_2
                val f3 = f3 as Ref.FloatRef
                val animationScope = f0 as CoroutineScope
                val frameTime = arg0 as Long
                val override = prev.value as Q0.Z0_2?
                val currentTime = if (override != null) (override.value as Number).toLong() else frameTime
                val animations = u.a
                // Long.MIN_VALUE marks an unset start time. A change in the duration scale also
                // resets the start, and every animation is flagged so it picks up a new offset.
                if (u.c == Long.MIN_VALUE || f3.element != X.e_2.s(animationScope.coroutineContext)) {
                    u.c = frameTime
                    val content = animations.a
                    for (index in 0 until animations.c) {
                        (content[index] as X.G_2).x = true
                    }
                    f3.element = X.e_2.s(animationScope.coroutineContext)
                }
                val scale = f3.element
                // With scale 0 each animation jumps to a.g.c and stays flagged. This branch also
                // avoids dividing by zero below.
                if (scale == 0f) {
                    val content = animations.a
                    for (index in 0 until animations.c) {
                        val a = content[index] as X.G_2
                        a.d.value = a.g.c
                        a.x = true
                    }
                } else {
                    // Elapsed time divided by the scale; with current 1000, start 200 and scale 2
                    // this gives 400.
                    val playTime = ((currentTime - u.c) / scale).toLong()
                    val content = animations.a
                    var allFinished = true
                    for (index in 0 until animations.c) {
                        val a = content[index] as X.G_2
                        if (!a.w) {
                            a.z.b.value = false
                            // The first frame after a restart stores the current play time as the
                            // animation's offset, so its own time starts at 0.
                            if (a.x) {
                                a.x = false
                                a.y = playTime
                            }
                            val newPlayTime = playTime - a.y
                            a.d.value = a.g.f(newPlayTime)
                            // Finished animations are skipped on later frames; their stored values
                            // stay as they are.
                            a.w = a.g.e(newPlayTime)
                        }
                        if (!a.w) allFinished = false
                    }
                    // Stays true while any animation is still unfinished.
                    u.d.value = !allFinished
                }
                return Unit
            }
            9 -> {
                val prev = f0 as Ref.FloatRef
                val u = f1 as d0.b1_2
                val scrollScope = f2 as d0.P1_2
                val shouldStop = f3 as (Float) -> Boolean
                val animationScope = arg0 as X.l_2
                // The part of the animated value not yet applied; with value 30 and 10 already
                // applied, delta is 20.
                val delta = (animationScope.e.value as Number).toFloat() - prev.element
                if (!d0.c1_2.a(delta)) {
                    // The delta goes to u.e. If the unconsumed part also fails the check, the
                    // animation is ended through a() and the applied total is left unchanged.
                    if (!d0.c1_2.a(delta - u.e(scrollScope, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    prev.element += delta
                }
                // Checks the applied total after each frame, including frames where delta was
                // skipped.
                if (shouldStop.invoke(prev.element)) animationScope.a()
                return Unit
            }
            10 -> {
                val padding = f0 as h0.u0_2
                val launcher = f1 as Q0.a0_2
                val f2 = f2 as Q0.a0_2
                val check = f3 as Q0.Z0_2
                val dataStore = arg0 as k0.f_2
                // The header is added before the results, then the result cells, then an optional
                // extra item and the footer, in this order.
                k0.f_2.p(dataStore, null, ItemLambda(9), a1.d_2(HeaderContent(14, padding), true, -1689952979), 5)
                // Reads the results once for the count, key and content lambdas; the emptiness
                // check below reads the holder again.
                val results = f2.value as List<*>
                val itemSpan = ItemLambda(6)
                val size = results.size
                val key = IndexedKey(2, itemSpan, results)
                val contentType = IndexedContentType(results, 1)
                val content = GridItemContent(1, launcher, results)
                dataStore.q(size, key, contentType, a1.d_2(content, true, -1117249557))
                // The extra DictionaryItemContent item is added only when results exist.
                if (!(f2.value as List<*>).isEmpty()) {
                    k0.f_2.p(dataStore, null, ItemLambda(7), a1.d_2(DictionaryItemContent(check, 2), true, -378371457), 5)
                }
                k0.f_2.p(dataStore, null, ItemLambda(8), DiscoveryComposables.footerItem, 5)
                return Unit
            }
            11 -> {
                val level = f0 as Q0.a0_2
                val f1 = f1 as List<*>?
                val f2 = f2 as SelectionState
                val u = f3 as Q0.a0_2
                val dataStore = arg0 as j0.g
                // A null list means no data yet and shows a state card built from the level holder
                // instead of rows.
                if (f1 == null) {
                    j0.g.p(dataStore, null, a1.d_2(StateCardContent(level, 9), true, -1907453310), 3)
                } else {
                    // An empty list adds emptyItem before a zero-length item block. The footer and
                    // end items follow for any non-null list.
                    if (f1.isEmpty()) {
                        j0.g.p(dataStore, null, DiscoveryComposables.emptyItem, 3)
                    }
                    val keySelector = ItemLambda(10)
                    val size = f1.size
                    val key = IndexedKey(3, keySelector, f1)
                    val contentType = IndexedContentType(f1, 2)
                    val content = SelectableItemContent(f1, f2, 0)
                    dataStore.q(size, key, contentType, a1.d_2(content, true, 802480018))
                    j0.g.p(dataStore, null, a1.d_2(ListFooterContent(19, f1, u), true, 1618595787), 3)
                    j0.g.p(dataStore, null, DiscoveryComposables.endItem, 3)
                }
                return Unit
            }
            12 -> {
                val pageDown = f1 as MutableList<Any?>?
                val pageNum = f0 as Ref.IntRef
                val loadAhead = f2 as List<*>
                val f3 = f3 as k0.k
                val i = arg0 as l0.s0_2
                var total = 0
                // Sums the item sizes along the main axis.
                for (pageIndex in 0 until (i.e?.a() ?: 0)) {
                    // Each item size is a packed Long. A vertical grid uses the low 32 bits and
                    // any other orientation the high 32 bits, so 0x00000064_000000C8 gives 200
                    // vertically and 100 otherwise. A missing info object counts as zero items,
                    // and a null size counts as 0.
                    total += (if (f3.q == d0.j1.Vertical) (i.e?.b(pageIndex) ?: 0L) and 0xFFFFFFFFL else (i.e?.b(pageIndex) ?: 0L) shr 32).toInt()
                }
                // Appends the page total when the list is non-null.
                pageDown?.add(total)
                // Advances the page counter but stops once it reaches the number of items in f2.
                if (pageNum.element != loadAhead.size) pageNum.element++
                return Unit
            }
            13 -> {
                val scope = f0 as CoroutineScope
                val interactionSource = f2 as Function1<*, *>
                val pageDown = f1 as List<*>
                val f3 = f3 as m0.E_2
                // arg0 is the target page index; the scroll runs in a coroutine launched on the
                // captured scope, and invoke returns without waiting for it.
                scope.launch(block = ScrollToPageCoroutine(interactionSource, pageDown, arg0 as Int, f3, null))
                return Unit
            }
            14 -> {
                val animationScope = f0 as m0.E_2
                var offset = f1 as j0.x_2
                val u = f2 as j0.x_2
                val f3 = f3 as j0.x_2
                // The delta is negated on the way in and the consumed amount negated on the way
                // out; an input of 5 passes -5, and a full consume of -5 returns 5.
                val offsetChange = -(arg0 as Float)
                val current = (animationScope.d.c as Q0.h0_2).g()
                // Picks the list state that belongs to the current page.
                offset = when (current) {
                    1 -> u
                    2 -> f3
                    else -> offset
                }
                return -offset.j.e(offsetChange)
            }
            15 -> {
                val noti = f0 as q0.g0_2
                val last = f1 as Z1.y
                val layout = f2 as Z1.x_2
                val f3 = f3 as Z1.j_2
                // A session is built only when this check passes; the result object is returned in
                // both cases.
                if (noti.b()) {
                    val sessionRef = Ref.ObjectRef<Any?>()
                    // The helper gets an empty box that is filled only after the session exists,
                    // so it can reach the session later without needing it now.
                    val helper = d0.E_2(noti.d, noti.v, sessionRef, 9)
                    val service = last.a
                    service.a(layout, f3, helper, noti.w)
                    val session = Z1.C_2(last, service)
                    // The session is stored in three places: the holder in last.b, the box the
                    // helper holds, and noti.e.
                    last.b.set(session)
                    sessionRef.element = session
                    noti.e = session
                }
                return q0.N_2()
            }
            16 -> {
                val first = f0 as Ref.BooleanRef
                val u = f1 as u4.e_2
                val destination = f2 as r4.u_2
                val navi = f3 as Bundle?
                val e = arg0 as r4.i_2
                // Sets the flag before navigating, so the caller can tell that this callback ran.
                first.element = true
                // Passes the destination, its optional Bundle, arg0 and an empty list.
                u.a(destination, navi, e, emptyList())
                return Unit
            }
            17 -> {
                val currentList = f1 as List<*>
                val listState = f0 as Map<*, *>
                val viewModel = f2 as BookmarksState
                val state = f3 as Q0.Z0_2
                val scope = arg0 as j0.g
                val keySelector = BookmarkKeySelector(2)
                val size = currentList.size
                val key = IndexedKey(20, keySelector, currentList)
                val contentType = IndexedContentType(currentList, 16)
                val content = ListRowContent(currentList, listState, viewModel, state, 3)
                // Adds one row per bookmark, followed by a single footer entry.
                scope.q(size, key, contentType, a1.d_2(content, true, 802480018))
                j0.g.p(scope, null, BookmarkComposables.footerItem, 3)
                return Unit
            }
            else -> {
                // Kinds above 17, and any negative kind, land here and read from the channel into
                // the buffer.
                val position = f0 as Ref.IntRef
                val channel: ReadableByteChannel = f1 as Lc.i_2
                val request = f2 as n.d1_2
                val context = f3 as CoroutineContext
                val buffer = arg0 as ByteBuffer
                val read: Int
                try {
                    read = channel.read(buffer)
                } catch (e: Throwable) {
                    var th = e
                    // A cancelled job reports its own cause instead of the read failure.
                    val cancellation = runCatching { context.job.getCancellationException() }.getOrNull()
                    if (cancellation != null) th = cancellation
                    // A socket timeout is wrapped together with the request; any other failure is
                    // rethrown as it is.
                    throw if (th is SocketTimeoutException) Ba.m0_2.a(request, th) else th
                }
                // Stores the byte count, which under the ReadableByteChannel contract is -1 at end
                // of stream.
                position.element = read
                return Unit
            }
        }
    }
}
