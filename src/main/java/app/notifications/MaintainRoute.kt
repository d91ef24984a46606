/*
 * Dispatches one of thirty two-argument callbacks chosen by caseIndex, so a single class can stand
 * in for many different lambdas that each capture three values. The three captured objects are
 * stored untyped in first, second and third. They are cast to the branch's expected types only
 * when invoke runs, along with the two call arguments. Most branches treat the arguments as a
 * composer and an integer of flags. Some of these gate their work on V and call Y otherwise, while
 * others forward the captured values straight to a feature composable. The rest update shared Ref
 * holders, route an integer action to one of three callbacks, or measure a row of slots and return
 * the result of B.
 */
package app.notifications

import M0.E6
import M0.M4_2
import M0.O3_2
import M0.Z6_2
import M0.a4
import M0.e6_2
import M0.f4_2
import M0.f6_2
import M0.k6_2
import M0.l6_2
import M0.r4_2
import androidx.compose.ui.tooling.PreviewActivity
import app.cache.relation.CommentWithUser
import app.cache.relation.ContentWithAuthors
import app.chat.ui.ToggleIconContent
import app.chat.video.VideoPlayerComposables
import app.chat.video.VideoPlayerState
import app.comic.follow.ComposeLambda
import app.comic.follow.FollowComposables
import app.comment.audio.CommentComposables
import app.notifications.ActionCallbackAdapter
import app.chat.bubble.FeedState
import app.entity.ContentConfig
import app.content.ContentSection
import app.dashboard.DashboardComposables
import app.dashboard.DashboardEntry
import app.dashboard.DashboardIcons
import app.feed.FeedComposables
import app.feed.FilterComposables
import app.model.PageItem
import app.nav.NavHelper
import app.pages.PageComposables
import app.publish.PublishComposableLambda
import app.publish.PublishTexts
import app.publish.ToggleAction
import app.publish.UrlFieldSupport
import app.sections.SectionComposables
import app.ui.actions.ActionButtons
import app.ui.actions.ActionIconLambda
import app.ui3.ProfileComposables
import app.ui3.ProfileTitleLambda
import app.ui3.ProfileTopBarState
import coil3.compose.SingletonAsyncImageKt
import app.compose.dispatch.P1_2
import app.compose.dispatch.S1_2
import java.util.Arrays
import kotlin.jvm.internal.Ref

/**
 * Holds the three captured values for one branch. The primary constructor's first parameter is
 * accepted but not stored, and the secondary constructor below fills it with 0. Because the values
 * are typed Any?, a mismatch between caseIndex and what was captured only shows up as a
 * ClassCastException inside invoke.
 */
