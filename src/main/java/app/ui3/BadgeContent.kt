/*
 * Renders a badge in one of two ways chosen by kind. Kind 0 passes M0.C_2.a a content lambda built
 * from a kind-1 BadgeContent that shares the same badgeState. Any other kind passes the badge text
 * to M0.E6.b. Both branches do their work only when V returns true and call Y otherwise.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.entity.BadgeState

class BadgeContent(
    val badgeState: BadgeState,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ) {
        when (kind) {
            0 -> {
        val targetComposer = composer as Composer
        val mask = changed as Int
        val composerImpl = targetComposer as Q0.H_2
        // The second argument is false only when the 0x11 bits of changed equal 0x10; values such
        // as 0x11 or 0x01 make it true.
        if (composerImpl.V(mask and 1, (mask and 0x11) != 0x10)) {
            // The nested kind-1 instance, wrapped under the fixed key 1707963139, is the fourth
            // argument here.
            M0.C_2.a(
                null,
                0L,
                0L,
                a1.i_2.d(1707963139, BadgeContent(badgeState, 1), targetComposer),
                targetComposer,
                3072,
                7
            )
        } else {
            composerImpl.Y()
        }
            }
            else -> {
        val targetComposer = composer as Composer
        val mask = changed as Int
        val composerImpl = targetComposer as Q0.H_2
        if (composerImpl.V(mask and 1, (mask and 0x11) != 0x10)) {
            // A null badgeText becomes an empty string, so the text call still runs.
            val badgeText = badgeState.badgeText
            M0.E6.b(
                Ib.p_2.p1(5, badgeText ?: ""),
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
                targetComposer,
                0,
                0,
                262142
            )
        } else {
            composerImpl.Y()
        }
            }
        }
    }
}
