/*
 * Room data access object for user logins that declares no queries.
 */
package com.norsatix.meifeng.data.dao

import androidx.room.Dao

@Dao
interface UserLoginDao {
}
