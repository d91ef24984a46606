/*
 * Upload categories, each with a location string, and several share one: Video and VideoCover both
 * use "video".
 */
package com.norsatix.meifeng.ui.home.me

enum class FileType(
    val location: String
) {
    Video("video"),
    VideoCover("video"),
    ArticleCover("article"),
    ArticleImages("article"),
    UserAvatar("avatar"),
    UserBackgroundImg("background"),
    FeedbackImages("feedback"),
    Apk("apk")
}
