package com.norsatix.meifeng.ui.home.me.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.MainDestinations

/**
 * The settings page reached from the me page and the drawer: one row for each settings page.
 */
@Composable
fun UserSettingScreen(navController: NavHostController) = SettingLinksPage(
    navController,
    R.string.settings,
    listOf(
        R.string.setting_account_secure to MainDestinations.USER_ACCOUNT_SECURE_SETTING,
        R.string.setting_general to MainDestinations.USER_GENERAL_SETTING,
        R.string.setting_privacy to MainDestinations.PRIVACY_SETTING,
        R.string.setting_about_us to MainDestinations.ABOUT_US
    )
)

/** A settings page: its [title] over one row for each page it leads to (a string and its route). */
@Composable
internal fun SettingLinksPage(navController: NavHostController, title: Int, links: List<Pair<Int, String>>) =
    SettingPage(stringResource(title), { navController.navigateUp() }) {
        // Rows keep the order of links, and each opens its own route.
        links.forEach { (text, route) ->
            Text(
                stringResource(text),
                Modifier.fillMaxWidth().clickable { navController.navigate(route) }.padding(16.dp)
            )
        }
    }

/** A settings page: its [title] in a bar with the back button and [actions], over a column of [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingPage(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // WindowInsets(0) keeps the bar from adding inset padding; the Scaffold's padding goes to the
    // content.
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text(title) },
            navigationIcon = { GeneralSettingBackButton(onBack).Content() },
            actions = actions,
            windowInsets = WindowInsets(0)
        )
    }) { padding ->
        Column(Modifier.padding(padding).then(modifier), content = content)
    }
}
