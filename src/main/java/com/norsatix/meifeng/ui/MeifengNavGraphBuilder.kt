/*
 * Registers the app's top-level screens on a NavGraphBuilder whenever an instance is invoked as a
 * graph-building function. Each route string is tied to a composable. Path and query arguments are
 * declared as strings, except one int, and the content lambda converts them before passing them to
 * the screen. Back and content navigation come from the shared MainActions, while several screens
 * get the NavHostController directly and navigate themselves. A nested "home" graph is assembled
 * in its own builder, filled by addHomeGraph and then attached to the outer builder as a single
 * destination.
 */
package com.norsatix.meifeng.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norsatix.meifeng.ui.contentdetail.ContentDetail
import com.norsatix.meifeng.ui.contentdetail.ReportView
import com.norsatix.meifeng.ui.home.HomeSections
import com.norsatix.meifeng.ui.home.addHomeGraph
import com.norsatix.meifeng.ui.home.me.ProfileEdit
import com.norsatix.meifeng.ui.home.me.ProfileEditItem
import com.norsatix.meifeng.ui.home.me.WatchHistory
import com.norsatix.meifeng.ui.home.me.check.CheckContents
import com.norsatix.meifeng.ui.home.me.follow.Follow
import com.norsatix.meifeng.ui.home.me.manager.Manager
import com.norsatix.meifeng.ui.home.me.manager.TestEncode
import com.norsatix.meifeng.ui.home.me.manager.TestUI
import com.norsatix.meifeng.ui.home.me.setting.AccountClosureScreen
import com.norsatix.meifeng.ui.home.me.setting.GeneralSetting
import com.norsatix.meifeng.ui.home.me.setting.PasswordSetting
import com.norsatix.meifeng.ui.home.me.setting.UserAboutUsScreen
import com.norsatix.meifeng.ui.home.me.setting.UserAccountSecureSettingScreen
import com.norsatix.meifeng.ui.home.me.setting.UserSettingScreen
import com.norsatix.meifeng.ui.home.me.userspace.UserSpace
import com.norsatix.meifeng.ui.login.FeedbackAllScreen
import com.norsatix.meifeng.ui.login.FeedbackHistoryScreen
import com.norsatix.meifeng.ui.login.FeedbackScreen
import com.norsatix.meifeng.ui.login.HelpAndFeedback
import com.norsatix.meifeng.ui.login.LoginScreen
import com.norsatix.meifeng.ui.login.OneKeyLogin
import com.norsatix.meifeng.ui.login.PrivacyPolicy
import com.norsatix.meifeng.ui.login.RegisterProfileScreen
import com.norsatix.meifeng.ui.login.RegisterRouteScreen
import com.norsatix.meifeng.ui.login.UserAgreement
import com.norsatix.meifeng.ui.publish.Drafts
import com.norsatix.meifeng.ui.publish.PublishArticle
import com.norsatix.meifeng.ui.publish.PublishVideo

/**
 * Both constructor values are captured by the content lambdas below, so every screen built from
 * this graph uses the same actions and controller that were supplied when the instance was
 * created.
 */
