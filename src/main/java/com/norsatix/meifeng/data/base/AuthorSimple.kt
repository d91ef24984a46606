/*
 * Room joins a Contributor to its User by userID but reads the User table into the narrower
 * UserSimple.
 */
package com.norsatix.meifeng.data.base

import androidx.room.Embedded
import androidx.room.Relation
import com.norsatix.meifeng.data.entity.User

import com.norsatix.meifeng.data.entity.Contributor

data class AuthorSimple(
    @Embedded val contributor: Contributor,
    @Relation(parentColumn = "userID", entityColumn = "id", entity = User::class) val user: UserSimple
)
