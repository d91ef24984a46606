/*
 * Maps an index fixed at construction to one composable screen, casting the four untyped arguments
 * to receiver, back stack entry, Composer and an Int flag word that is never read. Screens with
 * arguments get them by decoding the entry's typed route with toRoute and passing its fields on,
 * while the rest receive only the composer and 0. Index 21 converts a code to an OpsAction first
 * and composes nothing when that fails.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.about.AboutScreens
import app.account.AccountScreens
import app.article.ArticleScreens
import app.article.ArticleSearchScreens
import app.config.AccountCheck
import app.config.ArticleDetail
import app.config.LoginRequest
import app.config.OpsActionDetail
import app.config.ProfileDetail
import app.config.Reward
import app.feedback.FeedbackScreens
import app.invite.InviteScreens
import app.login.LoginScreens
import app.content3.MeScreens
import app.messages.MessageScreens
import app.model.OpsAction
import app.notifications.NotificationScreens
import app.ops.OpsScreens
import app.profile.ProfileScreens
import app.settings2.SettingsScreens
import app.dashboard.WalletScreens

class NavGraphScreens(@JvmField val index: Int) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any {
        // The receiver is cast but not used further, and a wrong type throws ClassCastException
        // here.
        o as AnimatedContentScope
        val backStackEntry = o2 as NavBackStackEntry
        val composer = o3 as Composer
        o4 as Int
        when (index) {
            0 -> ProfileScreens.ProfileScreen(composer, 0)
            1 -> {
                val route = backStackEntry.toRoute<ProfileDetail>()
                // The id, name and source of the ProfileDetail route are forwarded ahead of the
                // composer and 0.
                ProfileScreens.ProfileDetailScreen(route.id, route.name, route.source, composer, 0)
            }
            2 -> WalletScreens.WalletScreen(composer, 0)
            3 -> WalletScreens.WithdrawScreen(composer, 0)
            4 -> WalletScreens.BalanceScreen(composer, 0)
            5 -> SettingsScreens.SettingsScreen(composer, 0)
            6 -> MeScreens.MeScreen(composer, 0)
            7 -> ArticleScreens.ArticleListScreen(composer, 0)
            // ArticleScreen takes 0 first and the decoded id after the composer, followed by
            // false.
            8 -> ArticleScreens.ArticleScreen(0, composer, backStackEntry.toRoute<ArticleDetail>().id, false)
            9 -> ArticleScreens.ArticleFeedScreen(composer, 0)
            10 -> NotificationScreens.NotificationScreen(composer, 0)
            11 -> ArticleScreens.ArticleArchiveScreen(composer, 0)
            12 -> MeScreens.DraftsScreen(composer, 0)
            13 -> MeScreens.FavoritesScreen(composer, 0)
            14 -> MessageScreens.MessageScreen(composer, 0)
            15 -> AboutScreens.AboutScreen(composer, 0)
            16 -> {
                val route = backStackEntry.toRoute<AccountCheck>()
                // AccountCheckScreen receives four route fields and two trailing zeros.
                AccountScreens.AccountCheckScreen(route.id, route.name, route.type, route.note, composer, 0, 0)
            }
            17 -> OpsScreens.OpsDashboardScreen(composer, 0)
            18 -> OpsScreens.OpsUsersScreen(composer, 0)
            19 -> OpsScreens.OpsContentScreen(composer, 0)
            20 -> OpsScreens.OpsReportsScreen(composer, 0)
            21 -> {
                val route = backStackEntry.toRoute<OpsActionDetail>()
                // Starts as null so that a failed lookup leaves nothing to compose.
                var action: OpsAction? = null
                try {
                    // Only IllegalArgumentException is caught; any other exception from fromCode
                    // propagates out of invoke.
                    action = OpsAction.fromCode(route.code)
                } catch (e: IllegalArgumentException) {
                    // An unrecognised code shows nothing.
                }
                if (action != null) {
                    OpsScreens.OpsActionScreen(action, composer, 0)
                }
            }
            22 -> AboutScreens.VersionScreen(composer, 0)
            23 -> ArticleScreens.RewardScreen(backStackEntry.toRoute<Reward>().id, composer, 0)
            24 -> InviteScreens.InviteScreen(composer, 0)
            25 -> FeedbackScreens.FeedbackScreen(composer, 0)
            26 -> ArticleScreens.ArticleHistoryScreen(composer, 0)
            27 -> AccountScreens.AccountSecurityScreen(composer, 0)
            28 -> ArticleSearchScreens.ArticleSearchScreen(composer, 0)
            else -> {
                // Index 29 and every unlisted value, negatives included, land here and read five
                // LoginRequest fields.
                val route = backStackEntry.toRoute<LoginRequest>()
                LoginScreens.LoginRequestScreen(route.id, route.name, route.type, route.source, route.note, composer, 0, 0)
            }
        }
        // Every branch returns Unit, so callers get no result from the composition itself.
        return Unit
    }
}
