/*
 * Shows a watch history list under a centred top bar with a back button, with the whole screen
 * wrapped in RequireLogin. Inside, WatchHistoryViewModel's state is collected, and its history
 * field chooses the content: a loading indicator while it is null, a message when it is empty,
 * otherwise one PostCard3 per entry that passes taps to onContentClick.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading
import com.norsatix.meifeng.ui.home.me.manager.PostCard3
import com.norsatix.meifeng.ui.login.RequireLogin

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WatchHistory(
    onContentClick: (id: Long) -> Unit,
    onBack: () -> Unit,
) = RequireLogin {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same model and its state.
    val vm = viewModel<WatchHistoryViewModel>()
    val viewState by vm.state.collectAsState()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Watch History") },
                navigationIcon = { BackButton(onBack) },
                windowInsets = WindowInsets(0)
            )
        }
    ) {
        LazyColumn(
            modifier = Modifier.padding(it),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (val history: List<ContentWithAuthors>? = viewState.history) {
                // Null means the history has not loaded yet, which is different from an empty
                // list.
                null -> item { FullScreenLoading() }
                else -> {

                    // There is no else branch because items() over an empty list adds no rows, so
                    // only the message appears.
                    if (history.isEmpty())
                        item {
                            Text(
                                "No Watch history",
                                modifier = Modifier.padding(vertical = 32.dp),
                                color = LocalContentColor.current.copy(.5f),
                            )
                        }
                    // Rows are keyed by content id so they keep their state when the list changes.
                    // Lazy list keys must be unique, so a repeated id would throw.
                    items(history, { it.content.id }) { item ->
                        PostCard3(item, onContentClick)
                    }
                }
            }
        }
    }
}

@Composable
fun BackButton(onBack: () -> Unit) =
    IconButton(onBack) { Icon(Icons.Outlined.ArrowBack, null) }
