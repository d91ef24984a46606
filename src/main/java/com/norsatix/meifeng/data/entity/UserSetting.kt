/*
 * Plain holder pairing a user id with theme and notify values.
 */
package com.norsatix.meifeng.data.entity

data class UserSetting
constructor(
    val userID: Long,
    val theme: Int = 0,
    val notify: Int
)
