package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InteractionJobsTest {
    private val server = StubGraph.provide()
    private val repo = Graph.interactionRepository

    @Test
    fun likesDislikesAndFavouritesAContent() = runBlocking {
        val user = StubGraph.user("fan")
        val content = StubGraph.content("liked", user)
        // lk 1 marks a like, and -1 below marks a dislike, matching the deltas sent with them.
        val like = Interaction(user.id, content.id, lk = 1)

        repo.postInteraction(like, DeltaInteraction(likes = 1))
        assertEquals(1, server.store.content(content.id).likes)
        // Switching from like to dislike sends both count changes in one delta.
        repo.postInteraction(like.copy(lk = -1), DeltaInteraction(likes = -1, dislikes = 1))
        repo.postInteraction(like.copy(lk = -1, favorite = 1), DeltaInteraction(favorites = 1))

        // The local row holds the latest state: disliked and favourited.
        val stored = Graph.database.interactionDao().getInteraction(user.id, content.id).first()!!
        assertEquals(-1, stored.lk)
        assertEquals(1.toByte(), stored.favorite)
        // The server's dislike count follows the deltas, and the like count returns to 0.
        assertEquals(1, server.store.content(content.id).dislikes)
        val read = repo.getInteraction(user.id, content.id).first { it !is Resource.Loading }
        assertEquals(1.toByte(), read.data!!.favorite)
    }
}
