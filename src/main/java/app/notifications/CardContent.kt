/*
 * Composable body for a notification card. It first compares the notification's category with
 * CategoryPrefs.current and, depending on the result, calls M0.C_2.a with a padded Modifier. It
 * then hands the preview to ContentCards.render and ends by passing a status message to E6.b. Both
 * kinds follow this path, but kind 0 calls M0.C_2.a when the categories match and recognises the
 * WORK_ statuses, while the other kind calls it when they differ and recognises the ITEM_
 * statuses.
 */
package app.notifications

import M0.E6
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.cards.ContentCards
import app.entity.Notification
import app.prefs.CategoryPrefs
import app.preview.ContentPreview
import app.status.ContentStatus

internal class CardContent(
    private val item: Notification,
    private val menu: ContentPreview,
    private val kind: Int
) : (Any, Any, Any) -> Unit {
    override fun invoke(scope: Any, composer: Any, changed: Any) {
        val flags = changed as Int
        val impl = composer as ComposerImpl
        when (kind) {
            0 -> {
                if (impl.V(flags and 1, (flags and 0x11) != 16)) {
                    // Both sides are compared as nullable Ints, so two null categories count as
                    // equal. A notification without a category therefore matches when no current
                    // category is set.
                    val sameCategory = item.category?.toInt() == CategoryPrefs.current?.toInt()
                    if (sameCategory) {
                        // Each branch passes e0 its own distinct key, and both branches then reach
                        // the same q(false) call.
                        impl.e0(-1862945315)
                        M0.C_2.a(h0.b_2.A(Modifier, 10f, 10f, 0.0f, 0.0f, 12), 0L, 0L, null, impl, 6, 14)
                    } else {
                        impl.e0(-1916686670)
                    }
                    impl.q(false)
                    ContentCards.render(menu, false, null, null, impl, 0, 14)
                    // Deleted (该作品已经被删除) and taken-down (该作品已经被下架) statuses get a message. Any
                    // other type yields an empty string, which is still passed to E6.b with the
                    // same padding and color.
                    val text = when (item.type) {
                        ContentStatus.WORK_DELETED -> "该作品已经被删除"
                        ContentStatus.WORK_TAKEN_DOWN -> "该作品已经被下架"
                        else -> ""
                    }
                    E6.b(
                        text, h0.b_2.A(Modifier, 10f, 0.0f, 0.0f, 0.0f, 14), p1.u_2.f, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0,
                        null, null, impl, 432, 0, 262136
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                if (impl.V(flags and 1, (flags and 0x11) != 16)) {
                    val sameCategory = item.category?.toInt() == CategoryPrefs.current?.toInt()
                    // This test is inverted relative to kind 0, so M0.C_2.a is reached only when
                    // the categories differ.
                    if (!sameCategory) {
                        impl.e0(910925369)
                        M0.C_2.a(h0.b_2.A(Modifier, 10f, 10f, 0.0f, 0.0f, 12), 0L, 0L, null, impl, 6, 14)
                    } else {
                        impl.e0(-1826041386)
                    }
                    impl.q(false)
                    ContentCards.render(menu, false, null, null, impl, 0, 14)
                    // Matches the ITEM_ status constants, with shorter wording than the WORK_
                    // branch.
                    val text = when (item.type) {
                        ContentStatus.ITEM_DELETED -> "该作品被删除"
                        ContentStatus.ITEM_TAKEN_DOWN -> "该作品被下架"
                        else -> ""
                    }
                    E6.b(
                        text, h0.b_2.A(Modifier, 10f, 0.0f, 0.0f, 0.0f, 14), p1.u_2.f, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0,
                        null, null, impl, 432, 0, 262136
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
