package app.notifications

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.platform.testTag
import app.accounts.accountItem
import app.entity.Notification
import app.entity.UserEntity
import app.session.SessionState
import app.ui3.userCard

/**
 * The type selects the body: 0 lays out the padded list, 1 draws the user rows, and any other
 * value draws the account-count header.
 */
class NotificationListContent(private val data: List<*>?, private val type: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (type) {
            0 -> {
                val paddingValue = p1 as PaddingValues
                val composer = p2 as Composer
                var i2 = p3 as Int
                // When the low bits 6 carry no stability info for the padding, they are filled in:
                // 4 if it changed, 2 if not.
                if (i2 and 6 == 0) {
                    i2 = i2 or if (composer.changed(paddingValue)) 4 else 2
                }
                // Compose is skipped only when the masked bits equal 18, meaning the padding is
                // known unchanged and the caller allows skipping.
                if (composer.shouldExecute(i2 and 0x13 != 18, i2 and 1)) {
                    val list = data
                    // A null list still opens and closes a group so the group structure stays
                    // consistent between the null and non-null cases.
                    if (list == null) {
                        composer.startReplaceGroup(-650775265)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-650719744)
                        val modifier = Modifier.padding(paddingValue)
                        val needed = composer.changedInstance(list)
                        var value = composer.rememberedValue()
                        // The item builder is rebuilt only when the list instance changes or
                        // nothing is remembered yet.
                        if (needed || value == Composer.Empty) {
                            value = NotificationListItems(list, 0)
                            composer.updateRememberedValue(value)
                        }
                        W9.k.a(
                            modifier, null, null, false, null, null, null, false, null,
                            value as (Any?) -> Unit,
                            composer, 0, 510
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Here 16 in the masked bits means nothing changed and skipping is allowed.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // This branch assumes a non-null list; a null list throws here rather than
                    // drawing an empty row set.
                    val list = data!!
                    // Keeps the first entry for each user id
                    val seenIds = MutableScatterSet<Any?>(list.size)
                    val distinctEntries = ArrayList<Any?>(list.size)
                    for (index in list.indices) {
                        val entry = list[index]
                        // The first entry per user id wins, so with entries for users 7, 9, 7 only
                        // the first two are shown; a duplicate id would also clash as a
                        // movable-group key below.
                        if (seenIds.add(((entry as Pair<*, *>).second as UserEntity).id)) {
                            distinctEntries.add(entry)
                        }
                    }
                    for (entry in distinctEntries) {
                        val pair = entry as Pair<*, *>
                        val notification = pair.first as Notification
                        val user = pair.second as UserEntity
                        // Keyed by user id so each row's composition state follows its user when
                        // the list reorders.
                        composer.startMovableGroup(793368888, user.id)
                        val row = h0.A0_2.a(h0.k.a, h1.c_2.A, composer, 0)
                        val pointer = composer.compositeKeyHashCode.hashCode()
                        val locals = composer.currentCompositionLocalMap
                        val materialized = composer.materializeModifier(Modifier)
                        val factory = J1.g.b
                        composer.startReusableNode()
                        // A new node is created only while inserting; on recomposition the
                        // existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        }
                        else{
                            composer.useNode()
                        }
                        Q0.q_2.J(composer, row, J1.g.f)
                        Q0.q_2.J(composer, locals, J1.g.e)
                        Q0.q_2.J(composer, pointer, J1.g.g)
                        Q0.q_2.F(composer, J1.g.h)
                        Q0.q_2.J(composer, materialized, J1.g.d)
                        userCard(Bb.a_2.B(user), user.id, user.nickname, user.avatarUrl, null, false, composer, 0, 48)
                        // Both sides are compared as ints, so two null account types also match
                        // and show the marker.
                        if (notification.accountType?.toInt() == SessionState.accountType?.toInt()) {
                            composer.startReplaceGroup(318837844)
                            M0.C_2.a(
                                Modifier.testTag("InteractionItem"),
                                0L,
                                0L,
                                null,
                                composer,
                                6,
                                14
                            )
                        }
                        else{
                            // The other branch still opens a group, so both paths close it with
                            // the single endReplaceGroup below.
                            composer.startReplaceGroup(1294090468)
                        }
                        composer.endReplaceGroup()
                        accountItem(
                            user,
                            null,
                            false,
                            false,
                            0L,
                            0L,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            524286
                        )
                        composer.endNode()
                        composer.endMovableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else->{
                val arg2a = p2 as Composer
                val maskBitmap = p3 as Int
                if (arg2a.shouldExecute(maskBitmap and 0x11 != 16, maskBitmap and 1)) {
                    M0.E6.b(
                        "以有账号：",
                        null,
                        0L,
                        0L,
                        null,
                        Y1.l_2.x,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        arg2a,
                        1572870,
                        0,
                        262078
                    )
                    M0.E6.b(
                        "(${data!!.size}个)",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        arg2a,
                        0,
                        0,
                        262142
                    )
                } else {
                    arg2a.skipToGroupEnd()
                }
            }
        }
    }
}
