/*
 * Gets a key for an index by passing the index and its list item to the wrapped key function.
 */
package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

private class UserFanItemKey(
    private val key: (Int, User) -> Any,
    private val items: List<User>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
