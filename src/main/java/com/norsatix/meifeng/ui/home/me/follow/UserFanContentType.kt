package com.norsatix.meifeng.ui.home.me.follow

import com.norsatix.meifeng.data.entity.User

// All fan rows share one content type, so no type is reported.
private class UserFanContentType(
    private val items: List<User>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws on an index outside items.
        items[index]
        return null
    }
}
