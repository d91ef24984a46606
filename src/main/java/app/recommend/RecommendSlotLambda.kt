/*
 * Supplies two composable slot bodies chosen by kind. Kind 0 shows an EmptyState with the common
 * empty message and nests a kind 1 instance as its content. Every other kind draws r4_2.y with a
 * remembered ViewModelAction and emotionLambda. Both read their flags from p3 and call Y when V
 * declines.
 */
package app.recommend

import M0.r4_2
import Oc.G_2
import Q0.H_2
import components.EmptyStateKt
import resources.CommonStrings

class RecommendSlotLambda(
    @JvmField val viewModel: RecommendViewModel,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as j0.c_2
                val composer = p2 as Q0.k
                var changed = p3 as Int
                // When the caller left the scope bits (changed and 6) unset, they are derived from
                // h: 4 for a changed scope and 2 otherwise. With changed = 0 and a change, 4 and
                // 0x13 = 0, which is not 18, so composition proceeds.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as H_2).h(itemScope)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldCompose)) {
                    val message = androidx.datastore.preferences.protobuf.i0_2.x(CommonStrings.emptyMessage.value as G_2, composer)
                    EmptyStateKt.EmptyState(
                        j0.c_2.b(itemScope),
                        message,
                        null,
                        a1.i_2.d(596876416, RecommendSlotLambda(viewModel, 1), composer),
                        composer,
                        3072,
                        4,
                    )
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            else -> {
                val columnScope = p1 as h0.y
                val composer = p2 as Q0.k
                val changed = p3 as Int
                // Only 0x11 is tested here: changed = 16 gives 16 and falls to Y, while 0 or 17
                // compose.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldCompose)) {
                    val viewModelChanged = composerImpl.j(viewModel)
                    var onClick = composerImpl.S()
                    if (viewModelChanged || onClick === Q0.j_2.a) {
                        onClick = ViewModelAction(viewModel, 1)
                        composerImpl.o0(onClick)
                    }
                    r4_2.y(onClick as () -> Unit, null, false, null, null, null, emotionLambda, composer, 805306368, 510)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
        }
    }
}
