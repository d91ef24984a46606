/*
 * Gathers unrelated platform helpers in one class that implements six interfaces. These cover a
 * blocking device-token request that runs ReportTask on its own thread and polls the shared
 * SwitchHolder.lastResult, an ID read from a content provider, message-digest lookup, codec
 * creation and start, a clock reading, and runtime-permission checks. The companion holds
 * reportClient and a lazily created instance. requestDeviceToken dereferences reportClient with
 * !!, so reportClient must be assigned first.
 */
package app.platform2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.view.Surface
import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.k
import app.compat.SwitchHolder
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import permission.PermissionRequest
import report.ReportTask
import reward.RewardStatus
import t3.n_2
import token.DeviceTokenRequest
import token.DeviceTokenResult
import u2.d_2
import ui.PermissionFragment
import util.CommonUtils
import java.io.IOException
import java.security.MessageDigest
import java.security.Provider
import java.time.Instant
import java.util.ArrayList
import java.util.HashMap

class AppHelper : E5.a_2, d7.j_2, l5.a_2, o5.a_2,
    t3.j_2, Jb.a_2 {
    /**
     * Returns null when deviceRequirement is null or when no report result appears. Otherwise it
     * copies DataReportResult into a new DeviceTokenResult; if resultData is absent, only success
     * and code are set.
     */
    @Throws(InterruptedException::class)
    fun requestDeviceToken(deviceRequirement: DeviceTokenRequest?): DeviceTokenResult? {
        var request: DataReportRequest? = DataReportRequest()
        if (deviceRequirement == null) {
            request = null
        } else {
            request.os = deviceRequirement.os
            request.rpcVersion = deviceRequirement.rpcVersion
            request.bizType = "1"
            val bizData = HashMap<String, String>()
            request.bizData = bizData
            bizData["apdid"] = deviceRequirement.apdid
            request.bizData["apdidToken"] = deviceRequirement.apdidToken
            request.bizData["umidToken"] = deviceRequirement.umidToken
            request.bizData["dynamicKey"] = deviceRequirement.dynamicKey
            request.deviceData = deviceRequirement.deviceData
        }
        // Runs even for a null requirement, so a missing reportClient throws NullPointerException
        // here before the null request is seen.
        val client = reportClient!!
        val reportResult: DataReportResult?
        if (request == null) {
            reportResult = null
        } else {
            // Clearing lastResult makes the loop wait for this task's answer rather than an
            // earlier one. With a null service nothing is cleared or started, so whatever
            // lastResult already held is returned.
            if (client.service != null) {
                SwitchHolder.lastResult = null
                Thread(ReportTask(client, request, false, 1)).start()
                // 每50毫秒检查一次结果，最多等待300秒
                var remaining = 300000
                // remaining goes 300000, 299950 … 0, which is 6001 sleeps of 50 ms before giving
                // up. On timeout lastResult is still null and the method returns null.
                while (SwitchHolder.lastResult == null && remaining >= 0) {
                    Thread.sleep(50L)
                    remaining -= 50
                }
            }
            reportResult = SwitchHolder.lastResult
        }
        val tokenResult = DeviceTokenResult()
        tokenResult.success = false
        tokenResult.code = ""
        tokenResult.apse_degrade = ""
        if (reportResult == null) {
            return null
        }
        tokenResult.success = reportResult.success
        tokenResult.code = reportResult.resultCode
        val resultData = reportResult.resultData
        if (resultData != null) {
            tokenResult.apdid = resultData["apdid"]
            tokenResult.apdidToken = resultData["apdidToken"]
            tokenResult.dynamicKey = resultData["dynamicKey"]
            tokenResult.timeInterval = resultData["timeInterval"]
            tokenResult.webrtcUrl = resultData["webrtcUrl"]
            tokenResult.callback_code = ""
            val drmSwitch = resultData["drmSwitch"]
            // drmSwitch is read by position. For "abc", drmSwitchFirst is "a" and drmSwitchSecond
            // is "c"; a one- or two-character value sets only the first.
            if (CommonUtils.isNotBlank(drmSwitch)) {
                if (drmSwitch!!.length >= 1) {
                    tokenResult.drmSwitchFirst = "" + drmSwitch[0]
                }
                if (drmSwitch.length >= 3) {
                    tokenResult.drmSwitchSecond = "" + drmSwitch[2]
                }
            }
            if (resultData.containsKey("apse_degrade")) {
                tokenResult.apse_degrade = resultData["apse_degrade"]
            }
        }
        return tokenResult
    }

    /**
     * 通过努比亚设备的内容提供者读取oaid
     */
    override fun c(context: Context?): String? {
        // Returns null for a null context, a null cursor or a cursor with no rows. Otherwise it
        // returns the first row's value, and the cursor is closed once obtained.
        context ?: return null
        var oaid: String? = null
        val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid") //构建URI对象
        val cursor = context.contentResolver.query(uri, null, null, null, null) //通过系统内容提供者获取指定接口
        if (null != cursor) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
            }
            cursor.close()
        }
        return oaid
    }

    /**
     * The default lookup is used only when provider is null. An unknown algorithm makes
     * getInstance throw NoSuchAlgorithmException.
     */
    override fun d(
        algorithm: String,
        provider: Provider?
    ): Any {
        return provider?.run {
            MessageDigest.getInstance(algorithm, provider)
        } ?: MessageDigest.getInstance(algorithm)
    }

    /**
     * Creates, configures and starts the codec, then passes it with request.f to o3.q_2. Any
     * IOException or RuntimeException releases the codec before rethrowing, so one that failed to
     * configure or start is not left open.
     */
    override fun e(request: H5.b_2): t3.k {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(request)
            Trace.beginSection("configureCodec")
            // The flags argument is 8 only when there is no surface, request.a's h is set and the
            // API level is 35 or higher; every other case passes 0.
            val surface = request.d as Surface?
            codec.configure(
                request.b as MediaFormat?,
                surface,
                request.e as MediaCrypto?,
                if (surface == null && (request.a as n_2).h && Build.VERSION.SDK_INT >= 35) 8 else 0
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return o3.q_2(codec, request.f as Xc.a_2?)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * Splits now into whole epoch seconds and the nanosecond part, 0 to 999,999,999.
     */
    override fun g(): Jb.e_2 {
        val now = Instant.now()
        return Jb.n_2.b(now.epochSecond, now.nano)
    }

    /**
     * True for any String and for null; every other value, including a non-String CharSequence,
     * gives false. Never returns null.
     */
    override fun a(value: Any?): Boolean? {
        return value is String || value == null
    }

    companion object {
        @JvmField
        var reportClient: SwitchHolder? = null
        @JvmField
        var instance: AppHelper? = null
        /**
         * The outer check skips the lock once instance is set. The inner check stops two threads
         * that both saw null from creating two objects. A value assigned to the public field from
         * outside is returned as it is.
         */
        fun getInstance(): AppHelper {
            if (instance == null) {
                synchronized(AppHelper::class.java) {
                    if (instance == null) {
                        instance = AppHelper()
                    }
                }
            }
            return instance!!
        }


        @JvmField
        var fallbackInstance: AppHelper? = null

        /**
         * Resumes only when v() is true, with true exactly when denied is empty.
         */
        fun resumeWithPermissionResult(
            granted: ArrayList<String>,
            denied: ArrayList<String>,
            ich: PermissionRequest
        ) {
            val cancellableContinuation = ich.continuation as Mb.l_2<Boolean>
            if (cancellableContinuation.v()) {
                cancellableContinuation.resumeWith(
                    Result.success(denied.isEmpty())
                )
            }
        }

        /**
         * Returns without calling the callback if the host is destroyed. Each permission whose
         * d_2.a result is not PERMISSION_GRANTED is requested with code 10086 after the callback
         * is stored in pendingRequest. If none remain, onGranted runs at once. For example, with
         * CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested.
         */
        fun requestPermissions(
            requester: PermissionFragment,
            permissions: Array<String>,
            callback: PermissionCallback
        ) {
            val originalRequest = arrayListOf<Array<String>>()
            originalRequest.add(permissions)

            if (CommonUtils.isDestroyed(requester.host)) {
                 return
            }

            val activity = requester.host
            val deniedPermissions = arrayListOf<String>()
            for (permission in originalRequest) {
                for (item in permission) {
                    if (d_2.a(activity, item) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(item)
                    }
                }
            }
            val size = deniedPermissions.size
            if (size > 0) {
                requester.pendingRequest = callback
                val array = deniedPermissions.toTypedArray()
                // The request uses code 10086, so the result must be matched by that code.
                requester.requestPermissions(array, 10086)

            } else {
                callback.onGranted()
            }
        }

        /**
         * When owner is also a k, both the default factory and the extras come from it; otherwise
         * c3.b_2.a and a3.a_2.b are used. Passing a factory replaces only the factory, not the
         * extras.
         */
        fun createViewModelProvider(
            owner: i0_2,
            factory: e0_2 = (if (owner is k) owner.b() else c3.b_2.a)
        ): g0_2 {
            val defaultCreationExtras: a3.c_2 = if (owner is k) owner.c() else a3.a_2.b
            return g0_2(owner.d(), factory, defaultCreationExtras)
        }

        /**
         * request.a must be an n_2, or the cast throws ClassCastException. Its a field names the
         * codec, and createByCodecName throws IOException if that codec cannot be created.
         */
        @Throws(IOException::class)
        fun createCodec(request: H5.b_2): MediaCodec {
            val descriptor = request.a as n_2
            Trace.beginSection("createCodec:" + descriptor.a)
            val netCodec: MediaCodec = MediaCodec.createByCodecName(descriptor.a)
            Trace.endSection()
            return netCodec
        }

        /**
         * On API 33 and above, type 1 checks images, 2 video and 3 audio, and any other type needs
         * both images and video. Below 33 every type checks only storage read. For example, type 0
         * on API 34 needs READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
         */
        fun hasMediaPermission(pickerMediaType: Int, activityContext: Context): Boolean {
            val singlePermission = Build.VERSION.SDK_INT >= 33
            if (singlePermission) {
                return when (pickerMediaType) {
                    1 -> hasAllPermissions(
                        activityContext,
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    )

                    2 -> hasAllPermissions(
                        activityContext,
                        arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                    )

                    3 -> hasAllPermissions(
                        activityContext,
                        arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                    )

                    else -> {
                        hasAllPermissions(
                            activityContext,
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                        ) &&
                                hasAllPermissions(
                                    activityContext,
                                    arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                                )
                    }
                }
            } else {
                return hasAllPermissions(
                    activityContext,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            }
        }

        /**
         * A null or empty array gives true, because all() over no elements is true.
         */
        fun hasAllPermissions(activityContext: Context, permissions: Array<String>?): Boolean =
            permissions?.all {
                d_2.a(
                    activityContext.applicationContext,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
                ?: true


        /**
         * Matches entries in declaration order. A value equal to no entry's code makes first()
         * throw NoSuchElementException.
         */
        fun findByValue(value: Byte): RewardStatus {
            return RewardStatus.entries.first { it.code == value }
        }
    }
}
