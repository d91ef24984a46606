package com.norsatix.meifeng.data.repository

import androidx.paging.PagingSource
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Content
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    /**
     * Must come before the repo property, which reads Graph.
     */
    init { StubGraph.provide() }
    private val repo = Graph.contentRepository

    @Test
    fun loadsRefreshesAndReadsOneContent() = runBlocking {
        val author = StubGraph.user("author")
        val first = StubGraph.content("first", author)

        val loaded = repo.loadContents(limit = 20).first { it !is Resource.Loading }
        // single: the content appears once, with exactly one author.
        assertEquals("author", loaded.data!!.single { it.content.id == first.id }.authors.single().user.nickName)

        val second = StubGraph.content("second", author)
        // The server store outlives each test, so other tests' contents are filtered out. Newest
        // comes first.
        val refreshed = repo.refreshContents(null)
        assertEquals(listOf(second.id, first.id), refreshed.data!!.map { it.content.id }.filter { it == first.id || it == second.id })
        // Refreshing also writes the contents to the local database.
        assertNotNull(Graph.database.contentDao().contentWithID(second.id).first())

        val one = repo.loadContent(first.id).first { it !is Resource.Loading }
        assertEquals("text of first", one.data!!.content.content)
    }

    @Test
    fun focusFeedShowsAWorkOfTwoFollowedAuthorsOnce() = runBlocking {
        val fan = StubGraph.user("fan")
        val a = StubGraph.user("a")
        val b = StubGraph.user("b")
        // One work by two authors who are both followed must appear once, not once per author.
        val work = StubGraph.server.store.publish(Content(type = "Article", title = "together", content = "text"), listOf(Contributor(a.id, 0), Contributor(b.id, 0)))
        Graph.userRepository.follow(fan.id, a.id)
        Graph.userRepository.follow(fan.id, b.id)

        val focus = repo.getMyFocus(fan.id).first { it !is Resource.Loading }
        assertEquals(listOf(work.id), focus.data!!.map { it.content.id })
    }

    @Test
    fun pagesUncheckedContents() = runBlocking {
        val checker = StubGraph.user("checker")
        StubGraph.content("to check", checker)
        // Loads the paging source directly: a refresh with no key, load size 10 and no
        // placeholders.
        val page = ContentsUncheckPagingSource(checker.id).load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertTrue((page as PagingSource.LoadResult.Page).data.any { it.content.title == "to check" })
    }
}
