/*
 * Renders one of three kinds of list or navigation content, chosen by caseIndex, which is fixed at
 * construction: 0 draws a feedback entry row, 1 draws a user list row, and any other value draws a
 * navigation destination. The four untyped invoke arguments and the constructor fields are cast
 * differently in each branch. For the list cases they are item, index, composer and change flags;
 * for navigation, item and index are the target and current entries. Callers must pass exactly the
 * types their branch casts to, or a ClassCastException is thrown.
 */
package app.action

import app.avatar.AvatarViews
import app.cache.relation.FeedbackWithOptionalUser
import app.entity.UserEntity
import app.entity.UserListItem
import app.navigation.NavigationViews
import app.shared.ScopedContent
import app.userlist.StateUpdateCallback
import app.userlist.UserListViews
import app.widget.SpacerViews

/**
 * 列表项 / 导航目标的 Composable 内容，按 caseIndex 选择具体分支。
 */
class ItemListContent(
    val items: Any?,
    val allItems: Any?,
    val extra: Any?,
    val scope: Q0.a0_2,
    val stateHolder: Q0.Z0_2,
    val caseIndex: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Builds the feedback-row variant with the view model in extra and caseIndex 0; items and
     * allItems take different positions here than in the primary constructor.
     */
    constructor(
        items: List<*>,
        viewModel: VerifyCodeViewModel,
        scope: Q0.a0_2,
        stateHolder: Q0.a0_2,
        allItems: List<*>
    ) : this(items, allItems, viewModel, scope, stateHolder, 0)

    override fun invoke(item: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // Sentinel compared against values read with S() to decide whether a callback still has to
        // be built.
        val empty = Q0.j_2.a
        when (caseIndex) {
            0 -> {
                val q = extra as VerifyCodeViewModel
                val modifier = item as j0.c_2
                val index = (index as Number).toInt()
                val composer = composer as Q0.H_2
                val changedFlags = (changed as Number).toInt()
                val holderState = stateHolder as Q0.a0_2
                // dirty starts from the caller's flags; for the item (mask 6) and index (mask
                // 0x30) parts left at zero, it adds 4 or 32 when the composer check returns true,
                // else 2 or 16.
                var dirty = changedFlags
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if (composer.h(modifier)) 4 else 2)
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composer.f(index)) 32 else 16)
                }
                // (dirty and 0x93) equals 146 only when bits 2, 16 and 128 are set and bit 1 is
                // clear. For example, dirty 150 masks to 146 and passes false, while dirty 18
                // masks to 18 and passes true.
                if (composer.V(dirty and 1, (dirty and 0x93) != 146)) {
                    // Entries are looked up by index in items, so index must be within items; the
                    // last-row check below uses allItems instead.
                    val entry = (items as List<*>)[index] as FeedbackWithOptionalUser
                    composer.e0(892968152)
                    val phoneMsg = entry.feedback
                    val user = entry.user
                    val danmuku = h1.o_2.a
                    // The extra M0.r4_2.k element precedes every entry except the first: index 0
                    // gets none, index 1 gets one.
                    if (index > 0) {
                        composer.e0(-1218121518)
                        M0.r4_2.k(h0.b_2.z(danmuku, 0.0f, 5, 1), 0.0f, 0L, composer, 6, 6)
                    } else {
                        composer.e0(892999151)
                    }
                    // Each arm opens with its own e0 key, and this single q(false) closes
                    // whichever arm ran.
                    composer.q(false)
                    M0.E6.b(phoneMsg.content, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    val tel = phoneMsg.phoneNum
                    // The phone row is built only when phoneNum is present; its value is converted
                    // with toLong() for PhoneNumberContent.
                    if (tel == null) {
                        composer.e0(893150802)
                        composer.q(false)
                    } else {
                        composer.e0(893150803)
                        val phone = tel.toLong()
                        val alignment = h0.A0_2.a(h0.k.a, h1.c_2.A, composer, 0)
                        val keyHash = composer.T.hashCode()
                        val localMap = composer.m()
                        val materialized = h1.a_2.c(composer, danmuku)
                        val factory = J1.g.b
                        // The factory goes to l only while composer.S is true, otherwise r0 is
                        // called; alignment, local map, key hash and modifier then go to Q0.q_2
                        // with their J1.g keys.
                        composer.h0()
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.r0()
                        }
                        Q0.q_2.J(composer, alignment, J1.g.f)
                        Q0.q_2.J(composer, localMap, J1.g.e)
                        Q0.q_2.J(composer, keyHash, J1.g.g)
                        Q0.q_2.F(composer, J1.g.h)
                        Q0.q_2.J(composer, materialized, J1.g.d)
                        M0.E6.b("联系电话：", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                        E0.B0_2.d(null, a1.i_2.d(353329805, PhoneNumberContent(phone), composer), composer, 48, 1)
                        // q(true) pairs with the h0 above and q(false) with the e0 that opened
                        // this arm.
                        composer.q(true)
                        composer.q(false)
                    }
                    // The bound q::setError is rebuilt and stored with o0 only when j(q) returns
                    // true or S() yields the sentinel; otherwise the stored one is reused.
                    val viewModelChanged = composer.j(q)
                    var errorSetter = composer.S()
                    if (viewModelChanged || errorSetter === empty) {
                        errorSetter = q::setError
                        composer.o0(errorSetter)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onError = errorSetter as (String) -> Unit
                    // The infix or on Booleans does not short-circuit, so h runs on all three
                    // inputs every time; any true result rebuilds FeedbackItemCallback.
                    val callbackChanged = composer.h(scope) or composer.h(phoneMsg) or composer.h(holderState)
                    var callback = composer.S()
                    if (callbackChanged || callback === empty) {
                        callback = FeedbackItemCallback(phoneMsg, scope, holderState, 0)
                        composer.o0(callback)
                    }
                    FeedbackViews.feedbackContent(phoneMsg, onError, null, callback as Function2<*, *, *>, composer, 0)
                    FeedbackViews.timeText(Jb.n_2.b(phoneMsg.createdAt, 0L), composer, 0)
                    val updated = phoneMsg.updatedAt
                    // The update-time label and value appear only when updatedAt is non-null.
                    if (updated == null) {
                        composer.e0(894156597)
                        composer.q(false)
                    } else {
                        composer.e0(894156598)
                        val updateTime = updated.toLong()
                        M0.E6.b("更新时间：", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                        FeedbackViews.timeText(Jb.n_2.b(updateTime, 0L), composer, 0)
                        composer.q(false)
                    }
                    // The user row is skipped for feedback without a user; otherwise it shows the
                    // id, an avatar sized through h0.F0_2.n(danmuku, 20), and the name.
                    if (user == null) {
                        composer.e0(894386059)
                        composer.q(false)
                    } else {
                        composer.e0(894386060)
                        val centerVertically = h1.c_2.B
                        val alignment = h0.A0_2.a(h0.k.a, centerVertically, composer, 48)
                        val keyHash = composer.T.hashCode()
                        val localMap = composer.m()
                        val materialized = h1.a_2.c(composer, danmuku)
                        val factory = J1.g.b
                        composer.h0()
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.r0()
                        }
                        Q0.q_2.J(composer, alignment, J1.g.f)
                        Q0.q_2.J(composer, localMap, J1.g.e)
                        Q0.q_2.J(composer, keyHash, J1.g.g)
                        Q0.q_2.F(composer, J1.g.h)
                        Q0.q_2.J(composer, materialized, J1.g.d)
                        M0.E6.b("id:" + user.id + " ", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        AvatarViews.userAvatar(Bb.a_2.B(user), user.id, user.nickname, user.name, h0.F0_2.n(danmuku, 20), false, composer, 24576, 32)
                        M0.E6.b(" " + user.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        composer.q(true)
                        composer.q(false)
                    }
                    // Compared against allItems rather than items, so the 200 spacer follows only
                    // the entry at allItems.size - 1; with five entries that is index 4.
                    if (index == (allItems as List<*>).size - 1) {
                        composer.e0(895076585)
                        SpacerViews.spacer(200, composer, 6)
                        composer.q(false)
                    } else {
                        composer.e0(895143855)
                        composer.q(false)
                    }
                    composer.q(false)
                } else {
                    // When V returns false, the row body is skipped and only Y() is called.
                    composer.Y()
                }
            }
            1 -> {
                val i = item as j0.c_2
                val idx = (index as Number).toInt()
                val cmp = composer as Q0.H_2
                val changedFlags = (changed as Number).toInt()
                var dirty = changedFlags
                if ((changedFlags and 6) == 0) {
                    dirty = changedFlags or (if (cmp.h(i)) 4 else 2)
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (cmp.f(idx)) 32 else 16)
                }
                if (cmp.V(dirty and 1, (dirty and 0x93) != 146)) {
                    // The same dirty-flag test as case 0 guards this user row; the entry must be a
                    // UserListItem.
                    val listItem = (items as List<*>)[idx] as UserListItem
                    cmp.e0(-1005894720)
                    // In this branch allItems and extra each carry a UserEntity, passed to
                    // userListRow as receiver and user.
                    val receiver = allItems as UserEntity
                    val user = extra as UserEntity
                    // Both callbacks are built only when S() yields the sentinel, so later changes
                    // to scope or stateHolder do not replace them.
                    var scopeCallback = cmp.S()
                    if (scopeCallback === empty) {
                        scopeCallback = StateUpdateCallback(scope, 0)
                        cmp.o0(scopeCallback)
                    }
                    var holderCallback = cmp.S()
                    if (holderCallback === empty) {
                        holderCallback = StateUpdateCallback(stateHolder as Q0.a0_2, 1)
                        cmp.o0(holderCallback)
                    }
                    UserListViews.userListRow(
                        listItem,
                        receiver,
                        user,
                        scopeCallback as Function1<*, *>,
                        holderCallback as Function1<*, *>,
                        cmp,
                        27648
                    )
                    cmp.q(false)
                } else {
                    cmp.Y()
                }
            }
            else -> {
                // In this branch item is the target entry, index the possibly null current entry,
                // items a holder whose c.value is compared with allItems, and extra the d1.b_2
                // argument for the destination.
                val targetEntity = item as W.n_2
                var currentEntity: r4.i_2? = index as r4.i_2?
                val composer = composer as Q0.H_2
                // Either side may be null; two nulls count as equal.
                val isPop = (items as X.h0_2).c.value == (allItems as r4.i_2?)
                // When scope.value is false and isPop is false, the current entry is swapped for
                // the last equal element in stateHolder.value. With history [A, B, A] and current
                // A, the element at position 2 is chosen; if nothing matches, the entry becomes
                // null.
                if (!(scope.value as Boolean) && !isPop) {
                    @Suppress("UNCHECKED_CAST")
                    val history = stateHolder.value as List<r4.i_2>
                    // 从后往前找与当前条目相等的最后一个记录
                    val iterator = history.listIterator(history.size)
                    var found: r4.i_2? = null
                    while (iterator.hasPrevious()) {
                        val previous = iterator.previous()
                        if (currentEntity == previous) {
                            found = previous
                            break
                        }
                    }
                    currentEntity = found
                }
                // A null entry leaves only an empty e0/q group, so no destination is drawn.
                if (currentEntity == null) {
                    composer.e0(105930796)
                    composer.q(false)
                } else {
                    composer.e0(-1520603531)
                    // ScopedContent(14, current, target) supplies the content block, wrapped by
                    // a1.i_2.d under its own key.
                    NavigationViews.destinationContent(
                        currentEntity,
                        extra as d1.b_2,
                        a1.i_2.d(-1263531443, ScopedContent(14, currentEntity, targetEntity), composer),
                        composer,
                        384
                    )
                    composer.q(false)
                }
            }
        }
        return Unit
    }

}
