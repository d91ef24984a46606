/*
 * Composes one screen or one text call per instance, picking the branch from the index fixed at
 * construction. The untyped arguments are cast in order: receiver, back stack entry or string,
 * Composer, then an Int flag word, and a wrong type throws ClassCastException. Screens that need
 * arguments get fields decoded from the entry's typed route.
 */
package app.navigation

import M0.E6
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.AccountScreens
import app.config.ArticleEdit
import app.config.MediaPreview
import app.config.ProfileEdit
import app.config.Record
import app.guide.GuideScreens
import app.profile.ProfileEditScreens
import app.publish.ArticleEditorScreens
import app.publish.MediaPreviewScreens
import app.search.SearchScreens
import app.settings2.SettingsScreens
import app.splash.SplashScreens
import h0.C0_2
import p1.u_2

class NavGraphFeatureScreens(@JvmField val index: Int) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any {
        when (index) {
            // Twelve indices reach screens here; 9, 13 and every other value, negatives included,
            // take the string branch below.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12 -> {
                o as AnimatedContentScope
                val backStackEntry = o2 as NavBackStackEntry
                val composer = o3 as Composer
                // The flag word is only cast, never read; each screen is passed 0 instead.
                o4 as Int
                when (index) {
                    0 -> {
                        val route = backStackEntry.toRoute<ProfileEdit>()
                        ProfileEditScreens.ProfileEditScreen(route.id, route.name, composer, 0)
                    }
                    1 -> ArticleEditorScreens.ArticleEditorScreen(backStackEntry.toRoute<ArticleEdit>().id, composer, 0, 0)
                    2 -> MediaPreviewScreens.MediaPreviewScreen(backStackEntry.toRoute<MediaPreview>().id, composer, 0)
                    3 -> SearchScreens.SearchScreen(composer, 0)
                    4 -> AccountScreens.LoginScreen(composer, 0)
                    5 -> GuideScreens.GuideScreen(composer, 0)
                    6 -> AccountScreens.RegisterScreen(composer, 0)
                    7 -> {
                        val route = backStackEntry.toRoute<Record>()
                        val id = route.id
                        // Unlike its neighbours, RecordScreen takes the type first, then 0 and the
                        // id, with the composer last.
                        AccountScreens.RecordScreen(route.type, 0, id, composer)
                    }
                    8 -> AccountScreens.SupportScreen(composer, 0)
                    10 -> SplashScreens.SplashScreen(composer, 0)
                    11 -> SettingsScreens.AppearanceScreen(composer, 0)
                    12 -> SearchScreens.SearchResultScreen(composer, 0)
                }
            }
            else -> {
                // Text content for labels and buttons; skipped when the text is unchanged.
                o as C0_2
                val text = o2 as String
                val composer = o3 as Composer
                var changed = o4 as Int
                // When neither 0x10 nor 0x20 is set, the caller gave no change state for the
                // string, so it is worked out here: 32 if the composer reports the text as
                // changed, 16 otherwise.
                if (changed and 0x30 == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(text)) 32 else 16
                }
                val composerImpl = composer as ComposerImpl
                // The second argument is false only when changed and 0x91 equals 144; with changed
                // = 16 the mask gives 16, so true is passed.
                if (composerImpl.V(changed and 1, changed and 0x91 != 144)) {
                    when (index) {
                        // changed shr 3 and 0xe moves the string's bits into the first slot, so 32
                        // becomes 4.
                        9 -> E6.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            changed shr 3 and 0xe, 0, 262142)
                        // Index 13 and the fallback branch also pass a third argument, so 0x180 is
                        // added to the flags and the last mask is 262138, which differs from
                        // 262142 only in bit 0x4.
                        13 -> E6.b(text, null, u_2.f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            changed shr 3 and 0xe or 0x180, 0, 262138)
                        else -> E6.b(text, null, u_2.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                            changed shr 3 and 0xe or 0x180, 0, 262138)
                    }
                } else {
                    composerImpl.Y()
                }
            }
        }
        return Unit
    }
}
