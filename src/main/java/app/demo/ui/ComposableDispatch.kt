/*
 * Turns an index fixed at construction into exactly one composable call. invoke casts its two
 * arguments to a composer and an Int of change flags, hands bits of the flags to the composer's V,
 * and on a true result runs the composable chosen by index with that same composer; otherwise it
 * calls Y. No state is kept besides index.
 */
package app.demo.ui

import app.config.AppSettings
import app.contentcheck.TagPicker
import app.contentcheck.TagSelector
import app.navigation.ReportScreens
import app.navigation.SplashContent
import app.publish.ArticleEditorSections
import app.publish.PublishComposables
import app.publish.VideoPublishScreens
import app.report.ui.ReportComposables

// 按索引分发可组合内容；无需重组时跳过到组末尾
class ComposableDispatch(private val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as Q0.k
        // A null or non-Int value for changed throws here.
        val flags = changed as Int
        // The same object must also be a Q0.H_2, or this cast throws.
        val composerImpl = currentComposer as Q0.H_2
        // For flags 3 this passes V(1, true); for flags 2 it passes V(0, false); for flags 0 it
        // passes V(0, true).
        if (composerImpl.V(flags and 1, (flags and 3) != 2)) {
            // Indexes 1 and 17, 11 and 18, and 19 and 23 make identical calls; any index outside 0
            // to 28, negatives included, reaches the retry button.
            when (index) {
                0 -> TagPicker(currentComposer, 0)
                1 -> ReportScreens.SettingsScreen(null, null, currentComposer, 0, 7)
                2 -> TagSelector(currentComposer, 0)
                3 -> app.report.ui.ReportComposables.ReportBody(currentComposer, 0)
                4 -> app.report.ui.ReportComposables.ReportList(currentComposer, 0)
                5 -> app.founder.state.ScreenComposables.ShowProtectedScreen(currentComposer, 0)
                6 -> ReportComposables.ReportFooter(currentComposer, 0)
                7 -> ReportComposables.ReportHeader(currentComposer, 0)
                8 -> app.action.ItemDisplay.Item(currentComposer, 0)
                9 -> DemoScreens.DemoPage(currentComposer, 0)
                10 -> DemoScreens.DemoFooter(currentComposer, 0)
                11 -> SplashContent(currentComposer, 0)
                12 -> VideoPublishScreens.PublishPanel(null, null, currentComposer, 0, 3)
                13 -> PublishComposables.ArticleHeader(null, null, currentComposer, 0, 3)
                14 -> app.publish.PublishComposables.EmptyPlaceholder(currentComposer, 0)
                15 -> ArticleEditorSections.idSection(null, currentComposer, 0, 1)
                16 -> app.founder.state.ScreenComposables.ShowSectionScreen(currentComposer, 0)
                17 -> app.navigation.ReportScreens.SettingsScreen(null, null, currentComposer, 0, 7)
                18 -> app.navigation.SplashContent(currentComposer, 0)
                19 -> app.maintenance.showMaintenanceCard(currentComposer, 0)
                // Entries 20 and 21 differ only in the first argument, 27L versus 28L.
                20 -> app.contentdetail.ContentDetailComposables.showContentDetail(27L, null, null, null, false, currentComposer, 3510, 16)
                21 -> app.contentdetail.ContentDetailComposables.showContentDetail(28L, null, null, null, false, currentComposer, 3510, 16)
                // The !! throws NullPointerException if AppSettings.editId() returns null.
                22 -> app.reward.RewardSection(AppSettings.editId()!!, 1L, currentComposer, 48)
                23 -> app.maintenance.showMaintenanceCard(currentComposer, 0)
                24 -> app.state2.UserSpaceComposables.showUserSpaceScreen(1L, null, currentComposer, 6)
                25 -> app.chat.ui.privateChatScreen(1L, 2L, currentComposer, 54)
                26 -> app.ui5.ContentDetailView(1L, null, null, null, currentComposer, 54, 28)
                27 -> ui.version.VersionScreens.showVersionScreen(currentComposer, 0)
                28 -> app.notifications.showErrorState(currentComposer, 0)
                else -> app.notifications.showRetryButton(currentComposer, 0)
            }
        } else {
            composerImpl.Y()
        }
        // Unit is returned on both branches.
        return Unit
    }
}
