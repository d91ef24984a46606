package com.norsatix.meifeng.data.entity

/**
 * Holds the newest and the minimum version strings for one platform id; versionDesc may be null
 * when no description is given.
 */
data class Platform(
    val id: Int,
    val latestVersion: String,
    val minVersion: String,
    val versionDesc: String?
)
