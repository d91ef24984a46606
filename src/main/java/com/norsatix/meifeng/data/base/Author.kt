package com.norsatix.meifeng.data.base

import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.entity.User

/**
 * Pairs a contributor record with its full user entity.
 */
data class Author(
    val contributor: Contributor,
    val user: User
)
