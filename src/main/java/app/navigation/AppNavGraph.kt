/*
 * Builds the app's navigation graph from one function object whose integer mode picks the job.
 * Mode 1 registers the root screens on a NavGraphBuilder, then creates a nested builder, fills it
 * by invoking a second instance in mode 0, and attaches the result. Mode 0 registers the four
 * screens of that nested graph. Any other mode fills an InspectorInfo for a padding modifier. The
 * padding value is the only state carried between the calls: it passes from the root instance to
 * the nested one, so it reaches the nested start screen.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.InspectorInfo
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import destinations.DestinationContents
import graph.GraphContents
import graph.GraphDefaults
import navbuilder.composableRoute
import routes.*
import routing.RouteDefaults
import screens.PaddedScreenLambda
import transitions.TransitionLambda
import kotlin.reflect.typeOf

/**
 * Shared function object behind the app's navigation builders.
 *
 * [mode] 0 fills the nested message graph, 1 fills the root `NavHost`,
 * any other value writes the inspector info of `Modifier.padding(paddingValues)`.
 */
class AppNavGraphLambda(
    @JvmField val padding: PaddingValues,
    @JvmField val mode: Int,
) : (Any?) -> Any? {

    /**
     * Dispatches on mode and returns Unit on every path, so all effects land on the receiver. The
     * receiver is cast without a check. Modes 0 and 1 need a NavGraphBuilder, and every other mode
     * needs an InspectorInfo. A receiver of the wrong type throws ClassCastException at the cast.
     * For example, an instance built with mode 2 and handed a NavGraphBuilder fails on the first
     * line of the else branch before anything is written.
     */
    override fun invoke(receiver: Any?): Any? {
        when (mode) {
            // Registers the nested graph's screens. Mode 1 reaches this branch by invoking a fresh
            // instance on the nested builder it has just created, and any NavGraphBuilder handed
            // to a mode 0 instance directly gets the same four routes.
            0 -> {
                val builder = receiver as NavGraphBuilder
                GraphDefaults.flags
                // Every screen with transitions gets its own newly created enter and exit objects.
                // Each pair in this file is built with the same two constructor arguments, so the
                // screens do not share one instance.
                val homeEnter = TransitionLambda(9)
                val homeExit = TransitionLambda(10)
                // the start screen of the nested graph is the only one that receives the inner padding
                val homeScreen = composableLambdaInstance(-1576349565, true, PaddedScreenLambda(9, padding))
                // MessageHomeRoute is registered first, and it is the class of the start object
                // that mode 1 gives the nested builder, so the nested graph's start points at a
                // screen that exists inside it. homeEnter fills the first and third transition
                // slots and homeExit the second and fourth. Every screen given transitions in this
                // file follows that enter, exit, enter, exit layout.
                builder.composableRoute(MessageHomeRoute::class, emptyMap(), emptyList(), homeEnter, homeExit, homeEnter, homeExit, homeScreen)
                val boardEnter = TransitionLambda(9)
                val boardExit = TransitionLambda(10)
                // Past the home screen, the nested screens take prebuilt content from
                // GraphContents, which never sees this instance's padding. For a padding of 16.dp
                // at the top, only MessageHomeRoute receives those 16.dp through
                // PaddedScreenLambda. BoardHomeRoute, NewsDetailRoute and ArticleDetailRoute
                // receive none.
                builder.composableRoute(BoardHomeRoute::class, emptyMap(), emptyList(), boardEnter, boardExit, boardEnter, boardExit, GraphContents.boardHomeScreen)
                val newsEnter = TransitionLambda(9)
                val newsExit = TransitionLambda(10)
                builder.composableRoute(NewsDetailRoute::class, emptyMap(), emptyList(), newsEnter, newsExit, newsEnter, newsExit, GraphContents.newsDetailScreen)
                val articleEnter = TransitionLambda(9)
                val articleExit = TransitionLambda(10)
                // ArticleDetailRoute is the last nested screen. A new screen for this section
                // belongs in this branch, because adding it in mode 1 would put it on the root
                // graph.
                builder.composableRoute(ArticleDetailRoute::class, emptyMap(), emptyList(), articleEnter, articleExit, articleEnter, articleExit, GraphContents.articleDetailScreen)
            }
            1 -> {
                // Builds the root graph in three stages. First come SplashGate with no transitions
                // and four screens with transitions. Next the nested message graph is built and
                // attached. Last come the remaining screens, which all pass null in every
                // transition slot.
                val builder = receiver as NavGraphBuilder
                // SplashGate passes null in all four transition slots, so what is shown when it
                // enters or leaves is up to composableRoute. Its content comes from
                // NavHostContents, which is not given this instance's padding.
                builder.composableRoute(SplashGate::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.splashGateScreen)
                val sheetEnter = TransitionLambda(9)
                val sheetExit = TransitionLambda(10)
                // ReportBottomSheetRoute, CommentQuickLoginRoute, ZoomableImageRoute and
                // FontSizePickerRoute are the only root screens given transition objects. Each one
                // gets its own pair, laid out in the same slot order as the nested screens.
                builder.composableRoute(ReportBottomSheetRoute::class, emptyMap(), emptyList(), sheetEnter, sheetExit, sheetEnter, sheetExit, NavHostContents.reportBottomSheetScreen)
                val loginEnter = TransitionLambda(9)
                val loginExit = TransitionLambda(10)
                builder.composableRoute(CommentQuickLoginRoute::class, emptyMap(), emptyList(), loginEnter, loginExit, loginEnter, loginExit, NavHostContents.commentQuickLoginScreen)
                val zoomEnter = TransitionLambda(9)
                val zoomExit = TransitionLambda(10)
                builder.composableRoute(ZoomableImageRoute::class, emptyMap(), emptyList(), zoomEnter, zoomExit, zoomEnter, zoomExit, NavHostContents.zoomableImageScreen)
                val fontEnter = TransitionLambda(9)
                val fontExit = TransitionLambda(10)
                builder.composableRoute(FontSizePickerRoute::class, emptyMap(), emptyList(), fontEnter, fontExit, fontEnter, fontExit, NavHostContents.fontSizePickerScreen)

                // nested message graph, filled by this class in mode 0
                val messageGraph = NavGraphBuilder(builder.provider, MessageHomeRoute(), MessageGraphRoute::class, emptyMap())
                // A new instance is needed because mode is fixed for each object. It carries the
                // same padding, which is how the inner padding of the root instance reaches the
                // nested home screen. Every nested route must be registered on messageGraph before
                // the next line runs. destination builds the graph from the builder at the moment
                // it is called, so anything added to messageGraph afterwards is not part of the
                // attached graph.
                AppNavGraphLambda(padding, 0).invoke(messageGraph)
                // Adds the built nested graph to the root under MessageGraphRoute. Navigating to
                // that route therefore opens the nested graph at its start, MessageHomeRoute.
                builder.destination(messageGraph)

                // From here to the end of the branch, every route passes null in all four
                // transition slots and an empty deep link list, except AppiumTestRoute. Content
                // comes from either NavHostContents or DestinationContents, and the two holders
                // alternate in no fixed pattern. A new screen's holder has to be checked where its
                // content is defined rather than copied from the route before it.
                builder.composableRoute(ContentDetail::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.contentDetailScreen)
                builder.composableRoute(Reward::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.rewardScreen)
                builder.composableRoute(ReportContent::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.reportContentScreen)
                builder.composableRoute(ReportUser::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.reportUserScreen)
                builder.composableRoute(DailyReadingGoalRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.dailyReadingGoalScreen)
                builder.composableRoute(FeedbackDialogRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.feedbackDialogScreen)
                builder.composableRoute(ClubsOrganizedRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.clubsOrganizedScreen)
                builder.composableRoute(AllPages::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.allPagesScreen)
                builder.composableRoute(PublishVideo::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.publishVideoScreen)
                builder.composableRoute(PublishArticleRequest::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.publishArticleScreen)
                builder.composableRoute(PublishSingleImage::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.publishSingleImageScreen)
                builder.composableRoute(PublishMoment::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.publishMomentScreen)
                builder.composableRoute(ComposeContentFactory::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.composeContentScreen)
                builder.composableRoute(ReEditArticle::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.reEditArticleScreen)
                builder.composableRoute(ReEditVideo::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.reEditVideoScreen)
                builder.composableRoute(ReEditSingleImage::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.reEditSingleImageScreen)
                builder.composableRoute(DecisionResultRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.decisionResultScreen)
                builder.composableRoute(ReEditActivity::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.reEditActivityScreen)
                builder.composableRoute(TrainingCampDetailRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.trainingCampDetailScreen)
                builder.composableRoute(ReportResultRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.reportResultScreen)
                builder.composableRoute(NewFollowerListRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.newFollowerListScreen)
                builder.composableRoute(NewComment::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.newCommentScreen)
                builder.composableRoute(ActivityRegistrationRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.activityRegistrationScreen)
                builder.composableRoute(NewContentActivityRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.newContentActivityScreen)
                builder.composableRoute(AwardRingRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.awardRingScreen)
                builder.composableRoute(EntranceAuthenticationRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.entranceAuthenticationScreen)
                builder.composableRoute(LoginRequest::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.loginRequestScreen)
                builder.composableRoute(SubmitPasswordsRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.submitPasswordsScreen)
                builder.composableRoute(PrivacyPolicyHolder::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.privacyPolicyScreen)
                builder.composableRoute(FeedCacheEntity::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.feedCacheScreen)
                builder.composableRoute(PublishHubRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.publishHubScreen)
                builder.composableRoute(OneKeyLogin::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.oneKeyLoginScreen)
                builder.composableRoute(DiscoveryRecommendedRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.discoveryRecommendedScreen)
                builder.composableRoute(ArticleLikeListRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.articleLikeListScreen)
                builder.composableRoute(FeedbackHistory::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.feedbackHistoryScreen)
                builder.composableRoute(SubmitDecisionResultRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.submitDecisionResultScreen)
                builder.composableRoute(UserSpace::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.userSpaceScreen)
                builder.composableRoute(PrivateChat::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.privateChatScreen)
                builder.composableRoute(GroupChat::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.groupChatScreen)
                builder.composableRoute(Group::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.groupScreen)
                builder.composableRoute(UserFollow::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.userFollowScreen)
                builder.composableRoute(CallbackHolder::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.callbackHolderScreen)
                builder.composableRoute(MyCommentRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.myCommentScreen)
                builder.composableRoute(SubReplyListRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.subReplyListScreen)
                builder.composableRoute(MyFansRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.myFansScreen)
                builder.composableRoute(MyFootprintsRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.myFootprintsScreen)
                builder.composableRoute(RewardDetail::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.rewardDetailScreen)
                builder.composableRoute(SubscribeManagementRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.subscribeManagementScreen)
                // this route carries a Short argument
                val contentFilterTypes = mapOf(typeOf<Short>() to ShortNavType)
                // ContentFilterHolder is one of only two routes given a non-empty type map. The
                // navigation library has no built-in NavType for Short, so the entry pairing
                // typeOf<Short>() with ShortNavType is what lets the Short argument be written
                // into the route and read back from it.
                builder.composableRoute(ContentFilterHolder::class, contentFilterTypes, emptyList(), null, null, null, null, NavHostContents.contentFilterScreen)
                builder.composableRoute(WithdrawDialogRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.withdrawDialogScreen)
                builder.composableRoute(IntroComplainRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.introComplainScreen)
                builder.composableRoute(AccountSecurityRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.accountSecurityScreen)
                builder.composableRoute(FeedbackCenterRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.feedbackCenterScreen)
                builder.composableRoute(OperationsRegisterRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.operationsRegisterScreen)
                builder.composableRoute(OperationsRegisterRequestRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.operationsRegisterRequestScreen)
                builder.composableRoute(MessageSettingRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.messageSettingScreen)
                builder.composableRoute(ActivityReEditRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.activityReEditScreen)
                builder.composableRoute(MyCreationRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.myCreationScreen)
                builder.composableRoute(ManagerRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.managerScreen)
                builder.composableRoute(RequirementListRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.requirementListScreen)
                builder.composableRoute(MaintainAdminRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.maintainAdminScreen)
                builder.composableRoute(AddOrEditAdminRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.addOrEditAdminScreen)
                builder.composableRoute(AdminPermissionRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.adminPermissionScreen)
                builder.composableRoute(SubscribeSettingsRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.subscribeSettingsScreen)
                builder.composableRoute(AdminRemoteControlRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.adminRemoteControlScreen)
                // this route carries a Short argument as well
                val profileCheckTypes = mapOf(typeOf<Short>() to ShortNavType)
                // profileCheckTypes is a separate map with the same single entry as
                // contentFilterTypes. Any route class that later gains a Short property needs the
                // same kind of map, or its argument has no NavType.
                builder.composableRoute(UserProfileCheck::class, profileCheckTypes, emptyList(), null, null, null, null, NavHostContents.userProfileCheckScreen)
                builder.composableRoute(UnblockAccount::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.unblockAccountScreen)
                builder.composableRoute(ReportIntroRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.reportIntroScreen)
                builder.composableRoute(LogRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.logScreen)
                builder.composableRoute(AccountPinStatusRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.accountPinStatusScreen)
                builder.composableRoute(ApplyForCmsRoute::class, emptyMap(), emptyList(), null, null, null, null, NavHostContents.applyForCmsScreen)
                // SettingHolder begins the final run of screens, all of which take their content
                // from DestinationContents.
                builder.composableRoute(SettingHolder::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.settingScreen)
                builder.composableRoute(BoardCommunityRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.boardCommunityScreen)
                builder.composableRoute(ArticleSkeletonRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.articleSkeletonScreen)
                builder.composableRoute(ApplyRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.applyScreen)
                builder.composableRoute(RequesterIdentityRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.requesterIdentityScreen)
                builder.composableRoute(AwardCenterRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.awardCenterScreen)
                builder.composableRoute(TextPreviewDemoRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.textPreviewDemoScreen)
                builder.composableRoute(PermissionDeniedRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.permissionDeniedScreen)
                builder.composableRoute(TwoDirectionRecoveryRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.twoDirectionRecoveryScreen)
                builder.composableRoute(ReplyConfirmRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.replyConfirmScreen)
                builder.composableRoute(KnowledgePointsRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.knowledgePointsScreen)
                builder.composableRoute(ProfileEditItem::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.profileEditItemScreen)
                RouteDefaults.current
                // ShopRoute through CollapsibleHeaderPagerDemoRoute follow the same pattern as the
                // routes above them: empty type map, empty deep links, null transitions and
                // content from DestinationContents.
                builder.composableRoute(ShopRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.shopScreen)
                builder.composableRoute(BagRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.bagScreen)
                builder.composableRoute(PopularContentRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.popularContentScreen)
                builder.composableRoute(CollapsibleHeaderPagerDemoRoute::class, emptyMap(), emptyList(), null, null, null, null, DestinationContents.collapsibleHeaderPagerDemoScreen)
                // test screen reachable through a deep link
                val appiumLinks = listOf(NavDeepLink("sampleapp://test/appium"))
                // AppiumTestRoute is the only route in the graph given a deep link. That makes it
                // the only screen here that a URI matching the link's pattern can open directly.
                // Every other route can be reached only by navigating to its route object.
                builder.composableRoute(AppiumTestRoute::class, emptyMap(), appiumLinks, null, null, null, null, DestinationContents.appiumTestScreen)
            }
            else -> {
                // The branch for every mode other than 0 and 1. The receiver is the InspectorInfo
                // being filled for layout inspection, and nothing about navigation happens here.
                val info = receiver as InspectorInfo
                info.name = "padding"
                // The stored value is the same PaddingValues object this instance was built with,
                // under the single key paddingValues. Inspection therefore shows exactly the
                // padding this instance holds.
                info.properties["paddingValues"] = padding
            }
        }
        // Both graph branches also end here, so a caller never gets a graph or any other result
        // back. It has to read the builder or InspectorInfo it passed in.
        return Unit
    }
}
