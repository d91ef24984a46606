/*
 * Checks a password against its confirmation on every text change. Whichever field is edited, it
 * writes the mismatch message or clears it, and reports true only when the length check passes and
 * both values match.
 */
package app.ui3

import androidx.compose.runtime.MutableState

class PasswordConfirmValidator private constructor(val kind: Int, val payload: Any, val onResult: (Boolean) -> Unit,
                               val validationMode: Int,

                               val passwordState: MutableState<String>,

                               val confirmState: MutableState<String>,

                               val errorState: MutableState<String>
) : (String) -> Unit {

    /**
     * Kind 1 is for editing the confirmation: payload is the fixed string the input must equal.
     */
    constructor(payload: String, onResult: (Boolean) -> Unit, validationMode: Int,
                passwordState: MutableState<String>, confirmState: MutableState<String>,
                errorState: MutableState<String>
    ) : this(1, payload, onResult, validationMode, passwordState, confirmState, errorState)

    /**
     * Kind 0 is for editing the password: payload is the callback that receives the new text.
     */
    constructor(onResult: (Boolean) -> Unit, payload: (String) -> Unit, validationMode: Int,
                passwordState: MutableState<String>, confirmState: MutableState<String>,
                errorState: MutableState<String>
    ) : this(0, payload, onResult, validationMode, passwordState, confirmState, errorState)

    override fun invoke(input: String) {
        if (kind == 0) {
            val callback = payload as (String) -> Unit

            val validLength = validatePasswordLength(validationMode, passwordState, input)
            // The new input is compared with the current confirmation, and the callback runs only
            // after the error and the result are set.
            val same = confirmState.value == input

            errorState.value = if (same) "" else "密码和确认密码不一致"
            onResult(validLength && same)
            callback(input)

        } else {
            val confirm = payload as String

            // Both the length check and the comparison use the captured string. The input is
            // stored in confirmState only after validation.
            val validLength = validatePasswordLength(validationMode, passwordState, confirm)
            val same = input == confirm

            errorState.value = if (same) "" else "密码和确认密码不一致"
            onResult(validLength && same)
            confirmState.value = input
        }
    }
}
