/*
 * Turns one incoming value into calls to two callbacks, and the integer kind decides how the value
 * is cast, what onFirst receives and whether onNext runs. Every branch except kind 15 needs
 * onFirst to be non-null. An input of the wrong type for its kind throws a ClassCastException.
 */
package app.publish

import api.ValidationPatterns
import app.state.ValidationLimits
import app.selection.SelectedOption
import app.settings.UserSettingsHolder
import app.validation.TextValidator

internal class ChainedCallback(
    private val onFirst: ((Any) -> Unit)?,
    private val onNext: (Any) -> Unit,
    private val kind: Int
) : (Any) -> Unit {

    private fun forwardThen(value: Any) {
        onFirst!!(value)
        onNext(value)
    }

    override fun invoke(obj: Any) {
        when (kind) {
            // For these kinds onFirst always gets the Boolean, but onNext runs only for false and
            // then gets false, so a true value stops after onFirst.
            0, 3, 4, 5, 7, 8 -> {
                val value = obj as Boolean
                onFirst!!(value)
                if (!value) {
                    onNext(false)
                }
            }
            1, 2, 6 -> {
                val value = obj as String
                // onFirst gets whether the text passes TextValidator with bounds 0 and the name
                // limit, and onNext still gets the raw text.
                onFirst!!(TextValidator.isValid(value, 0, ValidationLimits.nameLimit()))
                onNext(value)
            }
            9 -> {
                val settings = obj as UserSettingsHolder
                if (settings.isEnabled()) {
                    onFirst!!(true)
                }
                onNext(settings)
            }
            10 -> {
                val value = obj as String
                // Text of 599 characters goes to onFirst and then onNext(true). Text of 600 or
                // more skips onFirst and gives onNext(false).
                if (value.length < 600) {
                    onFirst!!(value)
                    onNext(true)
                } else {
                    onNext(false)
                }
            }
            11, 12 -> forwardThen(obj)
            13 -> {
                val value = obj as String
                onFirst!!(true)
                onNext(value)
            }
            14 -> {
                val value = obj as String
                onFirst!!(value.length > 0)
                onNext(value)
            }
            15 -> {
                onFirst?.invoke(obj)
                onNext(obj)
            }
            16 -> {
                val option = obj as SelectedOption
                onFirst!!(option)
                onNext(option)
            }
            17 -> {
                val value = obj as String
                val callback = onFirst
                // emailRegex is tested first and patterns[86] only when it fails. A match on
                // either gives true.
                if (ValidationPatterns.emailRegex.containsMatchIn(value)) {
                    callback!!(true)
                } else if (ValidationPatterns.patterns[86].containsMatchIn(value)) {
                    callback!!(true)
                } else {
                    callback!!(false)
                }
                onNext(value)
            }
            else -> {
                // Any kind not listed, negative ones included, reports only whether the text is
                // non-empty.
                val value = obj as String
                onFirst!!(value.length > 0)
                onNext(value)
            }
        }
    }
}
