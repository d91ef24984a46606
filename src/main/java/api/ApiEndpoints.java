/*
 * Builds a fixed catalogue of named Endpoint objects and arranges them into a two-level tree when
 * the class is initialized. Each public field except lazyEndpoint is a final Endpoint assigned
 * once in the static block. Each is built from a snake_case name string and a second argument,
 * which for most of them is the shared s_2.a. The endpoints are then split between two lists: the
 * children of privateScope (an Endpoint named "private"), and the top-level list passed to a new
 * EndpointRegistry, which also holds privateScope itself. The static getters only return fields,
 * so the first call to any of them runs the whole static block.
 */
package api;

import kb.o_2;
import lb.s_2;

/**
 * The class is abstract and has only static members, so it cannot be created with new, and every
 * endpoint is reached through a field or a getter.
 */
public abstract class ApiEndpoints {

    // ===== 用户鉴权与个人账号 =====
    public static final Endpoint register;
    /**
     * login is one of five sign-in endpoints placed directly in the top-level registry list rather
     * than under privateScope. The other four are register, autoLogin, oauthLogin and
     * verifyCodeLogin.
     */
    public static final Endpoint login;
    public static final Endpoint autoLogin;
    public static final Endpoint oauthLogin;
    public static final Endpoint verifyCodeLogin;
    /**
     * The Visit-suffixed endpoints all go into the top-level list, while each counterpart without
     * the suffix is a child of privateScope. For example, userVisit is top-level and user is under
     * privateScope; the same split holds for feedRecommend, content, comments and activityDates.
     */
    public static final Endpoint userVisit;
    public static final Endpoint user;
    public static final Endpoint users;
    public static final Endpoint userProfileCheck;
    /**
     * updateUser is the only public update_user_* endpoint besides the password and state ones.
     * The nickname, intro and avatar endpoints and their *_state versions are locals in the static
     * block that appear only in the privateScope list.
     */
    public static final Endpoint updateUser;
    public static final Endpoint updateUserPassword;
    public static final Endpoint updateUserState;
    public static final Endpoint userStateRecords;
    public static final Endpoint userDelete;
    public static final Endpoint postSetting;
    public static final Endpoint userSetting;
    public static final Endpoint upsertUserRelationState;
    public static final Endpoint myFollowing;
    public static final Endpoint myFan;
    public static final Endpoint userRevenueRecords;
    public static final Endpoint userCashOutRecords;
    public static final Endpoint curCashOut;
    public static final Endpoint cancelCashOut;
    /**
     * applyReward is grouped with account endpoints here but is listed under privateScope like the
     * rest of this group, apart from the sign-in ones and userVisit.
     */
    public static final Endpoint applyReward;
    public static final Endpoint article;

    // ===== 内容流与展示 =====
    public static final Endpoint feedRecommend;
    /**
     * feedRecommendVisit and feedActivityVisit go into the top-level list, while feedRecommend,
     * feedFocus and feedActivity are children of privateScope.
     */
    public static final Endpoint feedRecommendVisit;
    public static final Endpoint feedFocus;
    public static final Endpoint feedActivity;
    public static final Endpoint feedActivityVisit;
    /**
     * content is a privateScope child, while contentVisit, declared next, is top-level.
     * contentUncheck, stopContentUncheck and the four update_* content endpoints are also under
     * privateScope.
     */
    public static final Endpoint content;
    public static final Endpoint contentVisit;
    public static final Endpoint contentUncheck;
    public static final Endpoint myWork;
    public static final Endpoint userWork;
    public static final Endpoint userWorkVisit;
    public static final Endpoint contentsByIdsWithActivity;
    public static final Endpoint updateContent;
    public static final Endpoint updateArticle;
    public static final Endpoint updateVideo;
    public static final Endpoint updateSingleImage;
    public static final Endpoint stopContentUncheck;
    /**
     * poiSearch and reverseGeocode are listed under privateScope together with the content
     * endpoints.
     */
    public static final Endpoint poiSearch;
    public static final Endpoint reverseGeocode;

    // ===== 评论 =====
    public static final Endpoint createComment;
    /**
     * Of the comment endpoints, only the three *_visit readers go into the top-level list.
     * Creation, lookup by id and updateEntityState are privateScope children.
     */
    public static final Endpoint commentsVisit;
    public static final Endpoint comments;
    public static final Endpoint ancestorCommentsVisit;
    public static final Endpoint ancestorComments;
    public static final Endpoint subCommentsVisit;
    public static final Endpoint subComments;
    public static final Endpoint commentsByIds;
    public static final Endpoint commentById;
    /**
     * The wire name update_entity_state is not comment-specific, although the field sits in the
     * comment group; it is listed under privateScope.
     */
    public static final Endpoint updateEntityState;

    // ===== 标签与日期活动 =====
    public static final Endpoint createHashTag;
    public static final Endpoint updateHashTag;
    public static final Endpoint myHashTags;
    public static final Endpoint contentsByHashTagId;
    /**
     * contentsByHashTagIdVisit is top-level, whereas contentsByHashTagId and the hash-tag create,
     * update and list endpoints are under privateScope.
     */
    public static final Endpoint contentsByHashTagIdVisit;
    public static final Endpoint activityDates;
    public static final Endpoint activityDatesVisit;

    // ===== 互动与奖励 =====
    public static final Endpoint postInteraction;
    /**
     * Every endpoint in this interaction and reward group, including privateMessages and
     * updateMessageState, is a child of privateScope.
     */
    public static final Endpoint sendClick;
    public static final Endpoint clearFavoriteAll;
    public static final Endpoint interaction;
    public static final Endpoint myWatchHistory;
    public static final Endpoint myLike;
    public static final Endpoint myFavorite;
    public static final Endpoint myRewardRecords;
    public static final Endpoint interactionRewards;
    public static final Endpoint rewardRecord;
    public static final Endpoint rewardRecordByUniqueKey;
    public static final Endpoint rewardRecordByTransactionId;
    public static final Endpoint createCommentLike;
    public static final Endpoint commentLike;
    public static final Endpoint privateMessages;
    public static final Endpoint updateMessageState;

