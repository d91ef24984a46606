/*
 * Draws one list entry by index. ItemListContent is a four-argument function object whose kind,
 * fixed at construction, picks one of eighteen branches. Each branch casts the second argument to
 * an index, reads items at that index as the type it expects, and passes it to a row-drawing
 * function from elsewhere in the app. Every branch, including renderItem for kind 16, first builds
 * a dirty bit mask from the scope, the index and the incoming changed value, then either runs its
 * body or only calls Y, depending on V's answer. Kind 10 is the only branch that builds its layout
 * inline: it loops over reward triples and formats their state and amount with rewardStatusText.
 */
package app.notifications

import M0.E6
import M0.r4_2
import app.account.screen.AccountScreensKt
import app.account.screen.Expenditure
import app.account.screen.Income
import app.account.screen.TimeSource
import app.article.image.EditorContent
import app.cache.relation.CommentWithUser
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.comment.audio.CommentItem
import app.dashboard.OpsDashboard
import app.dashboard.RecordRow
import app.entity.Notification
import app.entity.RewardRecord
import app.entity.UserEntity
import app.entity.VersionRecord
import app.home.tabs.HomeScreens
import app.reward.DetailDto
import app.session.SessionState
import app.ui3.Ui3Composables
import app.util.UserUtils
import app.wallet.RewardState
import document.model.Node
import user.ui.UserCardsKt

/**
 * items is indexed directly by the incoming index with no bounds check, so an index outside 0
 * until items.size throws IndexOutOfBoundsException, and an element of the wrong type for the
 * branch throws ClassCastException. kind is compared by value in invoke: 0 through 16 each select
 * a fixed branch, and every other Int, negative ones included, falls to the TimeSource branch.
 */
