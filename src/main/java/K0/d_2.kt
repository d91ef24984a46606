/*
 * Runs one of ten UI bodies when called with a composer and a change mask, and the kind fixed at
 * construction picks which body runs. The generic constructors take any kind, while the typed ones
 * pin kind to 0, 2, 6, 7 or 9 and put their arguments into first, second and value, which invoke
 * casts back. Every body casts p1 to Q0.k and returns Unit, and the bodies that read p2 treat it
 * as an Int mask. The caller must give each kind arguments of the types its branch casts to, or
 * invoke throws ClassCastException.
 */
package K0

import K1.L_2
import M0.E6
import M0.J_2
import M0.b7_2
import M0.c7_2
import M0.r4_2
import M0.u2_2
import P0.o0_2
import Q0.H_2
import Q0.Z0_2
import Q0.a0_2
import Q0.q_2
import account.AccountViewModel
import account.DeleteAccountContent
import badges.Badge
import badges.UserBadges
import cards.DetailCard
import cards.SummaryCard
import common.BadgeIcon
import components.SecondaryButton
import contentcheck.ContentCheckComposables
import contentcheck.ContentCheckViewModel
import contentcheck.ReviewActionLambda
import detail.Detail
import h0.A0_2
import h0.F0_2
import h0.U_2
import h0.j0_2
import h0.w_2
import h1.o_2
import h1.r_2
import labels.badgeTitle
import lambdas.ForwardingLambda
import lambdas.NavLambda
import model.AccountState
import model.ContentItem
import model.UserProfile
import o3.n_2
import p1.u_2
import session.currentUserId
import styles.TextRole
import summary.Summary
import user.FollowViewModel
import user.UserComposables
import widgets.ArticleText
import widgets.BadgeChip
import widgets.FollowButton
import widgets.Gap
import widgets.SmallSpacer

