/*
 * Suspend block, launched on a coroutine scope, that writes a number parsed from two string halves
 * into the shared timestamp state. It then logs in through the view model, and the request it
 * builds depends on the current login type.
 */
package app.action

import androidx.compose.runtime.MutableState
import app.entity.LoginCallback
import app.entity.LoginRequest
import app.model.LoginType
import kotlinx.coroutines.CoroutineScope

class AutoLoginAction(
    val idPrefix: String,
    val idSuffix: String,
    val viewModel: ComposeContentFactory,
    val token: String,
    val timestampState: MutableState<Long?>,
    val loginTypeState: MutableState<LoginType>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Concatenation, not addition: "12" and "34" give 1234. A non-numeric result throws
        // NumberFormatException before any login, and the value set here is what the !! reads
        // below.
        timestampState.value = java.lang.Long.parseLong(idPrefix + idSuffix)
        val callId: Long = 0L
        val record = LoginCallback(callId)
        // Only AutoLogin and Password send a request; any other type leaves just the timestamp
        // updated.
        when (loginTypeState.value) {
            LoginType.AutoLogin -> {
                viewModel.login(
                    LoginType.AutoLogin,
                    LoginRequest(86, timestampState.value!!, null),
                    record,
                    null
                )
            }

            LoginType.Password -> {
                viewModel.login(
                    LoginType.Password,
                    LoginRequest(86, timestampState.value!!, token),
                    record,
                    null
                )
            }

            else -> {}
        }
    }
}
