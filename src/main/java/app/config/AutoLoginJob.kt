/*
 * Runs an automatic login once. It first builds a chain from the user and session flows and passes
 * it, with a one-minute timeout and an UploadRetryPolicy, to the collector. It then logs in with
 * the stored token of the first saved account. Success records the user id and an ApiException is
 * logged.
 */
package app.config

import app.content.DeviceInfo
import app.logging.AppLogger
import app.logging.LogEvent
import app.model.ApiException
import app.model.ObjectStringPairSecond
import app.sync2.AppServiceHolder
import kotlinx.coroutines.flow.Flow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun autoLogin() {
    val userFlow = (AppInitState.holder.value as ContextFlowHolder).flow
    val sessionFlow = AppSettings.sessionsState.value as Flow<*>

    // The chain is built and handed to AutoLoginCollector before the saved accounts are read.
    val merged = Pb.n0_2(userFlow, sessionFlow, AutoLoginTransform(3))

    val timeout = 1.toDuration(DurationUnit.MINUTES)
    val timed = Pb.y(timeout, merged, null)
    val wrapped = Pb.t0_2(timed)

    val policy = UploadRetryPolicy(3, null, 4)
    val cached = Pb.E_2(wrapped, policy)

    Pb.z_2.g(cached, AutoLoginCollector(2))

    val service = AppServiceHolder.getService()
    val accounts = service.getSavedAccounts()

    val account = accounts.firstOrNull()
    // With no saved account there is nothing to log in with, but the flag is still raised so the
    // attempt counts as finished.
    if (account == null) {
        AppSettings.autoLoginDone.value = true
        return
    }

    val token = account.accessToken.token
    val userId = account.userId
    val deviceId = DeviceInfo.deviceInfo.deviceId

    val loginService = AppServiceHolder.getService()
    val result = loginService.loginWithToken(userId, token, "2.0.1", deviceId)

    // Success stores the user id, failure only logs, and any other result type does neither.
    if (result is ObjectStringPairSecond) {
        AppSettings.autoLoginUserId.value = userId
    } else if (result is ApiException) {
        AppLogger.log(LogEvent("自动登录失败，请重新登录。"))
    }

    // Reached for every result that loginWithToken returns, so autoLoginDone is set whether or not
    // the login worked.
    AppSettings.autoLoginDone.value = true
}
