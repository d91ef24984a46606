/*
 * Applies JSON configuration strings from a flow to the global settings objects and signals when
 * they have been applied. Each emitted string is decoded as a flat string-to-string map. The
 * constructor's mode picks one of two handlers for every emission. One handler fills the main
 * configuration: the maintenance location, the validation limits, the nickname minimum and two
 * status codes. The other overwrites the full table of API route paths in AppSettings, using
 * ApiEndpoints defaults for absent keys. Each handler sets the shared MutableStateFlow to true
 * once its assignments are done, while safeBlock turns a malformed single value into a logged
 * error and a fallback.
 */
package app.config

import api.ApiEndpoints
import app.article.LogRepository
import app.content.PostFactory
import app.state.DebugFlags
import app.state.ValidationLimits
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

// təhlükəsiz parse — parse xətası olarsa xətanı qeyd edib null qaytarır
suspend fun <T> safeBlock(block: () -> T?): T? {
	// Any Throwable is caught, not only parse exceptions, so the caller gets null both when the
	// block fails and when it simply returns null. A `?:` default after safeBlock therefore covers
	// a missing key and a malformed value alike, but only the failure is logged.
	return try {
		block()
	} catch (e: Throwable) {
		// The log entry's first argument is the message's hashCode, or 0 when the throwable has no
		// message, so failures with identical text produce the same value. The fixed text replaces
		// a null message so the entry is never without one.
		val err = PostFactory.createDefaultPost(
			e.message?.hashCode() ?: 0,
			189,
			null,
			e.message ?: "platform parameter parse error"
		)
		// The entry is committed before null is returned. An exception thrown by commitLog itself
		// is outside the try and propagates to the caller of safeBlock.
		LogRepository.commitLog(err)
		// Returning null rather than rethrowing is what lets the `?: default` pattern at each call
		// site supply the fallback value.
		null
	}
}

/**
 * Each instance handles strings from one Flow collection. Because mode is fixed at construction,
 * every emission to an instance goes to the same handler. The state flag is only ever written with
 * true here, so once set it stays true for as long as this class is the only writer.
 */
