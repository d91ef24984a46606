/*
 * A function object over a ColorConversion. Index 0 clamps the input to the owner's min..max and
 * then encodes it. Any other index decodes first and then clamps the result.
 */
package colorspace

import ui.state.Clamp

// Lambdas captured from ColorConversion.
class ColorConversionLambda(
    val owner: ColorConversion,
    val switchIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        return when (switchIndex) {
            0 -> {
                val amount = (value as Number).toDouble()
                owner.encoder(Clamp.clamp(amount, owner.min, owner.max))
            }
            else -> {
                val amount = (value as Number).toDouble()
                Clamp.clamp(owner.decoder(amount), owner.min, owner.max)
            }
        }
    }
}
