package com.norsatix.meifeng.ui.login

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.norsatix.meifeng.data.entity.Device
import com.norsatix.meifeng.data.entity.UserDevice
import java.util.Locale

val DEVICE = Device(Build.ID, Build.MODEL, Build.MANUFACTURER, Build.FINGERPRINT)

val USER_DEVICE = UserDevice(
    id = 0L,
    userId = 0L,
    deviceId = Build.ID,
    locale = Locale.getDefault().toString(),
    os = 1,
    osRelease = Build.VERSION.RELEASE,
    osSDKInt = Build.VERSION.SDK_INT
)

fun getIPString(context: Context): String {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val ipAddress = manager.activeNetwork //获取所有网络的ip

        ?.let { manager.getLinkProperties(it) }?.linkAddresses ?: return ""

    for (ip in ipAddress) {
        // Only IPv4 addresses pass: a 4-byte address is one, 16 bytes is IPv6.
        val ipBytes = ip.address.address
        if (ipBytes.size == 4) { //其中过滤掉ipv6

            return StringBuilder().apply {
                ipBytes.forEach {
                    // Bytes are signed in Kotlin, so 192 would print as -64 without the unsigned
                    // conversion.
                    append(it.toUByte().toInt())
                    append(".")
                }
                deleteCharAt(lastIndex) // 删除最后一个'.'

            }.toString()
        }
    }
    // Empty string when there is no active network or no IPv4 address.
    return ""
}
