/*
 * Tabs of the profile screen, each paired with its display title.
 */
package com.norsatix.meifeng.ui.home.me

enum class MeSections(val title: String){
    Works("作品"),
    SeeLater("稍后再看"),
    Favorites("收藏"),
    Likes("赞过"),
}
