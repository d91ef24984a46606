package com.norsatix.meifeng.ui.home

import android.net.Uri
import com.norsatix.meifeng.data.StubGraph
import com.norsatix.meifeng.ui.home.me.ProfileEditViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    /**
     * Set up in the field initializer, so every test instance has the stub backend before its test
     * runs.
     */
    private val server = StubGraph.provide()

    @Test
    fun updatesAvatar() {
        val user = StubGraph.user("editor")
        loginAs(user)
        val context = RuntimeEnvironment.getApplication()
        val picture = File(context.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val avatarViewModel = ProfileEditViewModel()
        var picked: Uri? = Uri.fromFile(picture)
        // The callback gets the new picked value; the test expects it to end as null once the
        // upload finishes.
        avatarViewModel.updateAvatar(user.id, picked!!, context) { picked = it }
        // Waits for isEnd before the store is checked, since the upload runs off the test thread.
        avatarViewModel.state.await { it.isEnd }
        assertTrue(server.store.user(user.id).avatarUrl.isNotEmpty())
        assertEquals(null, picked)
    }
}
