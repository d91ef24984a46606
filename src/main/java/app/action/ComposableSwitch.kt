/*
 * Picks one of many small bodies by the integer kind given at construction, so a single class can
 * stand in for many different two-argument functions. Most kinds treat p1 as a composer and p2 as
 * an Int of changed flags. They pass bits of that Int to V, then either draw one element or call
 * Y. A few kinds read only p2 and return a value taken from it: a feedback id, the string itself,
 * or a field. Instances hold no state beyond kind, so the same kind always runs the same body.
 */
package app.action

import E0.H0
import M0.E6
import M0.d2
import androidx.datastore.preferences.protobuf.i0_2
import app.cache.relation.FeedbackWithOptionalUser
import app.category.CategoryScreen
import app.entity.Feedback
import app.icons.RewardUi
import app.strings.StringResources2
import app.strings.StringResources4
import app.ui.actions.ActionButtons
import app.ui.actions.ActionButtonsContent
import h0.A0_2
import h0.F0_2

/**
 * Shared implementation of several two-argument lambdas; [kind] selects which body runs.
 * Most bodies are composable content taking the composer and its changed flags.
 */
class ComposableSwitch(val kind: Int) :
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * The arity argument is dropped and only kind is kept, so two instances with equal kind behave
     * the same whatever arity they were given.
     */
    constructor(arity: Int, kind: Int) : this(kind)

    /**
     * Every kind from 0 through 28 has its own branch, and any value outside that range falls to
     * the else branch. A kind that expects a composer throws if p1 is not a Q0.k, and the flag
     * kinds throw if p2 is not an Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            5 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                // The first argument to V is the low bit of changed, and the second is true unless
                // the low two bits equal 2. For changed = 2, V gets 0 and false. For changed = 3
                // it gets 1 and true, and for changed = 0 it gets 0 and true. When V returns
                // false, Y runs instead of the text.
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // The text comes from labelText, resolved through i0_2.x. The two zeros and
                    // the 262142 at the end are passed unchanged, and kinds 8, 9, 0, 28 and 25
                    // repeat the same argument shape with other resources.
                    E6.b(i0_2.x(StringResources2.labelText.value, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            10 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // Kinds 10, 6 and 1 and the else branch run this same body, so changing the
                    // call here means changing all of them.
                    ActionButtons(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            17 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // Unlike kind 5, this text is built by i0_2.y from formattedText, with a
                    // one-element argument array holding the Int 6.
                    E6.b(i0_2.y(StringResources2.formattedText.value, arrayOf<Any>(6), composer), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            4 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // Emits an empty layout node that fills the available width
                    val modifier = h0.b_2.I(h0.b_2.I(F0_2.d(h1.o_2.a, 1.0f), h0.b_2.e), h0.b_2.g_2)
                    // The 54 is passed as this call's changed value. All five values used below
                    // are computed before h0 is called, and they are written through Q0.q_2 only
                    // after the node branch.
                    val measurePolicy = A0_2.a(h0.k.h, h1.c_2.B, composer, 54)
                    // The key is the Int hashCode of composerImpl.T, and it is later written with
                    // the J1.g.g key.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = J1.g.b
                    composerImpl.h0()
                    // nodeFactory is passed to l only when S is true; otherwise r0 runs and
                    // nodeFactory is not used for this call.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    // Four values are stored with J, each paired with a J1.g key, and the key
                    // J1.g.h goes through F with no value. The sequence ends with q(true).
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, compositeKeyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materializedModifier, J1.g.d)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            11 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // Two PublishRecord members go in as the first and third arguments, with 390
                    // and 250 as the trailing Int arguments.
                    M0.x_2.d(PublishRecord.topBarTitle, null, PublishRecord.topBarNavigationIcon, null, 0.0f,
                        null, null, null, composer, 390, 250)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            14 -> {
                val composer = p1 as Q0.k
                // Kinds 14, 22, 21, 23, 24 and 19 never read p2. Each calls a PublishRecord
                // function with the composer and Q0.q_2.M(1), so the caller's changed flags are
                // not passed on.
                PublishRecord.content(composer, Q0.q_2.M(1))
                Unit
            }

            22 -> {
                val composer = p1 as Q0.k
                PublishRecord.details(composer, Q0.q_2.M(1))
                Unit
            }

            21 -> {
                val composer = p1 as Q0.k
                PublishRecord.body(composer, Q0.q_2.M(1))
                Unit
            }

            7 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // Draws the icon returned by RewardUi.icon() through d2.b, with trailing
                    // values 48 and 12, rather than text.
                    d2.b(RewardUi.icon(), null, null, 0L, composer, 48, 12)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            8 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    E6.b(i0_2.x(StringResources4.messageText.value, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            9 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    E6.b(i0_2.x(StringResources4.descriptionText.value, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            23 -> {
                val composer = p1 as Q0.k
                PublishRecord.footer(composer, Q0.q_2.M(1))
                Unit
            }

            16 -> {
                // Kinds 16 and 15 ignore p1 and both yield a feedbackId. Kind 15 reaches it
                // through the feedback held in FeedbackWithOptionalUser, and the id is returned as
                // Any? instead of Unit.
                val item = p2 as Feedback
                item.feedbackId
            }

            15 -> {
                val item = p2 as FeedbackWithOptionalUser
                item.feedback.feedbackId
            }

            26 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // A fixed literal string is passed directly, with 6 in the slot where the
                    // resource-based text kinds pass 0. Kind 12 uses the same shape.
                    E6.b("请填写申诉理由", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            6 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    ActionButtons(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            0 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    E6.b(i0_2.x(StringResources4.titleText.value, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            13 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // CategoryScreen is called with null, the composer, 0 and 1, the trailing 1
                    // appearing only in this branch.
                    CategoryScreen(null, composer, 0, 1)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            28 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    E6.b(i0_2.x(StringResources2.subtitleText.value, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            24 -> {
                val composer = p1 as Q0.k
                PublishRecord.summary(composer, Q0.q_2.M(1))
                Unit
            }

            27 -> {
                // Returns whatever id.d.get() yields; a p2 that is not an H0 makes the cast throw.
                val id = p2 as H0
                id.d.get()
            }

            18 -> {
                val it = p2 as String
                // Acts as identity on strings: a String p2 comes back unchanged, while a null or
                // non-String p2 makes the cast throw.
                it
            }

            1 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    ActionButtons(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            3 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    // Unlike kinds 1, 6 and 10, this calls ActionButtonsContent with only the
                    // composer and 0.
                    ActionButtonsContent(composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                // Kind 2 draws nothing. Y runs when V returns false, and when V returns true the
                // body ends without further calls.
                if (!composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    composerImpl.Y()
                }
                Unit
            }

            25 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    E6.b(i0_2.x(StringResources2.hintText.value, composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            20 -> {
                val scope = p1 as d1.a_2
                val state = p2 as f1.o_2
                // Returns field c of the value f1.p_2.h produces for state. p1 must still be a
                // d1.a_2, or its cast throws before this line runs.
                f1.p_2.h(state).c
            }

            19 -> {
                val composer = p1 as Q0.k
                PublishRecord.header(composer, Q0.q_2.M(1))
                Unit
            }

            12 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    E6.b("请阅读并同意以下条款", null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }

            else -> {
                // Handles any kind below 0 or above 28 by drawing ActionButtons, exactly as kind 1
                // does.
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 0x1, (changed and 0x3) != 2)) {
                    ActionButtons(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
        }
    }
}
