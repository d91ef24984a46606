/*
 * Holds the avatar check screen's nullable state records and report reasons map.
 */
package app.contentcheck

data class UserProfileAvatarCheckViewState(
    val avatarStateRecords: List<String>?, // 个人资料页面状态记录
    val reportReasons: Map<String, String>? // 举报理由
)
