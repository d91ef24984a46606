package com.norsatix.meifeng.ui.login

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.norsatix.meifeng.MeifengApplication
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.ui.ProgramWindows
import com.norsatix.meifeng.ui.tap
import com.norsatix.meifeng.ui.texts
import com.norsatix.meifeng.ui.withDescendants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The login part's jobs as a user does them: MainActivity, agree, the me tab's login button and
 * the screens it leads to, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MeifengApplication::class)
class LoginScreensTest {
    private val store = StubGraph.server.store
    private lateinit var screen: ProgramWindows

    @Before
    fun freshInstall() = ProgramWindows.freshInstall()

    @After
    fun close() {
        // A test that fails before loginScreen() leaves screen unset.
        if (::screen.isInitialized) screen.close()
    }

    @Test
    fun registersANewUser() {
        val screen = loginScreen()
        screen.click("注册")
        screen.settle { "昵称" in screen.texts() }
        screen.type("昵称", "小红")
        // The phone field is found by its position, the second field.
        screen.typeInto(1, "13911110001")
        screen.type("请输入密码", "secret1")
        screen.click("提交")
        screen.settle { "确定" in screen.texts() }
        // The store keeps the code under the phone with 86 put before the typed number.
        screen.typeCode(screen.sendCode(8613911110001))
        screen.click("确定")
        screen.awaitThat { "注册成功，请登录" in screen.texts() }
        // The phone is stored as a string with the 86 put before the typed number.
        assertTrue(store.users.values.any { it.nickName == "小红" && it.phone == "8613911110001" })
    }

    @Test
    fun logsInWithThePassword() {
        val user = StubGraph.registered("13911110002", "secret2")
        val screen = loginScreen()
        screen.logIn("13911110002", "secret2")
        screen.awaitThat { user.nickName in screen.texts() }
        assertEquals(user.id, getLoginUser()?.id)
    }

    @Test
    fun logsInWithACode() {
        val user = StubGraph.registered("13911110003", "secret3")
        val screen = loginScreen()
        screen.click("验证码登录")
        screen.typeInto(0, "13911110003")
        screen.typeCode(screen.sendCode(8613911110003))
        screen.agreeToTerms()
        screen.click("登录")
        screen.awaitThat { user.nickName in screen.texts() }
        assertEquals(user.id, getLoginUser()?.id)
    }

    @Test
    fun refusesAMalformedAndAWrongCode() {
        StubGraph.registered("13911110004", "secret4")
        val screen = loginScreen()
        screen.click("验证码登录")
        screen.typeInto(0, "13911110004")
        val code = screen.sendCode(8613911110004)
        screen.agreeToTerms()
        // Five digits fail the six-digit rule, so the login button stays disabled.
        screen.typeCode("12345")
        screen.awaitThat { "验证码须为6位数字" in screen.texts() }
        assertTrue(SemanticsProperties.Disabled in screen.button("登录").config)

        // Any six digits other than the real code, so the code passes the format check and is
        // surely wrong.
        screen.typeCode(if (code == "000000") "111111" else "000000")
        screen.click("登录")
        screen.awaitThat { "验证码错误" in screen.texts() }
        // A refused code leaves no one logged in.
        assertNull(getLoginUser())
    }

    @Test
    fun logsOut() {
        val user = StubGraph.registered("13911110005", "secret5")
        val screen = loginScreen()
        screen.logIn("13911110005", "secret5")
        // The logout button shows only on the logged-in me tab.
        screen.awaitThat { "退出登录" in screen.texts() }
        screen.click("退出登录")
        screen.awaitThat { "登录" in screen.texts() && user.nickName !in screen.texts() }
        assertNull(getLoginUser())
        // Logged out, the same user logs in again and is back on the me tab.
        screen.click("登录")
        screen.settle { "手机号登录" in screen.texts() }
        screen.logIn("13911110005", "secret5")
        screen.awaitThat { user.nickName in screen.texts() }
        assertEquals(user.id, getLoginUser()?.id)
    }

    @Test
    fun sendsAFeedbackAndSeesItInTheHistory() {
        val user = StubGraph.registered("13911110006", "secret6")
        val screen = loginScreen()
        screen.logIn("13911110006", "secret6")
        screen.awaitThat { user.nickName in screen.texts() }
        screen.click("首页")
        screen.openFeedback()
        screen.type("请描述您遇到的问题或建议", "无法上传视频")
        // The placeholder is gone once the field holds the typed text.
        screen.awaitThat { "请描述您遇到的问题或建议" !in screen.texts() }
        screen.click("提交")
        // Sent, the form goes back to the feed and says so.
        screen.step { "反馈已提交" in screen.texts() }
        screen.openFeedback()
        screen.click("反馈历史")
        screen.awaitThat { "无法上传视频" in screen.texts() }
        assertTrue(synchronized(store) { store.feedbacks() }.any { it.content == "无法上传视频" })
    }

    private fun loginScreen() = ProgramWindows.startAtLogin().also { screen = it }

    /** Taps the send-code button inside the verify-code field (the last one); gives the code sent. */
    private fun ProgramWindows.sendCode(phone: Long): String {
        // The verify-code field is the last one; drop(1) skips the field itself, so the first
        // clickable inside it is the send button.
        fields().last().withDescendants().drop(1).first { SemanticsActions.OnClick in it.config }.tap()
        // The code exists only once the stub backend has handled the send.
        awaitThat { synchronized(store) { store.verifyCode(phone) } != null }
        return synchronized(store) { store.verifyCode(phone)!! }
    }

    /**
     * The verify-code field is always the last one.
     */
    private fun ProgramWindows.typeCode(code: String) = typeInto(fields().lastIndex, code)

    /** Opens 反馈 from the feed's add menu; waits for the feedback form. */
    private fun ProgramWindows.openFeedback() {
        openFromAddMenu("反馈")
        settle { "请描述您遇到的问题或建议" in texts() }
    }
}
