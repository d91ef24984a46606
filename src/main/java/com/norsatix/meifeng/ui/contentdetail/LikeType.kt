package com.norsatix.meifeng.ui.contentdetail

/**3 赞 2 踩 1 取消赞踩*/
enum class LikeType(val value: Int) {
    /**
     * The codes are 1 for NULL, 2 for DISLIKE and 3 for LIKE, so 0 is unused.
     */
    NULL(1), DISLIKE(2), LIKE(3)
}
