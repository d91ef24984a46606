/*
 * Implements a two-argument function type whose behaviour is picked by an integer id, so one class
 * can stand in for many small bodies. Most ids take a composer and an Int, derive two flags from
 * that Int, and then either emit one piece of content or call Y on the composer instead. The
 * content falls into groups per screen: a title text, a back button, a top bar built from
 * NotificationScreens values, and for some screens a full list screen that first finds or builds
 * its view model. Ids 11, 19, 24 and 26 instead take an Int and a Pair and return a Key id.
 */
package app.notifications

import app.factory.CreationLambda
import app.items.Key
import app.resources.CommonStrings
import app.resources.ExtraStrings
import app.resources.MainStrings
import app.screen.NotificationScaffold
import app.session.Session
import app.text.KeyStrings
import app.ui.CompositionLocals
import app.ui.actions.ActionButtons
import kotlinx.coroutines.CoroutineScope

// Composable bodies of the notification screens, chosen by id.
class ScreenContentLambda2 : (Any?, Any?) -> Any? {
    /**
     * Fixed at construction. Ids 0 to 28 each have their own branch in invoke, and every other
     * value, negative ones included, runs the follower list screen in the else branch.
     */
    @JvmField
    val id: Int

    constructor(i: Int) {
        id = i
    }

    /**
     * Behaves like the one-argument constructor: the Byte is never read, so it only gives this
     * overload a different signature.
     */
    constructor(i: Int, b: Byte) {
        id = i
    }