class RemoteConfigCollector(
	private val state: MutableStateFlow<Boolean>,
	// 0: əsas konfiqurasiya, digər dəyərlər: API node-ları
	private val mode: Int
): FlowCollector<String> {
	
	/**
	 * Flow collection calls emit once per upstream value, and a collector's emissions run one
	 * after another. A payload that fails to decode, such as one with a nested object as a value,
	 * throws out of emit, stops the collection and leaves state unchanged.
	 */
	override suspend fun emit(value: String) {
		// Only exactly 0 selects the main configuration. Every other value, negatives included,
		// takes the route-table branch.
		if (mode == 0) {
			loadConfig(value)
		} else {
			// This decode is not wrapped in safeBlock, so malformed JSON propagates to the
			// collector instead of being logged. Keys in the map that match none of the lookups
			// below are ignored.
			val m = Json.decodeFromString<Map<String,String>>(value)
			// Each line reads one exact, case-sensitive key and falls back to the built-in
			// endpoint only when the key is absent. A present empty string is stored as-is,
			// because `?:` reacts only to null. For example, the payload {"LoginNode":"/v2/login"}
			// sets loginNode to "/v2/login" and every other node to its ApiEndpoints default.
			AppSettings.createHashTagNode=m["CreateHashTagNode"]?:ApiEndpoints.createHashTag.path()
			AppSettings.updateHashTagNode=m["UpdateHashTagNode"]?:ApiEndpoints.updateHashTag.path()
			AppSettings.getMyHashTagsNode=m["GetMyHashTagsNode"]?:ApiEndpoints.myHashTags.path()
			// From here on, most defaults come from calling a getter on ApiEndpoints and then
			// path(), while the first entries read properties directly. Either way, a default is
			// evaluated only when its key is missing.
			AppSettings.getContentsByHashTagIdNode=m["GetContentsByHashTagIdNode"]?:ApiEndpoints.getContentsByHashTagId().path()
			AppSettings.getContentsByHashTagIdVisitNode=m["GetContentsByHashTagIdVisitNode"]?:ApiEndpoints.getContentsByHashTagIdVisit().path()
			AppSettings.activityDatesNode=m["ActivityDatesNode"]?:ApiEndpoints.getActivityDates().path()
			AppSettings.activityDatesVisitNode=m["ActivityDatesVisitNode"]?:ApiEndpoints.getActivityDatesVisit().path()
			AppSettings.createAdminNode=m["CreateAdminNode"]?:ApiEndpoints.getCreateAdmin().path()
			AppSettings.getAdminByFounderIdNode=m["GetAdminByFounderIdNode"]?:ApiEndpoints.getAdminByFounderId().path()
			AppSettings.getAdminByUserIdNode=m["GetAdminByUserIdNode"]?:ApiEndpoints.getAdminByUserId().path()
			AppSettings.createCommentLikeNode=m["CreateCommentLikeNode"]?:ApiEndpoints.getCreateCommentLike().path()
			AppSettings.getCommentLikeNode=m["GetCommentLikeNode"]?:ApiEndpoints.getCommentLike().path()
			AppSettings.getCommentReportAllNode=m["GetCommentReportAllNode"]?:ApiEndpoints.getCommentReportAll().path()
			AppSettings.updateCommentReportStateNode=m["UpdateCommentReportStateNode"]?:ApiEndpoints.getUpdateCommentReportState().path()
			AppSettings.createCommentNode=m["CreateCommentNode"]?:ApiEndpoints.getCreateComment().path()
			AppSettings.getCommentsNode=m["GetCommentsNode"]?:ApiEndpoints.getComments().path()
			AppSettings.getCommentsVisitNode=m["GetCommentsVisitNode"]?:ApiEndpoints.getCommentsVisit().path()
			AppSettings.getAncestorCommentsNode=m["GetAncestorCommentsNode"]?:ApiEndpoints.getAncestorComments().path()
			AppSettings.getAncestorCommentsVisitNode=m["GetAncestorCommentsVisitNode"]?:ApiEndpoints.getAncestorCommentsVisit().path()
			AppSettings.getSubCommentsNode=m["GetSubCommentsNode"]?:ApiEndpoints.getSubComments().path()
			AppSettings.getSubCommentsVisitNode=m["GetSubCommentsVisitNode"]?:ApiEndpoints.getSubCommentsVisit().path()
			AppSettings.getCommentsByIdsNode=m["GetCommentsByIdsNode"]?:ApiEndpoints.getCommentsByIds().path()
			AppSettings.getCommentByIdNode=m["GetCommentByIdNode"]?:ApiEndpoints.getCommentById().path()
			AppSettings.updateEntityStateNode=m["UpdateEntityStateNode"]?:ApiEndpoints.getUpdateEntityState().path()
			AppSettings.createReportNode=m["CreateReportNode"]?:ApiEndpoints.getCreateReport().path()
			AppSettings.getContentReportAllNode=m["GetContentReportAllNode"]?:ApiEndpoints.getContentReportAll().path()
			AppSettings.updateContentReportStateNode=m["UpdateContentReportStateNode"]?:ApiEndpoints.getUpdateContentReportState().path()
			AppSettings.applyRewardNode=m["ApplyRewardNode"]?:ApiEndpoints.getApplyReward().path()
			// Every emission reassigns the whole table. An override sent in one payload but
			// missing from a later one reverts to its default on that later emission, rather than
			// keeping the earlier value.
			AppSettings.articleNode=m["ArticleNode"]?:ApiEndpoints.getArticle().path()
			AppSettings.getRecommendFeedNode=m["GetRecommendFeedNode"]?:ApiEndpoints.getFeedRecommend().path()
			AppSettings.getRecommendVisitFeedNode=m["GetRecommendVisitFeedNode"]?:ApiEndpoints.getFeedRecommendVisit().path()
			AppSettings.getFocusFeedNode=m["GetFocusFeedNode"]?:ApiEndpoints.getFeedFocus().path()
			AppSettings.getActivityFeedNode=m["GetActivityFeedNode"]?:ApiEndpoints.getFeedActivity().path()
			AppSettings.getActivityVisitFeedNode=m["GetActivityVisitFeedNode"]?:ApiEndpoints.getFeedActivityVisit().path()
			AppSettings.getContentNode=m["GetContentNode"]?:ApiEndpoints.getContent().path()
			AppSettings.purgeEntityNode=m["PurgeEntityNode"]?:ApiEndpoints.getPurgeEntity().path()
			AppSettings.getContentVisitNode=m["GetContentVisitNode"]?:ApiEndpoints.getContentVisit().path()
			AppSettings.getContentUncheckNode=m["GetContentUncheckNode"]?:ApiEndpoints.getContentUncheck().path()
			AppSettings.getMyWorkNode=m["GetMyWorkNode"]?:ApiEndpoints.getMyWork().path()
			AppSettings.getUserWorkNode=m["GetUserWorkNode"]?:ApiEndpoints.getUserWork().path()
			AppSettings.getUserWorkVisitNode=m["GetUserWorkVisitNode"]?:ApiEndpoints.getUserWorkVisit().path()
			AppSettings.getContentsByIdsWithActivityNode=m["GetContentsByIdsWithActivityNode"]?:ApiEndpoints.getContentsByIdsWithActivity().path()
			AppSettings.updateArticleNode=m["UpdateArticleNode"]?:ApiEndpoints.getUpdateArticle().path()
			AppSettings.updateContentNode=m["UpdateContentNode"]?:ApiEndpoints.getUpdateContent().path()
			AppSettings.updateVideoNode=m["UpdateVideoNode"]?:ApiEndpoints.getUpdateVideo().path()
			AppSettings.updateSingleImageNode=m["UpdateSingleImageNode"]?:ApiEndpoints.getUpdateSingleImage().path()
			AppSettings.stopContentUncheckNode=m["StopContentUncheckNode"]?:ApiEndpoints.getStopContentUncheck().path()
			AppSettings.poiSearchNode=m["PoiSearchNode"]?:ApiEndpoints.getPoiSearch().path()
			AppSettings.reverseGeocodeNode=m["ReverseGeocodeNode"]?:ApiEndpoints.getReverseGeocode().path()
			AppSettings.getFeatureDataNode=m["GetFeatureDataNode"]?:ApiEndpoints.getFeatureData().path()
			AppSettings.postFeedbackNode=m["PostFeedbackNode"]?:ApiEndpoints.getPostFeedback().path()
			AppSettings.getFeedbacksNode=m["GetFeedbacksNode"]?:ApiEndpoints.getFeedbacks().path()
			AppSettings.getFeedbackNode=m["GetFeedbackNode"]?:ApiEndpoints.getFeedback().path()
			AppSettings.getFeedbackAllNode=m["GetFeedbackAllNode"]?:ApiEndpoints.getFeedbackAll().path()
			AppSettings.postInteractionNode=m["PostInteractionNode"]?:ApiEndpoints.getPostInteraction().path()
			AppSettings.sendClickNode=m["SendClickNode"]?:ApiEndpoints.getSendClick().path()
			AppSettings.clearFavoriteAllNode=m["ClearFavoriteAllNode"]?:ApiEndpoints.getClearFavoriteAll().path()
			AppSettings.getInteractionNode=m["GetInteractionNode"]?:ApiEndpoints.getInteraction().path()
			AppSettings.getMyWatchHistoryNode=m["GetMyWatchHistoryNode"]?:ApiEndpoints.getMyWatchHistory().path()
			AppSettings.getMyLikeNode=m["GetMyLikeNode"]?:ApiEndpoints.getMyLike().path()
			AppSettings.getMyFavoriteNode=m["GetMyFavoriteNode"]?:ApiEndpoints.getMyFavorite().path()
			AppSettings.getMyRewardRecordsNode=m["GetMyRewardRecordsNode"]?:ApiEndpoints.getMyRewardRecords().path()
			AppSettings.getRewardRecordsNode=m["GetRewardRecordsNode"]?:ApiEndpoints.getInteractionRewards().path()
			AppSettings.getRewardRecordByIdNode=m["GetRewardRecordByIdNode"]?:ApiEndpoints.getRewardRecord().path()
			AppSettings.getRewardRecordByUniqueKeyNode=m["GetRewardRecordByUniqueKeyNode"]?:ApiEndpoints.getRewardRecordByUniqueKey().path()
			AppSettings.getRewardRecordByTransactionIdNode=m["GetRewardRecordByTransactionIdNode"]?:ApiEndpoints.getRewardRecordByTransactionId().path()
			AppSettings.getLogNode=m["GetLogNode"]?:ApiEndpoints.getLogs().path()
			AppSettings.updateLogStateNode=m["UpdateLogStateNode"]?:ApiEndpoints.getUpdateLogState().path()
			AppSettings.updateLogStateByHashIdNode=m["UpdateLogStateByHashIdNode"]?:ApiEndpoints.getUpdateLogStateByHashId().path()
			AppSettings.getDauRecordsNode=m["GetDauRecordsNode"]?:ApiEndpoints.getDauRecords().path()
			AppSettings.getNewUserStatsNode=m["GetNewUserStatsNode"]?:ApiEndpoints.getNewUserStats().path()
			AppSettings.getMauRecordsNode=m["GetMauRecordsNode"]?:ApiEndpoints.getMauRecords().path()
			AppSettings.getRewardStatsNode=m["GetRewardStatsNode"]?:ApiEndpoints.getRewardStats().path()
			AppSettings.getMessageStatsNode=m["GetMessageStatsNode"]?:ApiEndpoints.getMessageStats().path()
			AppSettings.getPublishRecordsNode=m["GetPublishRecordsNode"]?:ApiEndpoints.getPublishRecords().path()
			AppSettings.getPublishUserRecordsNode=m["GetPublishUserRecordsNode"]?:ApiEndpoints.getPublishUserRecords().path()
			AppSettings.getPublishPenetrationRecordsNode=m["GetPublishPenetrationRecordsNode"]?:ApiEndpoints.getPublishPenetrationRecords().path()
			AppSettings.getCommentRecordsNode=m["GetCommentRecordsNode"]?:ApiEndpoints.getCommentRecords().path()
			AppSettings.getNewLikeRecordsNode=m["GetNewLikeRecordsNode"]?:ApiEndpoints.getNewLikeRecords().path()
			AppSettings.getNewFollowRecordsNode=m["GetNewFollowRecordsNode"]?:ApiEndpoints.getNewFollowRecords().path()
			AppSettings.getGuestUvRecordsNode=m["GetGuestUvRecordsNode"]?:ApiEndpoints.getGuestUvRecords().path()
			AppSettings.getRetentionRecordsNode=m["GetRetentionRecordsNode"]?:ApiEndpoints.getRetentionRecords().path()
			AppSettings.getPendingCountsNode=m["GetPendingCountsNode"]?:ApiEndpoints.getPendingCounts().path()
			AppSettings.getVersionDistributionNode=m["GetVersionDistributionNode"]?:ApiEndpoints.getVersionDistribution().path()
			AppSettings.createManagerNode=m["CreateManagerNode"]?:ApiEndpoints.getCreateManager().path()
			AppSettings.getManagerByAdminIdNode=m["GetManagerByAdminIdNode"]?:ApiEndpoints.getManagerByAdminId().path()
			AppSettings.restoreTransactionNode=m["RestoreTransactionNode"]?:ApiEndpoints.getRestoreTransaction().path()
			AppSettings.refundNode=m["RefundNode"]?:ApiEndpoints.getRefund().path()
			AppSettings.getCashOutNeedPayNode=m["GetCashOutNeedPayNode"]?:ApiEndpoints.getCashOutNeedPay().path()
			AppSettings.getCashOutByIdsNode=m["GetCashOutByIdsNode"]?:ApiEndpoints.getCashOutByIds().path()
			AppSettings.exportCashOutNode=m["ExportCashOutNode"]?:ApiEndpoints.getExportCashOut().path()
			AppSettings.batchPayoutNode=m["BatchPayoutNode"]?:ApiEndpoints.getBatchPayout().path()
			AppSettings.updateCashOutReasonNode=m["UpdateCashOutReasonNode"]?:ApiEndpoints.getUpdateCashOutReason().path()
			AppSettings.getPrivateMessagesNode=m["GetPrivateMessagesNode"]?:ApiEndpoints.getPrivateMessages().path()
			AppSettings.updateMessageStateNode=m["UpdateMessageStateNode"]?:ApiEndpoints.getUpdateMessageState().path()
			AppSettings.getMessagesNode=m["GetMessagesNode"]?:ApiEndpoints.getMessages().path()
			AppSettings.getGroupsByIdsNode=m["GetGroupsByIdsNode"]?:ApiEndpoints.getGroupsByIds().path()
			AppSettings.getGroupAndMembersByUserIdNode=m["GetGroupAndMembersByUserIdNode"]?:ApiEndpoints.getGroupIdsByUserId().path()
			AppSettings.updateGroupMemberGroupRoleNode=m["UpdateGroupMemberGroupRoleNode"]?:ApiEndpoints.getUpdateGroupMemberGroupRole().path()
			AppSettings.createGroupMemberFeatureNode=m["CreateGroupMemberFeatureNode"]?:ApiEndpoints.getCreateGroupMemberFeature().path()
			AppSettings.getGroupMemberByGroupMemberNode=m["GetGroupMemberByGroupMemberNode"]?:ApiEndpoints.getGroupMemberByGroupMember().path()
			AppSettings.createGroupMemberNode=m["CreateGroupMemberNode"]?:ApiEndpoints.getCreateGroupMember().path()
			AppSettings.getNotificationNode=m["GetNotificationNode"]?:ApiEndpoints.getNotification().path()
			AppSettings.updateNotificationStateNode=m["UpdateNotificationStateNode"]?:ApiEndpoints.getUpdateNotificationState().path()
			AppSettings.createNotificationNode=m["CreateNotificationNode"]?:ApiEndpoints.getCreateNotification().path()
			AppSettings.createPermissionNode=m["CreatePermissionNode"]?:ApiEndpoints.getCreatePermission().path()
			AppSettings.getAdminMgrPmnByUserIdNode=m["GetAdminMgrPmnByUserIdNode"]?:ApiEndpoints.getAdminManagerPermissionByUserId().path()
			AppSettings.getPermissionByManagerIdsNode=m["GetPermissionByManagerIdsNode"]?:ApiEndpoints.getPermissionByManagerIds().path()
			AppSettings.createVersionNode=m["CreateVersionNode"]?:ApiEndpoints.getCreateVersion().path()
			AppSettings.getPlatformNode=m["GetPlatformNode"]?:ApiEndpoints.getPlatform().path()
			AppSettings.getVersionLatestNode=m["GetVersionLatestNode"]?:ApiEndpoints.getVersionLatest().path()
			AppSettings.getPlatformParamsNode=m["GetPlatformParamsNode"]?:ApiEndpoints.getPlatformParameters().path()
			AppSettings.getApiRouteParamsNode=m["GetApiRouteParamsNode"]?:ApiEndpoints.getApiRouteParameters().path()
			AppSettings.getVersionsAllNode=m["GetVersionsAllNode"]?:ApiEndpoints.getVersionAll().path()
			AppSettings.updateVersionNode=m["UpdateVersionNode"]?:ApiEndpoints.getUpdateVersion().path()
			AppSettings.publishMaintainNode=m["PublishMaintainNode"]?:ApiEndpoints.getPublishMaintain().path()
			AppSettings.finishMaintainNode=m["FinishMaintainNode"]?:ApiEndpoints.getFinishMaintain().path()
			AppSettings.getReportReasonNode=m["GetReportReasonNode"]?:ApiEndpoints.getReportReason().path()
			AppSettings.getUserStateRecordsNode=m["GetUserStateRecordsNode"]?:ApiEndpoints.getUserStateRecords().path()
			AppSettings.userDeleteNode=m["UserDeleteNode"]?:ApiEndpoints.getUserDelete().path()
			AppSettings.upsertUserRelationStateNode=m["UpsertUserRelationStateNode"]?:ApiEndpoints.getUpsertUserRelationState().path()
			AppSettings.getMyFollowingNode=m["GetMyFollowingNode"]?:ApiEndpoints.getMyFollowing().path()
			AppSettings.getMyFanNode=m["GetMyFanNode"]?:ApiEndpoints.getMyFan().path()
			AppSettings.getUserRevenueRecordsNode=m["GetUserRevenueRecordsNode"]?:ApiEndpoints.getUserRevenueRecords().path()
			AppSettings.getUserCashOutRecordsNode=m["GetUserCashOutRecordsNode"]?:ApiEndpoints.getUserCashOutRecords().path()
			AppSettings.getCurCashOutNode=m["GetCurCashOutNode"]?:ApiEndpoints.getCurCashOut().path()
			AppSettings.cancelCashOutNode=m["CancelCashOutNode"]?:ApiEndpoints.getCancelCashOut().path()
			AppSettings.getUserReportAllNode=m["GetUserReportAllNode"]?:ApiEndpoints.getUserReportAll().path()
			AppSettings.updateUserReportStateNode=m["UpdateUserReportStateNode"]?:ApiEndpoints.getUpdateUserReportState().path()
			AppSettings.registerNode=m["RegisterNode"]?:ApiEndpoints.getRegister().path()
			AppSettings.loginNode=m["LoginNode"]?:ApiEndpoints.getLogin().path()
			AppSettings.autoLoginNode=m["AutoLoginNode"]?:ApiEndpoints.getAutoLogin().path()
			AppSettings.oauthLoginNode=m["OauthLoginNode"]?:ApiEndpoints.getOauthLogin().path()
			AppSettings.verifyCodeLoginNode=m["VerifyCodeLoginNode"]?:ApiEndpoints.getVerifyCodeLogin().path()
			AppSettings.getUserVisitNode=m["GetUserVisitNode"]?:ApiEndpoints.getUserVisit().path()
			AppSettings.getUserNode=m["GetUserNode"]?:ApiEndpoints.getUser().path()
			AppSettings.getUsersNode=m["GetUsersNode"]?:ApiEndpoints.getUsers().path()
			AppSettings.getUserProfileCheckNode=m["GetUserProfileCheckNode"]?:ApiEndpoints.getUserProfileCheck().path()
			AppSettings.updateUserNode=m["UpdateUserNode"]?:ApiEndpoints.getUpdateUser().path()
			AppSettings.updateUserPasswordNode=m["UpdateUserPasswordNode"]?:ApiEndpoints.getUpdateUserPassword().path()
			AppSettings.updateUserStateNode=m["UpdateUserStateNode"]?:ApiEndpoints.getUpdateUserState().path()
			AppSettings.postSettingNode=m["PostSettingNode"]?:ApiEndpoints.getPostSetting().path()
			AppSettings.getUserSettingNode=m["GetUserSettingNode"]?:ApiEndpoints.getUserSetting().path()
			AppSettings.visitNode=m["VisitNode"]?:ApiEndpoints.getVisit().path()
			AppSettings.getAliyunSTSTokenNode=m["GetAliyunSTSTokenNode"]?:ApiEndpoints.getAliyunStsToken().path()
			AppSettings.getAliyunOSSUrlNode=m["GetAliyunOSSUrlNode"]?:ApiEndpoints.getAliyunOssUrl().path()
			AppSettings.getCommentStateTransformNode=m["GetCommentStateTransformNode"]?:ApiEndpoints.getCommentStateTransform().path()
			AppSettings.getContentStateTransformNode=m["GetContentStateTransformNode"]?:ApiEndpoints.getContentStateTransform().path()
			// Unlike its neighbours, this fallback is produced by url() on lazyEndpoint.value
			// rather than by a path() call.
			AppSettings.downloadAPKNode=m["DownloadAPKNode"]?:ApiEndpoints.lazyEndpoint.value.url()
			AppSettings.getAlipayOrderStrNode=m["GetAlipayOrderStrNode"]?:ApiEndpoints.getAlipayOrderStr().path()
			AppSettings.getWechatpayPreOrderNode=m["GetWechatpayPreOrderNode"]?:ApiEndpoints.getWechatPayPreOrder().path()
			AppSettings.getApplePayPreNode=m["GetApplePayPreNode"]?:ApiEndpoints.getApplePayPre().path()
			AppSettings.getUserBalanceNode=m["GetUserBalanceNode"]?:ApiEndpoints.getUserBalance().path()
			AppSettings.postCashOutNode=m["PostCashOutNode"]?:ApiEndpoints.getPostCashOut().path()
			AppSettings.bindAlipayNode=m["BindAlipayNode"]?:ApiEndpoints.getBindAlipay().path()
			AppSettings.getUserAccountsNode=m["GetUserAccountsNode"]?:ApiEndpoints.getUserAccounts().path()
			AppSettings.applePayVerifyNode=m["ApplePayVerifyNode"]?:ApiEndpoints.getApplePayVerify().path()
			AppSettings.getUserProfileStateTransformNode=m["GetUserProfileStateTransformNode"]?:ApiEndpoints.getUserProfileStateTransform().path()
			AppSettings.getUserPrivilegeStateTransformNode=m["GetUserPrivilegeStateTransformNode"]?:ApiEndpoints.getUserPrivilegeStateTransform().path()
			AppSettings.getUserStateTransformNode=m["GetUserStateTransformNode"]?:ApiEndpoints.getUserStateTransform().path()
			AppSettings.sendVerifyCodeNode=m["SendVerifyCodeNode"]?:ApiEndpoints.getSendVerifyCode().path()
			AppSettings.checkVerifyCodeNode=m["CheckVerifyCodeNode"]?:ApiEndpoints.getCheckVerifyCode().path()
			AppSettings.healthNode=m["HealthNode"]?:ApiEndpoints.getHealth().path()
			// The two socket keys use an upper-case "WS" prefix. A payload spelling them "WsNode"
			// would not match and would leave the defaults in place.
			AppSettings.wsNode=m["WSNode"]?:ApiEndpoints.getWs().path()
			AppSettings.wsGuestNode=m["WSGuestNode"]?:ApiEndpoints.getWsGuest().path()
			AppSettings.newTokenNode=m["NewTokenNode"]?:ApiEndpoints.getNewToken().path()
			// The flag is raised only after every node has been assigned, so anything waiting for
			// true sees a complete table. The lambda ignores the previous value, so this is
			// equivalent to setting the value to true.
			state.update { true }
		}
	}
	
	/**
	 * This is a suspend function only because safeBlock is. The decode at the top is unguarded:
	 * invalid JSON throws before any setting changes. After decoding, the individual values are
	 * applied one by one with defaults.
	 */
	suspend fun loadConfig(value: String){
		val data = Json.decodeFromString<Map<String,String>>(value)
		data["version"]
		data["slogan"]
		// When "maintain.url" is absent, the URL is built by inserting DebugFlags.bucketName()
		// into a fixed https host, so that call is made only on the fallback path.
		AppSettings.maintainUrl = data["maintain.url"] ?: "https://${DebugFlags.bucketName()}.oss-cn-beijing.aliyuncs.com"
		// When "maintain.file" is absent, a fixed relative path is used.
		AppSettings.maintainFile = data["maintain.file"] ?: "Maintain/maintain.txt"
		
		// The whole decoded map goes to ValidationLimits together with a new LimitsLoadHandler.
		// The nickname minimum is assigned after this call, so it takes precedence over any value
		// loadLimits may have written to that field.
		ValidationLimits.loadLimits(data, LimitsLoadHandler())
		
		// The value is read as "min-max", and only the part before the first '-' is used. For
		// "2-16", split gives ["2","16"] and the minimum becomes 2. For "5", with no dash, it
		// becomes 5.
		val setMessageType = data["user.nickname.length"]
		val split = setMessageType?.split('-')
		// If the key is missing, split is null and the block returns null, so the default 1
		// applies without any log entry. With "abc-16" or an empty string, toInt throws
		// NumberFormatException, safeBlock logs it and the default 1 applies as well.
		val getHashTagName = safeBlock { split?.getOrNull(0)?.toInt() } ?: 1
		val setNicknameMinLen = getHashTagName
		// The minimum nickname length is taken from the nickname length setting.
		ValidationLimits.UserNicknameMinLen = setNicknameMinLen
		
		// The status code is whatever getLimitVal returns for the key, or 418 when it returns null
		// or throws. Only the throwing case leaves a log entry.
		val getAccount = safeBlock { getLimitVal(data,"publish.content.greeting.alpha") } ?: 418
		AppSettings.statusCode = getAccount
		// This follows the same pattern with its own key and a fallback of 419. The two lookups
		// are independent, so one can fall back while the other is read from the map.
		val getId = safeBlock { getLimitVal(data,"publish.content.greeting.beta") } ?: 419
		AppSettings.altStatusCode = getId
		// This point is reached whenever the initial decode succeeded, because each value-level
		// failure is absorbed by a fallback. The flag therefore means the configuration was
		// applied, not that every key was present or valid.
		state.update { true }
	}
}
