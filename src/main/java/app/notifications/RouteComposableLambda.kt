/*
 * Maps a numeric route id to one screen call, so a single class can serve as the content callback
 * for every route. The override of e from zb.g gets four untyped arguments. When a route carries
 * arguments, p1 is cast to a back-stack entry. p2 is cast to the composer in every branch but
 * route 1, and p3 is read as flags only by route 0. Routes with arguments pass the entry and a
 * route class to F5.a_2.F, cast the result, and feed its fields to the screen. Every branch
 * returns Unit except route 1, which returns what E0.C_2 builds.
 */
package app.notifications

import android.content.Context
import app.config.NewComment
import app.config.PublishArticleRequest
import app.config.PublishMoment
import app.config.PublishSingleImage
import app.config.PublishVideo
import app.config.ProfileEditItem
import app.config.ReEditArticle
import app.config.ReEditSingleImage
import app.config.ReEditVideo
import app.config.ReportContent
import app.config.ReportUser
import app.activity.ReportScreensKt
import app.content3.MeScreensKt
import app.profile.EditTarget
import app.publish.PublishComposables
import app.settings2.SettingsScreens
import app.publish.VideoPublishScreens
import app.activity.ReportScreens

/**
 * routeId is fixed at construction and picks the branch on every call; as a JvmField it is read
 * from Java as a plain field.
 */
