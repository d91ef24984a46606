/*
 * Runs one of three actions chosen by kind, casting first and second to the types that action
 * needs. Kind 0 passes the category to l on selectedCategory. Kind 1 may report false through the
 * callback. Any other kind builds a za.i_2 block from source and returns the cast result of N_2.y.
 */
package app.account.screen

import Mb.d0_2
import config.Versions
import app.entity.Version2

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as CategoryViewModel
                val category = second as Category
                val selection = viewModel.selectedCategory
                selection.l(null, category)
                return Unit
            }
            1 -> {
                // When version is at or above Versions.minimum the callback is not called, so this
                // branch never reports true.
                val version = first as Version2?
                val callback = second as (Boolean) -> Unit
                // Report false when no version is known or it is below the minimum
                if (version == null || version.compareTo(Versions.minimum) < 0) {
                    callback.invoke(false)
                }
                return Unit
            }
            else -> {
                val context = first as ob.i_2
                val source = second as Ua.g
                val block = za.i_2(source, null)
                return io.ktor.utils.io.N_2.y(d0_2.a, context, block, 2).b as io.ktor.utils.io.m_2
            }
        }
    }
}
