package com.norsatix.meifeng.data.base

import com.norsatix.meifeng.data.entity.Contributor

/**
 * Pairs a contributor with the simplified user fields only.
 */
data class AuthorSimple(
    val contributor: Contributor,
    val user: UserSimple
)