class RouteComposableLambda(@JvmField val routeId: Int) : zb.g {
    /**
     * Each cast throws when the caller passes a value of another type, so the arguments must
     * arrive in the positions the chosen branch expects; p0 is read only by route 1.
     */
    override fun e(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        when (routeId) {
            0 -> {
                val composer = p2 as Q0.k
                val flags = p3 as Int
                // Worked values: flags 0x80 gives 0x80 and 0x81 = 0x80, so hasSkipKey is false;
                // flags 0x81 or 0 both give true.
                val hasSkipKey = (flags and 0x81) != 0x80
                // Only the lowest bit of flags is kept, so slotIndex is 0 or 1; for 0x81 it is 1.
                val slotIndex = flags and 1
                val comp = composer as Q0.H_2
                // When V returns true, the M0.m_2.b call below runs; when it returns false, only Y
                // is called.
                if (comp.V(slotIndex, hasSkipKey)) {
                    val config = MainViewModel.moreIcon
                    // The value from S() is compared with Q0.j_2.a. On a match, a new e_2(2) is
                    // built, passed to o0 and used; otherwise the returned value is reused as it
                    // is.
                    val slotValue = comp.S()
                    // Remembered click handler, created once per composition slot
                    val sheetContent = if (slotValue == Q0.j_2.a) {
                        val newLambda = io.ktor.client.plugins.auth.e_2(2)
                        comp.o0(newLambda)
                        newLambda as Any
                    } else {
                        slotValue
                    }
                    // The handler is cast to zb.a_2<Unit>, which goes unchecked at runtime because
                    // of erasure, and is passed together with MainViewModel.moreIcon.
                    M0.m_2.b(config, sheetContent as zb.a_2<Unit>, null, false, null, null, composer, 196662, 476)
                } else {
                    comp.Y()
                }
                return Unit
            }
            1 -> {
                // Unlike the other routes, this branch reads all four arguments with
                // route-specific types and uses p2 as an E0.F_2 rather than the composer.
                return E0.C_2(p0 as ob.i_2, p1 as Context, p2 as E0.F_2, p3 as b2.b_2)
            }
            2 -> {
                val composer = p2 as Q0.k
                // Routes 2 to 4 and 6 to 8 take no arguments: they ignore p1 and pass only the
                // composer and 0 to a MainViewModel screen.
                MainViewModel.FollowerMessagesScreen(composer, 0)
                return Unit
            }
            3 -> {
                val composer = p2 as Q0.k
                MainViewModel.LikeMessagesScreen(composer, 0)
                return Unit
            }
            4 -> {
                val composer = p2 as Q0.k
                MainViewModel.CommentMessagesScreen(composer, 0)
                return Unit
            }
            5 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                // The entry and NewComment::class go to F5.a_2.F; the result must be a NewComment,
                // and only its value field reaches the screen.
                val args = (F5.a_2.F(backStackEntry, NewComment::class) as NewComment).value
                MainViewModel.NewCommentScreen(args, composer, 0)
                return Unit
            }
            6 -> {
                val composer = p2 as Q0.k
                MainViewModel.FavoriteMessagesScreen(composer, 0)
                return Unit
            }
            7 -> {
                val composer = p2 as Q0.k
                MainViewModel.ContentStateMessagesScreen(composer, 0)
                return Unit
            }
            8 -> {
                val composer = p2 as Q0.k
                MainViewModel.AwardMessagesScreen(composer, 0)
                return Unit
            }
            9 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                // Routes 9 to 18 repeat the pattern of route 5 with their own route class; if
                // F5.a_2.F returns anything else, the cast throws before any screen is called.
                val args21 = F5.a_2.F(backStackEntry, PublishVideo::class) as PublishVideo
                VideoPublishScreens.PublishVideoScreen(args21.first, args21.second, composer, 0, 0)
                return Unit
            }
            10 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args22 = F5.a_2.F(backStackEntry, PublishArticleRequest::class) as PublishArticleRequest
                PublishComposables.PublishArticleScreen(args22.first, args22.second, composer, 0, 0)
                return Unit
            }
            11 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args23 = F5.a_2.F(backStackEntry, PublishSingleImage::class) as PublishSingleImage
                // PublishSingleImage is the only route class here whose four fields are all
                // forwarded, from first to fourth in order.
                PublishComposables.PublishSingleImageScreen(args23.first, args23.second, args23.third, args23.fourth, composer, 0)
                return Unit
            }
            12 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args24 = F5.a_2.F(backStackEntry, PublishMoment::class) as PublishMoment
                // Like NewComment, PublishMoment contributes only its single value field.
                PublishComposables.PublishMomentScreen(args24.value, composer, 0)
                return Unit
            }
            13 -> {
                val composer = p2 as Q0.k
                PublishComposables.PublishHomeScreen(composer, 0)
                return Unit
            }
            14 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args26 = F5.a_2.F(backStackEntry, ReEditArticle::class) as ReEditArticle
                // Re-edit routes 14 to 16 each forward exactly the first and second fields, with
                // one trailing 0 instead of the two that routes 9 and 10 pass.
                PublishComposables.ReEditArticleScreen(args26.first, args26.second, composer, 0)
                return Unit
            }
            15 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args27 = F5.a_2.F(backStackEntry, ReEditVideo::class) as ReEditVideo
                PublishComposables.ReEditVideoScreen(args27.first, args27.second, composer, 0)
                return Unit
            }
            16 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args28 = F5.a_2.F(backStackEntry, ReEditSingleImage::class) as ReEditSingleImage
                PublishComposables.ReEditSingleImageScreen(args28.first, args28.second, composer, 0)
                return Unit
            }
            17 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args29 = F5.a_2.F(backStackEntry, ReportContent::class) as ReportContent
                // Report routes 17 and 18 call ReportScreensKt with two fields, while routes 19 to
                // 22 call ReportScreens and take no arguments.
                ReportScreensKt.ReportContentScreen(args29.first, args29.second, composer, 0)
                return Unit
            }
            18 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args30 = F5.a_2.F(backStackEntry, ReportUser::class) as ReportUser
                ReportScreensKt.ReportUserScreen(args30.first, args30.second, composer, 0)
                return Unit
            }
            19 -> {
                val composer = p2 as Q0.k
                ReportScreens.ReportListScreen(composer, 0)
                return Unit
            }
            20 -> {
                val composer = p2 as Q0.k
                ReportScreens.ReportHistoryScreen(composer, 0)
                return Unit
            }
            21 -> {
                val composer = p2 as Q0.k
                ReportScreens.ReportResultScreen(composer, 0)
                return Unit
            }
            22 -> {
                val composer = p2 as Q0.k
                ReportScreens.ReportGuideScreen(composer, 0)
                return Unit
            }
            23 -> {
                val composer = p2 as Q0.k
                // Settings routes 23 to 25 and 28 take no arguments and are all drawn from
                // SettingsScreens.
                SettingsScreens.SettingsHomeScreen(composer, 0)
                return Unit
            }
            24 -> {
                val composer = p2 as Q0.k
                SettingsScreens.AccountSettingsScreen(composer, 0)
                return Unit
            }
            25 -> {
                val composer = p2 as Q0.k
                SettingsScreens.NotificationSettingsScreen(composer, 0)
                return Unit
            }
            26 -> {
                val composer = p2 as Q0.k
                MeScreensKt.MeScreen(composer, 0)
                return Unit
            }
            27 -> {
                val backStackEntry = p1 as r4.i_2
                val composer = p2 as Q0.k
                val args34 = F5.a_2.F(backStackEntry, ProfileEditItem::class) as ProfileEditItem
                // itemName must exactly match an EditTarget constant name, case included;
                // otherwise valueOf throws IllegalArgumentException and the screen is never
                // called.
                val editTarget = EditTarget.valueOf(args34.itemName)
                MeScreensKt.ProfileEditItemScreen(editTarget, composer, 0)
                return Unit
            }
            28 -> {
                val composer = p2 as Q0.k
                SettingsScreens.AboutScreen(composer, 0)
                return Unit
            }
            else -> {
                // Any routeId not matched above, including negative values and values past 28,
                // falls through to the privacy settings screen, so an unknown id shows that screen
                // instead of failing.
                val composer = p2 as Q0.k
                SettingsScreens.PrivacySettingsScreen(composer, 0)
                return Unit
            }
        }
    }
}