    // ===== 消息与群组 =====
    public static final Endpoint messages;
    /**
     * The message and group endpoints are all privateScope children; none of them appears in the
     * top-level registry list.
     */
    public static final Endpoint groupsByIds;
    public static final Endpoint groupMemberByGroupMember;
    public static final Endpoint groupIdsByUserId;
    public static final Endpoint updateGroupMemberGroupRole;
    public static final Endpoint createGroupMember;
    public static final Endpoint createGroupMemberFeature;

    // ===== 通知 =====
    public static final Endpoint notification;
    /**
     * The three notification endpoints are all listed under privateScope.
     */
    public static final Endpoint updateNotificationState;
    public static final Endpoint createNotification;

    // ===== 举报 =====
    public static final Endpoint reportReason;
    /**
     * The public report fields cover reading, state updates and createReport. Four more endpoints,
     * create_user_report, update_report_state, create_content_report, create_comment_report, plus
     * get_reports, exist only as locals inside the static block and reach the tree as privateScope
     * children.
     */
    public static final Endpoint userReportAll;
    public static final Endpoint updateUserReportState;
    public static final Endpoint createReport;
    public static final Endpoint contentReportAll;
    public static final Endpoint updateContentReportState;
    public static final Endpoint commentReportAll;
    public static final Endpoint updateCommentReportState;

    // ===== 反馈 =====
    public static final Endpoint postFeedback;
    /**
     * postFeedback goes into the top-level list, while feedbacks, feedback and feedbackAll are
     * under privateScope.
     */
    public static final Endpoint feedbacks;
    public static final Endpoint feedback;
    public static final Endpoint feedbackAll;

    // ===== 管理员与管理者 =====
    public static final Endpoint createAdmin;
    /**
     * The admin and manager endpoints, together with a local trigger_award endpoint,
     * restoreTransaction and refund, are all children of privateScope.
     */
    public static final Endpoint adminByFounderId;
    public static final Endpoint adminByUserId;
    public static final Endpoint purgeEntity;
    public static final Endpoint createManager;
    public static final Endpoint managerByAdminId;
    public static final Endpoint restoreTransaction;
    public static final Endpoint refund;

    // ===== 提现 =====
    public static final Endpoint cashOutNeedPay;
    /**
     * All five cash-out management endpoints are privateScope children.
     */
    public static final Endpoint cashOutByIds;
    public static final Endpoint exportCashOut;
    public static final Endpoint batchPayout;
    public static final Endpoint updateCashOutReason;

    // ===== 统计与待办 =====
    public static final Endpoint dauRecords;
    /**
     * Every statistics endpoint in this group, from dauRecords through versionDistribution, is a
     * child of privateScope.
     */
    public static final Endpoint newUserStats;
    public static final Endpoint mauRecords;
    public static final Endpoint rewardStats;
    public static final Endpoint messageStats;
    public static final Endpoint publishRecords;
    public static final Endpoint publishUserRecords;
    public static final Endpoint publishPenetrationRecords;
    public static final Endpoint commentRecords;
    public static final Endpoint newLikeRecords;
    public static final Endpoint newFollowRecords;
    public static final Endpoint guestUvRecords;
    public static final Endpoint retentionRecords;
    public static final Endpoint pendingCounts;
    public static final Endpoint versionDistribution;

    // ===== 权限与运行时日志 =====
    public static final Endpoint createPermission;
    /**
     * Its wire name ends in a mixed-case segment, get_admin_manager_permission_by_userId. The
     * string is passed to Endpoint exactly as written.
     */
    public static final Endpoint adminManagerPermissionByUserId;
    public static final Endpoint permissionByManagerIds;
    public static final Endpoint logs;
    public static final Endpoint updateLogState;
    public static final Endpoint updateLogStateByHashId;

    // ===== 平台/版本 =====
    public static final Endpoint visit;
    public static final Endpoint createVersion;
    /**
     * platform, versionLatest and platformParameters are in the top-level list. createVersion,
     * versionAll, updateVersion, publishMaintain and finishMaintain are privateScope children.
     */
    public static final Endpoint platform;
    public static final Endpoint versionLatest;
    public static final Endpoint platformParameters;
    /**
     * apiRouteParameters is listed under privateScope, unlike platformParameters declared just
     * above it, which is top-level.
     */
    public static final Endpoint apiRouteParameters;
    public static final Endpoint versionAll;
    public static final Endpoint updateVersion;
    public static final Endpoint publishMaintain;
    public static final Endpoint finishMaintain;

    // ===== 功能特性 =====
    public static final o_2 lazyEndpoint;
    /**
     * featureData is an ordinary Endpoint under privateScope. The lazyEndpoint field above it is
     * declared as o_2 and enters the registry only through its getValue() result.
     */
    public static final Endpoint featureData;

    // ===== 枚举状态转换 =====
    public static final Endpoint userProfileStateTransform;
    /**
     * The five *_state_transform endpoints all carry the get_ prefix in their wire names and are
     * all children of privateScope.
     */
    public static final Endpoint userPrivilegeStateTransform;
    public static final Endpoint userStateTransform;
    public static final Endpoint commentStateTransform;
    public static final Endpoint contentStateTransform;

    // ===== 令牌与校验码 =====
    public static final Endpoint newToken;
    /**
     * sendVerifyCode and checkVerifyCode are top-level. newToken is in neither list and is used
     * only as the input from which the local jwt endpoint's second argument is built.
     */
    public static final Endpoint sendVerifyCode;
    public static final Endpoint checkVerifyCode;

    // ===== 文件与支付 =====
    public static final Endpoint aliyunStsToken;
    /**
     * aliyunOssUrl is top-level while aliyunStsToken is under privateScope, so the two file
     * endpoints end up in different parts of the tree. The payment and balance endpoints are
     * privateScope children.
     */
    public static final Endpoint aliyunOssUrl;
    public static final Endpoint alipayOrderStr;
    public static final Endpoint wechatPayPreOrder;
    public static final Endpoint applePayPre;
    public static final Endpoint userBalance;
    public static final Endpoint postCashOut;
    /**
     * bindAlipay and userAccounts join applePayVerify and a local send_apple_pay_test_notification
     * endpoint under privateScope.
     */
    public static final Endpoint bindAlipay;
    public static final Endpoint userAccounts;
    public static final Endpoint applePayVerify;

