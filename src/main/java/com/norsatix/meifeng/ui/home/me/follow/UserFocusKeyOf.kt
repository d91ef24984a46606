/*
 * Turns a two-argument key function into an index-only one by looking up items[index] first.
 */
package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

class UserFocusKeyOf(
    private val key: (Int, User) -> Any,
    private val items: List<User>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = this.key.invoke(index, this.items[index])
}
