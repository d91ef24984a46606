package com.norsatix.meifeng.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the started program shows in its windows (the activity's and its dialogs'): the texts on
 * screen, a tap on one of them, and the screen drawn to a PNG.
 */
class ProgramWindows(val activity: Activity) {
    companion object {
        /**
         * Launches MainActivity as Android does. The device gets an ANDROID_ID first, as a real one
         * has (Robolectric's has none), which the app reads once the user agrees.
         */
        fun startMainActivity(): ProgramWindows {
            val application = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60")
            return ProgramWindows(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        }
    }

    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Every semantics node on screen, the activity's and its dialogs'. */
    fun nodes(): List<SemanticsNode> =
        (listOf(activity.window.decorView) + dialogs().map { it.window!!.decorView })
            .flatMap { composeRoots(it) }.flatMap { it.unmergedRootSemanticsNode.withDescendants() }

    private fun composeRoots(view: View): List<androidx.compose.ui.semantics.SemanticsOwner> = when (view) {
        is RootForTest -> listOf(view.semanticsOwner)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

    fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Taps the clickable element that shows [text]. */
    fun click(text: String) {
        val node = nodes().first { n -> SemanticsActions.OnClick in n.config && n.withDescendants().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field that shows [label] (its label or placeholder). */
    fun type(label: String, value: String) {
        val node = nodes().first { n -> SemanticsActions.SetText in n.config && n.withDescendants().any { label in it.texts() } }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /**
     * Runs the main looper (compose, and what the IO threads post to it) and moves its clock on, so
     * animations end, until [condition] holds.
     */
    fun awaitThat(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; on screen: ${texts()}" }
            Thread.sleep(20)
        }
    }

    /** Draws the activity's window and, over it (dimmed as the window asks), each dialog. */
    fun writePng(file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialogs().forEach { dialog ->
            val attributes = dialog.window!!.attributes
            if (attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((attributes.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
