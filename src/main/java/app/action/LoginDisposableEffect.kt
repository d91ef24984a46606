/*
 * Disposal half of a DisposableEffect: when the owning composable leaves, it launches a message
 * action on the given scope. It does so only if a user is present and the timestamp state differs
 * from the value captured at start.
 */
package app.action

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.entity.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginDisposableEffect(
    val expectedTimestamp: Long?,
    val scope: CoroutineScope,
    val errorState: State<UserInfo?>,
    val timestampState: MutableState<Long?>,
    val phone: String) :
    DisposableEffectResult {
    override fun dispose() {
        // 组件销毁时，若已有用户信息且时间戳有变化，则显示提示
        if (errorState.value != null &&
            timestampState.value != expectedTimestamp) {
            scope.launch(block = SendVerifyCodeAction(phone))
        }
    }
}
