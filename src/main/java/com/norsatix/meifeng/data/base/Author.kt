/*
 * Room result that pairs a Contributor row with the User row whose id matches the contributor's
 * userID.
 */
package com.norsatix.meifeng.data.base

import androidx.room.Embedded
import androidx.room.Relation

import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.User

data class Author(
    @Embedded val contributor: Contributor,
    @Relation(parentColumn = "userID", entityColumn = "id") val user: User
)