class ItemListContent(val items: List<Any?>, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The arguments arrive untyped. scopeArg must be a j0.c_2, indexArg and changedArg any Number
     * (narrowed with toInt), and composerArg must be both a Q0.k and a Q0.H_2, since every branch
     * casts it to both; a mismatch throws ClassCastException before any row function runs.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                // The field at bits 2 and 4 belongs to the scope argument. Only when the caller
                // left both bits clear is h(scope) consulted, giving 4 when it returns true and 2
                // otherwise; the caller's other bits are kept either way.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                // The field at bits 16 and 32 belongs to the index. If the caller left it empty,
                // f(index) fills it with 32 for true or 16 for false. Example: changed 0, h true
                // and f false give dirty 20 (4 plus 16).
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                // 0x93 keeps bits 1, 2, 16 and 128, and the second argument is false only when
                // exactly 2, 16 and 128 of those are set. Bit 128 is never set in this function;
                // it can only arrive through changed, so with changed 0 the argument is always
                // true (dirty 20 masks to 16). With changed 128 and both h and f false, dirty is
                // 146, masks to 146, and the argument is false.
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    // Kind 0 expects a bare UserEntity and passes it with null and 0 as the
                    // remaining arguments.
                    val user = items[index] as UserEntity
                    composerImpl.e0(-2125457431)
                    CommentComposables.showUserRow(user, null, composer, 0)
                    composerImpl.q(false)
                } else {
                    // On this path no element is read and no row function runs, so a bad index or
                    // element type goes unnoticed until the body next runs.
                    composerImpl.Y()
                }
            }

            1 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    // Kinds 1, 2 and 3 share one element shape: a Pair whose first value is a
                    // Notification and whose second is a ContentSimpleWithAuthorsSimple. Both are
                    // cast at the call, so a pair holding other types throws ClassCastException
                    // here.
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(970284623)
                    // The last argument reshapes dirty. Masking with 0x7e, shifting right by 3 and
                    // masking with 0xe moves the index field from bits 16 and 32 down to 2 and 4,
                    // matching index's place as the first argument, while the scope bits shift
                    // out. Example: dirty 36 (4 plus 32) becomes 36, then 4, then 4; dirty 20
                    // becomes 20, then 2, then 2.
                    CommentComposables.showRankAwards(
                        index,
                        pair.first as Notification,
                        pair.second as ContentSimpleWithAuthorsSimple,
                        null,
                        composer,
                        ((dirty and 0x7e) shr 3) and 0xe,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            2 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(1154568347)
                    // This branch uses the same pair shape and the same flag reshaping as kind 1;
                    // only the card function differs.
                    CommentComposables.showContentCard(
                        index,
                        pair.first as Notification,
                        pair.second as ContentSimpleWithAuthorsSimple,
                        null,
                        composer,
                        ((dirty and 0x7e) shr 3) and 0xe,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            3 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(-735118686)
                    // This branch is the same again, with showCompactCard as the card function.
                    CommentComposables.showCompactCard(
                        index,
                        pair.first as Notification,
                        pair.second as ContentSimpleWithAuthorsSimple,
                        null,
                        composer,
                        ((dirty and 0x7e) shr 3) and 0xe,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            4 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(1353747475)
                    // For kinds 4, 5, 7 and 8 the pair holds a topic first and a List second. The
                    // list goes to showLikeSummary under a label string, and that label is the
                    // only difference between the four branches. The topic is then passed to
                    // ItemCard with the fixed true, nulls, 48 and 12.
                    val topic = pair.first as ContentSimpleWithAuthorsSimple
                    // dirty and 0x70 passes the index field at bits 16 and 32 unchanged, because
                    // index is the second argument here. Bit 64 passes through only if the caller
                    // set it.
                    CommentComposables.showLikeSummary("OldLike", index, pair.second as List<*>, composer, dirty and 0x70)
                    HomeScreens.ItemCard(topic, true, null, null, composer, 48, 12)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            5 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(1010863790)
                    val topic = pair.first as ContentSimpleWithAuthorsSimple
                    // This branch matches kind 4 apart from the label string.
                    CommentComposables.showLikeSummary("OldFavorite", index, pair.second as List<*>, composer, dirty and 0x70)
                    HomeScreens.ItemCard(topic, true, null, null, composer, 48, 12)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            6 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(667979857)
                    // Kinds 6 and 9 expect a CommentWithUser first. Its comment's authorId is
                    // passed separately as CommentItem's first argument, alongside the whole
                    // object as the third; 48 and 248 are fixed trailing flags.
                    val commentWithUser = pair.first as CommentWithUser
                    CommentComposables.showLikeSummary("OldCommentLike", index, pair.second as List<*>, composer, dirty and 0x70)
                    CommentItem(
                        commentWithUser.comment.authorId,
                        null,
                        commentWithUser,
                        null,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        48,
                        248,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            7 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(816927788)
                    val topic = pair.first as ContentSimpleWithAuthorsSimple
                    // This branch matches kind 4 apart from the label string.
                    CommentComposables.showLikeSummary("NewLike", index, pair.second as List<*>, composer, dirty and 0x70)
                    HomeScreens.ItemCard(topic, true, null, null, composer, 48, 12)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            8 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(2039515217)
                    val topic = pair.first as ContentSimpleWithAuthorsSimple
                    // This branch matches kind 4 apart from the label string.
                    CommentComposables.showLikeSummary("NewFavorite", index, pair.second as List<*>, composer, dirty and 0x70)
                    HomeScreens.ItemCard(topic, true, null, null, composer, 48, 12)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            9 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(1696631284)
                    val commentWithUser = pair.first as CommentWithUser
                    // This branch matches kind 6 apart from the label string given to
                    // showLikeSummary.
                    CommentComposables.showLikeSummary("NewCommentLike", index, pair.second as List<*>, composer, dirty and 0x70)
                    CommentItem(
                        commentWithUser.comment.authorId,
                        null,
                        commentWithUser,
                        null,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        48,
                        248,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            10 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val pair = items[index] as Pair<*, *>
                    composerImpl.e0(-1556729162)
                    val topic = pair.first as ContentSimpleWithAuthorsSimple
                    // The second value must be a List of Triples, each holding a Notification, the
                    // UserEntity who gave the reward and its RewardRecord. A null or wrongly
                    // shaped entry throws ClassCastException partway through the loop, after the
                    // calls for earlier entries have already run.
                    val rewards = pair.second as List<*>
                    // The header label before the loop and the ItemCard after it are emitted
                    // whatever the list holds, so an empty reward list still produces both, with
                    // no rows between them.
                    E6.b("打赏：", null, 0L, 0L, null, Y1.l_2.x, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1572870, 0, 262078)
                    composerImpl.e0(-1297141214)
                    // Entries are drawn in list order, one pass each. Several entries from the
                    // same user each still produce their own row.
                    for (entry in rewards) {
                        val triple = entry as Triple<*, *, *>
                        val notification = triple.first as Notification
                        val rewardUser = triple.second as UserEntity
                        val reward = triple.third as RewardRecord
                        // rewardUser.id goes to c0 together with a fixed constant, so it is the
                        // user id, not the loop position, that differs between iterations in this
                        // call; two entries from the same user pass identical values.
                        composerImpl.c0(-1297139469, rewardUser.id)
                        // Row node holding the user's avatar and name
                        val arrangement = h0.k.a
                        val rowPolicy = h0.A0_2.a(arrangement, h1.c_2.A, composer, 0)
                        val compoundHash = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        val modifier = h1.o_2.a
                        // The five calls that follow apply the row policy, local map, hash, hash
                        // block and materialized modifier in that order, using the setter objects
                        // read from J1.g. The nested row below repeats the sequence with its own
                        // values.
                        val materialized = h1.a_2.c(composer, modifier)
                        val nodeFactory = J1.g.b
                        composerImpl.h0()
                        // S here is a Boolean property read before the node is set up; it chooses
                        // between l(nodeFactory) and r0(). It is not the S() call used further
                        // down for the remembered state. The nested row makes the same choice with
                        // the same factory.
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.r0()
                        }
                        val setMeasurePolicy = J1.g.f
                        Q0.q_2.J(composer, rowPolicy, setMeasurePolicy)
                        val setLocalMap = J1.g.e
                        Q0.q_2.J(composer, localMap, setLocalMap)
                        val setHash = J1.g.g
                        Q0.q_2.J(composer, compoundHash, setHash)
                        val setHashBlock = J1.g.h
                        Q0.q_2.F(composer, setHashBlock)
                        val setModifier = J1.g.d
                        Q0.q_2.J(composer, materialized, setModifier)
                        // The avatar row receives the model built by UserUtils.avatarModel plus
                        // the raw id, avatar and nickname, and the nickname is then repeated as
                        // plain text.
                        UserCardsKt.UserAvatarRow(UserUtils.avatarModel(rewardUser), rewardUser.id, rewardUser.avatar,
                            rewardUser.nickname, null, false, composer, 0, 48)
                        E6.b(rewardUser.nickname, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142)
                        Ui3Composables.SpacerMediumHorizontal(composer, 0)
                        // Nested row node with the reward state and amount
                        val innerRowPolicy = h0.A0_2.a(arrangement, h1.c_2.B, composer, 48)
                        val innerHash = composerImpl.T.hashCode()
                        val innerLocalMap = composerImpl.m()
                        val innerMaterialized = h1.a_2.c(composer, modifier)
                        composerImpl.h0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.r0()
                        }
                        Q0.q_2.J(composer, innerRowPolicy, setMeasurePolicy)
                        Q0.q_2.J(composer, innerLocalMap, setLocalMap)
                        // Here the hash and the hash block go through a single o3.n_2.f call
                        // instead of the separate J and F calls the outer row uses.
                        o3.n_2.f(innerHash, composer, setHash, composer, setHashBlock)
                        Q0.q_2.J(composer, innerMaterialized, setModifier)
                        val typeCode = reward.typeCode
                        // amount is a local var, so the sign change below alters only what is
                        // displayed and never reward itself.
                        var amount = reward.amount
                        val typeChanged = composerImpl.d(typeCode)
                        var remembered = composerImpl.S()
                        // The parsed state is remembered per type code; an unparsable code yields null
                        if (typeChanged || remembered === Q0.j_2.a) {
                            // Any Throwable from RewardState.fromCode is turned into null, not
                            // only a parse failure, and that null is handed to o0 just as a real
                            // state would be.
                            remembered = try {
                                RewardState.fromCode(reward.typeCode)
                            } catch (e: Throwable) {
                                null
                            }
                            composerImpl.o0(remembered)
                        }
                        // state drives both the status text, through rewardStatusText, and the
                        // value chosen below. REWARD picks p1.u_2.m; every other state, null
                        // included, picks p1.u_2.f, the same value later used as amountColor.
                        val state = remembered as RewardState?
                        E6.b(rewardStatusText(state), null, if (state == RewardState.REWARD) p1.u_2.m else p1.u_2.f, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138)
                        E6.b("¥", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142)
                        // A negative amount is shown as its absolute value, so the displayed
                        // amount is never negative whichever user the row belongs to.
                        if (amount < 0L) {
                            amount = Math.abs(amount)
                        }
                        // The amount is shown divided by 1000
                        val amountText = (amount / 1000.0f).toString()
                        val amountColor = p1.u_2.f
                        E6.b(amountText, null, amountColor, 0L, null, Y1.l_2.x, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1573248, 0, 262074)
                        E6.b("元", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            262142)
                        Ui3Composables.SpacerMediumHorizontal(composer, 0)
                        // Both types are narrowed with toInt before the comparison, and two nulls
                        // compare equal. The extra M0.C_2.a element therefore also appears when
                        // neither the notification nor SessionState has a type. Example: types 3
                        // and 3 show it; 3 and 4 do not.
                        val notificationType = notification.type?.toInt()
                        val currentType = SessionState.currentType?.toInt()
                        if (notificationType == currentType) {
                            composerImpl.e0(2007984902)
                            // It reuses amountColor and tags the base modifier with the string
                            // InteractionItem through K1.L_2.v.
                            M0.C_2.a(K1.L_2.v(modifier, "InteractionItem"), amountColor, 0L, null, composer, 54, 12)
                            composerImpl.q(false)
                        } else {
                            // The else arm still makes an e0 call with its own constant followed
                            // at once by q(false), so both arms make the same pair of calls.
                            composerImpl.e0(2118194513)
                            composerImpl.q(false)
                        }
                        // Keep these three closing calls in step with the two h0 calls and the c0
                        // call made earlier in this iteration. They run in reverse order of those
                        // calls, inner row first.
                        composerImpl.q(true)
                        composerImpl.q(true)
                        composerImpl.q(false)
                    }
                    // This q(false) pairs with the e0 call made just before the loop, and the
                    // topic's ItemCard follows only after every reward row.
                    composerImpl.q(false)
                    HomeScreens.ItemCard(topic, true, null, null, composer, 48, 12)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            11 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    // Kind 11 takes bare RewardRecord elements, not pairs, and passes each
                    // straight to DetailDto.RewardCard.
                    val reward = items[index] as RewardRecord
                    composerImpl.e0(-1397303381)
                    DetailDto.RewardCard(reward, composer, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            12 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    // Kind 12 expects ready-made RecordRow elements and supplies only the value
                    // label, with 0 and 4 as trailing flags. Kinds 13 and 14 instead also pass a
                    // title and use 432 and 0.
                    val row = items[index] as RecordRow
                    composerImpl.e0(2056774235)
                    OpsDashboard.MetricCard(row, "RecordCountValue", null, composer, 0, 4)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            13 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val version = items[index] as VersionRecord
                    composerImpl.e0(2133437666)
                    // The VersionRecord is turned into a RecordRow on the fly: the version as is,
                    // count through its string form, and pct with a percent sign appended. So
                    // count 42 becomes "42", and a pct whose string form is 7 becomes "7%".
                    OpsDashboard.MetricCard(
                        RecordRow(
                            version.version,
                            "${version.count}",
                            "${version.pct}%",
                        ),
                        "OpsVersionLaunchValue",
                        "OpsVersionLaunchTitle",
                        composer,
                        432,
                        0,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            14 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    val version = items[index] as VersionRecord
                    composerImpl.e0(689013835)
                    // This is the same conversion as kind 13; only the value and title labels
                    // differ.
                    OpsDashboard.MetricCard(
                        RecordRow(
                            version.version,
                            "${version.count}",
                            "${version.pct}%",
                        ),
                        "OpsVersionDeviceValue",
                        "OpsVersionDeviceTitle",
                        composer,
                        432,
                        0,
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            15 -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    // toString on a null element returns the text null rather than throwing, so
                    // this is the one branch that accepts any element, null included.
                    val text = items[index].toString()
                    composerImpl.e0(-15956853)
                    E6.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 262142)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }

            16 -> {
                // renderItem repeats the whole dirty-mask prologue itself, so changedArg is
                // forwarded untouched and its Unit result is returned directly.
                return renderItem(scopeArg, indexArg, composerArg, changedArg)
            }

            else -> {
                val scope = scopeArg as j0.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Q0.k
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
                }
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
                    // Any kind outside 0 to 16 ends up here. The element must be a TimeSource, and
                    // further down specifically an Income or an Expenditure.
                    val value = items[index] as TimeSource
                    composerImpl.e0(1930727177)
                    // Every entry after the first is preceded by a divider
                    if (index > 0) {
                        // Index 0 takes the else arm and gets no divider; index 3, for example,
                        // takes this arm.
                        composerImpl.e0(339377155)
                        r4_2.k(h0.b_2.A(h1.o_2.a, 0.0f, 2.0f, 0.0f, 10.0f, 5), 0.0f, 0L, composer, 6, 6)
                    } else {
                        // Both arms call e0 with their own constant, and the single q(false) after
                        // the if pairs with whichever one ran.
                        composerImpl.e0(1930828329)
                    }
                    composerImpl.q(false)
                    // SpacerSmall is called both before and after the Income or Expenditure body,
                    // so every entry has one on each side.
                    Ui3Composables.SpacerSmall(composer, 0)
                    when (value) {
                        is Income -> {
                            composerImpl.e0(339383928)
                            // An Income passes its revenue field to
                            // AccountScreensKt.deleteConfirm, and an Expenditure passes its
                            // cashOut field to recordDetail.
                            AccountScreensKt.deleteConfirm(value.revenue, composer, 0)
                            composerImpl.q(false)
                        }
                        is Expenditure -> {
                            composerImpl.e0(339386808)
                            AccountScreensKt.recordDetail(value.cashOut, composer, 0)
                            composerImpl.q(false)
                        }
                        else -> {
                            // A TimeSource that is neither an Income nor an Expenditure throws
                            // NoWhenBranchMatchedException after its own e0 and q(false) pair. By
                            // then the divider, if any, and the first spacer calls have already
                            // run.
                            composerImpl.e0(339381967)
                            composerImpl.q(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    Ui3Composables.SpacerSmall(composer, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
            }
        }
        // Every branch that does not throw returns Unit, so callers get no data back.
        return Unit
    }

    /**
     * Draws a Node element for kind 16 through EditorContent.renderEditor, giving it
     * U0.a_2.b(index) as the second argument. The prologue computes dirty exactly as invoke does,
     * but as in kind 0 the call itself receives 0 as its flags.
     */
    private fun renderItem(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as j0.c_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Q0.k
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if ((composer as Q0.H_2).h(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as Q0.H_2).f(index)) 32 else 16)
        }
        val composerImpl = composer as Q0.H_2
        if (composerImpl.V(dirty and 1, (dirty and 0x93) != 146)) {
            val node = items[index] as Node
            composerImpl.e0(-1553157382)
            EditorContent.renderEditor(node, U0.a_2.b(index), composer, 0)
            composerImpl.q(false)
        } else {
            composerImpl.Y()
        }
        return Unit
    }

    /**
     * Maps a parsed reward state to its status label. The when covers null and the nine named
     * states without an else branch, so a RewardState value missing here stops the file from
     * compiling.
     */
    private fun rewardStatusText(state: RewardState?): String {
        return when (state) {
            // null arises when fromCode threw in kind 10, so all unparsable type codes share this
            // one label.
            null -> "未知"
            RewardState.REWARD -> "打赏"
            RewardState.FREEZE -> "冻结"
            // The numbered variants reuse the base label with a digit appended; FREEZE_2, for
            // instance, shows the FREEZE label followed by 2.
            RewardState.FREEZE_2 -> "冻结2"
            RewardState.FREEZE_3 -> "冻结3"
            RewardState.UNFREEZE -> "解冻"
            RewardState.REFUND -> "退款"
            RewardState.REFUND_2 -> "退款2"
            RewardState.REFUND_3 -> "退款3"
            RewardState.REFUND_REVOKED -> "退款撤销"
        }
    }
}
