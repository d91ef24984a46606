/*
 * Builds a deferred parameter block for a login request: applied to a ParametersBuilder, it
 * appends each login object as a JSON string encoded with defaultJson, then appId as text, then
 * openId only when non-null, and finally runs extraParameters.
 */
package login

import auth.LoginType
import http.ParametersBuilder
import model.DeviceInfo
import app.entity.LoginRecord
import app.entity.UserDevice
import model.UserPassword
import network.defaultJson

fun LoginParametersBuilder(
    loginType: LoginType,
    userPwd: UserPassword,
    device: DeviceInfo,
    userDevice: UserDevice,
    loginRecord: LoginRecord,
    appId: Long,
    openId: String?,
    extraParameters: ParametersBuilder.() -> Unit,
): ParametersBuilder.() -> Unit {
    // The arguments are captured now but encoded again each time the block is applied.
    return {
        val encoder = defaultJson
        append("loginType", encoder.encodeToString(LoginType.serializer(), loginType))
        append("userPwd", encoder.encodeToString(UserPassword.serializer(), userPwd))
        append("device", encoder.encodeToString(DeviceInfo.serializer(), device))
        append("userDevice", encoder.encodeToString(UserDevice.serializer(), userDevice))
        append("loginRecord", encoder.encodeToString(LoginRecord.serializer(), loginRecord))
        append("appId", appId.toString())
        openId?.let { openId ->
            append("openId", openId)
        }
        // Running the extra block last means its appends follow all fixed parameters.
        extraParameters()
    }
}
