package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.home.me.manager.PostCard3
import com.norsatix.meifeng.ui.home.me.userspace.SpaceAvatar
import com.norsatix.meifeng.ui.login.LogoutAction
import com.norsatix.meifeng.ui.login.requireLogin

/**
 * The me tab: a header with the user (or the login button), the links to the user's pages, the
 * manager's pages when the user holds a permission, and the works, favourites and likes lists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Me(onContentClick: (Long) -> Unit, navController: NavHostController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val meViewModel = viewModel<MeViewModel>()
    val viewState by meViewModel.state.collectAsState()
    val user = viewState.user
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text(stringResource(R.string.home_profile)) },
            actions = { IconButton(onClick = { navController.navigate("user_setting") }, content = SettingsButtonIcon) },
            windowInsets = WindowInsets(0)
        )
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item {
                Box(Modifier.fillMaxWidth().height(160.dp)) {
                    StarrySky(Modifier.fillMaxWidth().height(160.dp), 20)
                    // Logged out, the header holds only the login button and no other list items
                    // follow.
                    if (user == null) {
                        TextButton(onClick = { requireLogin(navController, context) }, modifier = Modifier.align(Alignment.Center), content = LoginButtonText)
                    } else {
                        Row(Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
                            SpaceAvatar(user.id, user.avatarUrl, user.nickName)
                            Column {
                                Text(user.nickName, color = Color.White)
                                // A missing intro shows as an empty line.
                                Text(user.intro ?: "", color = Color.White)
                            }
                        }
                    }
                }
            }
            if (user != null) {
                item {
                    Row(Modifier.horizontalScroll(rememberScrollState())) {
                        TextButton(onClick = { navController.navigate("userspace/${user.id}") }, content = PersonalHomeButtonText)
                        TextButton(onClick = { navController.navigate("profile_edit") }, content = EditProfileButtonText)
                        TextButton(onClick = { navController.navigate("watch_history") }, content = BrowseHistoryButtonText)
                        // follow/0 opens the follow list and follow/1 the fans list.
                        TextButton(onClick = { navController.navigate("follow/0") }) { Text(stringResource(R.string.follow)) }
                        TextButton(onClick = { navController.navigate("follow/1") }) { Text(stringResource(R.string.fan)) }
                        TextButton(onClick = LogoutAction(scope, user)) { QuitLabel() }
                    }
                }
                // The manager row appears only when a permission is present. Inside it, each
                // button is gated by its own count being positive.
                val manager = viewState.permission?.first
                if (manager != null) {
                    item {
                        Row(Modifier.horizontalScroll(rememberScrollState())) {
                            TextButton(onClick = { navController.navigate("manager_route/${user.id}") }, content = AdminPageButtonText)
                            if (manager.chk > 0) TextButton(onClick = { navController.navigate("content_check") }, content = ReviewAuditButtonText)
                            if (manager.feedback > 0) TextButton(onClick = { navController.navigate("feedback_all") }, content = ViewFeedbackButtonText)
                        }
                    }
                }
                item {
                    // indexOf gives -1 when the selected section is not in the list, so it is
                    // clamped to 0 to keep the tab index valid. With no sections, no tab row is
                    // drawn.
                    val selected = viewState.meSections.indexOf(viewState.selectedSection).coerceAtLeast(0)
                    if (viewState.meSections.isNotEmpty()) ScrollableTabRow(selectedTabIndex = selected) {
                        viewState.meSections.forEach { section ->
                            Tab(
                                selected = section == viewState.selectedSection,
                                onClick = { meViewModel.onMeSectionSelected(section) },
                                text = { Text(section.title) }
                            )
                        }
                    }
                }
                // Any section other than works or favourites shows the likes.
                val (contents, empty) = when (viewState.selectedSection) {
                    MeSections.Works -> viewState.works to NoWorksText
                    MeSections.Favorites -> viewState.favorites to NoFavoritesText
                    else -> viewState.likes to NoLikesText
                }
                // Null contents means nothing has loaded yet, so neither the empty label nor any
                // items appear. Only an empty list shows the label.
                if (contents?.isEmpty() == true) item(content = empty)
                // Keyed by content id, so ids in one list must be unique.
                items(contents ?: emptyList(), key = { it.content.id }) { item ->
                    PostCard3(item, onContentClick)
                }
            }
        }
    }
}