    // ===== 实时连接 =====
    public static final Endpoint ws;
    /**
     * wsGuest is top-level while ws is a privateScope child. A third connection endpoint, sse,
     * exists only as a local and goes into the top-level list.
     */
    public static final Endpoint wsGuest;

    // ===== 服务健康 =====
    public static final Endpoint health;

    // ===== 分组入口 =====
    public static final Endpoint privateScope;

    static {
        // The static block assigns each final field exactly once, and its order is forced by
        // Java's definite-assignment rule. privateScope and the registry list read almost every
        // field and local, so any new endpoint must be created above those two lists or the class
        // will not compile.
        Object endpointCompanion = Endpoint.Companion;

        // ===== 用户鉴权与个人账号 =====
        register = new Endpoint("register", s_2.a);
        // Each call pairs a wire name with the shared s_2.a argument. Most field names are the
        // string minus its get_ prefix in camel case; for example, "get_user_profile_check"
        // becomes userProfileCheck. Names without that prefix, such as "login", keep their text.
        login = new Endpoint("login", s_2.a);
        autoLogin = new Endpoint("auto_login", s_2.a);
        oauthLogin = new Endpoint("oauth_login", s_2.a);
        verifyCodeLogin = new Endpoint("verify_code_login", s_2.a);
        userVisit = new Endpoint("get_user_visit", s_2.a);
        user = new Endpoint("get_user", s_2.a);
        users = new Endpoint("get_users", s_2.a);
        userProfileCheck = new Endpoint("get_user_profile_check", s_2.a);
        updateUser = new Endpoint("update_user", s_2.a);
        // These six update_user_* endpoints are locals rather than fields. They are built here so
        // they are assigned before the privateScope array reads them, and nothing outside this
        // block can name them.
        Endpoint updateUserNickname = new Endpoint("update_user_nickname", s_2.a);
        Endpoint updateUserIntro = new Endpoint("update_user_intro", s_2.a);
        Endpoint updateUserNicknameState = new Endpoint("update_user_nickname_state", s_2.a);
        Endpoint updateUserIntroState = new Endpoint("update_user_intro_state", s_2.a);
        Endpoint updateUserAvatarState = new Endpoint("update_user_avatar_state", s_2.a);
        Endpoint updateUserAvatar = new Endpoint("update_user_avatar", s_2.a);
        updateUserPassword = new Endpoint("update_user_password", s_2.a);
        updateUserState = new Endpoint("update_user_state", s_2.a);
        userStateRecords = new Endpoint("get_user_state_records", s_2.a);
        userDelete = new Endpoint("user_delete", s_2.a);
        postSetting = new Endpoint("post_setting", s_2.a);
        userSetting = new Endpoint("get_user_setting", s_2.a);
        upsertUserRelationState = new Endpoint("upsert_user_relation_state", s_2.a);
        myFollowing = new Endpoint("get_my_following", s_2.a);
        myFan = new Endpoint("get_my_fan", s_2.a);
        userRevenueRecords = new Endpoint("get_user_revenue_records", s_2.a);
        userCashOutRecords = new Endpoint("get_user_cash_out_records", s_2.a);
        curCashOut = new Endpoint("get_cur_cash_out", s_2.a);
        cancelCashOut = new Endpoint("cancel_cash_out", s_2.a);
        applyReward = new Endpoint("apply_reward", s_2.a);
        // The wire name "article" has no get_ prefix, so the field name matches the string
        // directly; it is listed under privateScope.
        article = new Endpoint("article", s_2.a);

        // ===== 内容流与展示 =====
        feedRecommend = new Endpoint("get_feed_recommend", s_2.a);
        // Each *_visit read endpoint is built right after or near its non-visit twin. Only the
        // visit versions go into the top-level list.
        feedRecommendVisit = new Endpoint("get_feed_recommend_visit", s_2.a);
        feedFocus = new Endpoint("get_feed_focus", s_2.a);
        feedActivity = new Endpoint("get_feed_activity", s_2.a);
        feedActivityVisit = new Endpoint("get_feed_activity_visit", s_2.a);
        content = new Endpoint("get_content", s_2.a);
        contentVisit = new Endpoint("get_content_visit", s_2.a);
        contentUncheck = new Endpoint("get_content_uncheck", s_2.a);
        myWork = new Endpoint("get_my_work", s_2.a);
        userWork = new Endpoint("get_user_work", s_2.a);
        userWorkVisit = new Endpoint("get_user_work_visit", s_2.a);
        contentsByIdsWithActivity = new Endpoint("get_contents_by_ids_with_activity", s_2.a);
        updateContent = new Endpoint("update_content", s_2.a);
        updateArticle = new Endpoint("update_article", s_2.a);
        updateVideo = new Endpoint("update_video", s_2.a);
        updateSingleImage = new Endpoint("update_single_image", s_2.a);
        stopContentUncheck = new Endpoint("stop_content_uncheck", s_2.a);
        poiSearch = new Endpoint("poi_search", s_2.a);
        reverseGeocode = new Endpoint("reverse_geocode", s_2.a);

        // ===== 评论 =====
        createComment = new Endpoint("create_comment", s_2.a);
        commentsVisit = new Endpoint("get_comments_visit", s_2.a);
        comments = new Endpoint("get_comments", s_2.a);
        ancestorCommentsVisit = new Endpoint("get_ancestor_comments_visit", s_2.a);
        ancestorComments = new Endpoint("get_ancestor_comments", s_2.a);
        subCommentsVisit = new Endpoint("get_sub_comments_visit", s_2.a);
        subComments = new Endpoint("get_sub_comments", s_2.a);
        commentsByIds = new Endpoint("get_comments_by_ids", s_2.a);
        commentById = new Endpoint("get_comment_by_id", s_2.a);
        updateEntityState = new Endpoint("update_entity_state", s_2.a);

        // ===== 标签与日期活动 =====
        createHashTag = new Endpoint("create_hash_tag", s_2.a);
        updateHashTag = new Endpoint("update_hash_tag", s_2.a);
        myHashTags = new Endpoint("get_my_hash_tags", s_2.a);
        contentsByHashTagId = new Endpoint("get_contents_by_hash_tag_id", s_2.a);
        contentsByHashTagIdVisit = new Endpoint("get_contents_by_hash_tag_id_visit", s_2.a);
        // activity_dates and activity_dates_visit also lack the get_ prefix even though they are
        // read endpoints. activityDates is under privateScope and activityDatesVisit is top-level.
        activityDates = new Endpoint("activity_dates", s_2.a);
        activityDatesVisit = new Endpoint("activity_dates_visit", s_2.a);

        // ===== 互动与奖励 =====
        postInteraction = new Endpoint("post_interaction", s_2.a);
        sendClick = new Endpoint("send_click", s_2.a);
        clearFavoriteAll = new Endpoint("clear_favorite_all", s_2.a);
        interaction = new Endpoint("get_interaction", s_2.a);
        myWatchHistory = new Endpoint("get_my_watch_history", s_2.a);
        myLike = new Endpoint("get_my_like", s_2.a);
        myFavorite = new Endpoint("get_my_favorite", s_2.a);
        myRewardRecords = new Endpoint("get_my_reward_records", s_2.a);
        interactionRewards = new Endpoint("get_interaction_rewards", s_2.a);
        rewardRecord = new Endpoint("get_reward_record", s_2.a);
        rewardRecordByUniqueKey = new Endpoint("get_reward_record_by_unique_key", s_2.a);
        rewardRecordByTransactionId = new Endpoint("get_reward_record_by_transaction_id", s_2.a);
        createCommentLike = new Endpoint("create_comment_like", s_2.a);
        commentLike = new Endpoint("get_comment_like", s_2.a);
        privateMessages = new Endpoint("get_private_messages", s_2.a);
        updateMessageState = new Endpoint("update_message_state", s_2.a);

        // ===== 消息与群组 =====
        messages = new Endpoint("get_messages", s_2.a);
        groupsByIds = new Endpoint("get_groups_by_ids", s_2.a);
        groupMemberByGroupMember = new Endpoint("get_group_member_by_group_member", s_2.a);
        groupIdsByUserId = new Endpoint("get_group_ids_by_user_id", s_2.a);
        updateGroupMemberGroupRole = new Endpoint("update_group_member_group_role", s_2.a);
        createGroupMember = new Endpoint("create_group_member", s_2.a);
        createGroupMemberFeature = new Endpoint("create_group_member_feature", s_2.a);

        // ===== 通知 =====
        notification = new Endpoint("get_notification", s_2.a);
        updateNotificationState = new Endpoint("update_notification_state", s_2.a);
        createNotification = new Endpoint("create_notification", s_2.a);

        // ===== 举报 =====
        reportReason = new Endpoint("get_report_reason", s_2.a);
        // createUserReport is a local: it has no field and no getter, and its only use is as a
        // child in the privateScope array.
        Endpoint createUserReport = new Endpoint("create_user_report", s_2.a);
        userReportAll = new Endpoint("get_user_report_all", s_2.a);
        updateUserReportState = new Endpoint("update_user_report_state", s_2.a);
        // updateReportState is another local, listed under privateScope next to
        // updateUserReportState.
        Endpoint updateReportState = new Endpoint("update_report_state", s_2.a);
        createReport = new Endpoint("create_report", s_2.a);
        Endpoint createContentReport = new Endpoint("create_content_report", s_2.a);
        contentReportAll = new Endpoint("get_content_report_all", s_2.a);
        updateContentReportState = new Endpoint("update_content_report_state", s_2.a);
        // getReports is a local Endpoint value named after its wire string "get_reports", not a
        // method. Like the other report locals, it appears only in the privateScope array.
        Endpoint getReports = new Endpoint("get_reports", s_2.a);
        Endpoint createCommentReport = new Endpoint("create_comment_report", s_2.a);
        commentReportAll = new Endpoint("get_comment_report_all", s_2.a);
        updateCommentReportState = new Endpoint("update_comment_report_state", s_2.a);

        // ===== 反馈 =====
        postFeedback = new Endpoint("post_feedback", s_2.a);
        feedbacks = new Endpoint("get_feedbacks", s_2.a);
        feedback = new Endpoint("get_feedback", s_2.a);
        feedbackAll = new Endpoint("get_feedback_all", s_2.a);

        // ===== 管理员与管理者 =====
        createAdmin = new Endpoint("create_admin", s_2.a);
        adminByFounderId = new Endpoint("get_admin_by_founder_id", s_2.a);
        adminByUserId = new Endpoint("get_admin_by_user_id", s_2.a);
        // triggerAward is a local created between adminByUserId and purgeEntity. It appears only
        // among privateScope's children.
        Endpoint triggerAward = new Endpoint("trigger_award", s_2.a);
        purgeEntity = new Endpoint("purge_entity", s_2.a);
        createManager = new Endpoint("create_manager", s_2.a);
        managerByAdminId = new Endpoint("get_manager_by_admin_id", s_2.a);
        restoreTransaction = new Endpoint("restore_transaction", s_2.a);
        refund = new Endpoint("refund", s_2.a);

        // ===== 提现 =====
        cashOutNeedPay = new Endpoint("get_cash_out_need_pay", s_2.a);
        cashOutByIds = new Endpoint("get_cash_out_by_ids", s_2.a);
        exportCashOut = new Endpoint("export_cash_out", s_2.a);
        batchPayout = new Endpoint("batch_payout", s_2.a);
        updateCashOutReason = new Endpoint("update_cash_out_reason", s_2.a);

        // ===== 统计与待办 =====
        dauRecords = new Endpoint("get_dau_records", s_2.a);
        newUserStats = new Endpoint("get_new_user_stats", s_2.a);
        mauRecords = new Endpoint("get_mau_records", s_2.a);
        rewardStats = new Endpoint("get_reward_stats", s_2.a);
        messageStats = new Endpoint("get_message_stats", s_2.a);
        publishRecords = new Endpoint("get_publish_records", s_2.a);
        publishUserRecords = new Endpoint("get_publish_user_records", s_2.a);
        publishPenetrationRecords = new Endpoint("get_publish_penetration_records", s_2.a);
        commentRecords = new Endpoint("get_comment_records", s_2.a);
        newLikeRecords = new Endpoint("get_new_like_records", s_2.a);
        newFollowRecords = new Endpoint("get_new_follow_records", s_2.a);
        guestUvRecords = new Endpoint("get_guest_uv_records", s_2.a);
        retentionRecords = new Endpoint("get_retention_records", s_2.a);
        pendingCounts = new Endpoint("get_pending_counts", s_2.a);
        versionDistribution = new Endpoint("get_version_distribution", s_2.a);

        // ===== 权限与运行时日志 =====
        createPermission = new Endpoint("create_permission", s_2.a);
        // The string is built as written, with "userId" in camel case rather than snake case.
        // Renaming it would change the name the Endpoint is created with.
        adminManagerPermissionByUserId = new Endpoint("get_admin_manager_permission_by_userId", s_2.a);
        permissionByManagerIds = new Endpoint("get_permission_by_manager_ids", s_2.a);
        logs = new Endpoint("get_logs", s_2.a);
        updateLogState = new Endpoint("update_log_state", s_2.a);
        updateLogStateByHashId = new Endpoint("update_log_state_by_hash_id", s_2.a);

        // ===== 平台/版本 =====
        visit = new Endpoint("visit", s_2.a);
        // createVersion is created here with the platform endpoints. It ends up under
        // privateScope, while visit, created on the line above, is top-level.
        createVersion = new Endpoint("create_version", s_2.a);
        platform = new Endpoint("get_platform", s_2.a);
        versionLatest = new Endpoint("get_version_latest", s_2.a);
        platformParameters = new Endpoint("get_platform_parameters", s_2.a);
        apiRouteParameters = new Endpoint("get_api_route_parameters", s_2.a);
        versionAll = new Endpoint("get_version_all", s_2.a);
        updateVersion = new Endpoint("update_version", s_2.a);
        publishMaintain = new Endpoint("publish_maintain", s_2.a);
        finishMaintain = new Endpoint("finish_maintain", s_2.a);

        // ===== 功能特性 =====
        lazyEndpoint = util.LazyFactory.create(new support.LazyInitializers(6));
        // lazyEndpoint, assigned just above, comes from util.LazyFactory.create applied to a new
        // support.LazyInitializers(6). Its declared type is o_2, and only its getValue() result,
        // cast to Endpoint, is put in the registry list.
        featureData = new Endpoint("get_feature_data", s_2.a);

        // ===== 枚举状态转换 =====
        userProfileStateTransform = new Endpoint("get_user_profile_state_transform", s_2.a);
        userPrivilegeStateTransform = new Endpoint("get_user_privilege_state_transform", s_2.a);
        userStateTransform = new Endpoint("get_user_state_transform", s_2.a);
        commentStateTransform = new Endpoint("get_comment_state_transform", s_2.a);
        contentStateTransform = new Endpoint("get_content_state_transform", s_2.a);

        // ===== 令牌与校验码 =====
        newToken = new Endpoint("new_token", s_2.a);
        // Unlike the others, jwt's second argument is computed from newToken by
        // com.bumptech.glide.e_2.K, so newToken must already be assigned on the line above. jwt is
        // a local and is the first entry in privateScope's child array.
        Endpoint jwt = new Endpoint("jwt", com.bumptech.glide.e_2.K(newToken));
        // sendVerifyCode and checkVerifyCode are created after jwt but go into the top-level list,
        // not under privateScope.
        sendVerifyCode = new Endpoint("send_verify_code", s_2.a);
        checkVerifyCode = new Endpoint("check_verify_code", s_2.a);

        // ===== 文件与支付 =====
        aliyunStsToken = new Endpoint("get_aliyun_sts_token", s_2.a);
        aliyunOssUrl = new Endpoint("get_aliyun_oss_url", s_2.a);
        alipayOrderStr = new Endpoint("get_alipay_order_str", s_2.a);
        wechatPayPreOrder = new Endpoint("get_wechat_pay_pre_order", s_2.a);
        applePayPre = new Endpoint("get_apple_pay_pre", s_2.a);
        userBalance = new Endpoint("get_user_balance", s_2.a);
        postCashOut = new Endpoint("post_cash_out", s_2.a);
        bindAlipay = new Endpoint("bind_alipay", s_2.a);
        userAccounts = new Endpoint("get_user_accounts", s_2.a);
        applePayVerify = new Endpoint("apple_pay_verify", s_2.a);
        // sendApplePayTestNotification is a local listed under privateScope after applePayVerify.
        // It has no field or getter.
        Endpoint sendApplePayTestNotification = new Endpoint("send_apple_pay_test_notification", s_2.a);

        // ===== 实时连接 =====
        ws = new Endpoint("ws", s_2.a);
        // wsGuest goes into the top-level list; ws, created on the line above, is a child of
        // privateScope.
        wsGuest = new Endpoint("ws_guest", s_2.a);
        // sse is a local that is the final entry of the top-level registry array, not a
        // privateScope child.
        Endpoint sse = new Endpoint("sse", s_2.a);

        // ===== 服务健康 =====
        health = new Endpoint("health", s_2.a);

        // ===== 分组入口 =====
        privateScope = new Endpoint("private", lb.k.h0(new Endpoint[]{
                jwt, users, user, userProfileCheck,
                updateUser, updateUserNickname, updateUserIntro,
                updateUserNicknameState, updateUserIntroState,
                updateUserAvatarState, updateUserAvatar, updateUserPassword, updateUserState,
                postSetting, userSetting, upsertUserRelationState, myFollowing, myFan,
                userRevenueRecords, userCashOutRecords, curCashOut, cancelCashOut, applyReward,
                article,
                feedRecommend, feedFocus, feedActivity, content, userWork, contentUncheck, myWork,
                updateContent, updateArticle, updateVideo, updateSingleImage, stopContentUncheck,
                contentsByIdsWithActivity,
                poiSearch, reverseGeocode,
                comments, ancestorComments, subComments, createComment,
                commentsByIds, commentById,
                updateEntityState,
                createHashTag, updateHashTag, myHashTags, contentsByHashTagId,
                activityDates,
                postInteraction, sendClick, clearFavoriteAll,
                interaction, myWatchHistory, myLike, myFavorite, myRewardRecords,
                interactionRewards, rewardRecord, rewardRecordByUniqueKey, rewardRecordByTransactionId,
                createCommentLike, commentLike,
                privateMessages, updateMessageState,
                messages, groupsByIds, groupMemberByGroupMember, groupIdsByUserId,
                updateGroupMemberGroupRole, createGroupMember, createGroupMemberFeature,
                notification, updateNotificationState, createNotification,
                reportReason, createUserReport, userReportAll, updateUserReportState, updateReportState,
                createReport, createContentReport, contentReportAll, updateContentReportState,
                getReports, createCommentReport, commentReportAll, updateCommentReportState,
                feedbacks, feedback, feedbackAll,
                createAdmin, adminByFounderId, adminByUserId, triggerAward, purgeEntity, createManager,
                managerByAdminId, restoreTransaction, refund,
                cashOutNeedPay, cashOutByIds, exportCashOut, batchPayout, updateCashOutReason,
                dauRecords, newUserStats, mauRecords, rewardStats, messageStats,
                publishRecords, publishUserRecords, publishPenetrationRecords,
                commentRecords, newLikeRecords, newFollowRecords,
                guestUvRecords, retentionRecords, pendingCounts, versionDistribution,
                createPermission, adminManagerPermissionByUserId, permissionByManagerIds,
                logs, updateLogState, updateLogStateByHashId,
                alipayOrderStr, wechatPayPreOrder, applePayPre, userBalance, postCashOut,
                bindAlipay, userAccounts, applePayVerify, sendApplePayTestNotification,
                featureData,
                createVersion, versionAll, updateVersion, publishMaintain, finishMaintain,
                commentStateTransform, contentStateTransform,
                userProfileStateTransform, userPrivilegeStateTransform, userStateTransform,
                aliyunStsToken, userStateRecords, userDelete,
                ws, health, apiRouteParameters
        }));

        // privateScope, assigned above, is an Endpoint named "private" whose second argument is
        // lb.k.h0 applied to an array of children. Each public Endpoint field except newToken sits
        // in exactly one of that array or the registry array below, never both.
        Object registryCompanion = EndpointRegistry.Companion;
        // Builds an EndpointRegistry from privateScope followed by the top-level endpoints.
        // lazyEndpoint.getValue() is evaluated here, during class initialization, and cast to
        // Endpoint. A ClassCastException or any other exception at this point surfaces as
        // ExceptionInInitializerError, and the class cannot be used.
        new EndpointRegistry(
                lb.k.h0(new Endpoint[]{
                        privateScope, register, login, autoLogin, oauthLogin, verifyCodeLogin,
                        userVisit,
                        feedRecommendVisit, feedActivityVisit,
                        contentVisit,
                        userWorkVisit,
                        commentsVisit, ancestorCommentsVisit, subCommentsVisit,
                        contentsByHashTagIdVisit,
                        activityDatesVisit,
                        sendVerifyCode, checkVerifyCode,
                        platform,
                        postFeedback,
                        versionLatest,
                        platformParameters,
                        aliyunOssUrl,
                        (Endpoint) lazyEndpoint.getValue(),
                        visit,
                        wsGuest,
                        sse
                })
        );
    }

