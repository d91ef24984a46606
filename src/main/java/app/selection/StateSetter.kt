/*
 * Acts as a setter callback for one MutableState, with index choosing how the incoming value is
 * converted before it is stored. Most branches cast the value and store it. A few branches map
 * AsyncImagePainter loading states to a flag or text. Branches 15 and 16 call a Float function
 * held in the state instead of writing to it.
 */
package app.selection

import androidx.compose.runtime.MutableState
import app.layout.Coordinates
import app.navigation.ReportScreens
import app.notifications.SwitchLambda2
import app.units.PackedSize
import app.values.DualValue
import coil3.compose.AsyncImagePainter

class StateSetter(val state: MutableState<Any?>, val index: Int) : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? {
        when (index) {
            // Casts to nullable types accept null, while the branches that cast to Boolean, Int,
            // String or other non-null types fail on a null input.
            0 -> state.value = v as Selection?
            1 -> state.value = v as SwitchLambda2
            2 -> state.value = v as SwitchLambda2
            3 -> state.value = v as Coordinates?
            4 -> {
                v as AsyncImagePainter.State.Loading
                state.value = "loading"
            }
            5 -> state.value = v as Boolean
            6 -> state.value = v as Boolean
            7 -> state.value = v as Boolean
            // The PackedSize is rebuilt from its raw value rather than stored as received.
            8 -> state.value = PackedSize((v as PackedSize).value)
            9 -> state.value = PackedSize((v as PackedSize).value)
            10 -> {
                v as AsyncImagePainter.State.Success
                state.value = false
            }
            11 -> {
                v as AsyncImagePainter.State.Error
                state.value = true
            }
            12 -> {
                v as AsyncImagePainter.State.Error
                state.value = true
            }
            // The throwable's message is stored, or the text Error when the message is null.
            13 -> state.value = (v as AsyncImagePainter.State.Error).result.throwable.message ?: "Error"
            14 -> {
                v as Throwable?
                val log = ReportScreens.primaryProvider
                state.value = false
            }

            15 -> {
                val setter: Float = v as Float
                (state.value as Function1<Float, Any?>).invoke(setter)
            }

            // Only this branch returns something other than Unit: the function's result as a
            // Float.
            16 -> return ((state.value as Function1<Float, Any?>).invoke(v as Float) as Number).toFloat()

            17 -> state.value = v as List<*>

            18 -> state.value = v as Int

            19 -> state.value = v as Boolean

            20 -> state.value = v as String?

            21 -> state.value = (v as List<*>).isNotEmpty() as Boolean

            22 -> state.value = v as Boolean

            23 -> state.value = v as String

            24 -> state.value = v as String

            25 -> state.value = v as String

            26 -> state.value = v as String

            27 -> state.value = v as String

            28 -> state.value = v as String

            else -> {
                val value = v as DualValue
                // Any other index expects a DualValue and stores second when useSecond is set,
                // otherwise first.
                state.value = if (value.useSecond) value.second else value.first
            }
        }
        return Unit
    }
}
