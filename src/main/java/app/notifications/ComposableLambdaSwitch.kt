/*
 * Dispatches one Function3 implementation to one of many fixed bodies chosen by lambdaIndex, so
 * each instance acts as a single specific callback. Most branches cast p2 to Q0.k and p3 to an Int
 * flag word, then pass bits of that word to V. If V returns true, the branch emits text, a spacer,
 * a button or a list of option rows; if false, it only calls Y. Branches 7, 10, 12 and 23 also
 * read p1 and may set a bit in the flag word first. Branches 13 and 14 are predicates that return
 * a Boolean built from p3, while every other branch returns Unit.
 */
package app.notifications

import M0.E6
import androidx.datastore.preferences.protobuf.i0_2
import app.ui.actions.ActionButtons
import app.ui3.AccountScreensKt
import app.ui3.ProfileComposables
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources4
import app.action.ItemDisplay
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

// Several small lambdas share this class; lambdaIndex selects which body runs.
class ComposableLambdaSwitch(val lambdaIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1, p2 and p3 have no fixed meaning here. Each branch casts them to the types it needs, so a
     * caller that passes the wrong shape for the chosen lambdaIndex gets a ClassCastException at
     * the first cast rather than a default.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // lambdaIndex never changes after construction, so an instance always takes the same
        // branch. The branches are not in numeric order (0, then 15 to 28, then 1 to 14), so find
        // them by number rather than by position when editing.
        when (lambdaIndex) {
            0 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                // V gets the lowest bit of changed and a test on the bits in mask 0x11. For
                // changed = 16 the test is false, while for changed = 0 or 17 it is true. When V
                // returns false this block only calls Y and emits no text.
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Each block here that passes a literal string passes 6 in the slot after
                    // composer. Each block whose text comes through i0_2.x passes 0 there, as
                    // branch 15 does.
                    E6.b("Baby View:", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            15 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 15, 16 and 23 share this sequence: build a modifier and a measure
                    // policy, capture T's hash and m(), call h0, run l(nodeFactory) or r0, make
                    // five Q0.q_2 calls, emit the content, and call q(true). Keep that order and
                    // the final q(true) when editing any of them.
                    val modifier = h0.F0_2.x(h0.F0_2.c, h1.c_2.g, 2)
                    val measurePolicy = h0.q_2.d(h1.c_2.a, false)
                    // keyHash is taken from T before h0 runs, and it is written later through the
                    // J1.g.g call.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = J1.g.b
                    composerImpl.h0()
                    // S decides between l with the node factory and r0. Exactly one of the two
                    // runs before the Q0.q_2 calls.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    // Each of these calls pairs a value captured above with a different J1.g field
                    // (f, e, g, d). The F call for h takes no value.
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, keyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materializedModifier, J1.g.d)
                    // The text comes from StringResources2.centeredItemText. Its value is cast to
                    // Oc.G_2, so a resource of another type fails here with a ClassCastException.
                    E6.b(i0_2.x(StringResources2.centeredItemText.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
            16 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = h0.F0_2.x(h0.F0_2.c, h1.c_2.g, 2)
                    val measurePolicy = h0.q_2.d(h1.c_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, keyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materializedModifier, J1.g.d)
                    // Same structure as branch 15, but the text is a literal, so the slot after
                    // composer is 6 instead of 0.
                    E6.b("暂无反馈历史", null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 262142)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
            17 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 3, 6, 8, 11 and 17 have identical bodies, each passing 200 to
                    // VerticalSpacer. Branches 4 and 5 differ only in the value, 20 and 40.
                    AccountScreensKt.VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            18 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(i0_2.x(StringResources2.actionTextLabel.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            19 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(i0_2.x(StringResources.buttonText.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            20 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Branches 20 and 22 have identical bodies, and both read
                    // repeatedActionTextLabel.
                    E6.b(i0_2.x(StringResources2.repeatedActionTextLabel.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            21 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // StringResources4 supplies the text here, as it does in branches 26 and 27.
                    E6.b(i0_2.x(StringResources4.actionText.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            22 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(i0_2.x(StringResources2.repeatedActionTextLabel.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            23 -> {
                // Unlike the plain text branches, this one uses p1, as the padding for the outer
                // modifier.
                val paddingValues = p1 as h0.u0_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                // When the caller left the bits in mask 6 clear, they are filled from
                // h(paddingValues): 4 if it returns true, 2 otherwise. For changed = 0 this gives
                // 4 or 2, while a caller that already set either bit keeps its own value.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(paddingValues)) 4 else 2)
                }
                val composerImpl = composer as Q0.H_2
                // This test uses mask 0x13 and value 18 because the bits set above now take part.
                // For example, changed = 18 leaves the mask-6 bits alone, gives 18, so V sees
                // false and only Y runs; changed = 4 gives 4, so V sees true.
                if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
                    // paddingValues is applied to h1.o_2.a, and the result is chained with
                    // h0.F0_2.c. The measure policy comes from h0.w_2.a rather than the h0.q_2.d
                    // used in branches 15 and 16.
                    val modifier = h0.b_2.w(h1.o_2.a, paddingValues).then(h0.F0_2.c)
                    val measurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = h1.a_2.c(composer, modifier)
                    val nodeFactory = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, localMap, J1.g.e)
                    Q0.q_2.J(composer, keyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materializedModifier, J1.g.d)
                    // empty holds the sentinel from Q0.j_2.a. Each of the three handlers below is
                    // compared to it by identity (===), not by equals.
                    val empty = Q0.j_2.a
                    // S() returns a stored value. Only when that value is the sentinel is a new
                    // e_2(2) built and passed to o0; otherwise the returned object itself becomes
                    // the click handler.
                    var changePhoneClick = composerImpl.S()
                    if (changePhoneClick === empty) {
                        changePhoneClick = io.ktor.client.plugins.auth.e_2(2)
                        composerImpl.o0(changePhoneClick)
                    }
                    // The cast checks only that the object is a Function0. Its return type is not
                    // checked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    ItemDisplay.OptionItem(
                        "换绑手机号",
                        "手机号停机或者不用了，通过身份验证后重新登录或者换绑一个新手机号",
                        changePhoneClick as () -> Unit,
                        composer
                    )
                    // All three handlers are built the same way, from e_2 with argument 2, so the
                    // rows differ only in their two strings.
                    var recoverAccountClick = composerImpl.S()
                    if (recoverAccountClick === empty) {
                        recoverAccountClick = io.ktor.client.plugins.auth.e_2(2)
                        composerImpl.o0(recoverAccountClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ItemDisplay.OptionItem(
                        "找回账号",
                        "忘记了原来的账号，通过输入云朵号、实名信息或提交资料进行找回",
                        recoverAccountClick as () -> Unit,
                        composer
                    )
                    var lockAccountClick = composerImpl.S()
                    if (lockAccountClick === empty) {
                        lockAccountClick = io.ktor.client.plugins.auth.e_2(2)
                        composerImpl.o0(lockAccountClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ItemDisplay.OptionItem(
                        "锁定保护",
                        "手机丢失或怀疑账号被盗，及时锁定账号",
                        lockAccountClick as () -> Unit,
                        composer
                    )
                    // q(true) follows the three rows, matching the h0 call made before them.
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }
            24 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b("一键登录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            25 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b("选择其他登录方式", null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            26 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(i0_2.x(StringResources4.primaryButtonText.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            27 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(i0_2.x(StringResources4.secondaryButtonText.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            28 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // This branch calls StringResources.textButtonText() instead of reading a
                    // value field, and passes the result to i0_2.x without a cast.
                    E6.b(i0_2.x(StringResources.textButtonText(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            1 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // ComposeBindings.singletonLambda07 is read from a field, so no new function
                    // object is created on each call.
                    ActionButtons.PreviewMoreButton(ComposeBindings.singletonLambda07, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            2 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b("新生宝宝页", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            3 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    AccountScreensKt.VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            4 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    AccountScreensKt.VerticalSpacer(20, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            5 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    AccountScreensKt.VerticalSpacer(40, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            6 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    AccountScreensKt.VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            7 -> {
                // Branches 7, 10 and 12 have identical bodies. p1 is cast to j0.c_2 and passed
                // through j0.c_2.b before it reaches EmptyInboxState.
                val scope = p1 as j0.c_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                // Same flag fill as branch 23, using h(scope): 4 if it returns true, 2 if not, and
                // only when the mask-6 bits are clear.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(scope)) 4 else 2)
                }
                val composerImpl = composer as Q0.H_2
                // The 0x13 and 18 test sends changed = 18 to Y and sends changed = 2 or 4 to
                // EmptyInboxState.
                if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
                    ProfileComposables.EmptyInboxState(j0.c_2.b(scope), composer, 0, 0)
                } else {
                    composerImpl.Y()
                }
            }
            8 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    AccountScreensKt.VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            9 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b("私聊", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
            10 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(scope)) 4 else 2)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
                    ProfileComposables.EmptyInboxState(j0.c_2.b(scope), composer, 0, 0)
                } else {
                    composerImpl.Y()
                }
            }
            11 -> {
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    AccountScreensKt.VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }
            12 -> {
                val scope = p1 as j0.c_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Q0.H_2).h(scope)) 4 else 2)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
                    ProfileComposables.EmptyInboxState(j0.c_2.b(scope), composer, 0, 0)
                } else {
                    composerImpl.Y()
                }
            }
            13 -> {
                // p1 and p2 are unused here. p3 must be a Throwable, or this cast throws before
                // any check runs.
                val cause = p3 as Throwable
                // static read kept for class initialisation
                Ba.X_2.a
                // The type checks below test the result of Oa.b_2.b, except the
                // CancellationException check, which tests the original cause.
                val throwable = Oa.b_2.b(cause)
                // Returns false when the checked value is a Ba.Y_2, an Aa.a_2 or a
                // SocketTimeoutException, or when cause is a
                // java.util.concurrent.CancellationException. Any other Throwable yields true. For
                // example, a SocketTimeoutException gives false, and an IllegalStateException
                // gives true unless Oa.b_2.b returns one of the listed types for it.
                return(java.lang.Boolean.valueOf(
                    !((throwable is Ba.Y_2)
                        || (throwable is Aa.a_2)
                        || (throwable is SocketTimeoutException)
                        || (cause is CancellationException)
                    )
                ))
            }
            14 -> {
                // p3 must be a Na.c_2, and the Int read through f().a is the only input this
                // branch uses.
                val i = (p3 as Na.c_2).f().a // status value
                // True only for 500 through 599. For example, 503 gives true, while 499, 600 and
                // 404 all give false.
                return(java.lang.Boolean.valueOf(500 <= i && i < 600))
            }
            else -> {
                // Every lambdaIndex outside 0 to 28, including negative values, lands here and
                // shows closingActionTextLabel.
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(i0_2.x(StringResources2.closingActionTextLabel.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
            }
        }
        // Branches 13 and 14 return before this point. All other branches end here with Unit,
        // including those where V returned false.
        return Unit
    }
}
