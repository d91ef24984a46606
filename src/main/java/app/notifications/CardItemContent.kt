/*
 * Renders one comment row from its composer and flag arguments and hands the comment to
 * CommentItem together with three callback objects. Each callback is rebuilt only when its change
 * checks report true or current.S() returns Q0.j_2.a. Otherwise the object S() returned is reused.
 */
package app.notifications

import app.cache.relation.CommentWithUser
import app.nav.NavHelper

/**
 * Item content of the comment list: remembers the row callbacks and renders one comment.
 */
class CardItemContent(
    val state2: Any?,
    val count2: Long,
    val state3: CommentWithUser,
    val lambda2: Gb.f_2,
    val args2: PlaybackViewModel,
    val lambda3: NavHelper,
    val ref: Q0.a0_2<Any?>,
    val animatable2: Q0.a0_2<Any?>,
    val theme2: Q0.a0_2<Any?>,
    val api2: Q0.a0_2<Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer4 = p2 as Q0.k
        val flags = p3 as Int
        // The flag tests in the check below work like this: with flags 16 the second argument to V
        // is false, and with 17 or 0 it is true; flags and 1 passes only the low bit.
        val current = composer4 as Q0.H_2
        // Runs the body unless the composer allows it to be skipped
        if (current.V(flags and 1, (flags and 0x11) != 16)) {
            val value = state2 as CommentWithUser
            // Looks up this comment's entry in the current CommentListState by comment id. The
            // Byte? cast lets a null result reach CommentItem as active2.
            val active2 = (theme2.value as CommentListState).itemStates.get(value.comment.id) as Byte?
            @Suppress("UNCHECKED_CAST")
            val expensive3 = lambda2 as (Any?) -> Unit
            val player = args2
            val playerChanged = current.j(player) or current.j(state2)
            var semantics3 = current.S()
            if (playerChanged || semantics3 === Q0.j_2.a) {
                semantics3 = LineWithIndex2(1, player, state2)
                current.o0(semantics3)
            }
            val onReactionChange = semantics3 as Function2<*, *, *>
            val fn3 = lambda3
            val count3 = count2
            // The TaskRunner is rebuilt when any of the checks on the nav helper, count2 or the
            // row item reports a change.
            val runnerChanged = current.j(fn3) or current.g(count3) or current.j(state2)
            var parent5 = current.S()
            if (runnerChanged || parent5 === Q0.j_2.a) {
                val composable3 = TaskRunner(fn3, count3, state2, 0)
                current.o0(composable3)
                parent5 = composable3
            }
            val onClick = parent5 as Function0<*>
            val target1 = ref
            val active3 = animatable2
            val h1 = current.h(target1) or current.h(active3)
            var parent10 = current.S()
            if (h1 || parent10 === Q0.j_2.a) {
                // Index 0 makes StateUpdater2 write its Long, list and Int arguments into ref,
                // api2 and animatable2 respectively.
                parent10 = StateUpdater2(target1, api2, active3, 0)
                current.o0(parent10)
            }
            val onImageClick = parent10 as Function3<*, *, *, *>
            CommentItem(
                null,
                count3,
                value,
                state3,
                expensive3,
                active2,
                onReactionChange,
                null,
                onClick,
                onImageClick,
                composer4,
                0,
                129
            )
        } else {
            current.Y()
        }
        return Unit
    }
}
