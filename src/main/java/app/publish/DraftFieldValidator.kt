/*
 * Checks each new text of a draft field against length limits, with kind choosing the check: kind
 * 0 defers to PublishComposables.validateTitleLength, kind 1 allows at most maxLength characters,
 * and any other kind also needs a minimum from ValidationLimits. Every branch reports the verdict
 * to onValidated, then forwards the text to onChanged.
 */
package app.publish

import app.camera.StringFormatter
import format.StringConcat
import text.StringFormat
import app.state.ValidationLimits

class DraftFieldValidator(
    val onValidated: (Boolean) -> Unit,
    val onChanged: (String) -> Unit,
    val maxLength: Int,
    val state: Q0.a0_2<String>,
    val kind: Int,
) : Function1<String, Unit> {

    override fun invoke(input: String) {
        when (this.kind) {
            0 -> {
                val isValid: Boolean = PublishComposables.validateTitleLength(maxLength, state, input)
                onValidated(isValid)
                onChanged(input)
            }
            1 -> {
                // The bound is inclusive: with maxLength 100, a 100-character text passes and a
                // 101-character text fails.
                val isWithinLimit: Boolean = maxLength >= input.length
                state.value = if (!isWithinLimit) {
                    StringConcat.concat(input.length, maxLength, "简介长度为", "，要小于")
                } else {
                    ""
                }
                onValidated(isWithinLimit)
                onChanged(input)
            }
            else -> {
                // Both ends are inclusive; the minimum is read once here and again for the message
                // below.
                val isWithinRange: Boolean = (ValidationLimits.UserNicknameMinLen.get(ValidationLimits.limitProperties[2]) as Number).toInt() <= input.length && maxLength >= input.length
                state.value = if (!isWithinRange) {
                    StringFormat.concat(maxLength, "之间", StringFormatter.concat(input.length, (ValidationLimits.UserNicknameMinLen.get(ValidationLimits.limitProperties[2]) as Number).toInt(), "昵称长度为", "不在", ".."))
                } else {
                    ""
                }
                onValidated(isWithinRange)
                onChanged(input)
            }
        }
    }
}
