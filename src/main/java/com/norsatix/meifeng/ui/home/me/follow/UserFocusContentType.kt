package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

class UserFocusContentType(
    private val items: List<User>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Touch the item so an invalid index fails here
        items[index]
        // Every row gets the same null content type, so all rows share one reuse pool.
        return null
    }
}