    /**
     * Like each getter in this class, it only returns the static field. The first call to any
     * getter or field triggers class initialization, which builds every endpoint, privateScope,
     * the registry and the lazy value before returning.
     */
    public static final Endpoint getAdminByUserId() {
        return adminByUserId;
    }

    /**
     * Returns the endpoint named get_new_like_records, a child of privateScope.
     */
    public static final Endpoint getNewLikeRecords() {
        return newLikeRecords;
    }

    /**
     * purge_entity is created right after the local trigger_award endpoint and, like it, sits
     * under privateScope.
     */
    public static final Endpoint getPurgeEntity() {
        return purgeEntity;
    }

    public static final Endpoint getAdminManagerPermissionByUserId() {
        return adminManagerPermissionByUserId;
    }

    public static final Endpoint getNewUserStats() {
        return newUserStats;
    }

    public static final Endpoint getRefund() {
        return refund;
    }

    public static final Endpoint getAlipayOrderStr() {
        return alipayOrderStr;
    }

    public static final Endpoint getNotification() {
        return notification;
    }

    /**
     * register is one of the five sign-in endpoints in the top-level list. Its wire name is
     * exactly "register", with no prefix.
     */
    public static final Endpoint getRegister() {
        return register;
    }

    /**
     * Returns the top-level aliyunOssUrl endpoint; the related aliyunStsToken returned below is
     * under privateScope instead.
     */
    public static final Endpoint getAliyunOssUrl() {
        return aliyunOssUrl;
    }

