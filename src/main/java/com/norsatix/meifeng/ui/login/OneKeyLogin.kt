/*
 * Renders a one-key login screen that shows the masked phone number, a login button and the result
 * of the attempt. The screen reads its state from OneKeyLoginViewModel's StateFlow. Each new state
 * value recomposes the column. Clicks run the suspend login call in a coroutine scope tied to this
 * composable.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

@Composable
fun OneKeyLogin(phoneNum:Long, phoneArea:Int) {
    // Drops as many leading digits as phoneArea has, then masks indices 3..6 (four characters).
    // Example: 8613812345678 with area 86 gives 13812345678, shown as 138****5678. Fewer than
    // seven digits left throws IndexOutOfBoundsException.
    var phoneNumShow = phoneNum.toString().drop(phoneArea.toString().length).replaceRange(3..6, "****")
    // With no factory given, the view model is built with its default UserRepository argument, and
    // the same instance is returned on every recomposition.
    val viewModel: OneKeyLoginViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    // Coroutines launched here are cancelled when OneKeyLogin leaves the composition.
    val scope = rememberCoroutineScope()
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .systemBarsPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("一键登录")
            Text(phoneNumShow)
            TextButton(onClick = {
                scope.launch {
                    // Passes the full number, area digits included, not the masked text.
                    viewModel.oneKeyLogin(phoneNum)
                }
            }) {
                Text("一键登录")
            }
            TextButton(onClick = {
            }) {

            }
            // The error line appears in red only while errMsg is non-null.
            state.errMsg?.let {
                Text(it, color = Color.Red)
            }
            // A null login means no attempt yet, so neither message is shown. True shows the
            // success text and false shows the failure text.
            if(state.login == true){
                Text("登录成功")
            } else if(state.login == false){
                Text("一键登录登录失败")
            }
        }
    }
}
