package com.norsatix.meifeng.ui.login

import android.app.Application
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.api.MyFileProvider
import com.norsatix.meifeng.data.repository.getLoginUser
import java.io.File
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sending a feedback with an image, through the view models and the actions the screens' buttons
 * run. LoginScreensTest sends one through the screens, logged out: the images come from the
 * picture selector, which needs the device gallery, and the history is shown to a logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val scope = MainScope()

    private val server = StubGraph.provide()

    @Test
    fun sendsAFeedbackWithAnImageAndSeesItInTheHistory() {
        register("13900000005", "secret5")
        login("13900000005", "secret5", LoginType.Password)
        val user = waitFor { getLoginUser()?.takeIf { it.phone == "8613900000005" } }
        // The image as a picker gives it: a content Uri, here of the app's own file provider.
        Robolectric.buildContentProvider(MyFileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.norsatix.meifeng.fileprovider"; grantUriPermissions = true })
        val image = File(context.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(0x89.toByte()) + "PNG\r\n".toByteArray()) }
        val imageUris = mutableStateListOf(Uri.parse("content://com.norsatix.meifeng.fileprovider/cache/${image.name}"))
        val viewModel = FeedbackViewModel()
        SendFeedbackAction(viewModel, "无法上传视频", imageUris, "", context)()
        waitFor { viewModel.state.value.isEnd.takeIf { it } ?: viewModel.state.value.errMsg?.let { error(it) } }

        val history = FeedbackHistoryViewModel(user.id)
        val sent = waitFor { history.state.value.feedbacks?.firstOrNull { it.content == "无法上传视频" } }
        assertEquals("png", sent.images)
    }

    /** Registers a phone (area 86) the way the register screen does: verify code, then the form. */
    private fun register(number: String, password: String): Long {
        val phone = "86$number".toLong()
        verify(phone)
        val viewModel = RegisterViewModel()
        RegisterRouteSubmit(viewModel, "小明", 86, phone, password, context)()
        waitFor { viewModel.state.value.isEnd.takeIf { it } ?: viewModel.state.value.errMsg?.let { error(it) } }
        return phone
    }

    /** Sends the phone a code and checks it, as the verify-code input does. */
    private fun verify(phone: Long) {
        val viewModel = VerifyCodeViewModel()
        VerifyCodeInputSendCodeLambda(viewModel, phone)()
        waitFor { viewModel.state.value.sentVerifyCode.takeIf { it } }
        viewModel.checkVerifyCode(phone, code(phone))
        waitFor { viewModel.state.value.verifiedPhoneNum.takeIf { it } ?: viewModel.state.value.errMsg?.let { error(it) } }
    }

    /** What the login button runs. */
    private fun login(number: String, password: String, type: LoginType) {
        val viewModel = LoginViewModel()
        LoginSubmit(null, scope, viewModel, "86", number, context, password, mutableStateOf(null), mutableStateOf(type))()
    }

    private fun code(phone: Long) = server.store.verifyCode(phone)!!

    /** Runs the main looper until [value] gives non-null, for up to ten seconds. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }
}
