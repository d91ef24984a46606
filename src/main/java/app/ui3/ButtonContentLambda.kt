/*
 * Wraps a composable action that also takes a label so it can be passed wherever a (RowScope,
 * Composer, Int) content lambda is expected, with the label fixed at construction. On each call it
 * records whether the row scope changed, then either runs the action or lets the composer skip the
 * group. Both branches of the switch on _bytecode do the same work.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class ButtonContentLambda(
    val _bytecode: Int,
    val label: String,
    val action: (RowScope, String, Composer, Int) -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        row: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        when (_bytecode) {
            SourceProvider -> {
                if ((changed and 6) == 0) {
                    // When the caller left the row's change bits (mask 6) unset, the composer is
                    // asked: 4 marks the row as changed, 2 as unchanged.
                    changed = changed or if (composer.changed(row)) 4 else 2
                }
                // Skipping is allowed only when the masked bits equal 18, e.g. changed = 18 gives
                // 18 and 19 = 18; a changed row (bit 4) or bit 1 set forces execution.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    action(
                        row,
                        label,
                        composer,
                        changed and 14,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(row)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    action(
                        row,
                        label,
                        composer,
                        changed and 14,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    companion object {
        private const val SourceProvider: Int = 0
    }
}
