/*
 * Makes sure the app id is loaded before logging in, then runs the login through the repository
 * and hands the result to the shared result handler. The loading flag is raised only once the app
 * id is known.
 */
package app.action

import app.config.AppConfig
import app.config.handleLoginResult
import app.entity.LoginCallback
import app.entity.LoginRequest
import app.model.LoginType
import app.sync2.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class InitAppIdAndLogin(
    val viewModel: ComposeContentFactory,
    val step: LoginType,
    val request: LoginRequest,
    val callback: LoginCallback,
    val token: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 检查appId是否已加载
        if (!AppConfig.isAppIdInitialized) {
            AppConfig.loadAppId()
            // One fixed 300 ms wait and a single recheck, with no further retry, so a load slower
            // than that ends in the error below.
            delay(300.milliseconds)
            if (!AppConfig.isAppIdInitialized) {
                // 仍未初始化，报错
                viewModel.showError("appId未初始化")
                return
            }
        }
        viewModel.setLoading(true)
        val result = RepositoryProvider.loginRepository().login(
            step,
            request,
            callback,
            java.lang.Long.parseLong(AppConfig.appId),
            token
        )
        handleLoginResult(viewModel, result)
    }
}
