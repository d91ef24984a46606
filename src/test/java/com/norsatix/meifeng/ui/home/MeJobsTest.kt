package com.norsatix.meifeng.ui.home

import android.net.Uri
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.entity.Manager
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.data.util.Resource
import com.norsatix.meifeng.ui.home.me.ProfileEditItemViewModel
import com.norsatix.meifeng.ui.home.me.ProfileEditViewModel
import com.norsatix.meifeng.ui.home.me.UpdateIntroAction
import com.norsatix.meifeng.ui.home.me.check.CheckViewModel
import com.norsatix.meifeng.ui.home.me.follow.FollowViewModel
import com.norsatix.meifeng.ui.home.me.userspace.UserSpaceViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    private val server = StubGraph.provide()

    @Test
    fun followAndUnfollowShowInFollowsAndFans() {
        val fan = StubGraph.user("fan")
        val star = StubGraph.user("star")
        loginAs(fan)
        val viewModel = FollowViewModel()
        viewModel.stateFocus.await { it.following != null }

        viewModel.follow(fan.id, star.id)
        viewModel.stateFocus.await { s -> s.following.orEmpty().any { it.id == star.id } && s.followIds.orEmpty().contains(star.id) }
        val fans = runBlocking { Graph.userRepository.getMyFans(star.id).first { it is Resource.Success } }
        assertEquals(listOf(fan.id), fans.data!!.map { it.second.id })

        viewModel.unfollow(fan.id, star.id)
        viewModel.stateFocus.await { s -> s.following.orEmpty().none { it.id == star.id } }
    }

    @Test
    fun editsIntroAndAvatar() {
        val user = StubGraph.user("editor")
        loginAs(user)
        val itemViewModel = ProfileEditItemViewModel()
        UpdateIntroAction("hello there", user, itemViewModel)()
        itemViewModel.state.await { it.isEnd }
        assertEquals("hello there", server.store.user(user.id).intro)
        awaitThat({ loginUser }) { loginUser?.intro == "hello there" }

        val context = RuntimeEnvironment.getApplication()
        val picture = File(context.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val avatarViewModel = ProfileEditViewModel()
        var picked: Uri? = Uri.fromFile(picture)
        avatarViewModel.updateAvatar(user.id, picked!!, context) { picked = it }
        avatarViewModel.state.await { it.isEnd }
        assertTrue(server.store.user(user.id).avatarUrl.isNotEmpty())
        assertEquals(null, picked)
    }

    @Test
    fun userSpaceShowsUserAndWorks() {
        val owner = StubGraph.user("space owner")
        val work = checkedContent("a work", owner)
        val viewModel = UserSpaceViewModel(owner.id)
        val state = viewModel.state.await { s -> s.user != null && s.works.orEmpty().any { it.content.id == work.id } }
        assertEquals("space owner", state.user!!.nickName)
    }

    @Test
    fun managerListsContentsToCheck() {
        val manager = StubGraph.user("manager")
        server.store.managers[manager.id] = Manager(id = 1, userId = manager.id, fromId = 0, chk = 1)
        server.store.contents.replaceAll { _, c -> if (c.chk == 0) c.copy(chk = 1) else c }
        val content = StubGraph.content("needs a check", StubGraph.user("writer"))
        loginAs(manager)
        val viewModel = CheckViewModel()
        viewModel.state.await { s -> s.contents.orEmpty().map { it.content.id } == listOf(content.id) }

        viewModel.updateContentCheck(Check(manager.id, content.id, 1))
        awaitThat({ server.store.contents[content.id] }) { server.store.contents[content.id]!!.chk == 1 }
    }
}
