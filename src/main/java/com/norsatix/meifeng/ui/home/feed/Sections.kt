/*
 * Feed tabs in declaration order, each carrying its display title.
 */
package com.norsatix.meifeng.ui.home.feed

enum class Sections(val title: String) {
    Focus("关注"),
    Recommend("推荐"),
    Discover("探索"),
    Hot("热门");
}
