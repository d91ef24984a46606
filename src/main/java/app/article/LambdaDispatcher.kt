/*
 * Packs many small callbacks into one Function1 class. Each instance holds a kind code and two
 * captured values, and invoke switches on the kind to cast those values and its argument to the
 * types that branch expects. Branches add JSON-encoded form fields, adjust requests, register or
 * remove listeners, launch coroutines, repack sizes or decide whether to pan. They return Unit, a
 * Float, a Boolean or an effect object. Kind 14 builds a kind-15 dispatcher, so those two branches
 * work as a pair. If the kind and the captured values do not match, the failure shows up only as a
 * ClassCastException when invoke runs.
 */
package app.article

import M0.A6_2
import M0.U6_2
import M0.b5_2
import M0.k2_2
import M0.m3_2
import M0.p4_2
import M0.r6_2
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import slider.AnimateByOffset
import app.async.DispatchTask
import app.async.ListenerCompat
import app.config.SerialModules
import app.draw.DrawBlock
import app.effects.ViewResult
import app.entity.Content
import app.entity.Interaction
import app.entity.UserCashOut
import app.interaction.InteractionDelta
import app.socket.RequestConfigurer
import app.ui.DeferredAction
import app.ui3.DisposableEffect
import app.ui3.ZoomState
import io.ktor.http.ParametersBuilder
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer

/**
 * Instances are immutable once built. Which constructor is used decides what first and second
 * hold, and kind must match the branch of invoke that expects those types.
 */