internal class MeifengNavGraphBuilder(
    private val actions: MainActions,
    private val navController: NavHostController
) : Function1<NavGraphBuilder, Unit> {
  /**
   * The opt-in lets this method call screens that use experimental Foundation and Material3 APIs
   * without forcing callers of invoke to opt in as well.
   */
  @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
  public override fun invoke(navGraphBuilder: NavGraphBuilder) {
    navGraphBuilder.composable(
        route = "user_enter_agreement",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { UserEnterAgree() }
    )
    navGraphBuilder.composable(
        route = "empty_page",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { EmptyPage() }
    )
    
    // Nested "home" graph whose start destination is the feed section
    var homeStartRoute = HomeSections.FEED.route
    // The nested builder reuses the parent's navigator provider, so its composable destinations
    // resolve to the same Compose navigator. Navigating to "home" enters this graph, which then
    // opens at the feed section's route.
    var homeBuilder = NavGraphBuilder(
        provider = navGraphBuilder.provider,
        startDestination = homeStartRoute,
        route = "home"
    )
    // The nested graph must be filled before the next call, because destination(homeBuilder)
    // builds the graph from whatever has been added so far; anything added to homeBuilder
    // afterwards would not appear.
    homeBuilder.addHomeGraph(
        navigateToPublishVideo = actions.navigateToPublishVideo,
        navigateToPublishArticle = actions.navigateToPublishArticle,
        navigateToContent = actions.navigateToContent,
        navController = navController
    )
    navGraphBuilder.destination(homeBuilder)
    // The id travels as a string and is parsed here. For example, "content/42" gives 42L. If the
    // argument is absent, the !! throws NullPointerException, and a non-numeric segment makes
    // toLong throw NumberFormatException.
    navGraphBuilder.composable(
        route = "content/{contentId}",
        arguments = listOf(
              navArgument("contentId") {
                type = NavType.StringType
              }),
        deepLinks = listOf(),
        content = { ContentDetail(it.arguments?.getString("contentId")!!.toLong(), actions.upPress) }
    )
    // Same parsing as the content route: "report_content/42" hands 42L to ReportView, and the same
    // exceptions apply to a missing or non-numeric id.
    navGraphBuilder.composable(
        route = "report_content/{contentId}",
        arguments = listOf(
              navArgument("contentId") {
                type = NavType.StringType
              }),
        deepLinks = listOf(),
        content = { ReportView(it.arguments?.getString("contentId")!!.toLong(), actions.upPress) }
    )
    // The draft id is an optional query parameter, and nullable = true is what allows it to be
    // left out. "publish/video" passes null to PublishVideo, while "publish/video?draftId=7"
    // passes 7L.
    navGraphBuilder.composable(
        route = "publish/video?draftId={draftId}",
        arguments = listOf(
              navArgument("draftId") {
                type = NavType.StringType
                nullable = true
              }),
        deepLinks = listOf(),
        content = { PublishVideo(it.arguments?.getString("draftId")?.toLong(), actions.upPress) }
    )
    // Works like the video route: a bare "publish/article" passes null, and
    // "publish/article?draftId=7" passes 7L to PublishArticle.
    navGraphBuilder.composable(
        route = "publish/article?draftId={draftId}",
        arguments = listOf(
              navArgument("draftId") {
                type = NavType.StringType
                nullable = true
              }),
        deepLinks = listOf(),
        content = { PublishArticle(it.arguments?.getString("draftId")?.toLong(), actions.upPress) }
    )
    navGraphBuilder.composable(
        route = "user_drafts",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { Drafts(actions.upPress) }
    )
    navGraphBuilder.composable(
        route = "login",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { LoginScreen() }
    )
    navGraphBuilder.composable(
        route = "user_agreement",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { UserAgreement() }
    )
    navGraphBuilder.composable(
        route = "privacy_policy",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { PrivacyPolicy() }
    )
    navGraphBuilder.composable(
        route = "help_feedback",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { HelpAndFeedback() }
    )
    // This screen and the other screens given navController navigate on their own, instead of
    // going through MainActions callbacks.
    navGraphBuilder.composable(
        route = "feedback",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { FeedbackScreen(navController) }
    )
    // A userId segment must be present for this pattern to match. The content lambda reads no
    // argument itself, so FeedbackHistoryScreen receives only the controller.
    navGraphBuilder.composable(
        route = "feedback_history/{userId}",
        arguments = listOf(
              navArgument("userId") {
                type = NavType.StringType
              }),
        deepLinks = listOf(),
        content = { FeedbackHistoryScreen(navController) }
    )
    navGraphBuilder.composable(
        route = "feedback_all",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { FeedbackAllScreen(navController) }
    )
    // Both segments are required. For example, "one_key_login/5551234/1" gives phoneNum 5551234L
    // and phoneArea 1. A non-numeric segment throws when it is converted.
    navGraphBuilder.composable(
        route = "one_key_login/{phoneNum}/{phoneArea}",
        arguments = listOf(
              navArgument("phoneNum") {
                type = NavType.StringType
              }, 
              navArgument("phoneArea") {
                type = NavType.StringType
              }),
        deepLinks = listOf(),
        content = { OneKeyLogin(it.arguments?.getString("phoneNum")!!.toLong(), it.arguments?.getString("phoneArea")!!.toInt()) }
    )
    navGraphBuilder.composable(
        route = "register_route",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { RegisterRouteScreen(navController) }
    )
    // Both segments must be present to match this route, yet RegisterProfileScreen is called with
    // no arguments from this lambda.
    navGraphBuilder.composable(
        route = "register_profile/{phoneNum}/{phoneArea}",
        arguments = listOf(
              navArgument("phoneNum") {
                type = NavType.StringType
              }, 
              navArgument("phoneArea") {
                type = NavType.StringType
              }),
        deepLinks = listOf(),
        content = { RegisterProfileScreen() }
    )
    // Naming the back-stack entry "from" keeps it separate from the inner lambda's "it". The inner
    // "it" is the value UserSpace hands back, which is forwarded with the originating entry to
    // navigateToContent.
    navGraphBuilder.composable(
        route = "userspace/{userId}",
        arguments = listOf(
              navArgument("userId") {
                type = NavType.StringType
              }),
        deepLinks = listOf(),
        content = { from -> UserSpace(from.arguments?.getString("userId")!!.toLong(), { actions.navigateToContent(it, from) }, onBack = actions.upPress) }
    )
    // With IntType the navigation library parses the segment itself, so getInt reads an int
    // directly. "follow/1" gives 1, and arguments!! throws if the entry carries no bundle.
    navGraphBuilder.composable(
        route = "follow/{initialPage}",
        arguments = listOf(
              navArgument("initialPage") {
                type = NavType.IntType
              }),
        deepLinks = listOf(),
        content = { Follow(it.arguments!!.getInt("initialPage")) }
    )
    // The same "from" pattern applies: items chosen in WatchHistory open content through
    // navigateToContent, which also receives the watch-history entry.
    navGraphBuilder.composable(
        route = "watch_history",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { from -> WatchHistory({ actions.navigateToContent(it, from) }, actions.upPress) }
    )
    // The userId segment is parsed to Long, so "manager_route/9" passes 9L to Manager. A missing
    // or non-numeric id throws.
    navGraphBuilder.composable(
        route = "manager_route/{userId}",
        arguments = listOf(
              navArgument("userId") {
                type = NavType.StringType
              }),
        deepLinks = listOf(),
        content = { Manager(it.arguments?.getString("userId")!!.toLong(), actions.upPress) }
    )
    navGraphBuilder.composable(
        route = "test_ui",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { TestUI() }
    )
    navGraphBuilder.composable(
        route = "myTest",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { TestEncode() }
    )
    // Content picked in CheckContents is routed through navigateToContent together with this
    // screen's back-stack entry.
    navGraphBuilder.composable(
        route = "content_check",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { from -> CheckContents({ actions.navigateToContent(it, from) }, actions.upPress) }
    )
    navGraphBuilder.composable(
        route = "user_setting",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { UserSettingScreen(navController) }
    )
    navGraphBuilder.composable(
        route = "user_account_secure_setting",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { UserAccountSecureSettingScreen(navController) }
    )
    // The dark_mode_setting route renders the same PageInProgress composable.
    navGraphBuilder.composable(
        route = "privacy_setting",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { PageInProgress() }
    )
    navGraphBuilder.composable(
        route = "user_general_setting",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { GeneralSetting(navController, actions.upPress) }
    )
    navGraphBuilder.composable(
        route = "user_about_us",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { UserAboutUsScreen(navController) }
    )
    navGraphBuilder.composable(
        route = "user_password_setting",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { PasswordSetting(actions.upPress) }
    )
    navGraphBuilder.composable(
        route = "account_closure",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { AccountClosureScreen(navController) }
    )
    navGraphBuilder.composable(
        route = "dark_mode_setting",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { PageInProgress() }
    )
    // "profile_edit" and "profile_edit/{type}" are separate patterns: the bare route matches this
    // one, and a route with a trailing segment matches the next.
    navGraphBuilder.composable(
        route = "profile_edit",
        arguments = listOf(),
        deepLinks = listOf(),
        content = { ProfileEdit(navController, actions.upPress) }
    )
    // valueOf needs the segment to equal a ProfileEditType constant name exactly, case included.
    // Any other text throws IllegalArgumentException, and a missing argument fails earlier at the
    // !!.
    navGraphBuilder.composable(
        route = "profile_edit/{type}",
        arguments = listOf(
              navArgument("type") {
                type = NavType.StringType
              }),
        deepLinks = listOf(),
        content = { ProfileEditItem(ProfileEditType.valueOf(it.arguments?.getString("type")!!), actions.upPress) }
    )
  }
}
