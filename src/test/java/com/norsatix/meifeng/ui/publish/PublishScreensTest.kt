package com.norsatix.meifeng.ui.publish

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.ui.ProgramWindows
import com.norsatix.meifeng.ui.tap
import com.norsatix.meifeng.ui.texts
import com.norsatix.meifeng.ui.home.loginAs
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Publishing, reached from the home feed's add menu and the drawer, as a logged-in user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeifengApplication::class)
class PublishScreensTest {
    private val server = StubGraph.server
    private lateinit var screen: ProgramWindows

    @Before
    fun freshInstall() = ProgramWindows.freshInstall()

    @After
    fun close() {
        if (::screen.isInitialized) screen.close()
    }

    private fun startAndOpen(menuItem: String) {
        // Logged in before the program starts, so it opens on a logged-in feed.
        loginAs(writer)
        // FileProvider keeps each authority's paths for good; this sandbox's earlier tests had other data dirs.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The picture selector keeps its last tap's time for good (it ignores a tap within 600 ms
        // of it), while each test's clock starts again.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 600)
        // Starts past the agreement, so the feed's add menu is reachable at once.
        screen = ProgramWindows.startAgreed()
        screen.openFromAddMenu(menuItem)
        // 取消 shows once the publish form is open.
        screen.awaitThat { shown { "取消" in it.texts() } != null }
    }

    companion object {
        /**
         * Made on first use, not at class load.
         */
        val writer by lazy { StubGraph.user("writer") }
    }

    /** Types [value] into the field showing [label] and waits until the screen has taken it. */
    private fun type(label: String, value: String) {
        screen.type(label, value)
        // Waits for a field whose text is exactly [value], not only the label.
        screen.awaitThat { shown { it.config.getOrNull(SemanticsProperties.EditableText)?.text == value } != null }
    }

    private fun shown(predicate: (SemanticsNode) -> Boolean) = screen.nodes().firstOrNull(predicate)

    /**
     * Walks up the parents to the nearest clickable; with none up to the root, the !! throws.
     */
    private fun clickable(node: SemanticsNode): SemanticsNode =
        if (SemanticsActions.OnClick in node.config) node else clickable(node.parent!!)

    /** Runs the clickable [node] (or the clickable holding it) as a tap does. */
    private fun tap(node: SemanticsNode) {
        clickable(node).tap()
    }

    /** The activity's compose view (its content's ComposeView holds it). */
    private val view get() = (screen.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)

    /** A finger tap a little inside the left of [node], as at the start of a line. */
    private fun touch(node: SemanticsNode) {
        // 4 px inside the left edge, at the vertical centre, so the caret lands at the start of
        // the line.
        val x = node.boundsInRoot.left + 4f
        val y = node.boundsInRoot.center.y
        val time = SystemClock.uptimeMillis()
        // Down and up at the same spot 50 ms apart make a tap, not a drag or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        screen.awaitThat { true }
    }

    /**
     * Opens the gallery by [open] a second after the last tap (the selector ignores taps closer than
     * 600 ms) and answers it (its result listener) with [uri].
     */
    private fun pick(uri: Uri, open: () -> Unit) {
        // Moves the clock a second on, past the selector's 600 ms window since the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        open()
        screen.awaitThat { true }
        // The gallery screen is skipped by calling the selector's result listener directly, with
        // the Uri string as the media path.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = uri.toString() }))
        screen.awaitThat { true }
    }

    /** A file of [bytes] in the cache as the app's FileProvider shares it, as a gallery gives it. */
    private fun shared(name: String, bytes: ByteArray): Uri {
        val file = File(screen.activity.cacheDir, name).apply { writeBytes(bytes) }
        // The authority must be the one the app's FileProvider is registered under.
        return FileProvider.getUriForFile(screen.activity, "com.norsatix.meifeng.fileprovider", file)
    }

    /**
     * A PNG signature start and 24 more bytes: 1 + 5 + 24 = 30 bytes in all.
     */
    private val png = byteArrayOf(0x89.toByte()) + "PNG\r\n".toByteArray() + ByteArray(24) { it.toByte() }

