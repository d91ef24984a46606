/*
 * Renders a nickname registration button whose route embeds the entered phone number and area
 * code, then navigates there on click.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class RegisterButton(
    private val phoneAreaCode: String,
    private val phoneNumLongState: MutableState<Long?>,
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Throws NullPointerException while no phone number is held, and toInt throws on a
        // non-numeric area code; for example, code "086" and number 13800000000 give
        // register_profile/13800000000/86.
        val phoneNum = phoneNumLongState.value!!
        // Route carries the phone number and the numeric area code
        val registerRoute = "register_profile/${phoneNum}/${phoneAreaCode.toInt()}"
        // The route is rebuilt on every recomposition, so a click uses the phone number from the
        // latest render.
        TextButton(
            onClick = NavigateToRegisterAction(navController, registerRoute),
            content = { Text("昵称注册") }
        )
    }
}
