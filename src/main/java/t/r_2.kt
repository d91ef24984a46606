package t

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.HandlerThread
import android.os.Trace
import android.view.Surface
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import io.ktor.client.network.sockets.ConnectTimeoutException
import kotlinx.coroutines.CancellableContinuation
import n.d1_2
import okhttp3.Call
import app.listener.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Fields a and b hold different types per constructor and interface method; each method casts them
 * to what it needs.
 */
open class r_2 : F.c_2, t3.j_2, A3.s_2, w4.z1_2, Callback {

    @JvmField
    var b: Any? = null

    @JvmField
    var a: Any? = null

    constructor(context: Context, params: u.u_2) {
        // Only this constructor makes b a CameraManager and a the camera parameters, which h, j, l
        // and m depend on.
        this.b = context.getSystemService("camera") as CameraManager
        this.a = params
    }

    constructor(primary: Any?, secondary: Any?) {
        this.b = primary
        this.a = secondary
    }

    constructor()

    override fun a() {
        (b as o3.q_2).H(Unit)
    }

    override fun b() {
        w4.g0_2.b(a as w4.g0_2)
    }

    @Throws(IOException::class)
    override fun c(uri: Uri, input: j3.l_2): r3.p_2 {
        // A null or empty filter returns the parsed result unchanged.
        val parsed = (b as A3.s_2).c(uri, input)
        val filter = a as List<*>?
        return if (filter != null && !filter.isEmpty()) {
            parsed.a(filter) as r3.p_2
        } else {
            parsed
        }
    }

    /**
     * Marks the task cancelled before cancelling its future, then drops the reference so a later
     * call does nothing.
     */
    fun f() {
        val task = b as I5.e_2?
        if (task != null) {
            (task.c as AtomicBoolean).set(true)
            (task.b as ScheduledFuture<*>).cancel(true)
        }
        this.b = null
    }

