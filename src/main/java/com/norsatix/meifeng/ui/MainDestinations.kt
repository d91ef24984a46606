/*
 * Collects the navigation route strings and related keys shared across the app's screens as
 * compile-time constants. Routes are compared as plain strings, so the navigation graph and every
 * navigate call must use identical values, and each value must differ from all others in this
 * object.
 */
package com.norsatix.meifeng.ui

/**
 * 页面路由
 */
object MainDestinations {
    /**
     * UserEnterAgree embeds "user_agreement" and "privacy_policy" as literals, so USER_AGREEMENT
     * and PRIVACY_POLICY must keep those exact values.
     */
    const val HOME_ROUTE = "home"

    /**
     * 用户账号相关
     */
    // login
    const val LOGIN_ROUTE = "login"

    // register route
    const val REGISTER_ROUTE = "register_route"

    // register profile
    const val REGISTER_PROFILE = "register_profile"

    // set user password
    const val USER_PASSWORD_SETTING = "user_password_setting"

    // 帐号与安全-一键登录
    const val ONE_KEY_LOGIN = "one_key_login"

    // 注销账号
    const val ACCOUNT_CLOSURE = "account_closure"

    // 用户账号与安全
    const val USER_ACCOUNT_SECURE_SETTING = "user_account_secure_setting"

    /**
     * 视频相关
     */
    // content route
    const val CONTENT_DETAIL_ROUTE = "content"
    /**
     * Unlike the snake_case routes, this value is camelCase; it must match exactly wherever it is
     * read back.
     */
    const val CONTENT_ID_KEY = "contentId"

    /**
     * 用户相关
     */
    // user space page
    const val USER_SPACE = "userspace"
    const val USER_PROFILE_EDIT = "profile_edit"
    const val USER_GENERAL_SETTING = "user_general_setting"
    const val ABOUT_US = "user_about_us"
    const val MANAGER_ROUTE = "manager_route"
    const val HELP_FEEDBACK = "help_feedback"

    // user follow
    const val USER_FOLLOW = "follow"

    /*
    * 设置页面路由
    * */
    const val USER_SETTING = "user_setting"
    const val DARK_MODE_SETTING = "dark_mode_setting"

    // 用户登录协议路由
    const val USER_AGREEMENT = "user_agreement"

    // 用户隐私政策路由
    const val USER_ENTER_AGREE = "user_enter_agreement"

    // 隐私政策详情
    const val PRIVACY_POLICY = "privacy_policy"

    // 个人信息保护指引
    const val PRIVACY_SETTING = "privacy_setting"

    /*
    * 反馈路由
    * */
    const val FEEDBACK_HISTORY = "feedback_history"
    /**
     * FEEDBACK, FEEDBACK_ALL and FEEDBACK_HISTORY share a prefix but are distinct strings, so each
     * resolves to its own destination.
     */
    const val FEEDBACK = "feedback"
    const val FEEDBACK_ALL = "feedback_all"

    /**
     * 账号号码与区域号码
     */
    const val PHONE_NUM = "phoneNum"
    /**
     * camelCase like CONTENT_ID_KEY and DRAFT_ID_KEY, and paired with PHONE_NUM above.
     */
    const val PHONE_AREA = "phoneArea"

    /**
     * 空页面
     */
    const val EMPTY_PAGE = "empty_page"

    /**
     * UI测试页面
     */
    const val TEST_UI = "test_ui"

    // 上传视频投稿页面
    const val PUBLISH_VIDEO_ROUTE = "publish/video"

    // 发布文章投稿页面
    const val PUBLISH_ARTICLE_ROUTE = "publish/article"

    // 草稿箱
    const val USER_DRAFTS = "user_drafts"

    // 草稿id
    const val DRAFT_ID_KEY = "draftId"

    // 投稿审核页面
    const val CONTENT_CHECK = "content_check"

    // 个人观看记录
    const val WATCH_HISTORY = "watch_history"

    // 投诉页面
    const val REPORT_CONTENT = "report_content"
}
