package com.norsatix.meifeng.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.MeifengDatabase
import com.norsatix.meifeng.data.StubGraph.clearAllTablesOffMain
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * What the started program shows in its windows (the activity's and its dialogs'): the texts on
 * screen, a tap on one of them, and the screen drawn to a PNG.
 */
class ProgramWindows(
    val activity: Activity,
    private val controller: ActivityController<*>,
    private val roots: List<ViewRootForTest>,
) {
    /**
     * State is kept across tests in one Robolectric sandbox.
     */
    companion object {
        /** The database Graph's repositories were built on, in the first test of this sandbox. */
        private var appDatabase: MeifengDatabase? = null

        /**
         * Each test's application provides Graph again, but Graph's repositories keep the first
         * database, as in one process: points Graph back at it and empties it, as on a fresh
         * install. Animations off, as in the device settings: the me tab's stars twinkle without
         * end, and the looper would never run out of frames.
         */
        fun freshInstall() {
            // The first call remembers the database, and later calls reuse it even though Graph
            // was provided again.
            val database = appDatabase ?: Graph.database.also { appDatabase = it }
            // Puts the database back into Graph's private field by reflection.
            Graph::class.java.getDeclaredField("database").apply { isAccessible = true }.set(Graph, database)
            database.clearAllTablesOffMain()
            // Scale 0 makes animators finish at once, as the developer setting does on a device.
            Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        }

        /**
         * Launches MainActivity as Android does. The device gets an ANDROID_ID first, as a real one
         * has (Robolectric's has none), which the app reads once the user agrees.
         */
        fun startMainActivity(): ProgramWindows {
            val application = RuntimeEnvironment.getApplication()
            // A fixed ID, so every run sees the same device.
            Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60")
            // Every compose window (the activity's, dialogs', menus' popups) as it is created.
            val roots = mutableListOf<ViewRootForTest>()
            // Set before the activity is built, or its first window would be missed.
            ViewRootForTest.onViewCreatedCallback = { roots += it }
            val controller = Robolectric.buildActivity(MainActivity::class.java)
            // setup() creates, starts, resumes and shows the activity.
            return ProgramWindows(controller.setup().get(), controller, roots)
        }

        /**
         * Starts the program and agrees on a first start (this sandbox's earlier tests may have
         * agreed); waits for the bottom bar.
         */
        fun startAgreed(): ProgramWindows {
            val screen = startMainActivity()
            // Either the consent prompt or, already agreed, the bottom bar.
            screen.awaitThat { screen.shows("Agree") || screen.shows("我的") }
            // Checks the texts again, since the prompt may have gone by now.
            if ("Agree" in screen.texts()) screen.click("Agree")
            screen.settle { screen.shows("我的") }
            return screen
        }

        /** Starts the program, agrees (on a first start), and taps the me tab's login button. */
        fun startAtLogin(): ProgramWindows {
            val screen = startAgreed()
            screen.click("我的")
            screen.settle { "登录" in screen.texts() }
            screen.click("登录")
            screen.settle { "手机号登录" in screen.texts() }
            return screen
        }
    }

    /** On the login screen: the phone [number] and [password] typed, the terms agreed, 登录 tapped. */
    fun logIn(number: String, password: String) {
        // Field 0 is the phone number, and the password field is found by its placeholder.
        typeInto(0, number)
        type("请输入密码", password)
        agreeToTerms()
        click("登录")
    }

    /**
     * Only nodes that accept text input.
     */
    fun fields() = nodes().filter { SemanticsActions.SetText in it.config }

    fun typeInto(field: Int, value: String) {
        fields()[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // Runs the looper once, so the typed text recomposes.
        awaitThat { true }
    }

    /** Ticks the screen's first check box (the terms on the login screens). */
    fun agreeToTerms() {
        // Throws NoSuchElementException when no check box is on screen.
        nodes().first { SemanticsProperties.ToggleableState in it.config }.tap()
        awaitThat { true }
    }

    /**
     * Only dialogs still showing, since dismissed ones stay in the shadow's list.
     */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Every semantics node on screen: the activity's, its dialogs' and its popups'. */
    fun nodes(): List<SemanticsNode> =
        roots.filter { it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withDescendants() }

    /**
     * Destroys the activity, as a user leaving the program, and runs the main looper until nothing
     * waits on it: compose's dispatcher and choreographer live on in the sandbox, and a frame left
     * queued when the test ends (Robolectric then empties the queue) would never come, so a later
     * start in the sandbox would stay on its first frame.
     */
    fun close() {
        controller.pause().stop().destroy()
        val looper = shadowOf(Looper.getMainLooper())
        // Capped at ten seconds, so a never-ending frame loop cannot hang the test.
        val end = System.currentTimeMillis() + 10_000
        // Duration.ZERO means nothing is scheduled, and each pass moves the clock 100 ms.
        while (looper.nextScheduledTaskTime != Duration.ZERO && System.currentTimeMillis() < end) looper.idleFor(Duration.ofMillis(100))
    }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** The clickable element that shows [text]. */
    fun button(text: String) =
        nodes().first { n -> SemanticsActions.OnClick in n.config && n.withDescendants().any { text in it.texts() } }

    /** Taps the clickable element that shows [text]. */
    fun click(text: String) = button(text).tap()

    /**
     * Taps the feed's add icon and, in its menu, [item]. On the feed the looper never idles (the
     * menu's popup, once open, keeps finding work), so its tasks run one by one meanwhile.
     */
    fun openFromAddMenu(item: String) {
        // Waits by stepping, because idling would not return here.
        step { describedAs("添加").isNotEmpty() }
        // The add icon's clickable parent is tapped, not the icon itself.
        describedAs("添加").first().tap()
        step { item in texts() }
        click(item)
    }

    /** Runs the main looper's tasks one by one (for a looper that never idles) until [condition] holds. */
    fun step(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Thirty-second limit, and on timeout the message lists the texts on screen.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; on screen: ${texts()}" }
            // One task at a time, so the condition is checked between tasks even though the looper
            // keeps finding work.
            looper.runOneTask()
            // The short real sleep lets other threads post work.
            if (looper.isIdle) Thread.sleep(5)
        }
    }

    /** The clickable elements whose icon is described as [description]. */
    fun describedAs(description: String) =
        nodes().filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .map { icon -> generateSequence(icon) { it.parent }.first { SemanticsActions.OnClick in it.config } }

    /** Types [value] into the text field that shows [label] (its label or placeholder). */
    fun type(label: String, value: String) {
        // Matches a field whose own node or any descendant shows label, and the first such field
        // wins.
        val node = nodes().first { n -> SemanticsActions.SetText in n.config && n.withDescendants().any { label in it.texts() } }
        // Unlike typeInto, this does not wait, so the caller's next await runs the recomposition.
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /**
     * Runs the main looper (compose, and what the IO threads post to it) and moves its clock on, so
     * animations end, until [condition] holds.
     */
    fun awaitThat(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Each pass moves the clock by 100 ms, so animations and delays move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; on screen: ${texts()}" }
            // The real sleep gives IO threads time to post their results.
            Thread.sleep(20)
        }
    }

    /** Awaits [condition], then lets the navigation's transition end. */
    fun settle(condition: () -> Boolean) {
        awaitThat(condition)
        // One more second of looper time, after the condition holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Whether the window shows [text] once drawn: Compose lays out (and composes a list's new items)
     * when the window is drawn.
     */
    fun shows(text: String): Boolean {
        val decor = activity.window.decorView
        // Drawing forces layout, so newly composed items reach the semantics tree.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        return text in texts()
    }

    /** Draws the activity's window and, over it (dimmed as the window asks), each dialog. */
    fun writePng(file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialogs().forEach { dialog ->
            val attributes = dialog.window!!.attributes
            // Dimming is drawn only when the dialog asks: dimAmount 0.6 gives alpha 153.
            if (attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((attributes.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val view = dialog.window!!.decorView
            canvas.save()
            // Dialogs are centred: a 600-wide dialog on a 1080-wide window starts at x 240.
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        // The file needs a parent path, and the directory is created if missing.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * Depth-first, with each node listed before its children.
 */
fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

/**
 * Empty for nodes without Text.
 */
fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Runs the clickable node's click, as a tap on it does. */
fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()
