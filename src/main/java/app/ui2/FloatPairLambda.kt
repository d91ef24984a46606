package app.ui2

import app.gestures.DeltaReceiver
import kotlin.jvm.internal.Ref

/**
 * Forwards a value pair to [receiver] and remembers the first value in [previous].
 */
class FloatPairLambda(
    @JvmField val receiver: DeltaReceiver,
    @JvmField val previous: Ref.FloatRef,
    @JvmField val kind: Int,
) : (Float, Float) -> Unit {

    /**
     * Both kinds behave the same. previous is written only after receive returns, so if receive
     * throws it keeps its old value.
     */
    override fun invoke(value: Float, velocity: Float) {
        when (kind) {
            0 -> {
                receiver.receive(value, velocity)
                previous.element = value
            }
            else -> {
                receiver.receive(value, velocity)
                previous.element = value
            }
        }
    }
}
