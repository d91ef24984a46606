/*
 * Room link table that ties a user to a content item, Parcelable so it can be passed in a Bundle.
 */
package com.norsatix.meifeng.data.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

/**
 * Composite key (contentID, userID) allows one row per pair; order and desc are optional.
 */
@Parcelize
@Entity(tableName = "contributors", primaryKeys = ["contentID", "userID"], indices = [Index("contentID"), Index("userID")])
data class Contributor(
    val userID: Long,
    val contentID: Long,
    val order: Int? = null,
    val desc: String? = null
) : Parcelable