    public static final Endpoint getPendingCounts() {
        return pendingCounts;
    }

    public static final Endpoint getRestoreTransaction() {
        return restoreTransaction;
    }

    public static final Endpoint getAliyunStsToken() {
        return aliyunStsToken;
    }

    public static final Endpoint getPermissionByManagerIds() {
        return permissionByManagerIds;
    }

    public static final Endpoint getReverseGeocode() {
        return reverseGeocode;
    }

    public static final Endpoint getAncestorComments() {
        return ancestorComments;
    }

    /**
     * Returns the top-level get_platform endpoint, which sits directly in the registry list rather
     * than under privateScope.
     */
    public static final Endpoint getPlatform() {
        return platform;
    }

    public static final Endpoint getSendClick() {
        return sendClick;
    }

    /**
     * The returned endpoint, get_ancestor_comments_visit, is top-level, while getAncestorComments
     * above returns its privateScope twin.
     */
    public static final Endpoint getAncestorCommentsVisit() {
        return ancestorCommentsVisit;
    }

    public static final Endpoint getPlatformParameters() {
        return platformParameters;
    }

    /**
     * Returns a top-level endpoint; its partner checkVerifyCode is top-level as well.
     */
    public static final Endpoint getSendVerifyCode() {
        return sendVerifyCode;
    }

