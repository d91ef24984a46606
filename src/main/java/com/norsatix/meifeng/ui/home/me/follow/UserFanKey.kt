/*
 * Keys each fan row by the user's id and ignores the index.
 */
package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

object UserFanKey : (Int, User) -> Any {
    override fun invoke(index: Int, item: User) = item.id
}
