package com.norsatix.meifeng.data.entity

/**
 * Stores one user's settings as a single string keyed by userId; a null setting means none has
 * been saved.
 */
data class Setting(
    val userId: Long,
    val setting: String? = null
)