    /**
     * get_api_route_parameters is a privateScope child, although the similarly named
     * platformParameters is top-level.
     */
    public static final Endpoint getApiRouteParameters() {
        return apiRouteParameters;
    }

    public static final Endpoint getPrivateMessages() {
        return privateMessages;
    }

    public static final Endpoint getStopContentUncheck() {
        return stopContentUncheck;
    }

    public static final Endpoint getApplePayPre() {
        return applePayPre;
    }

    /**
     * Worked mapping: the string "get_publish_penetration_records" loses "get_" and becomes camel
     * case, giving publishPenetrationRecords.
     */
    public static final Endpoint getPublishPenetrationRecords() {
        return publishPenetrationRecords;
    }

    public static final Endpoint getUpdateArticle() {
        return updateArticle;
    }

    public static final Endpoint getCashOutByIds() {
        return cashOutByIds;
    }

    public static final Endpoint getPublishRecords() {
        return publishRecords;
    }

    public static final Endpoint getUpdateCashOutReason() {
        return updateCashOutReason;
    }

    public static final Endpoint getCashOutNeedPay() {
        return cashOutNeedPay;
    }

    public static final Endpoint getPublishUserRecords() {
        return publishUserRecords;
    }

    public static final Endpoint getUpdateCommentReportState() {
        return updateCommentReportState;
    }