/** Composable lambda bodies merged into one class; [kind] selects which body runs. */
class d_2 : (Any?, Any?) -> Any? {
    /**
     * Read once per invoke. Values 0 to 8 each pick their own branch, and any other value falls to
     * the follow-button body, which the FollowViewModel constructor targets with 9.
     */
    @JvmField val kind: Int
    /**
     * One Long whose meaning depends on kind: a color in kinds 0, 2 and 6, the item id in kind 7,
     * and the user id in the last branch.
     */
    @JvmField val value: Long
    /**
     * Untyped slots that each branch casts back. For example, kind 2 expects first to be a Badge
     * and second an r_2.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(value: Long, first: Any?, second: Any?, kind: Int) {
        // Arguments are stored without checks, so a wrong type only shows up later, at the cast
        // inside invoke.
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
    }

    /**
     * p1 is the composer in every branch. Only kind 3 and kinds 5 and up read p2 as the change
     * mask. Kinds 0, 1, 2 and 4 ignore p2 and pass a constant from q_2.M instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        // Used only by kind 6. It stays null unless the badge title is non-empty, and that keeps
        // the separator out of the summary line.
        var suffix: String? = null
        // Sentinel compared by identity with each value read back from S(). A match means nothing
        // has been stored yet, so the callback is built and stored with o0.
        val empty = Q0.j_2.a
        when (kind) {
            0 -> {
                val state = first as m_2
                val modifier = second as r_2
                val composer = p1 as Q0.k
                val flags = q_2.M(385)
                // Argument order is state, value, modifier, the same order e_2's non-refreshing
                // branch uses for g.a.
                g.a(state, value, modifier, composer, flags)
                return Unit
            }
            1 -> {
                val style = first as o0_2
                val content = second as (Q0.k, Int) -> Unit
                val composer = p1 as Q0.k
                val flags = q_2.M(49)
                u2_2.c(value, style, content, composer, flags)
                return Unit
            }
            2 -> {
                val badge = first as Badge
                val modifier = second as r_2
                val composer = p1 as Q0.k
                val flags = q_2.M(1)
                BadgeChip(badge, modifier, value, composer, flags)
                return Unit
            }
            3 -> {
                val onClick = first as (Any?) -> Unit
                val summaryState: Z0_2 = second as a0_2
                val composer = p1 as Q0.k
                val changed = p2 as Int
                // shouldRender is false only when the low two bits of the mask equal 2. For
                // example, changed = 6 gives 6 and 3 = 2, so false, while changed = 5 gives 1, so
                // true. The result goes to V with the lowest bit, and Y runs instead of the body
                // when V returns false.
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRender)) {
                    val padding = 20f
                    val modifier = h0.b_2.A(o_2.a, padding, 0.0f, padding, 0.0f, 10)
                    val measurePolicy = w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = J1.g.b
                    // After h0, the factory goes to l when the composer's S flag is set, and r0
                    // runs otherwise. The J and F calls then apply measurePolicy, locals, keyHash
                    // and the materialized modifier. The q(true) after the content must stay
                    // paired with this h0.
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    q_2.J(composer, measurePolicy, J1.g.f)
                    q_2.J(composer, locals, J1.g.e)
                    q_2.J(composer, keyHash, J1.g.g)
                    q_2.F(composer, J1.g.h)
                    q_2.J(composer, materialized, J1.g.d)
                    // Precondition: summaryState must hold a non-null Summary when this renders,
                    // or the !! below throws NullPointerException.
                    val summary = summaryState.value as Summary?
                    SummaryCard(value, summary!!, onClick, composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            4 -> {
                val detail = first as Detail
                val onClick = second as (Any?) -> Unit
                val composer = p1 as Q0.k
                val flags = q_2.M(1)
                DetailCard(value, detail, onClick, composer, flags)
                return Unit
            }
            5 -> {
                val text = first as String
                val onLink = second as (Any?) -> Unit
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRender)) {
                    val role = TextRole.ArticleBody
                    val linkChanged = composerImpl.h(onLink)
                    var firstRemembered = composerImpl.S()
                    // The first wrapper is rebuilt only when h reports that onLink changed or
                    // nothing was stored yet. Otherwise the stored wrapper is reused, so the same
                    // callback object survives passes where onLink is unchanged.
                    if (linkChanged || firstRemembered === empty) {
                        firstRemembered = ForwardingLambda(17, onLink)
                        composerImpl.o0(firstRemembered)
                    }
                    val firstCallback = firstRemembered as (Any?) -> Unit
                    // A second, separate read-and-store for the other wrapper. It wraps the same
                    // onLink but is built with id 18 instead of 17.
                    val linkChangedAgain = composerImpl.h(onLink)
                    var secondRemembered = composerImpl.S()
                    if (linkChangedAgain || secondRemembered === empty) {
                        secondRemembered = ForwardingLambda(18, onLink)
                        composerImpl.o0(secondRemembered)
                    }
                    val secondCallback = secondRemembered as (Any?) -> Unit
                    // firstCallback and secondCallback go to the tenth and eleventh parameters of
                    // ArticleText, and value goes to the second.
                    ArticleText(null, value, role, text, null, null, null, null, null, firstCallback, secondCallback, null, null, 0.0f, 0, composer, 384, 0,
                            127985)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            6 -> {
                val profile = first as UserProfile
                val badges = second as UserBadges
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRender)) {
                    val companion = o_2.a
                    val modifier = h0.b_2.x(companion, 12f)
                    val measurePolicy = w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    q_2.J(composer, measurePolicy, J1.g.f)
                    q_2.J(composer, locals, J1.g.e)
                    q_2.J(composer, keyHash, J1.g.g)
                    q_2.F(composer, J1.g.h)
                    q_2.J(composer, materialized, J1.g.d)
                    val name = profile.name
                    val typographyLocal = c7_2.a
                    // The title style is field i of the b7_2 read through c7_2.a. The two
                    // secondary lines below use field o of the same object.
                    val titleStyle = (composerImpl.a(typographyLocal) as b7_2).i
                    E6.b(name, null, 0L, 0L, null, Y1.l_2.w, 0L, null, 0L, 2, false, 2, 2, null, titleStyle, composer, 1572864,
                            221568, 77758)
                    Gap(6f, composer, 6)
                    val level = profile.level
                    if (level == android.R.attr.theme) {
                        composerImpl.e0(752032196)
                        BadgeIcon(null, composer, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(752086198)
                        h0.b_2.g(composer, F0_2.f(companion, 20f))
                        composerImpl.q(false)
                    }
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    h0.b_2.g(composer, j0_2(1.0f, true))
                    // n0 gets the badge list, and its result is cast to a nullable Badge. A null
                    // result leaves badgeType null, and the summary then shows only the works
                    // count and its label.
                    val firstBadge = lb.l_2.n0(badges.items) as Badge?
                    val badgeType = if (firstBadge != null) {
                        firstBadge.type
                    } else {
                        null
                    }
                    // Builds the summary line. For example, worksCount 12 with title "Gold" gives
                    // "12 ", the fixed label, then the separator and "Gold". A null or empty title
                    // leaves only the count and the label.
                    val builder = StringBuilder()
                    builder.append("${profile.worksCount} \u4f5c\u54c1")
                    if (badgeType != null) {
                        val title = badgeTitle(badgeType)
                        if (title != null) {
                            // Empty titles are treated like missing ones, so no dangling separator
                            // is appended.
                            if (title.length > 0) {
                                suffix = title
                            }
                            if (suffix != null) {
                                builder.append(" \u00b7 ")
                                builder.append(suffix)
                            }
                        }
                    }
                    val summaryText = builder.toString()
                    val bodyStyle = (composerImpl.a(typographyLocal) as b7_2).o
                    // value is the color for both secondary lines below, while the name line above
                    // passes 0L in that position.
                    val color = value
                    E6.b(summaryText, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 24960, 110586)
                    // Joins view, like and favorite counts with fixed labels and separators. For
                    // example, counts 3, 4 and 5 appear in that order.
                    E6.b("\u6d4f\u89c8 " + profile.viewCount + " \u00b7 \u8d5e " + profile.likeCount + " \u00b7 \u85cf " + profile.favoriteCount, null, color,
                            0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, (composerImpl.a(typographyLocal) as b7_2).o, composer, 0, 24960,
                            110586)
                    // Closes the node opened by h0 at the top of this branch.
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            7 -> {
                val viewModel = first as ContentCheckViewModel
                val item = second as ContentItem
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipBit, shouldRender)) {
                    val companion = o_2.a
                    val modifier = h0.b_2.A(companion, 0.0f, 0.0f, 0.0f, 20f, 7)
                    val measurePolicy = w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = J1.g.f
                    q_2.J(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = J1.g.e
                    q_2.J(composer, locals, setLocals)
                    val setKeyHash = J1.g.g
                    q_2.J(composer, keyHash, setKeyHash)
                    val nodeUpdate = J1.g.h
                    q_2.F(composer, nodeUpdate)
                    val setModifier = J1.g.d
                    q_2.J(composer, materialized, setModifier)
                    // Each action callback is rebuilt when j reports viewModel changed, g reports
                    // itemId changed, or h reports item changed. Kotlin's or on Booleans does not
                    // short-circuit, so all three checks run on every pass.
                    val viewModelChanged = composerImpl.j(viewModel)
                    val itemId = value
                    val passChanged = viewModelChanged or composerImpl.g(itemId) or composerImpl.h(item)
                    var passRemembered = composerImpl.S()
                    if (passChanged || passRemembered === empty) {
                        // Action code 0 goes with the ContentCheckPass tag, and codes 1, 2 and 3
                        // below go with RejectHard, RejectSoft and Delete. Any reordering must
                        // keep each code with its tag.
                        passRemembered = ReviewActionLambda(viewModel, itemId, item, 0)
                        composerImpl.o0(passRemembered)
                    }
                    val onPass = passRemembered as () -> Unit
                    val centerAlignment = h1.c_2.G
                    // The pass button gets U_2 with h1.c_2.G on its tagged modifier. The three
                    // buttons after it sit in a nested node built with A0_2.
                    r4_2.b(onPass, L_2.v(U_2(centerAlignment), "ContentCheckPass"), false, null, null, null, null, null, null,
                            ContentCheckComposables.passContent, composer, 805306368, 508)
                    // A second node inside the first. It uses A0_2 where the outer node used w_2,
                    // and it reuses the same factory and the J1.g setters saved above.
                    val rowPolicy = A0_2.a(h0.k.a, h1.c_2.A, composer, 0)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = h1.a_2.c(composer, companion)
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    q_2.J(composer, rowPolicy, setMeasurePolicy)
                    q_2.J(composer, rowLocals, setLocals)
                    // n_2.f takes the key hash and the node-update setter here, in place of the
                    // separate J and F calls the outer node makes.
                    n_2.f(rowKeyHash, composer, setKeyHash, composer, nodeUpdate)
                    q_2.J(composer, rowModifier, setModifier)
                    val rejectHardChanged = composerImpl.j(viewModel) or composerImpl.g(itemId) or composerImpl.h(item)
                    var rejectHardRemembered = composerImpl.S()
                    if (rejectHardChanged || rejectHardRemembered === empty) {
                        rejectHardRemembered = ReviewActionLambda(viewModel, itemId, item, 1)
                        composerImpl.o0(rejectHardRemembered)
                    }
                    SecondaryButton(rejectHardRemembered as () -> Unit, L_2.v(companion, "ContentCheckRejectHard"), false, null, null, null, null, null,
                            ContentCheckComposables.rejectHardContent, composer, 805306416, 508)
                    SmallSpacer(composer, 0)
                    val rejectSoftChanged = composerImpl.j(viewModel) or composerImpl.g(itemId) or composerImpl.h(item)
                    var rejectSoftRemembered = composerImpl.S()
                    if (rejectSoftChanged || rejectSoftRemembered === empty) {
                        rejectSoftRemembered = ReviewActionLambda(viewModel, itemId, item, 2)
                        composerImpl.o0(rejectSoftRemembered)
                    }
                    SecondaryButton(rejectSoftRemembered as () -> Unit, L_2.v(companion, "ContentCheckRejectSoft"), false, null, null, null, null, null,
                            ContentCheckComposables.rejectSoftContent, composer, 805306416, 508)
                    SmallSpacer(composer, 0)
                    val deleteChanged = composerImpl.j(viewModel) or composerImpl.g(itemId) or composerImpl.h(item)
                    var deleteRemembered = composerImpl.S()
                    if (deleteChanged || deleteRemembered === empty) {
                        deleteRemembered = ReviewActionLambda(viewModel, itemId, item, 3)
                        composerImpl.o0(deleteRemembered)
                    }
                    val onDelete = deleteRemembered as () -> Unit
                    val deleteModifier = L_2.v(companion, "ContentCheckDelete")
                    // Only the delete button gets custom colors: colors.a is called with u_2.f and
                    // the b, c and d fields of J_2.a's result. Its last flag is 492 rather than
                    // 508.
                    val colors = J_2.a(composer)
                    SecondaryButton(onDelete, deleteModifier, false, null, colors.a(u_2.f, colors.b, colors.c, colors.d), null, null, null,
                            ContentCheckComposables.deleteContent, composer, 805306416, 492)
                    // Two closes for two nodes: the first ends the inner node and the second ends
                    // the outer one. Dropping either leaves a node open.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            8 -> {
                val accountState = first as AccountState
                val viewModel = second as AccountViewModel
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipBit, shouldRender)) {
                    // The bound reference to deleteUserAccount is remembered with viewModel as its
                    // only key. A new view model instance yields a new callback, and passes with
                    // the same instance reuse the stored one.
                    val viewModelChanged = composerImpl.j(viewModel)
                    var remembered = composerImpl.S()
                    if (viewModelChanged || remembered === empty) {
                        val reference = viewModel::deleteUserAccount
                        composerImpl.o0(reference)
                        remembered = reference
                    }
                    // The stored value is cast to (List<*>) -> Unit, so whatever is stored here
                    // must keep that shape.
                    val onDelete = remembered as (List<*>) -> Unit
                    DeleteAccountContent(value, accountState, onDelete, composer, 0)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            else -> {
                val viewModel = first as FollowViewModel
                val navController = second as r4.z_2
                val composer = p1 as Q0.k
                val changed = p2 as Int
                val shouldRender = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipBit, shouldRender)) {
                    val modifier = h0.b_2.x(F0_2.x(F0_2.c, null, 3), 24f)
                    val measurePolicy = A0_2.a(h0.k.a, h1.c_2.A, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    q_2.J(composer, measurePolicy, J1.g.f)
                    q_2.J(composer, locals, J1.g.e)
                    q_2.J(composer, keyHash, J1.g.g)
                    q_2.F(composer, J1.g.h)
                    q_2.J(composer, materialized, J1.g.d)
                    // unfollow and follow each get their own remembered reference keyed on
                    // viewModel. They are read in a fixed order, unfollow first.
                    val unfollowChanged = composerImpl.j(viewModel)
                    var unfollowRemembered = composerImpl.S()
                    if (unfollowChanged || unfollowRemembered === empty) {
                        val reference = viewModel::unfollow
                        composerImpl.o0(reference)
                        unfollowRemembered = reference
                    }
                    val onUnfollow = unfollowRemembered as (Long, Long, () -> Unit) -> Unit
                    val followChanged = composerImpl.j(viewModel)
                    var followRemembered = composerImpl.S()
                    if (followChanged || followRemembered === empty) {
                        val reference = viewModel::follow
                        composerImpl.o0(reference)
                        followRemembered = reference
                    }
                    val onFollow = followRemembered as (Long, Long, () -> Unit) -> Unit
                    val userId = value
                    FollowButton(userId, onUnfollow, onFollow, true, null, composer, 3072, 16)
                    SmallSpacer(composer, 0)
                    val currentId = currentUserId()
                    // The extra action is shown only on other users' profiles.
                    if (currentId == null || currentId != userId) {
                        // Both branches open with e0 under their own constant and close with
                        // q(false), so e0 and q(false) stay paired whichever branch runs. The else
                        // branch holds nothing between them.
                        composerImpl.e0(285443238)
                        // NavLambda is rebuilt when j reports navController changed or g reports
                        // userId changed. For example, showing a different profile id produces a
                        // new action.
                        val argsChanged = composerImpl.j(navController) or composerImpl.g(userId)
                        var actionRemembered = composerImpl.S()
                        if (argsChanged || actionRemembered === empty) {
                            actionRemembered = NavLambda(navController, userId, 8)
                            composerImpl.o0(actionRemembered)
                        }
                        r4_2.r(actionRemembered as () -> Unit, null, false, null, null, null, null, UserComposables.actionContent, composer, 805306368, 510)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(259401608)
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
        }
    }

    /**
     * Takes kind explicitly like the four-argument constructor, with second typed as kb.e_2.
     */
    constructor(value: Long, first: Any?, second: kb.e_2, flags: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
    }

