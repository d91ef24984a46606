/*
 * Groups constant string prefixes used as view model keys; each one ends in an underscore, and no
 * two have the same text.
 */
package com.norsatix.meifeng.ui.contentdetail

object ViewModelKeys {
    // 视频内容详情viewmodel 的key
    const val CONTENT_DETAIL_VIDEO_VIEW_MODEL = "content_detail_video_view_model_"

    // 内容详情viewmodel 的key
    const val CONTENT_DETAIL_VIEW_MODEL = "content_detail_"

    //评论的vm的key
    const val CONTENT_COMMENT_VIEW_MODEL = "content_comment_"

    const val USER_SPACE_VIEW_MODEL = "user_space_view_model_"

    const val USER_FEEDBACK_HISTORY = "user_feedback_history_"

    const val MANAGER_VIEW_MODEL = "manager_view_model_"

    const val PUBLISH_CONTENT = "publish_content_"
}
