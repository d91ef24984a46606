/*
 * Renders the body of a top bar's more-actions button as a composable lambda, choosing its colors
 * from the bar's expanded state and collapse progress and wiring its click to the stored
 * navigation callback.
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import app.components.MoreActionButton
import app.navigation.NavigateAction

class CenteredTopBarContent(
    val expanded: Boolean,
    val collapseFraction: Float,
    val onNavigate: (Nothing) -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(event: RowScope, stateSaver: Composer, dragFromRight: Int) {
        if (stateSaver.shouldExecute((dragFromRight and 0x11) != 16, dragFromRight and 1)) {
                // The first palette applies only while expanded and less than half collapsed:
                // expanded with fraction 0.3 takes it, while 0.5 or a collapsed bar falls to the
                // second; each branch has its own replace group key.
                val cacheStore =
                    if (expanded && collapseFraction < 0.5f) {
                        stateSaver.startReplaceGroup(524544888)
                        val colors = M0.Z0_2.e(p1.u_2.e, stateSaver)
                        stateSaver.endReplaceGroup()
                        colors
                    } else {
                        stateSaver.startReplaceGroup(524548478)
                        val colors = M0.Z0_2.d(stateSaver)
                        stateSaver.endReplaceGroup()
                        colors
                    }
                val onNavigate = this.onNavigate
                // Kept across recompositions and rebuilt only when onNavigate changes.
                val onClick = stateSaver.cache(stateSaver.changed(onNavigate)) { NavigateAction(8, onNavigate) }
                MoreActionButton(
                    null,
                    false,
                    cacheStore,
                    onClick,
                    stateSaver,
                    0,
                    11
                )
        } else {
            stateSaver.skipToGroupEnd()
        }
    }
}
