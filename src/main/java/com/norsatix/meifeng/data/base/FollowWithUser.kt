/*
 * Holds a Follow and a User together as plain values without Room relation annotations.
 */
package com.norsatix.meifeng.data.base

import com.norsatix.meifeng.data.entity.Follow
import com.norsatix.meifeng.data.entity.User

data class FollowWithUser(
    val follow: Follow,
    val user: User
)
