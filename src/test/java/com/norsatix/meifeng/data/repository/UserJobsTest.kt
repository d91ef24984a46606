package com.norsatix.meifeng.data.repository

import android.net.Uri
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.entity.UserLogin
import com.norsatix.meifeng.data.entity.UserPassword
import com.norsatix.meifeng.data.util.Resource
import com.norsatix.meifeng.ui.login.LoginType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    private val server = StubGraph.provide()
    private val users = Graph.userRepository

    @Test
    fun registersLogsInEditsProfileChangesPasswordAndSyncs() = runBlocking {
        // 86 is passed separately in UserPassword, so phone holds no country code here.
        val phone = 13800000001L
        val password = "secret".toByteArray()
        val context = RuntimeEnvironment.getApplication()
        val avatar = File(context.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        users.sendVerifyCode(phone)
        // The stub server exposes the code it sent, so the test can check it.
        assertTrue(users.checkVerifyCode(phone, server.store.verifyCode(phone)!!) is Resource.Success)
        val pwd = UserPassword(0, 86, phone, null, password)
        // The avatar is passed as a file Uri together with the context.
        val registered = users.register(User(nickName = "newbie", avatarUrl = "", phone = "$phone"), pwd, Uri.fromFile(avatar), context)
        val userId = registered.data!!.userId

        // The same credentials are used here and after the password change.
        val login = users.login(LoginType.Password, pwd, UserLogin(0, 0, 0, IP = "127.0.0.1"))
        assertEquals(userId, login.data!!.userId)
        assertEquals("newbie", Graph.database.usersDao().userWithID(userId).first()!!.nickName)
        // A login records the user locally as the logged-in one.
        assertEquals(listOf(userId), Graph.database.loginDao().getLoginUser().first())

        users.updateNickname(userId, "renamed")
        assertEquals("renamed", Graph.database.usersDao().userWithID(userId).first()!!.nickName)

        // Either Success or Loading is accepted.
        assertTrue(Graph.settingRepository.updatePassword(userId, password, "better".toByteArray()) !is Resource.Error)
        // The old password must fail once it has changed on the server.
        assertTrue(users.login(LoginType.Password, pwd, UserLogin(0, 0, 0, IP = "127.0.0.1")) is Resource.Error)

        // Fetched from the server, saved, then read back from local storage.
        val sync = users.getUserSyncRemote(userId).first()
        users.saveUserSync(sync.data!!)
        assertEquals(userId, users.getUserSync(userId)!!.userId)
    }

    @Test
    fun followsAndUnfollowsAndListsFollowingsAndFans() = runBlocking {
        val fan = StubGraph.user("fan")
        val star = StubGraph.user("star")
        users.follow(fan.id, star.id)

        val followings = users.getMyFollowings(fan.id).first { it !is Resource.Loading }
        assertEquals(listOf("star"), followings.data!!.map { it.second.nickName })
        val fans = users.getMyFans(star.id).first { it !is Resource.Loading }
        assertEquals(listOf("fan"), fans.data!!.map { it.second.nickName })

        users.unfollow(fan.id, star.id)
        // Unfollowing also removes the local follow row.
        assertEquals(emptyList<Long>(), Graph.database.followDao().getMyFollowingIdsList(fan.id).first())
    }
}
