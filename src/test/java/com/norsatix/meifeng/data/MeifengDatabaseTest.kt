package com.norsatix.meifeng.data

import androidx.room.Room
import com.norsatix.meifeng.data.entity.Draft
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class MeifengDatabaseTest {
    @Test
    fun storesAndReadsDrafts() = runBlocking {
        // In memory, so each run starts empty and nothing persists after close.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MeifengDatabase::class.java).build()
        val time = OffsetDateTime.parse("2024-05-01T10:00:00+08:00")
        // Inserted newest first, so the assertion shows getDrafts orders by creation time and
        // leaves out user 8's draft.
        db.draftsDao().insert(Draft(userId = 7, type = "article", title = "b", creationTime = time.plusHours(1)))
        db.draftsDao().insert(Draft(userId = 7, type = "article", title = "a", creationTime = time))
        db.draftsDao().insert(Draft(userId = 8, type = "video", title = "other"))

        val drafts = db.draftsDao().getDrafts(7).first()
        assertEquals(listOf("a", "b"), drafts.map { it.title })
        // OffsetDateTime equality includes the offset, so this checks that +08:00 survives
        // storage.
        assertEquals(time, drafts[0].creationTime)
        db.close()
    }
}
