/*
 * Composable list-item body that looks up a Triple of (entity, message, count) by index in
 * sharedObjects and draws one of two row shapes. A UserEntity gets a row node holding an avatar,
 * an optional badge and a nested node with the name and formatted message; clicking it runs
 * MultiAction kind 0, which navigates to a private chat. A Group hands a GroupItemClick and a
 * TextButtonContent2 body to r4_2.y, and any other first element draws nothing. Click handlers are
 * kept in the composer's remembered slots and rebuilt only when their inputs change.
 */
package app.notifications

import M0.E6
import M0.b7_2
import M0.c7_2
import M0.r4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.avatar.AvatarViews
import app.entity.Group
import app.entity.Message2
import app.entity.UserEntity
import app.images.AvatarImages
import app.nav.NavHelper
import app.ui3.ClickModifiers

class ListItemContent(val sharedObjects: List<*>, val detectMode: NavHelper, val option: Long) :
    (Any, Any, Any, Any) -> Unit {

    override fun invoke(scope: Any, index: Any, composer: Any, changed: Any) {
        val ref = (index as Number).toInt()
        val cmp = composer as ComposerImpl
        val md = (changed as Number).toInt()
        // Builds dirty from changed. When bits 0b110 are clear, the result of cmp.h(scope) adds 4
        // or 2. When bits 0x30 are clear, the result of cmp.f(ref) adds 32 or 16.
        var dirty = if ((md and 6) == 0) {
            (if (cmp.h(scope)) 4 else 2) or md
        } else {
            md
        }
        if ((md and 0x30) == 0) {
            dirty = dirty or (if (cmp.f(ref)) 32 else 16)
        }

        // The body runs unless dirty masked with 0x93 equals exactly 146. For example, dirty 146
        // goes to skipToGroupEnd, while dirty 18 gives 18 and runs the body.
        if (cmp.V(dirty and 1, (dirty and 0x93) != 146)) {
            // Each element must be a Triple; any other value throws ClassCastException on this
            // cast.
            val row = sharedObjects[ref] as Triple<*, *, *>
            cmp.startGroupMarker()
            val obj = row.first
            val message = row.second as Message2?
            val count = row.third as Int?
            val nav = detectMode
            if (obj is UserEntity) {
                cmp.e0(-87426992)
                val rowModifier = K1.L_2.v(h0.b_2.y(h0.F0_2.d(Modifier, 1.0f), 12f, 8f), "PrivateChatItem")
                val invalid = cmp.j(nav) or cmp.j(obj)
                // The remembered click lambda is replaced when cmp.j reports nav or obj as
                // changed, or on first composition, when the slot still holds Composer.Empty.
                var onClick = cmp.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = MultiAction(0, nav, obj)
                    cmp.updateRememberedValue(onClick)
                }
                val clickModifier = ClickModifiers.onItemClick(rowModifier, onClick as () -> Unit)
                val rowPolicy = h0.A0_2.a(h0.k.a, h1.c_2.A, cmp, 0)
                val keyHash = cmp.T.hashCode()
                val localMap = cmp.currentCompositionLocalMap
                val materialized = h1.a_2.c(cmp, clickModifier)
                val factory = J1.g.b
                // createNode is used while inserting and useNode on recomposition. After that, the
                // policy, locals, key hash and modifier are each passed to Q0.q_2 with their J1.g
                // counterpart, in that order.
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(factory)
                } else {
                    cmp.useNode()
                }
                val setPolicy = J1.g.f
                Q0.q_2.J(cmp, rowPolicy, setPolicy)
                val setLocals = J1.g.e
                Q0.q_2.J(cmp, localMap, setLocals)
                val setKeyHash = J1.g.g
                Q0.q_2.J(cmp, keyHash, setKeyHash)
                val applyKeyHash = J1.g.h
                Q0.q_2.F(cmp, applyKeyHash)
                val setModifier = J1.g.d
                Q0.q_2.J(cmp, materialized, setModifier)
                AvatarViews.avatar(AvatarImages.of(obj), obj.id, obj.avatar, "Avatar", null, false, cmp, 0, 48)
                // The unread badge is only drawn for a positive count.
                if ((if (count!! > 0) count else null) == null) {
                    cmp.e0(-1433236021)
                    cmp.q(false)
                } else {
                    // For example, count 3 passes BadgeContent(0, 3) to M0.C_2.a, and that body
                    // later hands "3" to E6.b.
                    cmp.e0(-1433236020)
                    M0.C_2.a(
                        K1.L_2.v(Modifier, "NewMessageBadge"), 0L, 0L,
                        a1.i_2.d(1362983322, BadgeContent(0, count), cmp), cmp, 3078, 6
                    )
                    cmp.q(false)
                }
                // A second node, built the same way as the row but with columnPolicy and a bare
                // Modifier, holds the name and the message text.
                val columnPolicy = h0.w_2.a(h0.k.c, h1.c_2.F, cmp, 0)
                val keyHash1 = cmp.T.hashCode()
                val localMap1 = cmp.currentCompositionLocalMap
                val materialized1 = h1.a_2.c(cmp, Modifier)
                cmp.startReusableNode()
                if (cmp.inserting) {
                    cmp.createNode(factory)
                } else {
                    cmp.useNode()
                }
                Q0.q_2.J(cmp, columnPolicy, setPolicy)
                Q0.q_2.J(cmp, localMap1, setLocals)
                // o3.n_2.f takes the key hash together with both J1.g setters that the row passed
                // through two separate Q0.q_2 calls.
                o3.n_2.f(keyHash1, cmp, setKeyHash, cmp, applyKeyHash)
                Q0.q_2.J(cmp, materialized1, setModifier)
                E6.b(obj.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, cmp, 0, 0, 262142)
                // A user row requires a non-null message; a null second component throws here,
                // just as a null count throws at the badge check.
                val text = MessageFormatter.format(message!!)
                val color = p1.u_2.c
                val typographyLocal = c7_2.a
                // Unlike the name, the message text gets color p1.u_2.c, the l field of the b7_2
                // value consumed from c7_2.a, and the values 2 and 1 where the name call passes 0.
                E6.b(
                    text, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    (cmp.consume(typographyLocal) as b7_2).l, cmp, 384, 24960, 110586
                )
                cmp.q(true)
                if (!(1.0f > 0.0)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                h0.b_2.g(cmp, h0.j0_2(1.0f, true))
                cmp.q(true)
                cmp.q(false)
            } else {
                if (obj is Group) {
                    cmp.e0(-85798965)
                    // Group clicks also depend on option, so a change in nav, obj or option
                    // rebuilds the GroupItemClick.
                    val invalid = cmp.j(nav) or cmp.h(obj) or cmp.g(option)
                    var onClick = cmp.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = GroupItemClick(nav, obj, option)
                        cmp.updateRememberedValue(onClick)
                    }
                    // TextButtonContent2 kind 0 receives message, group and count in that order
                    // and reads them back by those positions.
                    r4_2.y(
                        onClick as () -> Unit, null, false, null, null, null,
                        a1.i_2.d(-1650541009, TextButtonContent2(message, obj, count, 0), cmp),
                        cmp, 805306368, 510
                    )
                } else {
                    // The element is neither a user nor a group, so only this key reaches e0
                    // before the shared q(false).
                    cmp.e0(-84732503)
                }
                cmp.q(false)
            }
            cmp.q(false)
        } else {
            cmp.skipToGroupEnd()
        }
    }

    /**
     * Passes a fixed key to e0 at the start of every row, before the user-or-group branch chooses
     * its own key.
     */
    private fun ComposerImpl.startGroupMarker() {
        e0(-87443514)
    }
}
