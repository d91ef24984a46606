/*
 * Composable body that passes a count's text to E6.b in one of two variants chosen by kind. The
 * composer and change flags arrive as untyped arguments and are cast on entry.
 */
package app.notifications

import M0.E6
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

internal class BadgeContent(private val kind: Int, private val count: Int?) : (Any, Any, Any) -> Unit {
    override fun invoke(scope: Any, composer: Any, changed: Any) {
        val p5 = (changed as Number).toInt()
        val impl = composer as ComposerImpl
        when (kind) {
            0 -> {
                // The body runs unless the changed bits masked with 0x11 equal exactly 16. For
                // example, changed 16 goes to skipToGroupEnd, while 0 or 17 runs E6.b.
                if (impl.V(p5 and 1, (p5 and 0x11) != 16)) {
                    E6.b(
                        count.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        impl, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                if (impl.V(p5 and 1, (p5 and 0x11) != 16)) {
                    // Unlike kind 0, a null count becomes an empty string here, and the modifier
                    // carries the NewGroupMessageBadge tag through K1.L_2.v.
                    E6.b(
                        (count ?: "").toString(), K1.L_2.v(Modifier, "NewGroupMessageBadge"), 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 48, 0, 262140
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
