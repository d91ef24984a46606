package com.norsatix.meifeng.data.repository

import android.net.Uri
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.entity.Setting
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Feedback, settings and the platform row (drafts: ui/publish/PublishScreensTest). */
@RunWith(RobolectricTestRunner::class)
class AccountDataJobsTest {
    /**
     * JUnit builds a new instance per test, so each test gets emptied tables and a new user.
     */
    private val server = StubGraph.provide()
    private val user = StubGraph.user("writer")

    @Test
    fun sendsFeedbackAndListsIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // A tiny file in the cache directory, passed on as a file Uri.
        val image = File(context.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(9, 9)) }
        val sent = Graph.feedbackRepository.postFeedback(Feedback(userId = user.id, content = "slow"), listOf(Uri.fromFile(image)), context)
        assertEquals("slow", sent.data!!.content)

        // Loading emissions are skipped, so the first Success or Error is what gets checked.
        val listed = Graph.feedbackRepository.getFeedbacks(user.id).first { it !is Resource.Loading }
        assertEquals(listOf("slow"), listed.data!!.map { it.content })
    }

    @Test
    fun postsAndReadsSettings() = runBlocking {
        Graph.settingRepository.postSetting(Setting(user.id, "{\"theme\":1}"))
        // Checks the server's copy, not just what the repository returns.
        assertEquals("{\"theme\":1}", server.store.setting(user.id).setting)
        val read = Graph.settingRepository.getSetting(user.id).first { it !is Resource.Loading }
        assertEquals("{\"theme\":1}", read.data!!.setting)
    }

    @Test
    fun readsThePlatformTwice() = runBlocking {
        // The second read comes after the first has stored the row, and it must give the same
        // version.
        repeat(2) {
            val platform = Graph.platformRepository.getPlatform().first { it !is Resource.Loading }
            assertEquals("1.0.0", platform.data!!.latestVersion)
        }
    }
}
