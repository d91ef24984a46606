/*
 * Room entity holding a user's favorite flag and directory for one content item, keyed by the user
 * and content pair.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

@Entity(tableName = "favorites", primaryKeys = ["userID", "contentID"])
data class Favorite(
    val userID: Long,
    val contentID: Long,
    val directoryID: Byte?,
    val favorite: Byte,
    val creationTime: OffsetDateTime,
    val lastModifiedTime: OffsetDateTime? = null
) {
    companion object {
        /**
         * Has zero ids and flag, and its creationTime is fixed once, when the companion object
         * initializes.
         */
        val DisFavorite = Favorite(0, 0, null, 0, OffsetDateTime.now())
    }
}
