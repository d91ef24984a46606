package com.norsatix.meifeng.ui.home.me.setting

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Platform
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.getAutoFullScreen
import com.norsatix.meifeng.ui.ProgramWindows
import com.norsatix.meifeng.ui.texts
import com.norsatix.meifeng.ui.withDescendants
import com.norsatix.meifeng.ui.tap
import com.norsatix.meifeng.ui.login.digestFunction
import java.util.Base64
import org.junit.Assert.assertArrayEquals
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
 * The settings jobs as a user does them: MainActivity, agree, log in from the me tab, its
 * settings icon and the pages it leads to, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeifengApplication::class)
class SettingScreensTest {
    /**
     * The stub backend works on other threads, so every read and write of the store here holds its
     * lock.
     */
    private val store = StubGraph.server.store
    /**
     * Nullable so close() has nothing to do when a test fails before settings() starts the
     * program.
     */
    private var screen: ProgramWindows? = null

    @Before
    fun freshInstall() = ProgramWindows.freshInstall()

    @After
    fun close() {
        screen?.close()
    }

    @Test
    fun turnsAutoFullScreenOff() {
        val user = StubGraph.registered("13911120001", "secret1")
        // Seeded before login, so the general settings page loads the switch as On from the
        // server.
        synchronized(store) { store.saveSetting(Setting(user.id, "{\"autoFullScreen\":true}")) }
        val screen = settings("13911120001", "secret1", user)
        screen.click("通用设置")
        // Settles on On, the seeded value, not merely on the page showing.
        screen.settle { screen.switchState() == ToggleableState.On }
        screen.nodes().first { SemanticsProperties.ToggleableState in it.config }.tap()
        screen.awaitThat { screen.switchState() == ToggleableState.Off }
        screen.click("提交")
        screen.awaitThat { "账号与安全" in screen.texts() && "自动全屏播放" !in screen.texts() }
        // The setting is stored as JSON; gson reads the boolean back as false, not "false".
        assertEquals(false, Graph.gson.fromJson(synchronized(store) { store.setting(user.id).setting }, Map::class.java)["autoFullScreen"])
        // The app's local copy is checked too, and it may lag the server, hence the wait.
        screen.awaitThat { !getAutoFullScreen() }
    }

    @Test
    fun changesThePasswordAndRefusesAWrongOldOne() {
        val user = StubGraph.registered("13911120002", "secret2")
        val screen = settings("13911120002", "secret2", user)
        screen.click("账号与安全")
        screen.settle { "修改密码" in screen.texts() }
        screen.click("修改密码")
        screen.settle { "旧密码" in screen.texts() }
        screen.type("旧密码", "wrong")
        screen.type("新密码", "secret3")
        // Only runs the looper once, so the typed text is taken before the tap.
        screen.awaitThat { true }
        screen.click("确定")
        screen.awaitThat { "原密码错误" in screen.texts() }
        // The error dialog's 确定 comes after the form's in node order, so the last clickable
        // holding it closes the dialog.
        with(screen) { nodes().last { SemanticsActions.OnClick in it.config && it.withDescendants().any { "确定" in it.texts() } }.tap() }
        screen.awaitThat { "原密码错误" !in screen.texts() }

        screen.type("旧密码", "secret2")
        screen.awaitThat { true }
        screen.click("确定")
        screen.awaitThat { "注销账号" in screen.texts() && "旧密码" !in screen.texts() }
        // The store keeps phones with 86 put before the typed number and passwords as Base64 of
        // digestFunction.
        val withNew = synchronized(store) { store.usersOfPhone(8613911120002, Base64.getEncoder().encodeToString(digestFunction("secret3"))) }
        assertEquals(listOf(user.id), withNew.map { it.id })
    }

