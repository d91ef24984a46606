/*
 * Holds one DeviceInfoData, created once when the object is first accessed, as Kotlin object
 * initialization provides.
 */
package app.content

import android.os.Build
import app.entity.DeviceInfoData

object DeviceInfo {
    val deviceInfo: DeviceInfoData

    init {
        val id: String = Build.ID
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val fingerprint = Build.FINGERPRINT
        deviceInfo = DeviceInfoData()
    }
}
