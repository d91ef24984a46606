/*
 * Renders one screen or preview composable, chosen by a screenIndex fixed at construction. Each
 * invoke first checks the changed bits and returns early when that check fails. Otherwise it
 * dispatches on the index and passes the composer along with fixed sample arguments, such as ids
 * 1L and 2L. Indices 0 to 28 each map to one composable. Any other value, including a negative
 * one, falls through to ItemDetailPreview.
 */
package app.demo.ui

import A9.NotificationScreens
import C9.ItemDisplay
import E9.PublishComposables
import F9.ReportScreens
import H9.RewardScreens
import P9.ProfileField
import Q0.H_2
import Q0.k
import app.chat.ui.ChatScreens
import app.ui5.ContentDetailScreens
import app.config.UserPreferences
import app.content3.ProfileScreens
import app.comic.follow.FollowComposables
import app.contentcheck.ContentCheckScreens
import r9.ReportBadges
import app.report.ui.ReportPreviews
import app.settings2.SettingsScreens
import app.state2.UserSpaceComposables

/**
 * 屏幕内容 — 根据索引渲染对应屏幕的 Composable 内容
 */
class ScreenContentLambda(
    private val screenIndex: Int,
) : (k, Int) -> Unit {
    override fun invoke(composer: k, changed: Int) {
        // The cast throws ClassCastException if the composer is not an H_2. In the check that
        // follows, changed and 1 keeps the lowest bit, and (changed and 3) != 2 is false only when
        // the low two bits are binary 10. For example, changed = 2 gives 0 and false, while
        // changed = 3 gives 1 and true.
        val composerImpl = composer as H_2
        // 无需重组时跳过当前组
        if (!composerImpl.V(changed and 1, (changed and 3) != 2)) {
            composerImpl.Y()
            return
        }
        when (screenIndex) {
            0 -> SettingsScreens.darkModeLambda(composer, 0)
            1 -> ProfileScreens.MeFavoritesPreview(composer, 0)
            // Indices 2 and 3 open the same ProfileEditSheet and differ only in the ProfileField
            // they pass.
            2 -> ProfileScreens.ProfileEditSheet(ProfileField.Nickname, composer, 6)
            3 -> ProfileScreens.ProfileEditSheet(ProfileField.Intro, composer, 6)
            4 -> {
                // The !! throws NullPointerException when getUserId returns null, so index 4 needs
                // a stored user id before it can render.
                val userId = UserPreferences.getUserId()!!
                RewardScreens.RewardSection(userId, 1L, composer, 48)
            }
            5 -> ContentDetailScreens.ContentDetailView(1L, null, null, null, composer, 54, 28)
            6 -> ReportPreviews.ReportListPreview(composer, 0)
            7 -> ReportPreviews.ReportDetailPreview(composer, 0)
            8 -> ReportPreviews.ReportDialogPreview(composer, 0)
            9 -> ItemDisplay.ItemPreview(composer, 0)
            10 -> ContentCheckScreens.ContentCheckScreen(composer, 0)
            11 -> ReportBadges.ReportBadge(composer, 0)
            12 -> PublishRecord.PublishRecordPreview(composer, 0)
            13 -> PublishRecord.PublishRecordListPreview(composer, 0)
            14 -> ReportScreens.ReportContentScreen(1L, 1L, composer, 54)
            15 -> UserSpaceComposables.showUserSpaceScreen(1L, null, composer, 6)
            16 -> ChatScreens.privateChatScreen(1L, 2L, composer, 54)
            17 -> FollowComposables.TabScreen(0, 0, 1, composer)
            18 -> ProfileScreens.MeStatsPreview(composer, 0)
            19 -> NotificationScreens.showErrorState(composer, 0)
            20 -> NotificationScreens.showRetryButton(composer, 0)
            21 -> ReportScreens.ReportUserScreen(1L, 1L, composer, 54)
            22 -> NotificationScreens.showEmptyList(composer, 0)
            23 -> NotificationScreens.showTitleBar(1L, composer, 6)
            24 -> ItemDisplay.SelectableItem(false, null, null, null, composer, 6, 14)
            25 -> PublishComposables.ArticleHeader(null, null, composer, 0, 3)
            26 -> ItemDisplay.ItemListPreview(composer, 0)
            27 -> ItemDisplay.ItemGridPreview(composer, 0)
            28 -> ItemDisplay.SizedItem(86, 54, 8615652940240L, composer)
            else -> ItemDisplay.ItemDetailPreview(composer, 0)
        }
    }
}