    @Test
    fun closesTheAccountAndItsPhoneLogsInNoMore() {
        val user = StubGraph.registered("13911120003", "secret4")
        val screen = settings("13911120003", "secret4", user)
        screen.click("账号与安全")
        screen.settle { "注销账号" in screen.texts() }
        screen.click("注销账号")
        screen.settle { "确定" in screen.texts() }
        screen.click("确定")
        // Closing the account leaves the account page once the dialog is gone.
        screen.settle { "修改密码" in screen.texts() && "确定" !in screen.texts() }
        screen.describedAs("返回").first().tap()
        screen.settle { "通用设置" in screen.texts() }
        screen.describedAs("返回").first().tap()
        // Closing the account also logs out: the me tab shows 登录 and no nickname.
        screen.settle { "登录" in screen.texts() && user.nickName !in screen.texts() }
        screen.click("登录")
        screen.settle { "手机号登录" in screen.texts() }
        screen.logIn("13911120003", "secret4")
        // The closed account's password still matches, but the login is refused with this message.
        screen.awaitThat { "账号已注销" in screen.texts() }
    }

    @Test
    fun opensTheOneKeyLoginWithTheMaskedPhone() {
        val user = StubGraph.registered("13911120004", "secret5")
        val screen = settings("13911120004", "secret5", user)
        screen.click("账号与安全")
        screen.settle { "一键登录" in screen.texts() }
        screen.click("一键登录")
        // The phone is masked to its first three and last four digits: 13911120004 becomes
        // 139****0004.
        screen.awaitThat { "139****0004" in screen.texts() }
    }

    @Test
    fun downloadsTheNewerVersionIntoTheInstaller() {
        val user = StubGraph.registered("13911120005", "secret6")
        val apk = "apk of 1.1.0".toByteArray()
        synchronized(store) { store.platform = Platform(1, "1.1.0", "1.0.0", "修复了一些问题") }
        StubGraph.server.obs.put("apk/1.apk", apk)
        val screen = settings("13911120005", "secret6", user)
        screen.click("关于我们")
        // Both the newer version and its notes come from the stored platform row.
        screen.settle { "最新版本：1.1.0" in screen.texts() && "修复了一些问题" in screen.texts() }
        assertTrue("当前版本：1.0.0" in screen.texts())
        screen.click("下载新版本")
        var installer: Intent? = null
        // nextStartedActivity hands each intent out once, so it is kept as soon as it shows.
        screen.awaitThat { shadowOf(screen.activity).nextStartedActivity?.also { installer = it } != null }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        // The installer's Uri must resolve through the content resolver to the same bytes the stub
        // backend served.
        assertArrayEquals(apk, screen.activity.contentResolver.openInputStream(installer!!.data!!)!!.use { it.readBytes() })
    }

    @Test
    fun turnsScreenCastingOnAndReadsItBack() {
        val user = StubGraph.registered("13911120006", "secret7")
        val screen = settings("13911120006", "secret7", user)
        screen.click("通用设置")
        // The label is given because the page has more than one switch; the first is the
        // full-screen one.
        screen.settle { screen.switchState("投屏设置") == ToggleableState.Off }
        screen.switch("投屏设置")!!.tap()
        screen.awaitThat { screen.switchState("投屏设置") == ToggleableState.On }
        screen.click("提交")
        screen.awaitThat { "账号与安全" in screen.texts() && "投屏设置" !in screen.texts() }
        // Screen casting is stored under the key "auto".
        assertEquals(true, Graph.gson.fromJson(synchronized(store) { store.setting(user.id).setting }, Map::class.java)["auto"])
        screen.click("通用设置")
        // Opening the page again shows the saved value as loaded back.
        screen.settle { screen.switchState("投屏设置") == ToggleableState.On }
    }

    /** Starts the program, agrees, logs in from the me tab and taps its settings icon. */
    private fun settings(number: String, password: String, user: User): ProgramWindows {
        // Stored before login, so @After closes the program even if the login fails.
        val screen = ProgramWindows.startAtLogin().also { this.screen = it }
        screen.logIn(number, password)
        screen.settle { user.nickName in screen.texts() }
        screen.describedAs("设置").first().tap()
        screen.settle { "通用设置" in screen.texts() }
        return screen
    }

    /** The switch of the row labelled [label]; with none, the first switch. */
    private fun ProgramWindows.switch(label: String? = null) =
        nodes().dropWhile { label != null && label !in it.texts() }.firstOrNull { SemanticsProperties.ToggleableState in it.config }

    /**
     * Null when there is no such switch.
     */
    private fun ProgramWindows.switchState(label: String? = null) = switch(label)?.config?.get(SemanticsProperties.ToggleableState)
}
