/*
 * Lazy-list key function that ignores the index and keys each user by id.
 */
package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

internal object UserFocusKey : (Int, User) -> Any {
    override fun invoke(
        index: Int,
        item: User,
    ): Any = item.id
}
