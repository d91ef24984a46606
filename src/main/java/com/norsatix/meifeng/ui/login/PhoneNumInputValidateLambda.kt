/*
 * When invoked, runs one validation pass. It first resets the shared error text, then checks the
 * area code and an empty phone number. It reports the combined result through onValidChange and
 * finally passes an empty number to onPhoneNumChange.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.runtime.MutableState

internal class PhoneNumInputValidateLambda(
    private val phoneAreaCode: String,
    private val onValidChange: (Boolean) -> Unit,
    private val onPhoneNumChange: (String) -> Unit,
    private val errorString: MutableState<String>,
    private val phoneAreaError: String,
    private val phoneNumError: String,
) : () -> Unit {
    override fun invoke() {
        // The reset comes first, so any message left afterwards was written by this pass's two
        // checks.
        setPhoneNumErrorString(errorString, "")
        val isAreaValid = validatePhoneAreaCode(
            phoneAreaError = phoneAreaError,
            errorString = errorString,
            code = phoneAreaCode
        )
        val isNumValid = validatePhoneNum(
            phoneAreaCode = phoneAreaCode,
            phoneNumError = phoneNumError,
            errorString = errorString,
            phoneNum = ""
        )
        // Both checks have already run by this point, so each one can write errorString even when
        // the area code is invalid.
        val valid = isAreaValid && isNumValid
        onValidChange(valid)
        onPhoneNumChange("")
    }
}
