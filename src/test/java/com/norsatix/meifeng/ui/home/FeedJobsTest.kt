package com.norsatix.meifeng.ui.home

import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.ui.home.feed.recommend.RecommendViewModel
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    init { StubGraph.provide() }

    @Test
    fun recommendListsContentsAndRefreshes() {
        val author = StubGraph.user("feed author")
        val first = checkedContent("first post", author)
        val viewModel = RecommendViewModel()
        viewModel.state.await { s -> s.contentWithAuthor.orEmpty().any { it.content.id == first.id } }

        val second = checkedContent("second post", author)
        viewModel.onRefreshContents()
        val state = viewModel.state.await { s -> s.contentWithAuthor.orEmpty().any { it.content.id == second.id } && !s.refreshing }
        assertFalse(state.contentWithAuthor!!.isEmpty())
    }
}