    public static final Endpoint getCommentById() {
        return commentById;
    }

    public static final Endpoint getFeedRecommend() {
        return feedRecommend;
    }

    public static final Endpoint getUpdateContent() {
        return updateContent;
    }

    public static final Endpoint getCommentLike() {
        return commentLike;
    }

    /**
     * Top-level endpoint; getFeedRecommend above returns the privateScope counterpart named
     * get_feed_recommend.
     */
    public static final Endpoint getFeedRecommendVisit() {
        return feedRecommendVisit;
    }

    public static final Endpoint getUpdateContentReportState() {
        return updateContentReportState;
    }

    public static final Endpoint getCommentRecords() {
        return commentRecords;
    }

    public static final Endpoint getReportReason() {
        return reportReason;
    }

    public static final Endpoint getUpdateEntityState() {
        return updateEntityState;
    }

    public static final Endpoint getCommentReportAll() {
        return commentReportAll;
    }

    public static final Endpoint getRetentionRecords() {
        return retentionRecords;
    }

    public static final Endpoint getUpdateGroupMemberGroupRole() {
        return updateGroupMemberGroupRole;
    }

    public static final Endpoint getCommentStateTransform() {
        return commentStateTransform;
    }

    public static final Endpoint getRewardRecord() {
        return rewardRecord;
    }

    public static final Endpoint getUpdateLogStateByHashId() {
        return updateLogStateByHashId;
    }

    public static final Endpoint getCommentsByIds() {
        return commentsByIds;
    }

    /**
     * Worked mapping: "get_reward_record_by_transaction_id" yields rewardRecordByTransactionId, a
     * child of privateScope.
     */
    public static final Endpoint getRewardRecordByTransactionId() {
        return rewardRecordByTransactionId;
    }

    public static final Endpoint getUpdateLogState() {
        return updateLogState;
    }

    public static final Endpoint getComments() {
        return comments;
    }

    public static final Endpoint getRewardRecordByUniqueKey() {
        return rewardRecordByUniqueKey;
    }

    public static final Endpoint getUpdateMessageState() {
        return updateMessageState;
    }

    public static final Endpoint getCommentsVisit() {
        return commentsVisit;
    }

    public static final Endpoint getInteractionRewards() {
        return interactionRewards;
    }

    public static final Endpoint getUpdateNotificationState() {
        return updateNotificationState;
    }

    public static final Endpoint getContent() {
        return content;
    }

    public static final Endpoint getRewardStats() {
        return rewardStats;
    }

    public static final Endpoint getUpdateSingleImage() {
        return updateSingleImage;
    }

    public static final Endpoint getContentReportAll() {
        return contentReportAll;
    }

    public static final Endpoint getSubComments() {
        return subComments;
    }

    /**
     * Returns update_user, the only public member of the user profile update family apart from the
     * password and state endpoints.
     */
    public static final Endpoint getUpdateUser() {
        return updateUser;
    }

    public static final Endpoint getContentStateTransform() {
        return contentStateTransform;
    }

    public static final Endpoint getSubCommentsVisit() {
        return subCommentsVisit;
    }

    public static final Endpoint getUpdateUserPassword() {
        return updateUserPassword;
    }

    public static final Endpoint getContentUncheck() {
        return contentUncheck;
    }

    public static final Endpoint getUserAccounts() {
        return userAccounts;
    }

    public static final Endpoint getUpdateUserReportState() {
        return updateUserReportState;
    }

    public static final Endpoint getContentVisit() {
        return contentVisit;
    }

    public static final Endpoint getUserBalance() {
        return userBalance;
    }

    public static final Endpoint getUpdateUserState() {
        return updateUserState;
    }

    public static final Endpoint getContentsByHashTagId() {
        return contentsByHashTagId;
    }

    public static final Endpoint getUserCashOutRecords() {
        return userCashOutRecords;
    }

    public static final Endpoint getUpdateVersion() {
        return updateVersion;
    }

    public static final Endpoint getContentsByHashTagIdVisit() {
        return contentsByHashTagIdVisit;
    }

    /**
     * Returns get_user, the privateScope twin of the top-level userVisit.
     */
    public static final Endpoint getUser() {
        return user;
    }

    public static final Endpoint getUpdateVideo() {
        return updateVideo;
    }

    public static final Endpoint getActivityDates() {
        return activityDates;
    }

    public static final Endpoint getContentsByIdsWithActivity() {
        return contentsByIdsWithActivity;
    }

    public static final Endpoint getUserPrivilegeStateTransform() {
        return userPrivilegeStateTransform;
    }

    public static final Endpoint getUpsertUserRelationState() {
        return upsertUserRelationState;
    }

    public static final Endpoint getActivityDatesVisit() {
        return activityDatesVisit;
    }

    public static final Endpoint getCurCashOut() {
        return curCashOut;
    }

    public static final Endpoint getUserProfileCheck() {
        return userProfileCheck;
    }

    public static final Endpoint getUserDelete() {
        return userDelete;
    }

    public static final Endpoint getApplePayVerify() {
        return applePayVerify;
    }

    public static final Endpoint getDauRecords() {
        return dauRecords;
    }

    public static final Endpoint getUserProfileStateTransform() {
        return userProfileStateTransform;
    }

    public static final Endpoint getVerifyCodeLogin() {
        return verifyCodeLogin;
    }

    public static final Endpoint getApplyReward() {
        return applyReward;
    }

    /**
     * Returns get_feature_data, a privateScope child; the lazy endpoint built next to it is
     * instead placed in the top-level list.
     */
    public static final Endpoint getFeatureData() {
        return featureData;
    }

    public static final Endpoint getUserReportAll() {
        return userReportAll;
    }