    @Throws(IOException::class)
    override fun e(configuration: H5.b_2): C.h0_2 {
        val codecName = (configuration.a as t3.n_2).a

        var codec: MediaCodec? = null
        var adapter: C.h0_2? = null
        try {
            // The trace section closes only on success; a throw before endSection leaves it open.
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val callback = t3.d_2(codec, (a as t3.b_2).get() as HandlerThread)
            adapter = C.h0_2(codec, (b as t3.b_2).get() as HandlerThread, callback, configuration.f as Xc.a_2)
            Trace.endSection()
            val surface = configuration.d as Surface?
            val flags = if (surface == null && (configuration.a as t3.n_2).h && Build.VERSION.SDK_INT >= 35) 8 else 0
            C.h0_2.b(
                adapter,
                configuration.b as MediaFormat?,
                surface,
                configuration.e as MediaCrypto?,
                flags
            )
            return adapter
        } catch (exception: Exception) {
            // Before the adapter exists only the raw codec needs releasing; afterwards the
            // adapter's own teardown is used.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.a()
            }
            throw exception
        }
    }

    @Throws(u.a_2::class)
    fun h(cameraId: String): CameraCharacteristics {
        try {
            return (b as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw u.a_2(e)
        }
    }

    @Throws(u.a_2::class)
    fun i(): Set<*> {
        return Collections.EMPTY_SET
    }

    @Throws(u.a_2::class)
    fun j(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback) {
        // The callback is wrapped so its events are delivered through the given executor.
        val wrapper = q_2(executor, callback)
        val params = a as u.u_2
        try {
            (b as CameraManager).openCamera(cameraId, wrapper, params.b)
        } catch (e: CameraAccessException) {
            throw u.a_2(e)
        }
    }

    override fun k(result: Any?) {
        (a as y).F.remove(b as d0_2)
        val state = v_2.m((a as y).A0)
        // States 1 and 4 go straight to the close check; 5, or 6 with a nonzero B, log a reopen
        // first; any other state returns.
        if (state != 1 && state != 4) {
            if (state != 5 && (state != 6 || (a as y).B == 0)) {
                return
            }
            (a as y).t("Camera reopen required. Checking if the current camera can be closed safely.", null)
        }
        // The camera is closed only once no entries remain in F, and the field is cleared so it is
        // not closed twice.
        if ((a as y).F.isEmpty()) {
            val camera = a as y
            if (camera.A != null) {
                camera.t("closing camera", null)
                (a as y).A.close()
                (a as y).A = null
            }
        }
    }

    fun l(executor: E.i_2, callback: s_2) {
        val params = a as u.u_2
        // Reuses the wrapper already made for this callback, so registering twice hands the
        // manager the same object.
        val wrapper = synchronized(params.a) {
            var existing = params.a.get(callback) as u.p_2?
            if (existing == null) {
                existing = u.p_2(executor, callback)
                params.a.put(callback, existing)
            }
            existing
        }
        (b as CameraManager).registerAvailabilityCallback(wrapper, params.b)
    }

    fun m(availabilityCallback: CameraManager.AvailabilityCallback?) {
        var wrapper: u.p_2? = null
        if (availabilityCallback != null) {
            val params = a as u.u_2
            synchronized(params.a) {
                wrapper = params.a.remove(availabilityCallback) as u.p_2?
            }
        }
        val removed = wrapper
        if (removed != null) {
            // Marking the wrapper under its own lock lets in-flight events see it is retired.
            synchronized(removed.c) {
                removed.d = true
            }
        }
        (b as CameraManager).unregisterAvailabilityCallback(removed)
    }

    override fun onFailure(call: Call, e: IOException) {
        var cause: Throwable = e
        val continuation = a as CancellableContinuation<Response>
        // A cancelled continuation is left alone; resuming it again is not needed.
        if (continuation.isCancelled) {
            return
        }
        val request = b as d1_2
        if (e is za.p_2) {
            val inner = e.cause
            if (inner != null) {
                cause = inner
            }
        } else if (e is SocketTimeoutException) {
            val message = e.message
            if (message != null && message.contains("connect", ignoreCase = true)) {
                val connectTimeout = (request.e() as Ba.i0_2?)?.b ?: "unknown"
                cause = ConnectTimeoutException(
                    "Connect timeout has expired [url=" + (request.b as Qa.Y_2) +
                        ", connect_timeout=" + connectTimeout + " ms]",
                    e
                )
            } else {
                cause = Ba.m0_2.a(request, e)
            }
        }
        continuation.resumeWithException(cause)
    }

    override fun onResponse(call: Call, response: Response) {
        // A cancelled call does not resume the continuation.
        if (!call.isCanceled()) {
            (a as CancellableContinuation<Response>).resume(response)
        }
    }

    override fun t(e: Throwable) {
    }

    companion object {

        // Uploads the newest finished log file and deletes the older ones from the log directory.
        @JvmStatic
        @Throws(JSONException::class)
        fun d(session: r_2) {
            // Locks the session so two uploads cannot pick and delete the same files.
            synchronized(session) {
                val dir = session.b as File?
                if (dir != null) {
                    if (dir.exists() && (session.b as File).isDirectory && (session.b as File).list().size != 0) {
                        val fileNamesList = ArrayList<String>()
                        val fileNames = (session.b as File).list()
                        for (name in fileNames) {
                            fileNamesList.add(name)
                        }
                        // Names sort by date, so the last is the newest; e.g. with 20240101.log
                        // and 20240102.log the second is chosen.
                        Collections.sort(fileNamesList)
                        var logName = fileNamesList[fileNamesList.size - 1]
                        var fileNamesListSize = fileNamesList.size
                        val time = Calendar.getInstance().time
                        // Today's file is still being written, so the previous one is uploaded
                        // instead and kept out of the delete count.
                        if (logName == SimpleDateFormat("yyyyMMdd").format(time) + ".log") {
                            if (fileNamesList.size < 2) {
                                return
                            }
                            logName = fileNamesList[fileNamesList.size - 2]
                            fileNamesListSize--
                        }
                        val content = Nc.a_2.c((session.b as File).absolutePath, logName)
                        val jSONObject = JSONObject()
                        var payload: String?
                        try {
                            jSONObject.put("type", "id")
                            jSONObject.put("error", content)
                            payload = jSONObject.toString()
                        } catch (e: Exception) {
                            // An empty payload counts as a failed upload below.
                            payload = ""
                        }
                        // Fails when no uploader is attached.
                        session.a as V7.a_2
                        val rpc = V7.a_2.c
                        val success: Boolean
                        if (!Fc.g.c(payload)) {
                            val bugTrackMessageService = rpc.b as BugTrackMessageService?
                            if (bugTrackMessageService != null) {
                                val logCollect: String? = try {
                                    bugTrackMessageService.logCollect(Fc.g.k(payload))
                                } catch (e: Throwable) {
                                    null
                                }
                                success = if (!Fc.g.c(logCollect)) {
                                    JSONObject(logCollect).get("success") as Boolean
                                } else {
                                    false
                                }
                            } else {
                                success = false
                            }
                        } else {
                            success = false
                        }
                        // After a failed upload the chosen file, last in the delete range, is kept
                        // for a later attempt.
                        if (!success) {
                            fileNamesListSize--
                        }
                        for (i in 0 until fileNamesListSize) {
                            File(session.b as File, fileNamesList[i]).delete()
                        }
                    }
                }
            }
        }
    }
}