    /**
     * Both arguments arrive untyped and are cast inside each branch, so passing the wrong kinds
     * fails at run time with ClassCastException. Content branches return Unit, while the key
     * branches return the Key's id.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                val composer = p1 as Q0.k
                // The Int is only cast, not read, and this branch emits without the flag guard
                // that the other content branches use.
                p2 as Int
                NotificationScreens.showBabyScreen(composer, Q0.q_2.M(1))
                Unit
            }
            1 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                // Only the low two bits of changed matter here. For changed = 2, (2 and 3) = 2, so
                // hasChanges is false and executeFlag is 0. For changed = 3, hasChanges is true
                // and executeFlag is 1. For changed = 0, hasChanges is true and executeFlag is 0.
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                // Content is emitted only when V returns true for these two flags; otherwise the
                // branch calls Y and emits nothing itself. Every content branch below repeats this
                // guard unchanged.
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Passes a fixed string literal, the composer and a run of fixed defaults to
                    // M0.E6.b. Ids 7, 12, 20 and 25 have the same shape with other literals.
                    M0.E6.b("\u65b0\u751f\u5b9d\u5b9d", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            2 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Ids 8, 13, 16, 21 and 27 make this same DefaultBackButton call.
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            3 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Puts babyTitle in the first slot and babyBackButton in the third. Ids 9, 14,
                    // 17, 22 and 28 use the same argument layout with their own title and
                    // back-button pair.
                    M0.x_2.d(NotificationScreens.babyTitle, null, NotificationScreens.babyBackButton, null, 0.0f, null,
                        null, null, composer, 390, 250)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            4 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Unlike the literal-text branches, the text is first resolved by passing
                    // CommonStrings.titleText, cast to Oc.G_2, and the composer through i0_2.x.
                    // The cast throws if the value is another type. Ids 5 and 15 do the same with
                    // MainStrings.headerText and ExtraStrings.captionText.
                    M0.E6.b(androidx.datastore.preferences.protobuf.i0_2.x(CommonStrings.titleText.value as Oc.G_2, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            5 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    M0.E6.b(androidx.datastore.preferences.protobuf.i0_2.x(MainStrings.headerText.value as Oc.G_2, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            6 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Differs from the other top bars: resourceActions goes in the fourth slot
                    // with no back button in the third. It also passes 48.0f where the others pass
                    // 0.0f, and uses different trailing integers.
                    M0.x_2.d(NotificationScreens.resourceTitle, null, null, NotificationScreens.resourceActions, 48.0f, null,
                        null, null, composer, 27654, 230)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            7 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Same shape as id 1, with its own literal.
                    M0.E6.b("\u83b7\u5956\u901a\u77e5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            8 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            9 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    M0.x_2.d(NotificationScreens.awardTitle, null, NotificationScreens.awardBackButton, null, 0.0f, null,
                        null, null, composer, 390, 250)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            10 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    composerImpl.a(CompositionLocals.LocalNavigator)
                    // The scope is cast to CoroutineScope and later handed to the list content,
                    // not used here directly.
                    val scope = composerImpl.a(CompositionLocals.LocalScope) as CoroutineScope
                    val userId = Session.currentUserId()
                    // With no current user id, nothing is emitted at all, even though the guard
                    // above passed.
                    if (userId != null) {
                        val longValue: Long = userId
                        // KeyStrings.withId builds the view model key from the user id and a
                        // per-screen prefix.
                        val key = KeyStrings.withId(longValue, "new_award_view_model_")
                        val keyChanged = composerImpl.g(longValue)
                        var remembered = composerImpl.S()
                        // A new ViewModelCreator is built and stored through o0 only when g
                        // returns true for the user id or S returns Q0.j_2.a. Otherwise the value
                        // S returned is reused. Its second argument is 0 here, and 1, 2 and 3 on
                        // the report, content-state and follower screens.
                        if (keyChanged || remembered === Q0.j_2.a) {
                            remembered = ViewModelCreator(longValue, 0)
                            composerImpl.o0(remembered)
                        }
                        // Whatever was built or reused is cast to Function1. It then goes with the
                        // class and CreationLambda(5) into o3.n_2.c, and that result becomes the
                        // factory argument of D.
                        val creator = remembered as Function1<*, *>
                        val owner = b3.a_2.a(composer)
                        // A missing owner stops composition with IllegalStateException instead of
                        // continuing with null.
                        if (owner == null) {
                            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        }
                        // The argument after the factory depends on the owner: an
                        // androidx.lifecycle.k owner supplies its own c() value, and any other
                        // owner gets a3.a_2.b. The cast to NewAwardViewModel throws if D returns
                        // another type.
                        val viewModel = Bb.a_2.D(NewAwardViewModel::class, owner, key,
                            o3.n_2.c(NewAwardViewModel::class.java, CreationLambda(5), creator),
                            if (owner is androidx.lifecycle.k) owner.c() else a3.a_2.b,
                            composer) as NewAwardViewModel
                        // uiState and the composer go through Q0.q_2.m, and that result is passed
                        // with the scope into the list content.
                        val state = Q0.q_2.m(viewModel.uiState, composer)
                        // The award screen passes null as the second argument, while the report
                        // and content-state screens pass a value from K1.L_2.v and use different
                        // trailing integers. a1.i_2.d wraps the content with a fixed integer. The
                        // content's last argument is 0 here, and 1 and 2 on the report and
                        // content-state screens.
                        NotificationScaffold.NotificationListScreen(viewModel, null, NotificationScreens.awardTopBar, null,
                            null, null, 0L, 0L, null,
                            a1.i_2.d(-834915372, NotificationListContent(scope, state, 0), composer), composer, 805306752, 506)
                    }
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            11 -> {
                // Key branch: the Int is only cast, never read. The result is the id of the Key
                // held as the pair's first element, and a first element of another type throws
                // ClassCastException. Ids 19, 24 and 26 are identical.
                p1 as Int
                val pair = p2 as Pair<*, *>
                (pair.first as Key).id
            }
            12 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Same shape as id 1, with its own literal.
                    M0.E6.b("\u8bc4\u8bba\u56de\u590d", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            13 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            14 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Comment-reply top bar, with the same argument layout as id 3.
                    M0.x_2.d(NotificationScreens.commentReplyTitle, null, NotificationScreens.commentReplyBackButton, null,
                        0.0f, null, null, null, composer, 390, 250)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            15 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Resolved text as in id 4, here from ExtraStrings.captionText.
                    M0.E6.b(androidx.datastore.preferences.protobuf.i0_2.x(ExtraStrings.captionText.value as Oc.G_2, composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            16 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            17 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Report top bar, with the same argument layout as id 3.
                    M0.x_2.d(NotificationScreens.reportTitle, null, NotificationScreens.reportBackButton, null, 0.0f, null,
                        null, null, composer, 390, 250)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            18 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Same view model flow as id 10, with creator selector 1 and
                    // NewContentReportViewModel in place of the award types.
                    composerImpl.a(CompositionLocals.LocalNavigator)
                    val scope = composerImpl.a(CompositionLocals.LocalScope) as CoroutineScope
                    val userId = Session.currentUserId()
                    if (userId != null) {
                        val longValue: Long = userId
                        val key = KeyStrings.withId(longValue, "new_content_report_view_model_")
                        val keyChanged = composerImpl.g(longValue)
                        var remembered = composerImpl.S()
                        // The cached creator is reused across recompositions unless g returns true
                        // for the id or S returns Q0.j_2.a.
                        if (keyChanged || remembered === Q0.j_2.a) {
                            remembered = ViewModelCreator(longValue, 1)
                            composerImpl.o0(remembered)
                        }
                        val creator = remembered as Function1<*, *>
                        val owner = b3.a_2.a(composer)
                        if (owner == null) {
                            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        }
                        val viewModel = Bb.a_2.D(NewContentReportViewModel::class, owner, key,
                            o3.n_2.c(NewContentReportViewModel::class.java, CreationLambda(5), creator),
                            if (owner is androidx.lifecycle.k) owner.c() else a3.a_2.b,
                            composer) as NewContentReportViewModel
                        val state = Q0.q_2.m(viewModel.uiState, composer)
                        // Unlike the award screen, the second argument is built by K1.L_2.v from
                        // h1.o_2.a and a screen-name string rather than passed as null.
                        NotificationScaffold.NotificationListScreen(viewModel,
                            K1.L_2.v(h1.o_2.a, "NewContentReportScreen"), NotificationScreens.reportTopBar, null, null,
                            null, 0L, 0L, null,
                            a1.i_2.d(1362987072, NotificationListContent(scope, state, 1), composer), composer, 805306800, 504)
                    }
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            19 -> {
                p1 as Int
                val pair = p2 as Pair<*, *>
                (pair.first as Key).id
            }
            20 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Same shape as id 1, with its own literal.
                    M0.E6.b("\u4f5c\u54c1\u72b6\u6001\u66f4\u65b0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            21 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            22 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Content-state top bar, with the same argument layout as id 3.
                    M0.x_2.d(NotificationScreens.contentStateTitle, null, NotificationScreens.contentStateBackButton, null,
                        0.0f, null, null, null, composer, 390, 250)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            23 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Unlike ids 10 and 18, this branch reads only LocalScope, not LocalNavigator,
                    // before building the view model.
                    val scope = composerImpl.a(CompositionLocals.LocalScope) as CoroutineScope
                    val userId = Session.currentUserId()
                    if (userId != null) {
                        val longValue: Long = userId
                        val key = KeyStrings.withId(longValue, "new_content_state_view_model_")
                        val keyChanged = composerImpl.g(longValue)
                        var remembered = composerImpl.S()
                        if (keyChanged || remembered === Q0.j_2.a) {
                            // Selector 2 picks the content-state variant of ViewModelCreator among
                            // the four values used in this class.
                            remembered = ViewModelCreator(longValue, 2)
                            composerImpl.o0(remembered)
                        }
                        val creator = remembered as Function1<*, *>
                        val owner = b3.a_2.a(composer)
                        if (owner == null) {
                            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        }
                        // The cast to NewContentStateViewModel throws if D returns another type.
                        val viewModel = Bb.a_2.D(NewContentStateViewModel::class, owner, key,
                            o3.n_2.c(NewContentStateViewModel::class.java, CreationLambda(5), creator),
                            if (owner is androidx.lifecycle.k) owner.c() else a3.a_2.b,
                            composer) as NewContentStateViewModel
                        val state = Q0.q_2.m(viewModel.uiState, composer)
                        // As on the report screen, the second argument comes from K1.L_2.v with
                        // this screen's name. The content gets selector 2.
                        NotificationScaffold.NotificationListScreen(viewModel,
                            K1.L_2.v(h1.o_2.a, "NewContentStateScreen"), NotificationScreens.contentStateTopBar, null,
                            null, null, 0L, 0L, null,
                            a1.i_2.d(1212435354, NotificationListContent(scope, state, 2), composer), composer, 805306800, 504)
                    }
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            24 -> {
                p1 as Int
                val pair = p2 as Pair<*, *>
                (pair.first as Key).id
            }
            25 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Same shape as id 1, with its own literal.
                    M0.E6.b("\u65b0\u589e\u7c89\u4e1d", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            26 -> {
                p1 as Int
                val pair = p2 as Pair<*, *>
                (pair.first as Key).id
            }
            27 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    ActionButtons.DefaultBackButton(null, composer, 0)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            28 -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Follower top bar, with the same argument layout as id 3.
                    M0.x_2.d(NotificationScreens.followerTitle, null, NotificationScreens.followerBackButton, null, 0.0f,
                        null, null, null, composer, 390, 250)
                } else {
                    composerImpl.Y()
                }
                Unit
            }
            else -> {
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val hasChanges = (changed and 3) != 2
                val executeFlag = changed and 1
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(executeFlag, hasChanges)) {
                    // Reached for every id not matched above. Same view model flow as id 23, with
                    // creator selector 3 and NewFollowerViewModel.
                    val scope = composerImpl.a(CompositionLocals.LocalScope) as CoroutineScope
                    val userId = Session.currentUserId()
                    if (userId != null) {
                        val longValue: Long = userId
                        val key = KeyStrings.withId(longValue, "new_follower_view_model_")
                        val keyChanged = composerImpl.g(longValue)
                        var remembered = composerImpl.S()
                        if (keyChanged || remembered === Q0.j_2.a) {
                            remembered = ViewModelCreator(longValue, 3)
                            composerImpl.o0(remembered)
                        }
                        val creator = remembered as Function1<*, *>
                        val owner = b3.a_2.a(composer)
                        if (owner == null) {
                            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        }
                        // As in the other list screens, the owner type decides between owner.c()
                        // and a3.a_2.b. The result is cast to NewFollowerViewModel.
                        val viewModel = Bb.a_2.D(NewFollowerViewModel::class, owner, key,
                            o3.n_2.c(NewFollowerViewModel::class.java, CreationLambda(5), creator),
                            if (owner is androidx.lifecycle.k) owner.c() else a3.a_2.b,
                            composer) as NewFollowerViewModel
                        val state = Q0.q_2.m(viewModel.uiState, composer)
                        // Passes null as the second argument, like the award screen. The content
                        // is FollowerListContent, which also receives the view model itself, not
                        // only the scope and state.
                        NotificationScaffold.NotificationListScreen(viewModel, null, NotificationScreens.followerTopBar, null,
                            null, null, 0L, 0L, null,
                            a1.i_2.d(-932793842, FollowerListContent(scope, viewModel, state, 0), composer), composer,
                            805306752, 506)
                    }
                } else {
                    composerImpl.Y()
                }
                Unit
            }
        }
    }
}
