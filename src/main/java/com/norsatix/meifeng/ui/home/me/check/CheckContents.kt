package com.norsatix.meifeng.ui.home.me.check

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.data.entity.Check
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.home.me.BackButton
import com.norsatix.meifeng.ui.home.me.manager.PostCard3
import com.norsatix.meifeng.ui.login.RequireLogin

/**
 * The contents waiting for this manager's check: each can be passed (1) or refused (-1) and then
 * leaves the list; the commit button fetches the next ones. Leaving the page hands back the
 * contents still held for this manager.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckContents(onContentClick: (Long) -> Unit, onBack: () -> Unit) = RequireLogin {
    val user = loginUser ?: return@RequireLogin
    val checkViewModel = viewModel<CheckViewModel>()
    val viewState by checkViewModel.state.collectAsState()
    // Ids acted on here are hidden at once, without waiting for the server. The list lives only as
    // long as this screen.
    val checked = remember { mutableStateListOf<Long>() }
    // Runs on leaving the page or when the user id changes, handing back the contents held for
    // this user.
    DisposableEffect(user.id) {
        onDispose { checkViewModel.stopContentsUncheck(user.id) }
    }
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text("审核") },
            navigationIcon = { BackButton(onBack) },
            actions = { TextButton(onClick = { checkViewModel.getContentsUncheck(user.id) }, content = CommitButtonContent) },
            windowInsets = WindowInsets(0)
        )
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(viewState.contents.orEmpty().filter { it.content.id !in checked }, key = { it.content.id }) { item ->
                Column {
                    PostCard3(item, onContentClick)
                    Row {
                        // 1 passes the content and -1 refuses it.
                        listOf("通过" to 1, "不通过" to -1).forEach { (label, chk) ->
                            TextButton(onClick = {
                                checkViewModel.updateContentCheck(Check(user.id, item.content.id, chk))
                                checked += item.content.id
                            }) { Text(label) }
                        }
                    }
                }
            }
        }
    }
}
