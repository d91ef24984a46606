/*
 * Builds the drawer sheet's content: a header row and two navigation entries, each wired to a
 * callback object built from the shared scope, navController and drawerState. The header chooses
 * between a login button and a greeting based on getLoginUser, and always ends with a settings
 * button. Every click handler is passed as a bound invoke reference, so its object is constructed
 * anew each time this body runs.
 */
package com.norsatix.meifeng.ui

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.ui.components.DismissibleDrawerSheet
import com.norsatix.meifeng.ui.components.DrawerState
import com.norsatix.meifeng.ui.components.NavigationDrawerItem
import com.norsatix.meifeng.ui.home.feed.focus.LoginOrRegisterButton

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun DrawerSheetBody(
    context: Context,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    DismissibleDrawerSheet {
        // SpaceBetween pushes the settings button to the far end whatever sits on the left.
        Row(
            modifier = Modifier.padding(horizontal = 12f.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                // Guests get the login button, signed-in users a greeting
                val user = getLoginUser()
                if (user == null) {
                    LoginOrRegisterButton(
                        context = context,
                        navController = navController,
                        onClick = CloseDrawerOnly(scope, drawerState)::invoke
                    )
                } else {
                    // nickName is passed as the format argument of the hello_user string resource.
                    Text(text = stringResource(id = R.string.hello_user, user.nickName))
                }

                IconButton(
                    onClick = CloseDrawerToUserSetting(scope, navController, drawerState)::invoke,
                    content = ComposableSingletonsMeifengAppKt.settingsIcon
                )
            }
        )
        // Both entries pass false in second position and take their label, icon and, for drafts,
        // badge from ComposableSingletonsMeifengAppKt.
        NavigationDrawerItem(
            ComposableSingletonsMeifengAppKt.browseHistoryLabel,
            false,
            CloseDrawerToWatchHistory(scope, navController, drawerState)::invoke,
            Modifier.padding(horizontal = 12f.dp),
            ComposableSingletonsMeifengAppKt.browseHistoryIcon
        )
        // The drafts entry differs from the history entry only by its callback and the extra
        // draftsBadge argument.
        NavigationDrawerItem(
            ComposableSingletonsMeifengAppKt.draftsLabel,
            false,
            CloseDrawerToUserDrafts(scope, navController, drawerState)::invoke,
            Modifier.padding(horizontal = 12f.dp),
            ComposableSingletonsMeifengAppKt.draftsIcon,
            ComposableSingletonsMeifengAppKt.draftsBadge
        )
    }
}
