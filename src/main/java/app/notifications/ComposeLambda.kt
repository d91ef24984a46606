/*
 * Runs one of several two-argument bodies picked by kind, each casting arg1, arg2, captured and
 * block to the types that branch expects. Kind 0 turns a number and a LikeType into a
 * LikeCommentAction for a Comment and hands it to Mb.E_2.A together with the repository scope.
 * Every other kind treats arg1 as a composer and arg2 as an Int of flag bits. Each of those
 * branches either runs its body or calls Y() on the composer, depending on those bits. Kinds 1, 2,
 * 5, 8 and 9 repeat the same order of calls on the composer: h0(), a choice between l and r0, the
 * Q0.q_2.J calls, then the content, then q(true).
 */
package app.notifications

import M0.E6
import M0.G5
import M0.T4_2
import M0.b7_2
import M0.t3_2
import M0.z4_2
import app.comment.audio.LikeCommentAction
import app.components.ContentBox
import app.entity.Comment
import app.entity.Log2
import app.content.FeedCacheQuery
import app.reaction.LikeType
import app.repository.CommentRepository
import app.tags.Tag2
import java.util.ArrayList
import kotlin.Function2
import kotlin.Unit

/**
 * Shared two-argument lambda body; [kind] selects which body runs and
 * [captured] and [block] are the values it closes over.
 */