class MaintainRoute(unusedIndex: Int, caseIndex: Int, first: Any?, second: Any?, third: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a specific case, and every other value,
     * including negatives, falls through to the final DashboardEntryRow branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The meaning of the three captured values depends entirely on caseIndex: the same field holds
     * a String in one case and a Ref holder in another.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    init {
        // Only caseIndex and the three values are kept; unusedIndex is dropped here.
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Returns Unit for every branch except case 10, which returns whatever composer.B produces.
     * The meaning of arg1 and arg2 changes per branch. They are usually a composer and an int of
     * flags, but an Int pair in case 14, a Float in cases 17 and 27, and a scope with constraints
     * in case 10.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        // Read once up front and shared by several branches as a base argument; cases 25 and 26
        // declare their own local named modifier that shadows it.
        val modifier = h1.o_2.a
        // Marker compared by identity against the value returned by S. Seeing it means nothing has
        // been stored yet, so the branch must build the object and store it with o0.
        val emptySlot = Q0.j_2.a
        val unitValue = Unit
        when (caseIndex) {
            0 -> {
                val commentWithUser = first as CommentWithUser?
                val lambdaHandler = second as Gb.f_2
                val presentationParams = third as MessageSettingRoute
                val composer = arg1 as Q0.k
                val extraFlags = arg2 as Int
                val composerImpl = composer as Q0.H_2
                // The first argument is bit 0 of extraFlags and the second is whether the low two
                // bits differ from 2. For extraFlags = 2 this passes 0 and false; for extraFlags =
                // 3 it passes 1 and true. When V returns false the whole body is skipped and Y is
                // called instead.
                if (composerImpl.V(extraFlags and 1, (extraFlags and 3) != 2)) {
                    // A null comment still calls e0 with its own key and then q(false), so both
                    // branches make the same pair of calls.
                    if (commentWithUser != null) {
                        composerImpl.e0(-1920974618)
                        val lambdaImpl = lambdaHandler as Function1<*, *>
                        val body2 = commentWithUser.comment.id
                        // The SheetPresentationEntry is rebuilt only when j reports a change in
                        // presentationParams or the slot still holds the empty marker. Otherwise
                        // the instance returned by S is reused.
                        val changed = composerImpl.j(presentationParams)
                        var cur = composerImpl.S()
                        if (changed || cur === emptySlot) {
                            cur = SheetPresentationEntry(0, presentationParams)
                            composerImpl.o0(cur)
                        }
                        val body3 = cur as zb.g
                        val smth = presentationParams.contentModifier
                        // The comment id is passed separately from the whole CommentWithUser, an
                        // empty list fills the fourth parameter, and 0xC00 and 0x1C0 are the
                        // trailing integer arguments.
                        CommentComposables.CommentItem(commentWithUser, lambdaImpl, body2, emptyList<Any>(), body3, smth, false, null, null, composer, 0xC00, 0x1C0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-1920493157)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            1 -> {
                // pagingState and paginationState are shared mutable holders. Each call advances
                // pagingState, and the change persists to the next call through the same Ref.
                val pagingState = first as Ref.LongRef
                val pagingDataParams = second as B0.S_2
                val paginationState = third as Ref.LongRef
                val stateController = arg1 as D1.w_2
                val paginationEvent = arg2 as o1.b_2
                // newOffset combines the previous stored value with the event's a field through
                // o1.b_2.g. It is written back before use, so the second g call below already sees
                // the updated holder.
                val newOffset = o1.b_2.g(pagingState.element, paginationEvent.a)
                pagingState.element = newOffset
                // The value passed to A combines the other holder's value with the new offset;
                // paginationState itself is only read in this branch.
                pagingDataParams.A(app.keyboard.options.U_2.Cursor, o1.b_2.g(paginationState.element, newOffset))
                // The controller's a runs only when u accepts the value from n. The 9 is sent to j
                // only when j is non-null; a null j skips that step.
                if (pagingDataParams.u(pagingDataParams.n())) {
                    stateController.a()
                    val renderer = pagingDataParams.j
                    when {
                        renderer != null -> {
                            val attrsBlock = renderer as y1.c_2
                            attrsBlock.a(9)
                        }
                        else -> {}
                    }
                }
                return unitValue
            }
            2 -> {
                val adId = first as String
                val label: Q0.Z0_2 = second as Q0.a0_2
                val labelText: Q0.Z0_2 = third as Q0.a0_2
                val composer = arg1 as Q0.k
                val flagIsChecked = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(flagIsChecked and 1, (flagIsChecked and 3) != 2)) {
                    val gesture = h0.A0_2.a(h0.k.a, h1.c_2.A, composer, 0)
                    // Collects a hash of T, the value of m and a value built from modifier, then
                    // calls h0. If S is true, l runs with J1.g.b; otherwise r0 runs. Each
                    // following J or F call pairs one value with a J1.g member, and the q(true)
                    // further down closes what h0 opened.
                    val snapKey = composerImpl.T.hashCode()
                    val scrollBehavior = composerImpl.m()
                    val timePickerState = h1.a_2.c(composer, modifier)
                    val snapApplier = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(snapApplier)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, gesture, J1.g.f)
                    Q0.q_2.J(composer, scrollBehavior, J1.g.e)
                    Q0.q_2.J(composer, snapKey, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, timePickerState, J1.g.d)
                    // The text in labelText is emitted only while label holds true. Both branches
                    // call e0 with their own key and share the single q(false) after the if.
                    val flag = label.value as Boolean
                    if (flag) {
                        composerImpl.e0(-820252256)
                        val value = labelText.value as String
                        E6.b(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x3FFFE)
                    } else {
                        composerImpl.e0(342000179)
                    }
                    composerImpl.q(false)
                    // Receives the length of the captured adId string and the constant 300, so a
                    // 12-character string gives CharacterCounter(12, 300, 0, composer).
                    ProfileComposables.CharacterCounter(adId.length, 300, 0, composer)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            3 -> {
                var factoryBlockLocal = first as Function1<*, *>
                val lambdaBlockLocal1 = second as Function1<*, *>
                val lambdaBlockLocal2 = third as Function1<*, *>
                val composer = arg1 as Q0.k
                val extraFlags = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((extraFlags and 1), (extraFlags and 3) != 2)) {
                    // The non-short-circuit or makes all three h calls run on every pass, even
                    // when an earlier one already reported a change. If any reports one, or the
                    // slot is empty, a new LambdaWrapper tagged 2 replaces the stored one.
                    val reqCount = composerImpl.h(factoryBlockLocal) or composerImpl.h(lambdaBlockLocal1) or composerImpl.h(lambdaBlockLocal2)
                    var cur1 = composerImpl.S()
                    if (reqCount || cur1 === emptySlot) {
                        cur1 = LambdaWrapper(factoryBlockLocal, lambdaBlockLocal1, lambdaBlockLocal2, 2)
                        composerImpl.o0(cur1)
                    }
                    val body = cur1 as Function0<*>
                    // The primary button label from ActionCallbackAdapter fills the tenth
                    // parameter, with 0x30000000 and 510 as the trailing integer arguments.
                    r4_2.b(body, null, false, null, null, null, null, null, null, ActionCallbackAdapter.primaryButtonLabel, composer, 0x30000000, 510)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            4 -> {
                val feedState = first as FeedState
                val e = second as Function1<*, *>
                val f = third as Function1<*, *>
                val composer = arg1 as Q0.k
                val extraFlags = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((extraFlags and 1), (extraFlags and 3) != 2)) {
                    // Same caching rule as case 3, but feedState is checked with j while the two
                    // lambdas use h, and the wrapper is built with tag 1.
                    val reqCount = composerImpl.j(feedState) or composerImpl.h(e) or composerImpl.h(f)
                    var cur1 = composerImpl.S()
                    if (reqCount || cur1 === emptySlot) {
                        cur1 = LambdaWrapper(feedState, e, f, 1)
                        composerImpl.o0(cur1)
                    }
                    val body = cur1 as Function0<*>
                    // Calls r4_2.y rather than r4_2.b, with fewer leading null parameters and the
                    // secondary label in seventh position.
                    r4_2.y(body, null, false, null, null, null, ActionCallbackAdapter.secondaryButtonLabel, composer, 0x30000000, 510)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            5 -> {
                val itemsList = first as List<*>
                val config = second as ContentConfig
                val f2 = third as Function1<*, *>
                val composer = arg1 as Q0.k
                val extraFlags = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((extraFlags and 1), (extraFlags and 3) != 2)) {
                    // The ContentLambda tagged 2 is rebuilt on every pass and wrapped by a1.i_2.d
                    // under the fixed key -1355176084. M4_2.c then receives it as its third
                    // argument.
                    val content = ContentLambda(itemsList, config, f2, 2)
                    val cur1 = a1.i_2.d(-1355176084, content, composer)
                    M4_2.c(null, 0.0F, cur1, composer, 384, 3)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            6 -> {
                val url = first as String
                val cb = second as Function1<*, *>
                val desc = third as String
                val composer = arg1 as Q0.k
                val flagsVal = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((flagsVal and 1), (flagsVal and 3) != 2)) {
                    // Same opening sequence as case 2, but built from h0.w_2 with h0.k.c and
                    // h1.c_2.F, where case 2 uses h0.A0_2 with h0.k.a and h1.c_2.A.
                    val gesture = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val snapKey = composerImpl.T.hashCode()
                    val scrollBehavior = composerImpl.m()
                    val timePickerState = h1.a_2.c(composer, modifier)
                    val snapApplier = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(snapApplier)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, gesture, J1.g.f)
                    Q0.q_2.J(composer, scrollBehavior, J1.g.e)
                    Q0.q_2.J(composer, snapKey, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, timePickerState, J1.g.d)
                    // The ValueChangeLambda tagged 3 is cached against cb only. desc does not
                    // affect it, because desc is captured by UrlFieldSupport, which is rebuilt
                    // every pass.
                    val reqCount = composerImpl.h(cb)
                    var cur1 = composerImpl.S()
                    if (reqCount || cur1 === emptySlot) {
                        cur1 = ValueChangeLambda(3, cb)
                        composerImpl.o0(cur1)
                    }
                    val onClick = cur1 as Function1<*, *>
                    val panelContent = UrlFieldSupport(desc, cb)
                    val c = a1.i_2.d(1545067214, panelContent, composer)
                    // url and the cached onClick are the first two arguments,
                    // PublishTexts.urlLabel fills the sixth, and the wrapped UrlFieldSupport
                    // content fills the eighth.
                    a4.a(url, onClick, null, false, null, PublishTexts.urlLabel, null, c, null, null, null, false, 0, 0, null, null, composer, 0x30180000, 0, 8388028)

                    // The preview image is only shown for web addresses
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        composerImpl.e0(-46852099)
                    } else {
                        composerImpl.e0(-47214396)
                        // An 8 passed through h0.F0_2.f goes to h0.b_2.g before the image. The
                        // image's size argument comes from h0.F0_2.d with 1.0 followed by
                        // h0.F0_2.f with 200.
                        h0.b_2.g(composer, h0.F0_2.f(modifier, 8f))
                        val color = h0.F0_2.d(modifier, 1.0f)
                        val size = h0.F0_2.f(color, 200f)
                        SingletonAsyncImageKt.AsyncImage_10Xjiaw(url, "\u9884\u89c8", size, null, null, null, H1.j_2.b, 0.0F, null, 0, false, composer, 0x1801B0, 0, 0x7B8)
                    }
                    // q(false) closes whichever e0 the if chose; q(true) then closes what h0
                    // opened.
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            7 -> {
                var ctx = first as a1.d_2
                val size = second as h1.r_2
                val bgColor = third as a1.d_2
                val composer = arg1 as Q0.k
                val flagsVal = arg2 as Int
                // Forwards the three captured values straight to M0.C_2.b with no V check. 1 or
                // 0x186 evaluates to 0x187 (391) before M is applied.
                M0.C_2.b(ctx, size, bgColor, composer, Q0.q_2.M(1 or 0x186))
                return unitValue
            }
            8 -> {
                val drawable = first as Function2<*, *, *>
                val size = second as a1.d_2
                val bgColor = third as h0.u0_2
                val composer = arg1 as Q0.k
                val flagsValue = arg2 as Int
                // 1 or 0 is simply 1, so M receives 1 here.
                M4_2.b(drawable, size, bgColor, composer, Q0.q_2.M(1 or 0))
                return unitValue
            }
            9 -> {
                var layout = first as A5.a_2
                val size = second as h1.r_2
                val brush = third as a1.d_2
                val canvas = arg1 as Q0.k
                val auxFlags = arg2 as Int
                // Same 0x187 value as case 7, passed to r4_2.t together with the layout, size and
                // brush.
                val m = Q0.q_2.M(1 or 0x186)
                r4_2.t(layout, size, brush, canvas, m)
                return unitValue
            }
            10 -> {
                var info = first as a1.d_2
                val tabData = second as Function2<*, *, *>
                val childConfigVal = third as Function3<*, *, *, *>
                val composer = arg1 as H1.x0_2
                val constraints = arg2 as h2.a_2
                // maxVal is derived from the incoming constraints. It is both split across the
                // slots and handed back to B as the first size argument.
                val maxVal = h2.a_2.i(constraints.a)
                // f returns the list registered under l6_2.Tabs for info, and every later loop
                // works off this list.
                val topBarSlot = composer.f(l6_2.Tabs, info)
                val topBarSlotCount = topBarSlot.size
                val selectedIndexVal = Ref.IntRef()
                when {
                    // Each slot gets an equal integer share: maxVal 1080 over 4 slots gives 270,
                    // and 1000 over 3 gives 333. With no slots the share stays 0, no division
                    // happens and all loops are empty.
                    topBarSlotCount > 0 -> {
                        selectedIndexVal.element = maxVal / topBarSlotCount
                    }
                    else -> {}
                }
                var maxHeight = 0
                val topBarIla = topBarSlot.size
                // Asks every slot for c at the shared width and keeps the largest answer, so every
                // slot later gets the same height. Results of 40, 56 and 48 give a row height of
                // 56.
                for (i in 0 until topBarIla) {
                    val measurable: H1.t_2 = topBarSlot[i] as H1.U_2
                    val rowSubs = measurable.c(selectedIndexVal.element)
                    maxHeight = Math.max(rowSubs, maxHeight)
                }
                val tabIndexValue = maxHeight
                val tabSizeConcreteCollection = ArrayList<Any?>(topBarSlot.size)
                val tabRowRepeatCount = topBarSlot.size
                for (i in 0 until tabRowRepeatCount) {
                    val placeable = topBarSlot[i] as H1.U_2
                    val sec20 = selectedIndexVal.element
                    // Builds constraints from the share given twice and the row height given
                    // twice, for example a(270, 270, 56, 56). The results of A are collected in
                    // slot order.
                    val constraints2 = h2.a_2.a(sec20, sec20, tabIndexValue, tabIndexValue)
                    tabSizeConcreteCollection.add(placeable.A(constraints2))
                }
                val tabSizesArray = ArrayList<Any?>(topBarSlotCount)
                for (j in 0 until topBarSlotCount) {
                    val tabLabel = topBarSlot[j] as H1.U_2
                    // Takes the smaller of the slot's x at the row height and the share, passes it
                    // through N, and subtracts twice e6_2.b.
                    val contentWidth = composer.N(Math.min(tabLabel.x(tabIndexValue), selectedIndexVal.element)) - e6_2.b * 2
                    var obj = h2.f_2(contentWidth)
                    val xOffset = h2.f_2(24f)
                    // Any value below 24 is raised to 24, so even a negative contentWidth after
                    // the subtraction yields 24.
                    if (obj.compareTo(xOffset) < 0) {
                        obj = xOffset
                    }
                    // Each entry records N of the share times the slot index, N of the share, and
                    // the clamped width. With a share of 270, slot 2 gets N(270) * 2 as its first
                    // value.
                    tabSizesArray.add(f6_2(composer.N(selectedIndexVal.element) * j, composer.N(selectedIndexVal.element), obj.a))
                }
                // k6_2 receives the results of A, the entries from the loop above and the original
                // inputs. It is handed to B together with maxVal and the row height.
                val switchBlock = k6_2(tabSizeConcreteCollection, composer, tabData, selectedIndexVal, constraints, tabIndexValue, childConfigVal, tabSizesArray, maxVal)
                // The only branch whose return value is not Unit.
                return composer.B(maxVal, tabIndexValue, lb.r_2.a, switchBlock)
            }
            11 -> {
                val viewModel = first as androidx.lifecycle.x_2
                val lifecycleState = second as Function1<*, *>
                val pagingState = third as Function0<*>
                val composer = arg1 as Q0.k
                val cur = arg2 as Int
                // Forwards the three captured values to N0.k.c with the fixed M(1).
                N0.k.c(viewModel, lifecycleState, pagingState, composer, Q0.q_2.M(1))
                return unitValue
            }
            12 -> {
                val dateRange = first as Yb.o_2
                val idx = second as Function1<*, *>
                val screenDensity = third as h1.r_2
                val composer = arg1 as Q0.k
                val size = arg2 as Int
                // Forwards the captured range, callback and h1.r_2 value to DateSelector with the
                // fixed M(385).
                ProfileComposables.DateSelector(dateRange, idx, screenDensity, composer, Q0.q_2.M(385))
                return unitValue
            }
            13 -> {
                var lightSpecular = first as ProfileTopBarState
                val material = second as K1.X_2
                val materialValue = third as String
                val composer = arg1 as Q0.k
                val pt2 = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((pt2 and 1), (pt2 and 3) != 2)) {
                    // Two contents are each wrapped by a1.i_2.d under their own key. One is
                    // ProfileTitleLambda over the ProfileTopBarState; the other is a
                    // PublishComposableLambda tagged 5 over material and materialValue.
                    val startupConfig = ProfileTitleLambda(lightSpecular)
                    val cur1 = a1.i_2.d(-725729962, startupConfig, composer)
                    val backColor = ProfileComposables.navigationIcon
                    val foreColor = PublishComposableLambda(5, material, materialValue)
                    val beforeContent = a1.i_2.d(-344508095, foreColor, composer)
                    // The title content goes first, the profile navigation icon third and the
                    // second wrapped content fourth, with 3462 and 242 as trailing integers.
                    M0.x_2.d(cur1, null, backColor, beforeContent, 0F, null, null, null, composer, 3462, 242)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            14 -> {
                val downloadItem = first as Q0.Z_2
                val onCancel = second as Q0.Z_2
                val onRetry = third as Q0.Z_2
                val actionType = arg1 as Int
                val taskId = arg2 as Int
                // Routes on arg1: 0 calls onCancel, 1 calls onRetry and 2 calls downloadItem, each
                // passing arg2 to h. Any other arg1 does nothing. Each holder is cast to Q0.h0_2
                // at the call, so a holder of another type throws only when its case is hit.
                when (actionType) {
                    0 -> {
                        (onCancel as Q0.h0_2).h(taskId)
                    }
                    1 -> {
                        (onRetry as Q0.h0_2).h(taskId)
                    }
                    2 -> {
                        (downloadItem as Q0.h0_2).h(taskId)
                    }
                    else -> {}
                }
                return unitValue
            }
            15 -> {
                val videoData = first as Mb.B_2
                val sheetState = second as M0.k1_2
                val configuration = third as r4.z_2
                val composer = arg1 as Q0.k
                val flags = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((flags and 1), (flags and 3) != 2)) {
                    val windowInsetsCache = h0.S0_2.w
                    // The color passed to O3_2.a is the g field of h0.f_2.e for this composer. Its
                    // content is a ContentLambda tagged 6 over the three captured values.
                    val containerColor = h0.f_2.e(composer).g
                    val content = a1.i_2.d(-699603071, ContentLambda(videoData, sheetState, configuration, 6), composer)
                    O3_2.a(null, null, 0L, 0L, 0F, containerColor, content, composer, 0x180000)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            16 -> {
                val yawDegrees = first as Function0<*>
                val deltaY = second as VideoPlayerState
                val content: Q0.Z0_2 = third as Q0.a0_2
                val composer = arg1 as Q0.k
                val composedFrameNumber = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((composedFrameNumber and 1), (composedFrameNumber and 3) != 2)) {
                    // layer combines h0.F0_2.c with two p1 values. It then goes through R1.q_2.b
                    // with the cached function, and K1.L_2.v attaches the string ChatVideoDialog.
                    val layer = Z.z_2.f(h0.F0_2.c, p1.u_2.b, p1.F_2.b)
                    var renderer = composerImpl.S()
                    when {
                        // Unlike the other cached values, this Zb.U_2(13) has no change check. It
                        // is built once when the slot is empty and reused on every later pass.
                        renderer === emptySlot -> {
                            renderer = Zb.U_2(13)
                            composerImpl.o0(renderer)
                        }
                    }
                    val paintFactory = R1.q_2.b(layer, false, renderer as Function1<*, *>)
                    val meshData = K1.L_2.v(paintFactory, "ChatVideoDialog")
                    val render = h1.c_2.g
                    val xyz = h0.q_2.d(render, false)
                    val scope = composerImpl.T.hashCode()
                    val simplex = composerImpl.m()
                    val smth = h1.a_2.c(composer, meshData)
                    val patch = J1.g.b
                    composerImpl.h0()
                    when {
                        composerImpl.S -> composerImpl.l(patch)
                        else -> composerImpl.r0()
                    }
                    Q0.q_2.J(composer, xyz, J1.g.f)
                    Q0.q_2.J(composer, simplex, J1.g.e)
                    Q0.q_2.J(composer, scope, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, smth, J1.g.d)
                    val betaPitchValue = content.value as String
                    // The text is shown while content holds no characters; as soon as it holds
                    // any, VideoPlayer takes its place. Each branch calls e0 with its own key and
                    // closes it with q(false).
                    if (betaPitchValue.length == 0) {
                        composerImpl.e0(1409929900)
                        E6.b("\u52a0\u8f7d\u4e2d...", null, p1.u_2.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0x186, 0, 0x3FFFA)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1409880548)
                        VideoPlayerComposables.VideoPlayer(composer, 0)
                        composerImpl.q(false)
                    }
                    val font = h1.c_2.c
                    val tint = h0.t_2.a
                    // The close button is aligned with h1.c_2.c and the toggle button below with
                    // h1.c_2.y, both offset by 16 through h0.b_2.x.
                    val curAlignment = tint.align(modifier, font)
                    val scale = h0.b_2.x(curAlignment, 16F)
                    val iconColor = p1.u_2.e
                    val onDismiss = p1.u_2(iconColor)
                    // yawDegrees is passed as the fifth argument, with p1.u_2 built from p1.u_2.e
                    // as the fourth.
                    ActionButtons.CloseButton(scale, false, null, onDismiss, yawDegrees, composer, 0xC00, 0x16)
                    val delta = deltaY.toggledState.value as Boolean
                    // The ToggleAction is rebuilt when i reports a change in delta or h reports a
                    // change in deltaY, so a flipped toggle state yields a new action holding the
                    // new boolean.
                    val stateChanged = composerImpl.i(delta)
                    val factoryQueryResult = composerImpl.h(deltaY)
                    val orValue = stateChanged or factoryQueryResult
                    var outState = composerImpl.S()
                    when {
                        orValue || outState === emptySlot -> {
                            outState = ToggleAction(delta, deltaY)
                            composerImpl.o0(outState)
                        }
                    }
                    val align = tint.align(modifier, h1.c_2.y)
                    val animOffset = h0.b_2.x(align, 16F)
                    // ToggleIconContent is rebuilt on every pass with the current boolean and
                    // wrapped under key -1880020235.
                    val closeFraction = ToggleIconContent(delta, 0)
                    val animContent = a1.i_2.d(-1880020235, closeFraction, composer)
                    r4_2.l(outState as Function0<*>, animOffset, false, null, null, animContent, composer, 1572864, 60)
                    // Closes what h0 opened above, after both buttons are emitted.
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            17 -> {
                val totalN = first as Ref.FloatRef
                val duration = second as S1_2
                val sampler = third as P1_2
                val value = arg1 as Float
                // The difference between the incoming value and the running total is passed
                // through d and h to get index. That index goes to sampler.a.c with sampler.a.k
                // and 1, and the result is mapped back through g and d.
                val index = duration.h(duration.d(value - totalN.element))
                val nMono = sampler.a.c(sampler.a.k, index, 1)
                val pT = duration.g(nMono)
                val res = duration.d(pT)
                // The total grows by res rather than being set to value, so the next call works
                // from what was actually added.
                totalN.element = totalN.element + res
                return unitValue
            }
            18 -> {
                val path = first as String
                val module = second as String
                val args = third as Array<Any?>
                val composer = arg1 as Q0.k
                val flags = arg2 as Int
                val previewIndex = PreviewActivity.o0
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((flags and 1), (flags and 3) != 2)) {
                    // Arrays.copyOf gives w a fresh copy of args spread into its vararg, not the
                    // captured array itself.
                    Uc.j_2.w(path, module, composer, *Arrays.copyOf(args, args.size))
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            19 -> {
                val paletteMode = first as ContentWithAuthors
                val dynamicColorFactory = second as Function3<*, *, *, *>
                val dynamicColorFactoryBlock = third as p1.W_2
                val composer = arg1 as Q0.k
                val changedFlags = arg2 as Int
                // 1 or 384 is 385, the value handed to M.
                FeedComposables.FeedCard(paletteMode, dynamicColorFactory, dynamicColorFactoryBlock, composer, Q0.q_2.M(1 or 384))
                return unitValue
            }
            20 -> {
                val configs = first as Set<*>
                val lambda2 = second as Function0<*>
                val inner = third as Function1<*, *>
                val composer = arg1 as Q0.k
                val changedFlags = arg2 as Int
                // Forwards the set and both callbacks to FilterSheet with M(1).
                FilterComposables.FilterSheet(configs, lambda2, inner, composer, Q0.q_2.M(1 or 0))
                return unitValue
            }
            21 -> {
                val feedState = first as Q0.a0_2
                val lambdaHolder1 = second as Mb.B_2
                val lambdaHolder2 = third as M0.k1_2
                val composer = arg1 as Q0.k
                val changedFlags = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((changedFlags and 1), (changedFlags and 3) != 2)) {
                    // Uses h for feedState and lambdaHolder2 but j for lambdaHolder1. The wrapper
                    // tagged 29 takes lambdaHolder1 first and feedState second, so its order
                    // differs from the order the values are read in.
                    val reqCount = composerImpl.h(feedState) or composerImpl.j(lambdaHolder1) or composerImpl.h(lambdaHolder2)
                    var content = composerImpl.S()
                    if (reqCount || content === emptySlot) {
                        content = LambdaWrapper(lambdaHolder1, feedState, lambdaHolder2, 29)
                        composerImpl.o0(content)
                    }
                    // The string FeedMenuButton is attached to the shared base through K1.L_2.v.
                    // The icon content is ActionIconLambda tagged 15 over lambdaHolder2.
                    val method = K1.L_2.v(modifier, "FeedMenuButton")
                    val description = ActionIconLambda(15, lambdaHolder2)
                    val panelContent = a1.i_2.d(1452783659, description, composer)
                    // Same call shape as the toggle button in case 16, differing in the trailing
                    // flag value 1572912 against 1572864.
                    r4_2.l(content as Function0<*>, method, false, null, null, panelContent, composer, 1572912, 60)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            22 -> {
                var pageInfo = first as PageItem
                val configReference = second as h1.r_2
                val state = third as Function1<*, *>
                val composer = arg1 as Q0.k
                val composedFrameCount = arg2 as Int
                // M(9) is passed as the fixed flag argument to PageItemView.
                PageComposables.PageItemView(pageInfo, configReference, state, composer, Q0.q_2.M(9))
                return unitValue
            }
            23 -> {
                val actionGroup = first as ContentSection
                val lambda1 = second as Function3<*, *, *, *>
                val lambda2 = third as h1.r_2
                val composer = arg1 as Q0.k
                val changedFlags = arg2 as Int
                SectionComposables.SectionView(actionGroup, lambda1, lambda2, composer, Q0.q_2.M(385))
                return unitValue
            }
            24 -> {
                val navBackStackEntry = first as f4_2
                val user = second as m0.E_2
                val freeCoinsEnabled = third as Mb.B_2
                val composer = arg1 as Q0.k
                val changedFlags = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((changedFlags and 1), (changedFlags and 3) != 2)) {
                    // ComposeLambda tagged 1 over user and freeCoinsEnabled is wrapped and passed
                    // first. 48F fills the fifth parameter and navBackStackEntry the eighth.
                    val composableBlock = ComposeLambda(user, freeCoinsEnabled, 1)
                    val cur = a1.i_2.d(1409824403, composableBlock, composer)
                    val alpha = FollowComposables.navigationIcon
                    M0.x_2.d(cur, null, alpha, null, 48F, null, null, navBackStackEntry, composer, 24966, 106)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            25 -> {
                val m_key = first as h1.r_2
                val modifier = second as E0.a1_2
                val footerContent = third as a1.d_2
                val composer = arg1 as Q0.k
                val factoryIndex = arg2 as Int
                // The local modifier here shadows the one read at the top of invoke, so C_2.j
                // receives the E0.a1_2 captured in second.
                app.keyboard.options.C_2.j(m_key, modifier, footerContent, composer, Q0.q_2.M(385))
                return unitValue
            }
            26 -> {
                val entry = first as r4.i_2
                val args = second as d1.b_2
                val modifier = third as a1.d_2
                val composer = arg1 as Q0.k
                val flagsValue = arg2 as Int
                // modifier here is the third captured a1.d_2, again shadowing the outer value.
                NavHelper.DestinationContent(entry, args, modifier, composer, Q0.q_2.M(1 or 384))
                return unitValue
            }
            27 -> {
                val scrollState = first as Mb.B_2
                val travelDirection = second as X.h0_2
                val routeEntry = third as r4.i_2
                val deltaX = arg1 as Float
                // Builds an s4.u_2 from the float argument, the direction and the route entry, and
                // hands it to Mb.E_2.A on scrollState with two nulls and 3.
                Mb.E_2.A(scrollState, null, null, s4.u_2(deltaX, travelDirection, routeEntry, null), 3)
                return unitValue
            }
            28 -> {
                val navState = first as Z6_2
                val user = second as m0.E_2
                val feedState = third as Mb.B_2
                val composer = arg1 as Q0.k
                val composedFrameNumber = arg2 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V((composedFrameNumber and 1), (composedFrameNumber and 3) != 2)) {
                    // Same shape as case 24, but with ComposeLambda tag 4,
                    // DashboardIcons.navigationIcon and navState in the eighth parameter.
                    val lambdaBlock1 = ComposeLambda(user, feedState, 4)
                    val lambdaContent = a1.i_2.d(1390533352, lambdaBlock1, composer)
                    val delegate = DashboardIcons.navigationIcon
                    M0.x_2.d(lambdaContent, null, delegate, null, 48F, null, null, navState, composer, 24966, 106)
                } else {
                    composerImpl.Y()
                }
                return unitValue
            }
            else -> {
                // Reached for caseIndex 29 and any other value outside 0 to 28. It forwards the
                // entry, the Function0 and the h1.r_2 value to DashboardEntryRow with M(1).
                val onCheckedChange = first as DashboardEntry
                val onClickListener = second as Function0<*>
                val onLongClickListener = third as h1.r_2
                val composer = arg1 as Q0.k
                val flags = arg2 as Int
                DashboardComposables.DashboardEntryRow(onCheckedChange, onClickListener, onLongClickListener, composer, Q0.q_2.M(1))
                return unitValue
            }
        }
    }

    /**
     * Takes the captured values first and the branch index last, and supplies 0 for the ignored
     * first parameter of the primary constructor. MaintainRoute(a, b, c, 14), for example, builds
     * the branch that routes integer actions.
     */
    constructor(p1: Any?, p2: Any?, p3: Any?, caseIndex: Int) : this(
        0, caseIndex, p1, p2, p3
    )
}
