/*
 * Pairs each favorite state with a byte code: 0 for not favorited, 1 for favorited.
 */
package com.norsatix.meifeng.ui.contentdetail

enum class FavoriteType(val value: Byte) {
    DISFAVORITE(0), FAVORITE(1)
}