    /**
     * Targets the last branch, because kind 9 falls to else. value is the user id compared with
     * currentUserId().
     */
    constructor(value: Long, viewModel: FollowViewModel, navController: r4.z_2) {
        this.kind = 9
        this.value = value
        this.first = viewModel
        this.second = navController
    }

    /**
     * Kind 0: first is the state, value is the color handed to g.a, and second is the modifier.
     */
    constructor(state: m_2, color: Long, modifier: r_2, flags: Int) {
        this.kind = 0
        this.first = state
        this.value = color
        this.second = modifier
    }

    /**
     * Kind 6: value is the color of the two secondary text lines.
     */
    constructor(profile: UserProfile, badges: UserBadges, color: Long) {
        this.kind = 6
        this.first = profile
        this.second = badges
        this.value = color
    }

    /**
     * Kind 2: value becomes the third argument of BadgeChip.
     */
    constructor(badge: Badge, modifier: r_2, color: Long, flags: Int) {
        this.kind = 2
        this.first = badge
        this.second = modifier
        this.value = color
    }

    /**
     * Kind 7: itemId becomes value, which keys every review action and is passed into each
     * ReviewActionLambda.
     */
    constructor(viewModel: ContentCheckViewModel, itemId: Long, item: ContentItem) {
        this.kind = 7
        this.first = viewModel
        this.value = itemId
        this.second = item
    }
}
