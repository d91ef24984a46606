/*
 * Keeps the catalogue of demo pages and hosts page content in composition. The companion builds an
 * ordered module list and a map from module to pages once, during its initialization.
 * buildPageList numbers pages from START_INDEX in call order and groups them by module. PageHost
 * runs as a restartable group: it checks whether index changed and remembers a single callback. It
 * provides that callback through CoverPreviewDefaults.LocalAction to the content lambda for index,
 * then registers a restart block built from index and changed.
 */
package app.demo.ui

import androidx.compose.runtime.Composable
import api.CoverPreviewDefaults
import app.composables.ComposableFactory
import app.content3.HomeSectionsLambda
import app.crop.Composer
import app.crop.ComposerEmpty
import app.crop.ComposerImpl
import app.crop.ComposerKt
import kotlin.jvm.functions.Function0

sealed class PageRegistry {

    companion object {

        /**
         * Pages are numbered by pre-increment from this value, so the first page gets 1, not 0.
         */
        const val START_INDEX = 0

        /**
         * Holds all 14 modules; buildPageList adds pages for each of them in this same order.
         */
        val PageModules: List<PageModule> = listOf(
            PageModule.Publish,
            PageModule.Home,
            PageModule.Content,
            PageModule.UserSpace,
            PageModule.Message,
            PageModule.Login,
            PageModule.Feedback,
            PageModule.Report,
            PageModule.Setting,
            PageModule.Agreement,
            PageModule.Admin,
            PageModule.Check,
            PageModule.Reported,
            PageModule.Test
        )

        /**
         * Built during companion initialization; START_INDEX is a compile-time constant, so its
         * value is already fixed when buildPageList reads it.
         */
        val PagesByModule: Map<PageModule, List<Page>> = buildPageList()

        fun PageHost(index: Int, changed: Int, composer: Composer) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1614256134)
            // Marks index as changed (4) or unchanged (2) and merges in the caller's bits; e.g.
            // changed 0 with the same index gives dirty 2.
            val dirty = (if (impl.changed(index)) 4 else 2) or changed
            // The second argument is false only when the low two bits of dirty equal 2, as in the
            // dirty 2 example, which is the case that can lead to skipToGroupEnd.
            if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val local = CoverPreviewDefaults.LocalAction
                // The callback handed to the page content is created once and remembered.
                var action = impl.rememberedValue()
                // Empty marks a slot with nothing stored yet; later passes get back the stored
                // PageCallbackLambda(4) instead of a new one.
                if (action === ComposerEmpty.Empty) {
                    action = PageCallbackLambda(4)
                    impl.updateRememberedValue(action)
                }
                // The content lambda built from index runs with LocalAction set to the remembered
                // callback, cast to Function0 as provides requires.
                ComposerKt.compositionLocalProvider(
                    local.provides(action as Function0<*>),
                    ComposableFactory.composableLambda(458361670, HomeSectionsLambda(0.toByte(), index, 1), impl),
                    impl,
                    56
                )
            } else {
                impl.skipToGroupEnd()
            }
            // A null scope is left alone; otherwise its block is set to a lambda built from index
            // and the caller's original changed value, not dirty.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = HomeSectionsLambda(index, changed)
            }
        }

        /**
         * Call order below fixes each page's time number and, through groupBy, the order of pages
         * inside each module.
         */
        private fun buildPageList(): Map<PageModule, List<Page>> {
            val temp = com.bumptech.glide.c_2.n<Page>()
            var index = START_INDEX

            // Local helper so each page takes the next number; e.g. the first call below stores
            // time 1 and the fourth stores 4.
            fun add(name: String, module: PageModule, impact: Int, content: @Composable () -> Unit) {
                temp.add(Page(name, module, ++index, impact, content))
            }

            add("发布视频", PageModule.Publish, 5, DemoScreens.publishVideo)
            add("发布文章", PageModule.Publish, 5, DemoScreens.publishArticle)
            add("草稿箱", PageModule.Publish, 4, DemoScreens.drafts)
            add("创建活动", PageModule.Publish, 4, DemoScreens.createEvent)

            add("主页", PageModule.Home, 5, DemoScreens.home)
            add("启动页", PageModule.Home, 2, DemoScreens.splash)
            add("维护页", PageModule.Home, 2, DemoScreens.maintenance)

            add("内容详情27", PageModule.Content, 4, DemoScreens.contentDetail27)
            add("内容详情28", PageModule.Content, 4, DemoScreens.contentDetail28)
            add("打赏", PageModule.Content, 3, DemoScreens.tip)
            add("活动详情", PageModule.Content, 3, DemoScreens.eventDetail)

            add("用户空间", PageModule.UserSpace, 4, DemoScreens.userSpace)
            add("私聊", PageModule.UserSpace, 3, DemoScreens.privateChat)
            add("用户关系", PageModule.UserSpace, 2, DemoScreens.userRelations)
            add("观看历史", PageModule.UserSpace, 3, DemoScreens.watchHistory)

            add("点赞收藏通知", PageModule.Message, 4, DemoScreens.likeNotice)
            add("打赏通知", PageModule.Message, 4, DemoScreens.tipNotice)
            add("新粉丝通知", PageModule.Message, 4, DemoScreens.followerNotice)
            add("评论通知", PageModule.Message, 4, DemoScreens.commentNotice)

            add("登录", PageModule.Login, 5, DemoScreens.login)
            add("注册", PageModule.Login, 5, DemoScreens.register)
            add("帮助与反馈", PageModule.Login, 2, DemoScreens.helpFeedback)
            add("一键登录", PageModule.Login, 4, DemoScreens.oneTapLogin)

            add("意见反馈", PageModule.Feedback, 3, DemoScreens.feedback)
            add("反馈历史", PageModule.Feedback, 2, DemoScreens.feedbackHistory)

            add("昵称申诉", PageModule.Report, 2, DemoScreens.nicknameAppeal)
            add("简介申诉", PageModule.Report, 2, DemoScreens.bioAppeal)
            add("头像申诉", PageModule.Report, 2, DemoScreens.avatarAppeal)
            add("举报内容", PageModule.Report, 3, DemoScreens.reportContent)
            add("举报用户", PageModule.Report, 3, DemoScreens.reportUser)

            // Setting holds 12 pages, numbered 31 through 42.
            add("设置", PageModule.Setting, 5, DemoScreens.settings)
            add("账号与安全", PageModule.Setting, 3, DemoScreens.accountSecurity)
            add("隐私设置", PageModule.Setting, 3, DemoScreens.privacySettings)
            add("通用设置", PageModule.Setting, 3, DemoScreens.generalSettings)
            add("消息设置", PageModule.Setting, 2, DemoScreens.messageSettings)
            add("关于我们", PageModule.Setting, 1, DemoScreens.about)
            add("密码设置", PageModule.Setting, 3, DemoScreens.passwordSettings)
            add("账号注销", PageModule.Setting, 1, DemoScreens.accountDeletion)
            add("深色模式", PageModule.Setting, 2, DemoScreens.darkMode)
            add("资料编辑", PageModule.Setting, 4, DemoScreens.profileEdit)
            add("资料编辑-昵称", PageModule.Setting, 2, DemoScreens.profileEditNickname)
            add("资料编辑-简介", PageModule.Setting, 2, DemoScreens.profileEditBio)

            add("用户协议", PageModule.Agreement, 2, DemoScreens.userAgreement)
            add("隐私政策", PageModule.Agreement, 2, DemoScreens.privacyPolicy)
            add("社区规范", PageModule.Agreement, 2, DemoScreens.communityGuidelines)

            add("管理员", PageModule.Admin, 3, DemoScreens.admin)
            add("管理页", PageModule.Admin, 3, DemoScreens.adminPage)
            add("版本管理", PageModule.Admin, 2, DemoScreens.versionManagement)
            add("日志", PageModule.Admin, 1, DemoScreens.logs)

            add("内容审核", PageModule.Check, 3, DemoScreens.contentReview)
            add("昵称审核", PageModule.Check, 3, DemoScreens.nicknameReview)

            add("被举报总览", PageModule.Reported, 2, DemoScreens.reportedOverview)
            add("被举报内容", PageModule.Reported, 2, DemoScreens.reportedContent)
            add("被举报用户", PageModule.Reported, 2, DemoScreens.reportedUsers)
            add("被举报评论", PageModule.Reported, 2, DemoScreens.reportedComments)
            add("反馈总览", PageModule.Reported, 2, DemoScreens.feedbackOverview)

            add("测试UI", PageModule.Test, 1, DemoScreens.testUi)
            // This last call stores time 58, one number per page added from 1.
            add("Upsert测试", PageModule.Test, 1, DemoScreens.upsertTest)

            // groupBy keys the map by module in order of first appearance in the list it receives;
            // each module's list keeps that list's order.
            return com.bumptech.glide.c_2.l(temp).groupBy { it.module }
        }
    }
}
