/*
 * Turns a fixed integer action id into one navigation step on the held NavController, performed
 * each time the object is called as a no-argument function.
 */
package app.notifications

import androidx.navigation.NavController

class NavDeepLinkAction(private val navController: NavController, private val actionId: Int) : () -> Unit {

    override fun invoke() {
        // Several ids share a destination: 8 and 9 both open FeedRoute, 15 and 25 the nickname
        // key, and 16 and 27 the intro key. Any id outside 0 to 28 lands on ProfileRoute, the same
        // as 12.
        when (actionId) {
            0 -> navController.navigateTo(CommentRoute)
            1 -> navController.navigateTo(ReportRoute)
            2 -> navController.navigateTo(TagRoute)
            3 -> navController.navigateTo(CommentListRoute)
            4 -> navController.navigateTo(ReportListRoute)
            5 -> navController.navigateTo(ReportDetailRoute)
            6 -> navController.navigateTo(CommentDetailRoute)
            7 -> navController.navigateTo(CommentHistoryRoute)
            8 -> navController.navigateTo(FeedRoute)
            9 -> navController.navigateTo(FeedRoute)
            10 -> navController.navigateTo(PublishVideo())
            11 -> navController.navigateTo(PublishArticleRequest())
            12 -> navController.navigateTo(ProfileRoute)
            // Id 13 pops back to the previous screen instead of opening a new one.
            13 -> navController.navigateUp()
            14 -> navController.navigateTo(PublishRecord())
            15 -> navController.navigateTo(ContentUtils.nicknameKey)
            16 -> navController.navigateTo(ContentUtils.introKey)
            17 -> navController.navigateTo(ContentUtils.openIdKey)
            18 -> navController.navigateToCommentRecord()
            19 -> navController.navigateTo(SettingHolder)
            // Ids 20 and 24 open the same UserFollow destination, with arguments 0 and 1.
            20 -> navController.navigateTo(UserFollow(0))
            21 -> navController.navigateTo(LikeRoute)
            22 -> navController.navigateTo(AboutRoute)
            23 -> navController.navigateTo(FeedbackRoute)
            24 -> navController.navigateTo(UserFollow(1))
            25 -> navController.navigateTo(ContentUtils.nicknameKey)
            26 -> navController.navigateTo(ContentFilterHolder)
            27 -> navController.navigateTo(ContentUtils.introKey)
            28 -> navController.navigateTo(IntroComplainRoute)
            else -> navController.navigateTo(ProfileRoute)
        }
    }
}
