package com.norsatix.meifeng.ui.login

import android.app.Application
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.api.MyFileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sending a feedback's image, through the view model and the action the screen's button runs.
 * LoginScreensTest sends one and sees it in the history through the screens, without images: they
 * come from the picture selector, which needs the device gallery.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private val server = StubGraph.provide()

    @Test
    fun sendsAFeedbackWithAnImage() {
        // The image as a picker gives it: a content Uri, here of the app's own file provider.
        Robolectric.buildContentProvider(MyFileProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.norsatix.meifeng.fileprovider"; grantUriPermissions = true })
        // The file starts with 0x89 and "PNG\r\n", the start of a PNG signature; the sent image is
        // expected to be recorded as png.
        val image = File(context.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(0x89.toByte()) + "PNG\r\n".toByteArray()) }
        // A content Uri for the file above, through the file provider registered just before.
        val imageUris = mutableStateListOf(Uri.parse("content://com.norsatix.meifeng.fileprovider/cache/${image.name}"))
        val viewModel = FeedbackViewModel()
        SendFeedbackAction(viewModel, "无法上传视频", imageUris, "", context)()
        // Returns when isEnd holds; an errMsg fails the test at once with that message rather than
        // after the full wait.
        waitFor { viewModel.state.value.isEnd.takeIf { it } ?: viewModel.state.value.errMsg?.let { error(it) } }

        // single also checks that this text was sent exactly once.
        val sent = synchronized(server.store) { server.store.feedbacks() }.single { it.content == "无法上传视频" }
        assertEquals("png", sent.images)
    }

    /** Runs the main looper until [value] gives non-null, for up to ten seconds. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // 1000 rounds of 10 ms sleep, about ten seconds plus the time idling takes.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }
}
