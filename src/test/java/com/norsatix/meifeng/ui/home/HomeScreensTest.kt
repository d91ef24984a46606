/*
 * Drives the program's home tabs and personal pages in Robolectric, tapping and typing as a user
 * would, and checks both the screen and the stub backend's store. Each test puts users, contents,
 * follows or manager rights into the store, calls start to open the program (logged in or not),
 * then moves through ProgramWindows and waits for texts or store changes. The store belongs to
 * StubGraph rather than to a test instance, so freshInstall runs before each test and close ends
 * whatever activity start opened. The private helpers build on each other: managerPage goes
 * through me, and openUserSpace begins from a title on the feed.
 */
package com.norsatix.meifeng.ui.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.ui.ProgramWindows
import com.norsatix.meifeng.ui.tap
import com.norsatix.meifeng.ui.texts
import com.norsatix.meifeng.ui.withDescendants
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home tabs and the personal pages, reached from MainActivity as a user does (the feed, the
 * drawer, the me tab and the pages' own links) against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeifengApplication::class)
class HomeScreensTest {
    private val store = StubGraph.server.store
    /**
     * Assigned only by start, so a test that never calls it leaves it uninitialized; close checks
     * isInitialized for that case.
     */
    private lateinit var screen: ProgramWindows

    /** A fresh install; the stub keeps no contents of earlier tests, which would push this test's off the feed's first screen. */
    @Before
    fun freshInstall() {
        ProgramWindows.freshInstall()
        // Only contents are cleared here; users, follows and manager records made by earlier tests
        // are left in the store.
        store.contents.clear()
    }

    /** Closes the test's activity, as a user leaving the program. */
    @After
    fun close() {
        if (::screen.isInitialized) screen.close()
    }

    @Test
    fun feedListsContentsAndAPullRefreshesIt() {
        val author = StubGraph.user("feed author")
        val first = checkedContent("first post", author)
        start()
        screen.awaitThat { screen.shows(first.title) }

        // The second content is added after the feed has already shown the first, so seeing it
        // proves the pull refreshed the list, not the first load.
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
        // Opening the content records a view on the server; waiting for that entry makes sure the
        // history page has something to list.
        screen.awaitThat { store.history(user.id).isNotEmpty() }
        (screen.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // The menu button is found by its content description, not its text, and the first match
        // is tapped to open the drawer.
        screen.settle { screen.describedAs("主菜单").isNotEmpty() }
        screen.describedAs("主菜单").first().tap()
        screen.settle { "浏览历史" in screen.texts() }
        screen.click("浏览历史")
        screen.awaitThat { screen.shows("Watch History") && content.title in screen.texts() }
    }

    @Test
    fun opensAnAuthorsUserSpace() {
        val owner = StubGraph.user("space owner")
        val work = checkedContent("a work", owner)
        start()
        screen.openUserSpace(work.title, owner)
        screen.awaitThat { screen.shows(work.title) }
    }

    @Test
    fun followsAndUnfollowsAUserSeenInFollowsAndFans() {
        val star = StubGraph.user("a star")
        val work = checkedContent("star work", star)
        val me = StubGraph.user("a fan")
        val follower = StubGraph.user("my follower")
        // The follower is set to follow me before start, so the fans tab still has a row after the
        // star is unfollowed.
        store.follow(follower.id, me.id, true)
        start(me)
        screen.openUserSpace(work.title, star)
        screen.click("关注")
        screen.awaitThat { screen.shows("已关注") }
        // The store is checked directly: exactly one follow from me, to the star, and me among the
        // star's fans.
        assertEquals(listOf(star.id), store.follows(me.id).map { it.second.id })
        assertTrue(store.fans(star.id).any { it.second.id == me.id })

        val back = (screen.activity as ComponentActivity).onBackPressedDispatcher
        // The first back press leaves the user space, which its '个性签名' text disappearing confirms;
        // the second returns to the tabs of the bottom bar.
        back.onBackPressed()
        screen.settle { "个性签名" !in screen.texts() }
        back.onBackPressed()
        screen.settle { screen.shows("我的") }
        screen.me()
        screen.click("关注")
        screen.settle { screen.shows(star.nickName) && "已关注" in screen.texts() }
        // The row opens the user's space; its button unfollows.
        with(screen) { nodes().last { SemanticsActions.OnClick in it.config && "已关注" in it.withDescendants().flatMap { n -> n.texts() } }.tap() }
        screen.awaitThat { screen.shows("还没有关注任何人") }
        assertTrue(store.follows(me.id).isEmpty() && store.fans(star.id).isEmpty())
        screen.click("粉丝")
        screen.settle { screen.shows(follower.nickName) }
    }

    @Test
    fun offersToFollowBackAFanNotFollowed() {
        val me = StubGraph.user("a host")
        val fan = StubGraph.user("a new fan")
        store.follow(fan.id, me.id, true)
        start(me)
        screen.me()
        screen.click("关注")
        screen.settle { screen.shows("还没有关注任何人") }
        screen.click("粉丝")
        // A fan not yet followed back shows '关注' and no '已关注', which is the offer to follow back.
        screen.awaitThat { screen.shows(fan.nickName) && "关注" in screen.texts() && "已关注" !in screen.texts() }
    }

    @Test
    fun editsTheIntro() {
        val user = StubGraph.user("editor")
        start(user)
        screen.me()
        screen.click("编辑资料")
        screen.settle { screen.shows("Intro") }
        screen.click("Intro")
        screen.settle { screen.shows("提交") }
        screen.typeInto(0, "hello there")
        // The typed text must be in the field before submitting, or the submit could send the old
        // intro.
        screen.awaitThat { screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "hello there" } }
        screen.click("提交")
        // The server copy is checked first, then the page, which must show the intro as read back.
        screen.awaitThat { store.user(user.id).intro == "hello there" }
        screen.awaitThat { screen.shows("Intro") && "hello there" in screen.texts() }
    }

    @Test
    fun managerPageListsContentsToCheck() {
        val manager = StubGraph.user("manager")
        // The manager record goes into the store before start, with chk set to 1 for the check
        // right this test uses.
        store.managers[manager.id] = Manager(id = 1, userId = manager.id, fromId = 0, chk = 1)
        val content = StubGraph.content("needs a check", StubGraph.user("writer"))
        start(manager)
        screen.me()
        screen.settle { screen.shows("去审核") }
        screen.click("去审核")
        screen.settle { screen.shows(content.title) }
        screen.click("通过")
        // Passing the content shows up on the server as its chk becoming 1.
        screen.awaitThat { store.contents[content.id]!!.chk == 1 }
    }

    @Test
    fun managerPageGivesTheReportRight() {
        val manager = StubGraph.user("report manager")
        // Here only report is set, so the page offers a single check box, the one tapped below.
        store.managers[manager.id] = Manager(id = 2, userId = manager.id, fromId = 0, report = 1)
        val target = StubGraph.user("new report manager")
        start(manager)
        screen.managerPage()
        screen.settle { screen.shows("举报查看权") }
        // The manager holds only the report right, so its check box is the page's only one.
        screen.nodes().first { SemanticsProperties.ToggleableState in it.config }.tap()
        screen.typeInto(0, target.id.toString())
        screen.click("确定")
        // The second part of permission holds the target's granted rights; report equal to 1 means
        // the grant went through.
        screen.awaitThat { store.permission(target.id).second?.report == 1 }
    }

    @Test
    fun managerPageShowsARefusedPermission() {
        val manager = StubGraph.user("refused manager")
        store.managers[manager.id] = Manager(id = 3, userId = manager.id, fromId = 0, chk = 1)
        start(manager)
        screen.managerPage()
        // An id no user has; the server refuses it.
        screen.typeInto(0, store.newId().toString())
        screen.click("确定")
        screen.awaitThat { "提示" in screen.texts() && "用户不存在" in screen.texts() }
    }

    /** Starts the program, agrees on a first start, logs [user] in (if any) and waits for the feed's top bar. */
    private fun start(user: User? = null) {
        screen = ProgramWindows.startAgreed()
        user?.let { loginAs(it) }
    }

    /** Opens the me tab of the bottom bar. */
    private fun ProgramWindows.me() {
        click("我的")
        settle { shows("编辑资料") }
    }

    /** Opens the manager page from the me tab. */
    private fun ProgramWindows.managerPage() {
        me()
        settle { shows("管理员页面") }
        click("管理员页面")
        settle { shows("获取权限") }
    }

    /** Opens the content [title] from the feed, then its [author]'s space by the avatar beside the name. */
    private fun ProgramWindows.openUserSpace(title: String, author: User) {
        awaitThat { shows(title) }
        click(title)
        settle { shows(author.nickName) }
        // The avatar is found by position: among clickable nodes lying left of the name and
        // overlapping it vertically, the one whose right edge is closest to the name. If none
        // qualifies, maxBy throws.
        val name = nodes().first { author.nickName in it.texts() }.boundsInRoot
        nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.right <= name.left && it.boundsInRoot.top < name.bottom && it.boundsInRoot.bottom > name.top }
            .maxBy { it.boundsInRoot.right }.tap()
        // The signature text together with the name tells the space page apart from the content
        // page that also shows the name.
        settle { shows("个性签名") && author.nickName in texts() }
    }

    /** Drags the screen down from its upper third, as a finger pulling a list to refresh it. */
    private fun ProgramWindows.pullDown() {
        val view = activity.window.decorView
        val x = view.width / 2f
        val y = view.height / 3f
        val start = SystemClock.uptimeMillis()
        // Every event keeps start as its down time, so all of them form one gesture; each is
        // recycled after dispatch.
        fun touch(action: Int, step: Int) =
            MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y + step * 20f, 0).also { view.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        // Fifteen moves of 20 px each drag 300 px in all, and the main looper is idled 16 ms after
        // each, so the list sees them frame by frame.
        for (step in 1..15) {
            touch(MotionEvent.ACTION_MOVE, step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_UP, 15)
    }
}
