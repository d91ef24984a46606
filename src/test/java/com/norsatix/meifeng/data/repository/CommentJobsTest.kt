package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.StubGraph.clearAllTablesOffMain
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    /**
     * Init blocks and property initialisers run in order, so Graph is provided before
     * commentRepository is read.
     */
    init { StubGraph.provide() }
    private val repo = Graph.commentRepository
    private val user = StubGraph.user("reader")
    private val content = StubGraph.content("commented", user)

    private fun comment(text: String, parentID: Long? = null) =
        Comment(userID = user.id, contentID = content.id, parentID = parentID, depth = 0, content = text, creationTime = OffsetDateTime.now())

    @Test
    fun commitsCommentsAndRepliesAndLoadsThem() = runBlocking {
        val top = repo.commitComment(comment("top")).data!!.comment
        repo.commitComment(comment("reply", parentID = top.id))
        // Emptied, so the loads below must come from the stub server and not from rows written
        // locally by commitComment.
        Graph.database.clearAllTablesOffMain()

        val all = repo.loadComments2(content.id).first { it !is Resource.Loading }
        assertEquals(setOf("top", "reply"), all.data!!.map { it.comment.content }.toSet())
        // Ancestors are top-level comments only, so the reply is left out.
        val ancestors = repo.loadAncestorComments2(content.id).first { it !is Resource.Loading }
        assertEquals(listOf("top"), ancestors.data!!.map { it.comment.content })
        // Takes the first emission whatever its kind, so this result must already hold data.
        val replies = repo.loadAncestorSubcomments(content.id, top.id).first()
        assertEquals(listOf("reply"), replies.data!!.map { it.comment.content })
        // Each reply carries its author, here joined from the server.
        assertEquals("reader", replies.data!!.single().user.nickName)
    }

    @Test
    fun likesACommentAndReadsTheLike() = runBlocking {
        val top = repo.commitComment(comment("liked")).data!!.comment
        // The like count in the returned pair goes from 0 to 1.
        val liked = repo.postCommentLike(CommentLike(content.id, user.id, top.id, 3, OffsetDateTime.now()))
        assertEquals(1, liked.data!!.second.comment.likes)

        val likes = repo.getCommentLike(content.id, user.id).first { it !is Resource.Loading }
        assertEquals(listOf(top.id), likes.data!!.map { it.commentId })
    }
}
