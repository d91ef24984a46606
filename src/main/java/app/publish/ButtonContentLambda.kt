/*
 * Emits one piece of composable UI per call, chosen by the kind field, given a receiver, a
 * composer and an integer of changed flags. Most kinds show the text as a plain label, and one
 * wraps it as "+text▼". Kind 2 hosts web content built from the text and adds a progress indicator
 * while it loads. Kind 4 draws a text avatar fitted to its constraints, and kinds 7 and 8 place
 * the text inside an item-scoped box. Each branch reads its flags and either emits content or
 * calls impl.Y(). Objects are kept with impl.S() and impl.o0() and rebuilt only when their inputs
 * change or nothing is stored yet.
 */
package app.publish

import M0.E6
import M0.n4
import app.avatar.AvatarDrawLambda
import app.config.AppSettings
import app.lambda.SelectorLambda

/**
 * Both fields are set once, so an instance always takes the same branch. invoke casts the receiver
 * to the type its branch expects, so a receiver of another type throws ClassCastException.
 */
class ButtonContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; any value not matched by a case, such as 13 or -1, also falls
     * back to the plain label.
     */
    @JvmField
    val kind: Int

    /**
     * Shown as the label, passed to ui.state.D_2.a for kind 2, or drawn inside the avatar for kind
     * 4.
     */
    @JvmField
    val text: String

    constructor(kind: Int, text: String, marker: Boolean) {
        this.kind = kind
        this.text = text
    }

    /**
     * Stores the same two fields as the other constructor, with the arguments in the opposite
     * order.
     */
    constructor(text: String, kind: Int) {
        this.kind = kind
        this.text = text
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            // These kinds ignore the receiver and render text unchanged through label.
            0, 1, 5, 6, 9, 10, 11, 12 -> label(text, composerArg as Q0.k, changedArg as Int)
            2 -> {
                val insets = receiver as h0.u0_2
                val composer = composerArg as Q0.k
                var changed = changedArg as Int
                // When bits 6 hold nothing about the receiver, it ORs in 4 if impl.h(insets) is
                // true and 2 if false, so the test below can see the receiver's state.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(insets)) 4 else 2)
                }
                // Worked case: changed 18 gives 18 and 0x13 = 18, so parametersChanged is false;
                // changed 20 gives 16, so it is true.
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                val impl = composer as Q0.H_2
                // When impl.V returns false nothing is emitted, and the else branch calls impl.Y()
                // instead.
                if (impl.V(flags, parametersChanged)) {
                    val alignment = h1.c_2.a
                    val fillMaxSize = h0.F0_2.c
                    val webViewScrolling = AppSettings.useWebViewScrolling()
                    val modifierCompanion = h1.o_2.a
                    val contentModifier: h1.r_2
                    // With the setting on, the modifier is built from insets.c() alone. Otherwise
                    // it chains calls over a modifier from Z.z_2.v(composer) with the constants
                    // 100 and 10 and then the insets.
                    if (webViewScrolling) {
                        // Each path is bracketed by e0 with its own key and q(false), so the two
                        // paths use distinct group keys.
                        impl.e0(-855290589)
                        impl.q(false)
                        contentModifier = h0.b_2.A(modifierCompanion, 0.0f, insets.c(), 0.0f, 0.0f, 13)
                    } else {
                        impl.e0(-855280985)
                        contentModifier = h0.b_2.w(
                            h0.b_2.z(
                                h0.b_2.A(
                                    Z.z_2.w(modifierCompanion, Z.z_2.v(composer), true),
                                    0.0f, 0.0f, 0.0f, 100.0f, 7
                                ),
                                10.0f, 0.0f, 2
                            ),
                            insets
                        )
                        impl.q(false)
                    }
                    // The fill modifier comes first in the chain, and the branch-specific modifier
                    // is appended after it.
                    val boxModifier = fillMaxSize.then(contentModifier)
                    val measurePolicy = h0.q_2.d(alignment, false)
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = h1.a_2.c(composer, boxModifier)
                    val constructor = J1.g.b
                    // The node calls run in a fixed order. impl.S picks between building the node
                    // with the constructor and r0(), then the measure policy, locals, key hash and
                    // modifier are set, and q(true) below closes the node.
                    impl.h0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, locals, J1.g.e)
                    Q0.q_2.J(composer, keyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materialized, J1.g.d)
                    // The state is created from the text and handed to o5.b_2.c. Its c.value is
                    // then read to decide whether the progress indicator appears.
                    val webViewState = ui.state.D_2.a(text, composer)
                    o5.b_2.c(webViewState, fillMaxSize, false, null, null, null, composer, 56)
                    val loadingState = webViewState.c.value as j8.j_2
                    // Progress bar is shown only while the page is loading
                    if (loadingState is j8.i_2) {
                        impl.e0(-888104677)
                        val stateChanged = impl.j(loadingState)
                        var progress = impl.S()
                        // The progress function is rebuilt only when the loading state changed or
                        // the stored value is the sentinel Q0.j_2.a; otherwise the same
                        // SelectorLambda is reused.
                        if (stateChanged || progress === Q0.j_2.a) {
                            progress = SelectorLambda(29, loadingState)
                            impl.o0(progress)
                        }
                        n4.c(
                            progress as Function0<*>,
                            K1.L_2.v(h0.F0_2.d(modifierCompanion, 1.0f), "WebViewProgress"),
                            0L, 0L, 0, 0.0f, null, composer, 48, 124
                        )
                        impl.q(false)
                    } else {
                        impl.e0(-887873076)
                        impl.q(false)
                    }
                    // Closes the node opened by impl.h0() above.
                    impl.q(true)
                } else {
                    impl.Y()
                }
            }
            3 -> label("+$text\u25bc", composerArg as Q0.k, changedArg as Int)
            4 -> {
                val constraintsScope = receiver as h0.u_2
                val composer = composerArg as Q0.k
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(constraintsScope)) 4 else 2)
                }
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                val impl = composer as Q0.H_2
                if (impl.V(flags, parametersChanged)) {
                    val textMeasurer = U1.t_2.j(composer)
                    // The pairs sit in a fixed order (primary, secondary, tertiary).
                    // colorPairs.get therefore throws for any index outside 0 to 2.
                    val pairArray = arrayOfNulls<Pair<p1.u_2, p1.u_2>>(3)
                    val colorSchemeLocal = M0.D0_2.a
                    val schemeComposer = composer as Q0.H_2
                    val primaryContainer = (schemeComposer.a(colorSchemeLocal) as M0.C0_2).c
                    val primaryContainerColor = p1.u_2(primaryContainer)
                    val onPrimaryContainer = (schemeComposer.a(colorSchemeLocal) as M0.C0_2).d
                    val onPrimaryContainerColor = p1.u_2(onPrimaryContainer)
                    pairArray[0] = Pair(primaryContainerColor, onPrimaryContainerColor)
                    val secondaryContainer = (schemeComposer.a(colorSchemeLocal) as M0.C0_2).h
                    val secondaryContainerColor = p1.u_2(secondaryContainer)
                    val onSecondaryContainer = (schemeComposer.a(colorSchemeLocal) as M0.C0_2).i
                    val onSecondaryContainerColor = p1.u_2(onSecondaryContainer)
                    pairArray[1] = Pair(secondaryContainerColor, onSecondaryContainerColor)
                    val tertiaryContainer = (schemeComposer.a(colorSchemeLocal) as M0.C0_2).l
                    val tertiaryContainerColor = p1.u_2(tertiaryContainer)
                    val onTertiaryContainer = (schemeComposer.a(colorSchemeLocal) as M0.C0_2).m
                    val onTertiaryContainerColor = p1.u_2(onTertiaryContainer)
                    pairArray[2] = Pair(tertiaryContainerColor, onTertiaryContainerColor)
                    val colorPairs = com.bumptech.glide.c_2.J(pairArray)
                    val noInputs = arrayOfNulls<Any>(0)
                    // colorPairs is a new list on every call, so the index factory is recreated
                    // whenever impl.h reports it changed.
                    val listChanged = impl.h(colorPairs)
                    var indexFactory = impl.S()
                    val empty = Q0.j_2.a
                    if (listChanged || indexFactory === empty) {
                        indexFactory = ListSelectorLambda(colorPairs, 5)
                        impl.o0(indexFactory)
                    }
                    // One of the three color pairs, picked through a remembered index
                    val chosen = colorPairs.get(
                        (d1.j_2.f(noInputs, indexFactory as Function0<*>, composer, 0) as Number).toInt()
                    ) as Pair<*, *>
                    val background = (chosen.first as p1.u_2).a
                    val foreground = (chosen.second as p1.u_2).a
                    val constraints = (constraintsScope as h0.v_2).b
                    // Half of the smaller constraint dimension: constraints of 120 by 80 give a
                    // radius of 40.
                    val radius = Math.min(h2.a_2.i(constraints).toFloat(), h2.a_2.h(constraints).toFloat()) / 2.0f
                    val radiusChanged = impl.e(radius)
                    val name = text
                    // Only radius and name decide whether the font size is recomputed. The
                    // foreground colour used while measuring does not trigger it.
                    val sizeInputsChanged = radiusChanged or impl.h(name)
                    var fontSize = impl.S()
                    if (sizeInputsChanged || fontSize === empty) {
                        // Measures the text at 200 and scales the size so it fits the radius
                        val measuredText = U1.g(Ib.p_2.p1(1, name))
                        val baseSize = o5.b_2.r(200)
                        val weight = Y1.l_2.x
                        val measured = U1.W_2.a(
                            textMeasurer, measuredText,
                            U1.Y_2(foreground, baseSize, weight, 0L, 0, 0, 0L, 16777208),
                            false, 0, 0L, null, null, null, 2044
                        ).c
                        // The measured size packs two 32-bit values in one long, and the larger is
                        // kept. For example, 0x0000019000000064 unpacks to 400 and 100, giving
                        // 400.
                        val largest = Math.max((measured shr 32).toInt(), (measured and 0xffffffffL).toInt()).toFloat()
                        // Radius 40 and a largest side of 400 give 40 / 400 * 200 = 20. A zero
                        // measurement keeps the factor at 1 and the size at 200.
                        val scaled = o5.b_2.G(4294967296L, (if (largest > 0.0f) radius / largest else 1.0f) * 200.0f)
                        val wrapped = h2.o_2(scaled)
                        impl.o0(wrapped)
                        fontSize = wrapped
                    }
                    val fittedSize = (fontSize as h2.o_2).a
                    val fillMaxSize = h0.F0_2.c
                    // The draw lambda captures all six values, so a change in any of them creates
                    // a new AvatarDrawLambda.
                    val drawInputsChanged = impl.h(name) or impl.e(radius) or impl.g(foreground) or
                        impl.g(fittedSize) or impl.h(textMeasurer) or impl.g(background)
                    var drawer = impl.S()
                    if (drawInputsChanged || drawer === empty) {
                        val created = AvatarDrawLambda(name, radius, foreground, fittedSize, textMeasurer, background)
                        impl.o0(created)
                        drawer = created
                    }
                    // The drawer is attached to the fill modifier, and the result is emitted
                    // through h0.b_2.g.
                    h0.b_2.g(composer, m1.g.e(fillMaxSize, drawer as Function1<*, *>))
                } else {
                    impl.Y()
                }
            }
            7, 8 -> {
                val itemScope = receiver as j0.c_2
                val composer = composerArg as Q0.k
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(itemScope)) 4 else 2)
                }
                // Same flag test as the other branches: changed 18 skips to impl.Y() when impl.V
                // allows it.
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                val impl = composer as Q0.H_2
                if (impl.V(flags, parametersChanged)) {
                    // The box modifier comes from the item scope, so layout depends on the
                    // receiver passed in.
                    val rowModifier = j0.c_2.b(itemScope)
                    val measurePolicy = h0.q_2.d(h1.c_2.g, false)
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = h1.a_2.c(composer, rowModifier)
                    val constructor = J1.g.b
                    impl.h0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, locals, J1.g.e)
                    Q0.q_2.J(composer, keyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materialized, J1.g.d)
                    // The text gets the fixed colour p1.u_2.f, while label passes 0L for that
                    // argument.
                    val textColor = p1.u_2.f
                    E6.b(
                        text, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 384, 0, 262138
                    )
                    // Closes the node opened by impl.h0().
                    impl.q(true)
                } else {
                    impl.Y()
                }
            }
            else -> label(text, composerArg as Q0.k, changedArg as Int)
        }
        // Every branch emits through the composer and returns nothing useful, so the result is
        // always Unit.
        return Unit
    }

    private fun label(value: String, composer: Q0.k, changed: Int) {
        // Labels take no receiver and use mask 0x11. Changed 16 gives 16, so parametersChanged is
        // false; changed 17 gives 17, so it is true.
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val impl = composer as Q0.H_2
        if (impl.V(flags, parametersChanged)) {
            E6.b(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            impl.Y()
        }
    }
}