    @Test
    fun writesAndPublishesAnArticleWithABoldParagraphAndAnImageThenOpensIt() {
        startAndOpen("发布文章")
        type("文章标题", "Spring")
        touch(shown { "请输入正文*" in it.texts() }!!)
        screen.awaitThat { "B" in screen.texts() }
        // Bold is switched on before typing, so the typed text carries the Bold attribute.
        screen.click("B")
        // The text goes through the view's input connection, as a keyboard sends it.
        view.onCreateInputConnection(EditorInfo())!!.commitText("hello", 1)
        screen.awaitThat { "hello" in screen.texts() }
        // The toolbar's picture button, an empty button left of B.
        val bold = clickable(shown { "B" in it.texts() }!!).boundsInRoot
        pick(shared("picture.png", png)) {
            // The picture button is the clickable that ends at or left of B's left edge on the
            // same top.
            tap(shown { SemanticsActions.OnClick in it.config && it.boundsInRoot.right <= bold.left && it.boundsInRoot.top == bold.top }!!)
        }
        screen.click("发布")
        // Back on the feed: the new title shows and the form's 发布 is gone.
        screen.awaitThat { "Spring" in screen.texts() && "发布" !in screen.texts() }

        screen.click("Spring")
        screen.awaitThat { "hello" in screen.texts() }
        val content = server.store.contents.values.single { it.title == "Spring" }
        // The body is stored as JSON, with Bold as the string "true" on the typed run.
        assertTrue(content.content, content.content.contains("\"hello\",\"attributes\":{\"Bold\":\"true\"}"))
        // The first image of an article is stored as article/<id>_0.png.
        assertArrayEquals(png, server.obs.get("article/${content.id}_0.png")!!.body)
    }

    @Test
    fun publishesAVideo() {
        startAndOpen("发布视频")
        // Large for its 2 ms (an mp4 by its "ftyp" box), so it goes through the compression first.
        val clip = ByteArray(4096) { it.toByte() }.also { "ftyp".toByteArray().copyInto(it, 4) }
        val video = shared("clip.mp4", clip)
        // Registered before the pick, so the media player reports a 2 ms duration with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen.activity, video), ShadowMediaPlayer.MediaInfo(2, 0))
        type("视频标题", "Sea")
        pick(video) { screen.click("选择视频") }
        pick(shared("shot.png", png)) { screen.click("选择封面") }
        // The crop app writes the picture where it is asked to and answers OK.
        val crop = generateSequence { shadowOf(screen.activity).nextStartedActivityForResult }.first { it.intent.action == "com.android.camera.action.CROP" }
        // The crop output is written to the Uri the app passed as EXTRA_OUTPUT.
        screen.activity.contentResolver.openOutputStream(crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(png) }
        shadowOf(screen.activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent("cropped"))
        screen.awaitThat { "更换封面" in screen.texts() }
        screen.click("发布")
        // Waits for both the stored content and the form closing.
        screen.awaitThat { server.store.contents.values.any { it.title == "Sea" } && "发布" !in screen.texts() }

        val content = server.store.contents.values.single { it.title == "Sea" }
        assertEquals("Video", content.type)
        // The stored video must be the picked bytes, under video/<id>.mp4.
        assertArrayEquals(clip, server.obs.get("video/${content.id}.mp4")!!.body)
    }

    @Test
    fun savesADraftReopensItFromTheDraftsListAndDeletesIt() {
        startAndOpen("发布文章")
        type("文章标题", "Half done")
        screen.click("取消")
        // Cancelling keeps the draft and returns to the feed, where the main menu shows.
        screen.awaitThat { screen.describedAs("主菜单").isNotEmpty() }
        screen.describedAs("主菜单").first().tap()
        screen.awaitThat { "草稿箱" in screen.texts() }
        screen.click("草稿箱")
        screen.awaitThat { "Half done" in screen.texts() }
        screen.click("Half done")
        screen.awaitThat { shown { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Half done" } != null }

        screen.click("取消")
        screen.awaitThat { "管理" in screen.texts() }
        screen.click("管理")
        screen.awaitThat { "全选" in screen.texts() }
        screen.click("Half done")
        // Waits until the delete button is enabled, which needs a selected draft.
        screen.awaitThat { shown { "删除" in it.texts() }?.let { SemanticsProperties.Disabled !in clickable(it).config } == true }
        screen.click("删除")
        screen.awaitThat { "草稿箱空空如也" in screen.texts() }
    }

    @Test
    fun backWithOnlyBodyTextKeepsItAsADraft() {
        startAndOpen("发布文章")
        touch(shown { "请输入正文*" in it.texts() }!!)
        view.onCreateInputConnection(EditorInfo())!!.commitText("only a body", 1)
        screen.awaitThat { "only a body" in screen.texts() }
        (screen.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.awaitThat { screen.describedAs("主菜单").isNotEmpty() }
        screen.describedAs("主菜单").first().tap()
        screen.awaitThat { "草稿箱" in screen.texts() }
        screen.click("草稿箱")
        screen.awaitThat { "管理" in screen.texts() }
        // The draft's row, titled "", shows its time.
        tap(shown { n -> n.texts().any { "年" in it } }!!)
        screen.awaitThat { "only a body" in screen.texts() }
    }

    @Test
    fun anEmptyTitleIsRefusedWithTheAppsMessage() {
        startAndOpen("发布文章")
        type("文章标题", "a")
        val field = shown { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "a" }!!
        // SetText with "" empties the field, which typing cannot do.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        screen.awaitThat { "标题长度应为 1-99 字" in screen.texts() }
        // With the empty title refused, 发布 stays disabled.
        assertTrue(SemanticsProperties.Disabled in clickable(shown { "发布" in it.texts() }!!).config)
    }
}