    /**
     * The wire name is just "visit", with no get_ prefix, and the endpoint is in the top-level
     * list.
     */
    public static final Endpoint getVisit() {
        return visit;
    }

    /**
     * Returns the endpoint whose wire name is "article", listed under privateScope.
     */
    public static final Endpoint getArticle() {
        return article;
    }

    public static final Endpoint getFeedbackAll() {
        return feedbackAll;
    }

    public static final Endpoint getUserRevenueRecords() {
        return userRevenueRecords;
    }

    /**
     * Returns the top-level ws_guest endpoint, whose counterpart returned by getWs is under
     * privateScope.
     */
    public static final Endpoint getWsGuest() {
        return wsGuest;
    }

    public static final Endpoint getAutoLogin() {
        return autoLogin;
    }

    public static final Endpoint getFeedback() {
        return feedback;
    }

    public static final Endpoint getUserSetting() {
        return userSetting;
    }

    /**
     * Returns the endpoint named "ws", listed among privateScope's children next to health.
     */
    public static final Endpoint getWs() {
        return ws;
    }

    public static final Endpoint getBatchPayout() {
        return batchPayout;
    }

    public static final Endpoint getFeedbacks() {
        return feedbacks;
    }

    public static final Endpoint getUserStateRecords() {
        return userStateRecords;
    }

    public static final Endpoint getBindAlipay() {
        return bindAlipay;
    }

    public static final Endpoint getFeedFocus() {
        return feedFocus;
    }

    public static final Endpoint getUserStateTransform() {
        return userStateTransform;
    }

    public static final Endpoint getCancelCashOut() {
        return cancelCashOut;
    }

    public static final Endpoint getGroupIdsByUserId() {
        return groupIdsByUserId;
    }

    public static final Endpoint getUserVisit() {
        return userVisit;
    }

    public static final Endpoint getCheckVerifyCode() {
        return checkVerifyCode;
    }

    public static final Endpoint getGroupMemberByGroupMember() {
        return groupMemberByGroupMember;
    }

    public static final Endpoint getUserWork() {
        return userWork;
    }

    public static final Endpoint getClearFavoriteAll() {
        return clearFavoriteAll;
    }

    public static final Endpoint getGroupsByIds() {
        return groupsByIds;
    }

    public static final Endpoint getUserWorkVisit() {
        return userWorkVisit;
    }

    public static final Endpoint getCreateAdmin() {
        return createAdmin;
    }

    public static final Endpoint getGuestUvRecords() {
        return guestUvRecords;
    }

    public static final Endpoint getUsers() {
        return users;
    }

    public static final Endpoint getCreateCommentLike() {
        return createCommentLike;
    }

    public static final Endpoint getInteraction() {
        return interaction;
    }

    public static final Endpoint getVersionDistribution() {
        return versionDistribution;
    }

    public static final Endpoint getCreateComment() {
        return createComment;
    }

    public static final Endpoint getLogs() {
        return logs;
    }

    public static final Endpoint getVersionLatest() {
        return versionLatest;
    }

    public static final Endpoint getCreateGroupMemberFeature() {
        return createGroupMemberFeature;
    }

    public static final Endpoint getManagerByAdminId() {
        return managerByAdminId;
    }

    public static final Endpoint getVersionAll() {
        return versionAll;
    }

    public static final Endpoint getCreateGroupMember() {
        return createGroupMember;
    }

    public static final Endpoint getMauRecords() {
        return mauRecords;
    }

    public static final Endpoint getWechatPayPreOrder() {
        return wechatPayPreOrder;
    }

    public static final Endpoint getCreateManager() {
        return createManager;
    }

    public static final Endpoint getMessageStats() {
        return messageStats;
    }

    /**
     * health is a privateScope child, placed near the end of that array between ws and
     * apiRouteParameters.
     */
    public static final Endpoint getHealth() {
        return health;
    }

    public static final Endpoint getCreateNotification() {
        return createNotification;
    }

    public static final Endpoint getMessages() {
        return messages;
    }

    public static final Endpoint getLogin() {
        return login;
    }

    public static final Endpoint getCreatePermission() {
        return createPermission;
    }

    public static final Endpoint getMyFan() {
        return myFan;
    }

    /**
     * newToken is in neither list directly. It reaches the tree only through jwt, whose second
     * argument is computed from it, and jwt is a child of privateScope.
     */
    public static final Endpoint getNewToken() {
        return newToken;
    }

    public static final Endpoint getCreateReport() {
        return createReport;
    }

    public static final Endpoint getMyFavorite() {
        return myFavorite;
    }

    public static final Endpoint getOauthLogin() {
        return oauthLogin;
    }

    public static final Endpoint getCreateVersion() {
        return createVersion;
    }

    public static final Endpoint getMyFollowing() {
        return myFollowing;
    }

    public static final Endpoint getPoiSearch() {
        return poiSearch;
    }

    public static final Endpoint getExportCashOut() {
        return exportCashOut;
    }

    public static final Endpoint getMyLike() {
        return myLike;
    }

    public static final Endpoint getPostCashOut() {
        return postCashOut;
    }

    public static final Endpoint getFinishMaintain() {
        return finishMaintain;
    }

    public static final Endpoint getMyRewardRecords() {
        return myRewardRecords;
    }

    /**
     * postFeedback is the only feedback endpoint in the top-level list; the three read endpoints
     * are under privateScope.
     */
    public static final Endpoint getPostFeedback() {
        return postFeedback;
    }

    public static final Endpoint getFeedActivity() {
        return feedActivity;
    }

    public static final Endpoint getMyWatchHistory() {
        return myWatchHistory;
    }

    public static final Endpoint getPostInteraction() {
        return postInteraction;
    }

    public static final Endpoint getFeedActivityVisit() {
        return feedActivityVisit;
    }

    public static final Endpoint getMyWork() {
        return myWork;
    }

    public static final Endpoint getPostSetting() {
        return postSetting;
    }

    public static final Endpoint getAdminByFounderId() {
        return adminByFounderId;
    }

    public static final Endpoint getNewFollowRecords() {
        return newFollowRecords;
    }

    /**
     * Returns publish_maintain, which like finish_maintain is a privateScope child built in the
     * platform and version group.
     */
    public static final Endpoint getPublishMaintain() {
        return publishMaintain;
    }
}
