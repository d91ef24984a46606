package com.norsatix.meifeng.ui.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.data.MeifengDatabase
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.StubGraph.clearAllTablesOffMain
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.ui.ProgramWindows
import com.norsatix.meifeng.ui.texts
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home tabs and the personal pages, reached from MainActivity as a user does (the feed, the
 * drawer) against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeifengApplication::class)
class HomeScreensTest {
    companion object {
        /** The database Graph's repositories were built on, in the first test of this sandbox. */
        var appDatabase: MeifengDatabase? = null
    }

    private val store = StubGraph.server.store
    private lateinit var screen: ProgramWindows

    /** As LoginScreensTest: Graph back on the first database, emptied; animations off. */
    @Before
    fun freshInstall() {
        val database = appDatabase ?: Graph.database.also { appDatabase = it }
        Graph::class.java.getDeclaredField("database").apply { isAccessible = true }.set(Graph, database)
        database.clearAllTablesOffMain()
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** Closes the test's activity, as a user leaving the program. */
    @After
    fun close() {
        if (::screen.isInitialized) screen.activity.finish()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun feedListsContentsAndAPullRefreshesIt() {
        val author = StubGraph.user("feed author")
        val first = checkedContent("first post", author)
        start()
        screen.awaitThat { screen.shows(first.title) }

        val second = checkedContent("second post", author)
        screen.pullDown()
        screen.awaitThat { screen.shows(second.title) }
    }

    @Test
    fun seesTheWatchHistoryFromTheDrawer() {
        val content = checkedContent("watched", StubGraph.user("maker"))
        val user = StubGraph.user("watcher")
        start(user)
        screen.awaitThat { screen.shows(content.title) }
        screen.click(content.title)
        screen.awaitThat { store.history(user.id).isNotEmpty() }
        (screen.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.settle { screen.describedAs("主菜单").isNotEmpty() }
        screen.describedAs("主菜单").first().tap()
        screen.settle { "浏览历史" in screen.texts() }
        screen.click("浏览历史")
        screen.awaitThat { screen.shows("Watch History") && content.title in screen.texts() }
    }

    /** Starts the program, agrees on a first start, logs [user] in (if any) and waits for the feed's top bar. */
    private fun start(user: User? = null) {
        screen = ProgramWindows.startMainActivity()
        screen.awaitThat { screen.shows("Agree") || screen.shows("我的") }
        if ("Agree" in screen.texts()) screen.click("Agree")
        screen.settle { screen.shows("我的") }
        user?.let { loginAs(it) }
    }

    /** Awaits [condition], then lets the navigation's transition end. */
    private fun ProgramWindows.settle(condition: () -> Boolean) {
        awaitThat(condition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Whether the window shows [text] once drawn: Compose lays out (and composes a list's new items)
     * when the window is drawn.
     */
    private fun ProgramWindows.shows(text: String): Boolean {
        val decor = activity.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        return text in texts()
    }

    /** The clickable elements whose icon is described as [description]. */
    private fun ProgramWindows.describedAs(description: String) =
        nodes().filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .map { icon -> generateSequence(icon) { it.parent }.first { SemanticsActions.OnClick in it.config } }

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    /** Drags the screen down from its upper third, as a finger pulling a list to refresh it. */
    private fun ProgramWindows.pullDown() {
        val view = activity.window.decorView
        val x = view.width / 2f
        val y = view.height / 3f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) =
            MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y + step * 20f, 0).also { view.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..15) {
            touch(MotionEvent.ACTION_MOVE, step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_UP, 15)
    }
}
