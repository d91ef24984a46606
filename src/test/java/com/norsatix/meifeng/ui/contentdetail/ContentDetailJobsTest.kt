package com.norsatix.meifeng.ui.contentdetail

import android.os.Looper
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.Login
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.data.repository.loginUser
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentDetailJobsTest {
    private val server = StubGraph.provide()
    private val author = StubGraph.user("author")
    private val reader = StubGraph.user("reader")
    private val article = StubGraph.content("an article", author)

    /** Stores the user and its login row as the app's login does; the login watchers pick it up. */
    private fun login(user: User) {
        Graph.userRepository
        runBlocking(Dispatchers.IO) {
            Graph.database.usersDao().insert(user)
            Graph.database.loginDao().insert(Login(user.id, 86, 13800000000, isLogin = true, deviceId = "test"))
        }
        waitUntil { loginUser?.id == user.id }
    }

    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun opensAnArticleThenLikesAndFavouritesIt() {
        login(reader)
        val vm = ContentDetailViewModel(article.id)
        waitUntil { vm.state.value.contentWithAuthors != null }
        assertEquals("Article", vm.state.value.contentWithAuthors!!.content.type)
        assertEquals("author", vm.state.value.contentWithAuthors!!.authors.single().user.nickName)

        vm.sendLike(reader.id, article.id, LikeType.LIKE)
        waitUntil { vm.state.value.like == true && server.store.interaction(reader.id, article.id)?.lk != null }
        vm.sendFavorite(reader.id, article.id, FavoriteType.FAVORITE)
        waitUntil { vm.state.value.favorite && server.store.content(article.id).favorites == 1 }
        assertEquals(1, server.store.content(article.id).likes)
    }

    @Test
    fun postsACommentAndAReplyAndListsThem() {
        login(reader)
        val vm = ContentDetailViewModel(article.id)
        waitUntil { vm.commentsTree[null] != null }
        fun comment(text: String, parent: Comment?) = Comment(userID = reader.id, contentID = article.id, parentID = parent?.id,
            position = parent?.position ?: 0, depth = parent?.let { it.depth + 1 } ?: 0, content = text, creationTime = OffsetDateTime.now())

        vm.commitComment(comment("first!", null))
        waitUntil { vm.commentsList2.size == 1 }
        val top = vm.commentsTree.getValue(vm.commentsList2.single().id).commentWithUser.comment
        vm.commitComment(comment("a reply", top))
        waitUntil { vm.commentsList2.single().subList.size == 1 }
        val reply = vm.commentsTree.getValue(vm.commentsList2.single().subList.single()).commentWithUser
        assertEquals(listOf("first!", "a reply", "reader"), listOf(top.content, reply.comment.content, reply.user.nickName))

        vm.sendCommentLike(reader.id, top.id, LikeType.LIKE)
        waitUntil { vm.state.value.commentLike?.get(top.id) == LikeType.LIKE.value }
        waitUntil { vm.commentsTree.getValue(top.id).commentWithUser.comment.likes == 1 }
    }
}
