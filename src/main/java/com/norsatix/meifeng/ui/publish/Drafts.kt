/*
 * Shows the signed-in user's drafts screen, with the whole body passed as the content of
 * RequireLogin. Drafts come from the view model's state flow. An edit-mode flag and a set of
 * selected ids live in saveable state, shared by the top bar's toggle, the bottom action row and
 * the list content. Also provides a set-toggle helper and a date-time pattern.
 */
package com.norsatix.meifeng.ui.publish

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.home.me.BackButton
import com.norsatix.meifeng.ui.login.RequireLogin
import java.time.format.DateTimeFormatter

@Composable
@ExperimentalFoundationApi
@ExperimentalMaterial3Api
fun Drafts(onBack: () -> Unit) = RequireLogin {
    val ctx = LocalContext.current
    val controller = globalNavController.current
    val vm: DraftsViewModel = viewModel()
    // Drafts can be null; the null-safe calls below carry that through instead of failing.
    val list = vm.state.collectAsState().value.drafts
    // Keyed on the list, so the id set is rebuilt only when a new list arrives; it is null when
    // the list is null.
    val ids = remember(list) { list?.map { it.id }?.toSet() }
    // Held as a state object and saved across configuration changes, so edit mode survives
    // rotation.
    val editable = rememberSaveable(init = draftsEditableInitializer)
    // Selection lives here, not in the content or action row, so both read and change the same
    // set.
    val selectedIds = rememberSaveable(init = draftsSelectedIdsInitializer)
    // The bottom bar receives an empty id set when drafts are null; the content receives the
    // Scaffold's inner padding.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.drafts)) },
                navigationIcon = { BackButton(onBack) },
                actions = {
                    if (!list.isNullOrEmpty()) {
                        // The manage toggle only appears when at least one draft exists; each tap
                        // flips edit mode.
                        TextButton(onClick = { editable.value = !editable.value }) {
                            if (editable.value) {
                                Text(stringResource(R.string.draft_manage_quit))
                            } else {
                                Text(stringResource(R.string.draft_manage))
                            }
                        }
                    }
                },
                windowInsets = WindowInsets(0)
            )
        },
        bottomBar = {
            DraftActionRow(
                editableState = editable,
                allIds = ids ?: emptySet(),
                selectedIdsState = selectedIds,
                viewModel = vm
            )()
        },
        content = {
            DraftsContent(
                drafts = list,
                selectedIds = selectedIds,
                editable = editable,
                navController = controller,
                context = ctx,
                pad = it
            )
        }
    )
}

// Adds the element if absent, removes it if present.
fun <E> Set<E>.addOrRemove(element: E): Set<E> = toMutableSet()
        .also { set -> if (!set.add(element)) set.remove(element) }
        .toSet()

/**
 * Year, month and day with Chinese unit characters, then a 24-hour time with seconds.
 */
val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss")