class LambdaDispatcher : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 through 28 each have their own branch, and every other
     * value, including negatives, runs the final else branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(
        kind: Int,
        first: Any?,
        second: Any?,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores text in second and target in first, the reverse of the parameter order, which is why
     * kind 3 reads the old password from second.
     */
    constructor(
        kind: Int,
        text: String?,
        target: Any?,
    ) {
        this.kind = kind
        this.second = text
        this.first = target
    }

    /**
     * Always produces a kind-13 dispatcher with scaleState as first and sizeState as second, the
     * pair that branch reads.
     */
    constructor(
        sheetState: A6_2,
        scaleState: X.x0_2,
        sizeState: Q0.a0_2,
    ) {
        kind = 13
        first = scaleState
        second = sizeState
    }

    /**
     * Always produces a kind-5 dispatcher with action as first and node as second.
     */
    constructor(
        enabled: Boolean,
        label: String?,
        hint: String?,
        description: String?,
        action: DeferredAction,
        node: K1.W0_2,
    ) {
        kind = 5
        first = action
        second = node
    }

    /**
     * Most branches return Unit. Kinds 6, 14, 26, 27, 28 and the else branch return an object,
     * kind 21 returns a Float and kind 22 returns a Boolean.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val content = first as Content
                val deleteCover = second as String?
                val builder = arg as ParametersBuilder
                // Content is encoded with the shared SerialModules.json instance. deleteCover is
                // appended only when non-null, so a null leaves that field out of the builder
                // entirely.
                val json = SerialModules.json
                builder.append("entity", json.encodeToString(Content.serializer(), content))
                if (deleteCover != null) {
                    builder.append("deleteCover", deleteCover)
                }
                return Unit
            }
            1 -> {
                val interaction = first as Interaction
                val delta = second as InteractionDelta
                val builder = arg as ParametersBuilder
                val json = SerialModules.json
                // The interaction and its delta are encoded separately, each under its own key.
                builder.append("interaction", json.encodeToString(Interaction.serializer(), interaction))
                builder.append("delta", json.encodeToString(InteractionDelta.serializer(), delta))
                return Unit
            }
            2 -> {
                val cashOut = first as UserCashOut
                val reason = second as String
                val builder = arg as ParametersBuilder
                val json = SerialModules.json
                builder.append("cashout", json.encodeToString(UserCashOut.serializer(), cashOut))
                // The reason is appended as raw text and is not JSON-encoded, unlike the cashout
                // entity.
                builder.append("reason", reason)
                return Unit
            }
            3 -> {
                val oldPassword = second as String
                val newPassword = first as String
                val builder = arg as ParametersBuilder
                val json = SerialModules.json
                // Both passwords go through the String serializer, so each field holds a quoted
                // JSON string literal: abc is sent as "abc", quotes included.
                val stringSerializer = String.serializer()
                builder.append("oldPwd", json.encodeToString(stringSerializer, oldPassword))
                builder.append("newPwd", json.encodeToString(stringSerializer, newPassword))
                return Unit
            }
            4 -> {
                val port = first as Int?
                val configure = second as RequestConfigurer
                val request = arg as La.c_2
                val url = request.a
                url.f(Qa.V_2.w)
                url.e(port)
                // The configurer runs after the two URL calls above, so it sees the values they
                // set. A null port is passed straight to e.
                configure.invoke(request)
                return Unit
            }
            5 -> {
                val action = first as DeferredAction
                val node = second as K1.W0_2
                val receiver = arg as R1.B_2
                R1.y.l(receiver, 6)
                R1.y.c(receiver, DispatchTask(action, node))
                return Unit
            }
            6 -> {
                val v = first as View
                val posAction = second as Function0<Unit>?
                val dismissHandler = M0.D1_2(v, posAction)
                return ViewResult(3, dismissHandler)
            }
            7 -> {
                val path = first as p1.i_2
                val node = second as k2_2
                val scope = arg as J1.I
                scope.a()
                // The !! throws NullPointerException if node.B has not been assigned when this
                // branch runs.
                val animatable = node.B!!
                val color = (animatable.d() as p1.u_2).a
                r1.e_2.u0(
                    scope,
                    path,
                    p1.Z_2(color),
                    0.0f,
                    null,
                    60,
                )
                return Unit
            }
            8 -> {
                val state = first as b5_2
                val animatable = second as X.d_2
                val layer = arg as p1.U_2
                val offset = state.d.f.g()
                // The low 32 bits of layer.X are reinterpreted as a Float through its raw bits,
                // the same packing kind 13 uses for its low half.
                val height = Float.fromBits((layer.X and 0xffffffffL).toInt())
                // All three layer updates are skipped when either value is NaN or height is zero,
                // which also keeps the division below from dividing by zero.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = (animatable.d() as Number).toFloat()
                    layer.i(m3_2.d(layer, progress))
                    layer.l(m3_2.e(layer, progress))
                    // Example: offset 50 and height 200 pass (50 + 200) / 200 = 1.25 as the second
                    // argument.
                    layer.p(p1.F_2.i(0.5f, (offset + height) / height))
                }
                return Unit
            }
            9 -> {
                val colorState = first as Q0.Z0_2
                val widthState = second as Q0.Z0_2
                val scope = arg as r1.e_2
                val strokePx = scope.e0(p4_2.c)
                val color = (colorState.value as p1.u_2).a
                val size = P0.a0_2.c
                val radius = scope.e0(size / 2f)
                // Half the stroke is subtracted from each radius passed below. For example, radius
                // 24 with a stroke of 4 passes 22.
                val halfStroke = strokePx / 2f
                r1.e_2.L(
                    scope,
                    color,
                    radius - halfStroke,
                    0L,
                    0.0f,
                    r1.i_2(strokePx, 0.0f, 0, 0, null, 30),
                    108,
                )
                // The second call runs only when h2.f_2.a, comparing widthState's value with 0,
                // returns a positive result.
                if (h2.f_2.a((widthState.value as h2.f_2).a, 0f) > 0) {
                    r1.e_2.L(
                        scope,
                        (colorState.value as p1.u_2).a,
                        scope.e0((widthState.value as h2.f_2).a) - halfStroke,
                        0L,
                        0.0f,
                        r1.h_2.a,
                        108,
                    )
                }
                return Unit
            }
            10 -> {
                val holder = first as N0.h0_2
                val previous = second as h0.R0_2
                val current = arg as h0.R0_2
                val pair = h0.G_2(previous, current)
                // Each call replaces the holder's value with a new pair. previous is fixed at
                // construction, so it does not advance to the last argument between calls.
                holder.a.value = pair
                return Unit
            }
            11 -> {
                val listener = first as N0.a0_2
                val manager = second as AccessibilityManager
                // Only ON_RESUME does anything. Every other lifecycle event returns Unit without
                // touching the manager.
                if (arg as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    // Each state value is seeded from the manager before its listener is added, so
                    // it holds the current setting before any change callback arrives.
                    listener.c.value = manager.isEnabled
                    manager.addAccessibilityStateChangeListener(listener)
                    val touchListener = listener.d
                    // The touch-exploration listener is optional; when listener.d is null, that
                    // part is skipped.
                    if (touchListener != null) {
                        touchListener.a.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // Below SDK 33 the g listener is never read or registered.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = listener.g
                        if (servicesListener != null) {
                            servicesListener.a.value = N0.a0_2.d(manager)
                            servicesListener.b.value = N0.a0_2.e(manager)
                            N0.X_2.a(manager, ListenerCompat.wrap(servicesListener))
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val scope = first as CoroutineScope
                val message = second as U6_2
                val event = arg as n1.y
                // Each event starts its own coroutine in the captured scope, and this lambda
                // returns right away without waiting for it.
                scope.launch(block = N0.J_2(event, message, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            13 -> {
                val scaleState = first as Q0.Z0_2
                val out = second as Q0.a0_2
                val size = arg as o1.e_2
                val scale = (scaleState.value as Number).toFloat()
                // The size packs the width in its high 32 bits and the height in its low 32 bits
                // as raw float bits, and both are scaled. Example: 100 by 40 at scale 1.5 gives
                // 150 by 60.
                val width = Float.fromBits((size.a shr 32).toInt()) * scale
                val height = Float.fromBits((size.a and 0xffffffffL).toInt()) * scale
                // The state is written only when either dimension differs from the stored one, so
                // calls that repeat the same size leave it untouched.
                if (Float.fromBits(((out.value as o1.e_2).a shr 32).toInt()) != width
                    || Float.fromBits(((out.value as o1.e_2).a and 0xffffffffL).toInt()) != height) {
                    // The height's raw bits are masked after widening, so a negative bit pattern
                    // cannot sign-extend into the high half that holds the width.
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    out.value = o1.e_2(packed)
                }
                return Unit
            }
            14 -> {
                val shape = first as p1.X_2
                val colors = second as r6_2
                val cacheScope = arg as m1.c_2
                // The outline is computed once here, from the cache scope's size and layout
                // direction. The draw block below reuses it on every draw.
                val outline = shape.a(
                    cacheScope.a.d(),
                    cacheScope.a.layoutDirection,
                    cacheScope,
                )
                // Kind 15 reads first as the outline and second as colors, so the argument order
                // here must match that branch.
                val contentFn = LambdaDispatcher(15, outline, colors)
                return cacheScope.a(DrawBlock(27, contentFn))
            }
            15 -> {
                val outline = first as p1.F_2
                val colors = second as r6_2
                // colors.a() is called each time this runs, so it reads the value at draw time,
                // not the value at the time kind 14 built this dispatcher.
                p1.F_2.o(arg as r1.e_2, outline, colors.a())
                return Unit
            }
            16 -> {
                val handlerContext = first as Nb.b_2
                val task = second as A.c_2
                handlerContext.a.removeCallbacks(task)
                return Unit
            }
            17 -> {
                val observer = first as Q0.Y_2
                val scope = second as Ob.A_2
                // A new pair of the argument and the captured scope is added on every call, and
                // duplicates are not filtered here.
                observer.c.add(Q0.V_2(arg, scope))
                return Unit
            }
            18 -> {
                val changed = first as Set<*>
                val observer = second as Q0.Y_2
                // Only arguments contained in changed are processed. The map may hold either one
                // scope or a set of scopes for the key, and each scope found goes to pending.a.
                if (changed.contains(arg)) {
                    val scopeMap = observer.b
                    val pending = observer.d
                    val value = scopeMap.g(arg)
                    if (value != null) {
                        if (value is U.O_2) {
                            val elements = value.b
                            val metadata = value.a
                            // Because lastIndex is metadata.size - 2, the last metadata word is
                            // never scanned, and arrays shorter than two words are skipped
                            // entirely.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                // walk the occupied slots of the scatter set, eight per metadata word
                                while (true) {
                                    var word = metadata[group]
                                    // A word is skipped when every one of its eight bytes has the
                                    // high bit set and the next bit clear. Any other word is
                                    // scanned byte by byte.
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // (group - lastIndex).inv() ushr 31 is 1 only when group
                                        // equals lastIndex, so count is 8 for earlier groups and 7
                                        // for the last one.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        var slot = 0
                                        while (slot < count) {
                                            // A byte below 128 marks an occupied slot, whose
                                            // element sits at index group * 8 + slot.
                                            if ((word and 0xffL) < 128L) {
                                                pending.a(elements[(group shl 3) + slot] as Ob.A_2)
                                            }
                                            word = word shr 8
                                            slot += 1
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group += 1
                                }
                            }
                        } else {
                            pending.a(value as Ob.A_2)
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val composition = first as Q0.p_2
                val recorded = second as U.O_2?
                composition.z(arg)
                if (recorded != null) {
                    recorded.a(arg)
                }
                return Unit
            }
            20 -> {
                val recomposer = first as Q0.C0_2
                var cause = second as Throwable?
                var error = arg as Throwable?
                synchronized(recomposer.c) {
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException is dropped instead of being attached, so
                            // ordinary cancellation does not appear among the cause's suppressed
                            // errors.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                // Example: with an IOException as cause and an
                                // IllegalStateException as error, the cause is stored unchanged
                                // and carries the IllegalStateException in its suppressed list.
                                cause!!.addSuppressed(error!!)
                            }
                        }
                    } else {
                        cause = null
                    }
                    recomposer.e = cause
                    // e is assigned before the state moves to ShutDown.
                    recomposer.u.l(null, Q0.x0_2.ShutDown)
                }
                return Unit
            }
            21 -> {
                val anchors = first as List<*>
                val state = second as m0.E_2
                val delta = arg as Float
                // The anchor comes from o0 using the state's current value, falling back to n0
                // over the whole list.
                val cur = lb.l_2.o0((state.d.c as Q0.h0_2).g(), anchors) as j0.x_2?
                val target = cur ?: lb.l_2.n0(anchors) as j0.x_2?
                val result = if (target == null) 0.0f else -target.j.e(-delta)
                return result
            }
            22 -> {
                val orientation = first as d0.j1
                val state = second as ZoomState
                val pan = (arg as o1.b_2).a
                val scale = state.scale
                val offsetY = state.offsetY
                val viewportHeight = state.viewportHeight
                val offsetX = state.offsetX
                val viewportWidth = state.viewportWidth
                // At scale 1 or below, false is returned before the pan value is read.
                if (scale <= 1.0f) {
                    return false
                }
                // The pan packs x in its high 32 bits and y in its low 32 bits as raw float bits.
                val panX = Float.fromBits((pan shr 32).toInt())
                val panY = Float.fromBits((pan and 0xffffffffL).toInt())
                val canPan: Boolean
                if (orientation == d0.j1.Horizontal) {
                    val base = (state.contentWidth as Q0.h0_2).g()
                    val start = max(0.0f, (state.scale * base - (viewportWidth as Q0.h0_2).g()) / 2.0f)
                    // start is half the amount by which the scaled content exceeds the viewport,
                    // never negative, and bias adds a fifth of the viewport. Example: scale 2,
                    // content 500 and viewport 800 give start 100 and bias 160 + 100 = 260.
                    val bias = (viewportWidth as Q0.h0_2).g() * 0.2f + start
                    // at an edge the gesture is left to the parent
                    val atEdge = if (abs(offsetX.g() - bias) < 10.0f) {
                        // Near +bias, the edge needs |panY| of at most 10 and a non-negative panX.
                        // Near -bias, the same holds with a non-positive panX.
                        !(abs(panY) > 10.0f) && !(panX < 0.0f)
                    } else {
                        abs(offsetX.g() + bias) < 10.0f && !(abs(panY) > 10.0f) && !(panX > 0.0f)
                    }
                    canPan = !atEdge
                } else {
                    val base = (state.contentHeight as Q0.h0_2).g()
                    val start = max(0.0f, (state.scale * base - (viewportHeight as Q0.h0_2).g()) / 2.0f)
                    val bias = (viewportHeight as Q0.h0_2).g() * 0.2f + start
                    // Vertically, the edge needs offsetY within 10 of +bias with panY above 0, or
                    // within 10 of -bias with panY below 0.
                    val atEdge = abs(offsetY.g() - bias) < 10.0f && panY > 0.0f
                        || abs(offsetY.g() + bias) < 10.0f && panY < 0.0f
                    canPan = !atEdge
                }
                return canPan
            }
            23 -> {
                val name = second as String
                val invalidState = first as Q0.a0_2
                val length = name.length
                // Lengths of 3 through 20 count as valid. The argument is ignored, since the name
                // was captured at construction.
                val invalid = length < 3 || name.length > 20
                invalidState.value = invalid
                return Unit
            }
            24 -> {
                val onSized = first as Function2<Any?, Any?, Any?>
                val sizeState = second as Q0.a0_2
                val offset = arg as o1.b_2
                val size = (sizeState.value as h2.l_2).a
                // The size is read from sizeState at call time, so each call reports whatever the
                // state currently holds.
                onSized.invoke(offset, h2.l_2(size))
                return Unit
            }
            25 -> {
                val scope = first as CoroutineScope
                val animatable = second as X.d_2
                val delta = arg as Float
                // Every delta launches a separate AnimateByOffset coroutine, so rapid deltas run
                // as independent launches.
                scope.launch(block = AnimateByOffset(animatable, delta, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            26 -> {
                val holder = first as X.J_2
                val entry = second as X.G_2
                holder.a.b(entry)
                holder.b.value = true
                // The returned effect carries the same holder and entry that were just added.
                return DisposableEffect(3, holder, entry)
            }
            27 -> {
                val scope = first as CoroutineScope
                val transition = second as X.B0_2
                // UNDISPATCHED runs the coroutine on the calling thread until its first
                // suspension, so it has already started when X.A0_2(0) is returned.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = X.z0_2(transition, null) as suspend CoroutineScope.() -> Unit,
                )
                return X.A0_2(0)
            }
            28 -> {
                val transition = first as X.B0_2
                val child = second as X.x0_2
                transition.i.add(child)
                // The returned effect carries the same transition and child that were just added
                // to transition.i.
                return DisposableEffect(6, transition, child)
            }
            else -> {
                val owner = first as K3.e_2
                val scope = second as CoroutineScope
                // The thread is captured when invoke runs, not when the dispatcher is constructed.
                val thread = Thread.currentThread()
                val action = X.D0_2(2, thread, scope)
                val observer = f1.t_2(action)
                (owner as X.h0_2).j0(observer)
                return ViewResult(6, owner)
            }
        }
    }
}
