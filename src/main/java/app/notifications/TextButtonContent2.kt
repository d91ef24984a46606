/*
 * Lambda with two unrelated modes chosen by kind. Kind 0 is a composable body that reads the three
 * constructor values as message, group and count. It builds a row node with the group's name and a
 * BadgeContent(1, count) badge, then passes the formatted message, or a fallback, to E6.b. Any
 * other kind treats the three constructor values as MutableStates and stores the call's arguments
 * into them as a Long, a List and an Int.
 */
package app.notifications

import M0.E6
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.entity.Group
import app.entity.Message2

class TextButtonContent2(
    private val indexed: Any?,
    private val now: Any?,
    private val callable: Any?,
    private val kind: Int
) : (Any, Any, Any) -> Unit {
    override fun invoke(scope: Any, composer: Any, changed: Any) {
        if (kind == 0) {
            val flags = (changed as Number).toInt()
            val impl = composer as ComposerImpl
            // The body runs unless the changed bits masked with 0x11 equal exactly 16, the same
            // test as in BadgeContent.
            if (impl.V(flags and 1, (flags and 0x11) != 16)) {
                val count = callable as Int?
                val rowPolicy = h0.A0_2.a(h0.k.a, h1.c_2.A, impl, 0)
                val keyHash = impl.T.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = h1.a_2.c(impl, Modifier)
                val factory = J1.g.b
                // createNode is used while inserting and useNode otherwise, followed by the
                // policy, locals, key hash and modifier in the same order as the user row in
                // ListItemContent.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Q0.q_2.J(impl, rowPolicy, J1.g.f)
                Q0.q_2.J(impl, localMap, J1.g.e)
                Q0.q_2.J(impl, keyHash, J1.g.g)
                Q0.q_2.F(impl, J1.g.h)
                Q0.q_2.J(impl, materialized, J1.g.d)
                val group = now as Group
                E6.b(group.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142)
                // Kind 1 of BadgeContent turns a null count into an empty string, so a group
                // without a count still passes text to E6.b.
                M0.C_2.a(null, 0L, 0L, a1.i_2.d(-659108928, BadgeContent(1, count), impl), impl, 3072, 7)
                impl.q(true)
                val message = indexed as Message2?
                // Falls back to the group's own text when there is no message to show.
                val s = message?.let { MessageFormatter.format(it) } ?: group.summary ?: ""
                E6.b(s, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142)
            } else {
                impl.skipToGroupEnd()
            }
        } else {
            // In this mode the parameter names do not match their use: scope carries a Long,
            // composer a List and changed an Int. For example, the call (5, list, 2) stores 5L,
            // list and 2.
            val longValue = (scope as Number).toLong()
            val list = composer as List<*>
            val intValue = (changed as Number).toInt()
            (indexed as MutableState<Any?>).value = longValue
            (now as MutableState<Any?>).value = list
            (callable as MutableState<Any?>).value = intValue
        }
    }
}
