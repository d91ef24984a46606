/*
 * Renders the registration submit button, which is enabled only when the nickname, phone and
 * password flags are all true. A click runs a RegisterVerifyCodeCheck built from the view state
 * and the verify-code setter.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.R

@Composable
internal fun RowScope.RegisterSubmitButton(
    state: State<RegisterViewState>,
    showVerifyCodeSet: (Boolean) -> Unit,
    nicknameValid: Boolean,
    phoneValid: Boolean,
    passwordValid: Boolean
) {
    // Because remember is keyed on both inputs, the check object is rebuilt only when the state or
    // the setter changes, not on every recomposition.
    val clickSubmit = remember(state, showVerifyCodeSet) { RegisterVerifyCodeCheck(showVerifyCodeSet, state) }
    Button(
        onClick = clickSubmit,
        enabled = nicknameValid && phoneValid && passwordValid,
        content = {
            Icon(Icons.Rounded.Done, null)
            Spacer(modifier = Modifier.size(8.dp))
            Text(stringResource(R.string.submit))
        }
    )
}