class ComposeLambda(
    val kind: Int,
    val captured: Any?,
    val block: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Returns Unit in every branch, so any result must come from the calls' side effects. A kind
     * whose captured, block or arguments have a different runtime type fails at the first cast
     * with ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        // Kinds 0 to 13 each have their own branch. Any other value, negative ones included, falls
        // through to the final else.
        when (kind) {
            0 -> {
                // The value is converted with toLong, so a fractional input is truncated: a Double
                // of 3.9 becomes 3.
                val value = (arg1 as Number).toLong()
                val likeType = arg2 as LikeType
                val route = captured as MessageSettingRoute
                val chatMessage = block as Comment
                // The repository comes from the captured route, and its scope must be a c3.a_2 or
                // the cast below throws.
                val commentRepository: CommentRepository = route.repository

                // The action carries the comment, the converted value and the like type, with null
                // as its fourth argument.
                Mb.E_2.A(
                    commentRepository.scope as c3.a_2,
                    null,
                    null,
                    LikeCommentAction(
                        chatMessage,
                        value,
                        likeType,
                        null,
                    ),
                    3,
                )
            }

            // Kind 1 lays out a single block of content, using the captured value only to test
            // whether it is null.
            1 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                // Worked bits: changed = 6 gives 6 and 3 = 2, so z is false and i is 0. changed =
                // 3 gives z true and i 1.
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                // Only when V returns true is the body run; otherwise Y() is called and nothing
                // below is built.
                if (composer.V(i, z)) {
                    var modifierD = h0.b_2.w(h1.o_2.a, M0.i_2.g_2)
                    // Alignment depends on whether the captured lambda is absent.
                    val boxScopeImpl: h1.h_2 = if (captured == null) h1.c_2.F else h1.c_2.G
                    // The modifier chain starts from h1.o_2.a with M0.i_2.g_2 applied, then adds
                    // the chosen alignment.
                    modifierD = modifierD.then(h0.U_2(boxScopeImpl))
                    // The cast checks only that block is a Function2; its argument types are not
                    // verified here.
                    val function2 = block as Function2<Q0.k, Int, Unit>
                    val measurePolicy =
                        h0.q_2.d(h1.c_2.a, false)
                    // These three values are read before h0() is called, and the later J and x
                    // calls reuse them.
                    val currentCompositeKeyHash = Q0.q_2.t(composer)
                    val compositionLocalMap = composer.m()
                    val modifierC = h1.a_2.c(composer, modifierD)

                    val function0 = J1.g.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(function0)
                    } else {
                        composer.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, compositionLocalMap, J1.g.e)
                    val function2I = J1.g.g
                    if (composer.S || composer.S() != currentCompositeKeyHash) {
                        A.r_2.x(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function2I,
                        )
                    }
                    // The modifier from h1.a_2.c is passed last, after the measure policy and the
                    // composition-local map.
                    Q0.q_2.J(composer, modifierC, J1.g.d)

                    // The content runs only after the setup calls above, with 0 as its second
                    // argument.
                    function2.invoke(composer, 0)

                    composer.q(true)
                } else {
                    composer.Y()
                }
            }

            // Kind 2 follows the same sequence as kind 1, but it builds a column policy and passes
            // a scope object to a three-argument content lambda.
            2 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                if (composer.V(i, z)) {
                    val colorTokens = M0.J_2.c
                    val colorTokens2 = M0.J_2.d
                    val modifierB =
                        h0.F0_2.a(h1.o_2.a, colorTokens, colorTokens2)
                    // captured must be an h0.u0_2. It is applied on top of the modifier that uses
                    // the two M0.J_2 color values.
                    val insets = captured as h0.u0_2
                    val modifierW = h0.b_2.w(modifierB, insets)

                    val arrangement = h0.k.e
                    val horizontallyCenteredAlignment = h1.c_2.B
                    val function3 = block as Function3<Any?, Q0.k, Int, Unit>
                    // The column policy is built from h0.k.e and h1.c_2.B, with the composer and
                    // the literal 54 as arguments.
                    val columnMeasurePolicy =
                        h0.A0_2.a(
                            arrangement,
                            horizontallyCenteredAlignment,
                            composer,
                            54,
                        )

                    val currentCompositeKeyHash = Q0.q_2.t(composer)
                    val compositionLocalMap = composer.m()
                    val modifierC = h1.a_2.c(composer, modifierW)

                    val function0 = J1.g.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(function0)
                    } else {
                        composer.r0()
                    }
                    Q0.q_2.J(composer, columnMeasurePolicy, J1.g.f)
                    Q0.q_2.J(composer, compositionLocalMap, J1.g.e)
                    val function2I = J1.g.g
                    if (composer.S || composer.S() != currentCompositeKeyHash) {
                        A.r_2.x(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function2I,
                        )
                    }
                    Q0.q_2.J(composer, modifierC, J1.g.d)

                    val columnScopeImpl = h0.D0_2.a
                    // The content receives h0.D0_2.a as its first argument and 6 as its flags.
                    function3.invoke(columnScopeImpl, composer, 6)

                    composer.q(true)
                } else {
                    composer.Y()
                }
            }

            // Kind 3 has no layout setup of its own; it forwards the j field of the captured b7_2,
            // together with block, to E6.a.
            3 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val z = (changed and 3) != 2
                composer as Q0.H_2
                if (composer.V(changed and 1, z)) {
                    val rootViewModel = captured as b7_2
                    val navHostController = block as a1.d_2
                    E6.a(
                        rootViewModel.j,
                        navHostController,
                        composer,
                        0,
                    )
                } else {
                    composer.Y()
                }
            }

            // Kind 4 draws a single element tagged "indicator", with a callback built from the
            // captured scope.
            4 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val boxScope = captured as Q0.Z0_2
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                if (composer.V(i, z)) {
                    val modifierL = H1.C_2.l(h1.o_2.a, "indicator")
                    // A new M0.T0_2 is built and passed to o0 only when h reports true for
                    // boxScope, or when S() returns the sentinel Q0.j_2.a. Otherwise the value
                    // from S() is used as it is.
                    val z2 = composer.h(boxScope)
                    var objS = composer.S()
                    if (z2 || objS === Q0.j_2.a) {
                        objS = M0.T0_2(boxScope, 1)
                        composer.o0(objS)
                    }
                    // The stored object must be castable to a one-argument function, or this cast
                    // throws.
                    val modifierS =
                        p1.F_2.s(modifierL, objS as (Any?) -> Unit)

                    val indicatorState = block as t3_2
                    // The element gets the modifier, the c field of the block's t3_2 and the value
                    // from T4_2.b, then goes to h0.q_2.a.
                    h0.q_2.a(
                        Z.z_2.f(
                            modifierS,
                            indicatorState.c,
                            T4_2.b(P0.O_2.d, composer),
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.Y()
                }
            }

            // Kind 5 uses the same box sequence as kind 1 and passes block as the first argument
            // of the captured content.
            5 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                if (composer.V(i, z)) {
                    val background = captured as a1.d_2
                    val pagerState = block as z4_2
                    val measurePolicy =
                        h0.q_2.d(h1.c_2.a, false)
                    val currentCompositeKeyHash = Q0.q_2.t(composer)
                    val compositionLocalMap = composer.m()
                    // There is no extra modifier here, so the base h1.o_2.a is passed straight to
                    // h1.a_2.c.
                    val modifierC = h1.a_2.c(composer, h1.o_2.a)
                    val function0 = J1.g.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(function0)
                    } else {
                        composer.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, compositionLocalMap, J1.g.e)
                    val function2I = J1.g.g
                    if (composer.S || composer.S() != currentCompositeKeyHash) {
                        A.r_2.x(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function2I,
                        )
                    }
                    Q0.q_2.J(composer, modifierC, J1.g.d)

                    // The content is called with the z4_2 value, the composer and 6.
                    background.invoke(pagerState, composer, 6)

                    composer.q(true)
                } else {
                    composer.Y()
                }
            }

            // Kind 6 forwards block to the captured function without any layout of its own.
            6 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                if (composer.V(i, z)) {
                    val pagerState = captured as a1.d_2
                    // A null block passes the nullable cast but then fails at !! with
                    // NullPointerException.
                    val boxScopeImpl = block as G5?
                    pagerState.invoke(boxScopeImpl!!, composer, 0)
                } else {
                    composer.Y()
                }
            }

            // Kind 7 calls the captured three-argument function with block, which must be an
            // ArrayList, then the composer and 0.
            7 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                if (composer.V(i, z)) {
                    (captured as Function3<Any?, Any?, Any?, Unit>).invoke(
                        block as ArrayList<*>,
                        composer,
                        0,
                    )
                } else {
                    composer.Y()
                }
            }

            // Kind 8 runs the box sequence around block, with a modifier built from the captured
            // Q0.a0_2.
            8 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                if (composer.V(i, z)) {
                    val pagerState = captured as Q0.a0_2
                    var objS = composer.S()
                    // The only test for rebuilding is the sentinel check. Unlike kinds 4, 9 and
                    // 11, no h(...) call is made on the captured value.
                    if (objS === Q0.j_2.a) {
                        objS = E0.L_2(pagerState, 3)
                        composer.o0(objS)
                    }
                    val modifierA =
                        H1.C_2.m(
                            h1.o_2.a,
                            (objS as (Any?) -> Unit),
                        )
                    // block is the content here and is called with just the composer and 0.
                    val background = block as a1.d_2
                    val measurePolicy =
                        h0.q_2.d(h1.c_2.a, false)
                    val currentCompositeKeyHash = Q0.q_2.t(composer)
                    val compositionLocalMap = composer.m()
                    val modifierC = h1.a_2.c(composer, modifierA)
                    val function0 = J1.g.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(function0)
                    } else {
                        composer.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, compositionLocalMap, J1.g.e)
                    val function2I = J1.g.g
                    if (composer.S || composer.S() != currentCompositeKeyHash) {
                        A.r_2.x(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function2I,
                        )
                    }
                    Q0.q_2.J(composer, modifierC, J1.g.d)

                    background.invoke(composer, 0)

                    composer.q(true)
                } else {
                    composer.Y()
                }
            }

            // Kind 9 is like kind 8, but captured is a String and the callback is a FeedCacheQuery
            // built from it with the number 12.
            9 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val pagerState = captured as String
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                if (composer.V(i, z)) {
                    // The query is rebuilt when h reports true for the string or when S() returns
                    // the sentinel. Otherwise the stored value is kept.
                    val z2 = composer.h(pagerState)
                    var objS = composer.S()
                    if (z2 || objS === Q0.j_2.a) {
                        objS = FeedCacheQuery(pagerState, 12)
                        composer.o0(objS)
                    }
                    // The callback is attached through R1.q_2.b, with false as its second
                    // argument.
                    val modifierB =
                        R1.q_2.b(
                            h1.o_2.a,
                            false,
                            objS as (Any?) -> Unit,
                        )
                    val background = block as a1.d_2
                    val measurePolicy =
                        h0.q_2.d(h1.c_2.a, false)
                    val currentCompositeKeyHash = Q0.q_2.t(composer)
                    val compositionLocalMap = composer.m()
                    val modifierC = h1.a_2.c(composer, modifierB)
                    val function0 = J1.g.b
                    composer.h0()
                    if (composer.S) {
                        composer.l(function0)
                    } else {
                        composer.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, compositionLocalMap, J1.g.e)
                    val function2I = J1.g.g
                    if (composer.S || composer.S() != currentCompositeKeyHash) {
                        A.r_2.x(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            function2I,
                        )
                    }
                    Q0.q_2.J(composer, modifierC, J1.g.d)

                    background.invoke(composer, 0)

                    composer.q(true)
                } else {
                    composer.Y()
                }
            }

            // Kind 10 calls the captured three-argument function with block, which must be an
            // N0.q0_2, then the composer and 6.
            10 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val z = (changed and 3) != 2
                val i = changed and 1
                composer as Q0.H_2
                if (composer.V(i, z)) {
                    val contentLambda = captured as Function3<Any?, Any?, Any?, Unit>
                    val emojiMarker = block as N0.q0_2
                    contentLambda.invoke(emojiMarker, composer, 6)
                } else {
                    composer.Y()
                }
            }

            // Kind 11 shows the text of the captured Log2 and clips it to 10 lines unless the
            // toggle state's value is true.
            11 -> {
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val marker = captured as Log2
                val onToggle = block as Q0.a0_2
                // These are the same two flag tests as the other branches, under different names.
                val modifierWhereScrollIs = (changed and 3) != 2
                val modifierWhereMaxStep2 = changed and 1
                composer as Q0.H_2
                if (composer.V(modifierWhereMaxStep2, modifierWhereScrollIs)) {
                    val modifierB = marker.text
                    val modifierBeforeApplyingMaxLine = p1.u_2.d
                    // composite starts as h1.o_2.a. It may be replaced below before it is chained
                    // onto the final modifier.
                    var composite: h1.r_2 = h1.o_2.a
                    // This chain is built from the first value of composite, so a later
                    // reassignment does not change it.
                    val composedModifier =
                        Z.z_2.f(
                            composite,
                            modifierBeforeApplyingMaxLine,
                            p1.F_2.b,
                        )
                    val maxLinesCollapsed = 10
                    // The chain is passed to h0.b_2.y together with the values 10 and 20.
                    val clipModifier =
                        h0.b_2.y(composedModifier, 10, 20)
                    // A new Tag2 is built for onToggle when h reports true for it or when S()
                    // returns the sentinel. Otherwise the value from S() is used.
                    val previousState = composer.h(onToggle)
                    var collapseCallback = composer.S()
                    if (previousState || collapseCallback === Q0.j_2.a) {
                        collapseCallback = Tag2(onToggle, 0)
                        composer.o0(collapseCallback)
                    }
                    // The callback must be castable to a no-argument function. It goes to Z.z_2.m
                    // along with false, two nulls and 15.
                    val defaultDialogShape =
                        Z.z_2.m(
                            clipModifier,
                            false,
                            null,
                            null,
                            collapseCallback as () -> Unit,
                            15,
                        )
                    // Text containing a newline replaces composite with the result of Z.z_2.w.
                    // Each branch opens with its own e0 key and closes with q(false). For "a\nb"
                    // the first branch runs; for "ab" composite stays h1.o_2.a.
                    if (marker.text.contains("\n")) {
                        composer.e0(-1106642550)
                        composite = Z.z_2.w(composite, Z.z_2.v(composer), false)
                        composer.q(false)
                    } else {
                        composer.e0(-1106639733)
                        composer.q(false)
                    }
                    // maxLines is Int.MAX_VALUE when onToggle.value is true and 10 otherwise. A
                    // value that is not a Boolean throws at the cast.
                    E6.b(
                        modifierB,
                        defaultDialogShape.then(composite),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        if (onToggle.value as Boolean) Int.MAX_VALUE else maxLinesCollapsed,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        245756,
                    )
                } else {
                    composer.Y()
                }
            }

            // Kinds 12, 13 and the else branch skip in a different way: they call Y() only when
            // the low two bits equal 2 and H() returns true.
            12 -> {
                val composer = arg1 as Q0.k
                // Because of short-circuit evaluation, H() is called only when the bits equal 2.
                // Flags of 3, for example, run the body without calling H().
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as Q0.H_2).H()) {
                    (composer as Q0.H_2).Y()
                } else {
                    // The function to call is the x field of the captured s4.m_2, and it receives
                    // block as an r4.i_2.
                    val modifier = (captured as s4.m_2).x
                    modifier.invoke(block as r4.i_2, composer, 0)
                }
            }

            // Kind 13 passes the captured d1.b_2 and the block content to ContentBox.show with
            // flags 0.
            13 -> {
                val composer = arg1 as Q0.k
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as Q0.H_2).H()) {
                    (composer as Q0.H_2).Y()
                } else {
                    val allowInput = captured as d1.b_2
                    val columnContent = block as a1.d_2
                    ContentBox.show(allowInput, columnContent, composer, 0)
                }
            }

            else -> {
                // This branch handles every kind not listed above, and captured must be an r4.i_2.
                val composer = arg1 as Q0.k
                val changed = (arg2 as Number).toInt()
                val currentComposer = captured as r4.i_2
                if ((changed and 3) == 2 && (composer as Q0.H_2).H()) {
                    (composer as Q0.H_2).Y()
                } else {
                    // The b field of the captured value must be an s4.h_2. Its w.e is then called
                    // with block, the captured value, the composer and 0.
                    val sc = currentComposer.b
                    (sc as s4.h_2).w.e(
                        block as W.n_2,
                        currentComposer,
                        composer,
                        0,
                    )
                }
            }
        }
    }
}
