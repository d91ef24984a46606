/*
 * Compose screens let the user pick one report reason from a list held by a ReportViewModel and
 * submit it. Each screen takes the view model from ReportScreens.primaryProvider, collects one of
 * its reason StateFlows, and keeps the chosen index in rememberSaveable state. On confirm it
 * launches the matching report call on UserSyncTasks.getCurrent() in the view model's scope. The
 * confirm button is disabled until a reason is chosen, and each screen also shows a snackbar built
 * from MessageCenter.messages.
 */
package app.activity

import app.navigation.ReportScreens
import app.entity.ReportReason
import app.message.MessageCenter
import app.modifier.sheetPadding
import app.sheet.LocalSheetClose
import app.sync2.UserSyncTasks
import app.ui3.ChipWithBBCode
import app.ui3.ShowSnackbar
import app.ui3.ViewModelContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.i0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun CommentReportSheet(
    evalId: Long,
    commentId: Long,
    closeCommentSheet: () -> Unit
) {
    // The cast expects the provider to hold a ReportViewModel; any other type throws
    // ClassCastException here.
    val viewModel: ReportViewModel = ReportScreens.primaryProvider.current as ReportViewModel
    val reasons = viewModel.messages2.collectAsState()
    // The selection is the list index, not a reason id; it stays null until a chip is tapped and
    // survives recreation through rememberSaveable.
    val (selectedId, setSelectedId) = rememberSaveable { mutableStateOf<Int?>(null) }

    Column(modifier = Modifier.sheetPadding().testTag("CommentReportView")) {
        Text("请选择具体举报理由:", fontWeight = FontWeight.Bold)
        val value = reasons.value
        // While the flow is still null (not loaded) or the list is empty, only the heading shows,
        // with no grid and no button.
        if (!value.isNullOrEmpty()) {
            // 按条目数量计算网格高度
            val rows = (value.size + 2) / 3
            // Rows are the item count divided by three columns, rounded up: 7 reasons give (7 + 2)
            // / 3 = 3 rows, so the grid is 90dp tall at 30dp per row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth().height((rows * 30).dp).selectableGroup(),
                contentPadding = PaddingValues(bottom = 10.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalArrangement = Arrangement.Center
            ) {
                itemsIndexed(value) { index, item ->
                    ReportReasonItem(selectedId == index, { setSelectedId(index) }, item, Modifier)
                }
            }
            Button(
                onClick = {
                    viewModel.viewModelScope.launch {
                        // The launched block sends the index captured at the last recomposition,
                        // which the enabled flag keeps non-null whenever the button can be
                        // pressed.
                        UserSyncTasks.getCurrent().reportComment(evalId, commentId, selectedId)
                    }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = selectedId != null
            ) {
                Text("确定")
            }
        }
    }

    // The provider wraps only the snackbar, so only ShowSnackbar and its content read
    // closeCommentSheet as LocalSheetClose.
    CompositionLocalProvider(LocalSheetClose provides { closeCommentSheet() }) {
        ShowSnackbar(viewModel, i0_2.x(MessageCenter.messages))
    }
}

@Composable
fun ReportContentScreen(
    evalId: Long,
    comId: Long
) {
    val context = LocalContext.current
    val viewModel: ReportViewModel = ReportScreens.primaryProvider.current as ReportViewModel
    val reasons = viewModel.reasons.collectAsState()
    val (selectedId, setSelectedId) = rememberSaveable { mutableStateOf<Int?>(null) }
    // Sent with the report as typed, or as an empty string if the user never types.
    val msg = rememberSaveable { mutableStateOf("") }
    ViewModelContent(viewModel, Modifier.testTag("ReportContentScreen"), { Text("举报") }) {
        Column {
            reasons.value?.forEachIndexed { index, item ->
                ReportReasonItem(selectedId == index, { setSelectedId(index) }, item, Modifier)
            }
            // The validity callback is a no-op, so the button's enabled state depends only on the
            // chosen reason.
            ReportMessageInput(msg.value, { msg.value = it }, { })
            Button(
                onClick = {
                    viewModel.viewModelScope.launch {
                        UserSyncTasks.getCurrent().reportContent(context, evalId, comId, selectedId, msg.value)
                    }
                },
                enabled = selectedId != null
            ) {
                Text("确定")
            }
        }
    }
    ShowSnackbar(viewModel, i0_2.x(MessageCenter.messages))
}

/**
 * Shows one reason as a selectable chip built from its des text, filling the width it is given.
 */
@Composable
fun ReportReasonItem(
    isSelected: Boolean,
    onClick: () -> Unit,
    item: ReportReason,
    modifier: Modifier
) {
    ChipWithBBCode(item.des, isSelected, onClick, modifier.fillMaxWidth(), Modifier.testTag("ReportReasonItem"))
}

/**
 * The error flag and character count change only inside the edit callback, so they start at false
 * and 0 whatever msg holds. After each edit, blank text (empty or all whitespace) sets the error
 * and hides the count, while "abc" shows 3; msgValidSet gets the inverse of the error flag.
 */
@Composable
fun ReportMessageInput(
    msg: String,
    msgSet: (String) -> Unit,
    msgValidSet: (Boolean) -> Unit,
    label: String = "附加文字说明"
) {
    val isError = rememberSaveable { mutableStateOf(false) }
    val length = rememberSaveable { mutableStateOf(0) }
    OutlinedTextField(
        msg,
        {
            msgSet(it)
            length.value = it.length
            isError.value = it.isBlank()
            msgValidSet(!isError.value)
        },
        Modifier.testTag("ReportMsgInput"),
        placeholder = { Text(label) },
        supportingText = { if (!isError.value) Text(length.value.toString()) },
        isError = isError.value
    )
}

@Composable
fun ReportUserScreen(
    evalId: Long,
    comId: Long
) {
    val viewModel: ReportViewModel = ReportScreens.primaryProvider.current as ReportViewModel
    val reasons = viewModel.userReasons.collectAsState()
    val (selectedId, setSelectedId) = rememberSaveable { mutableStateOf<Int?>(null) }
    // Set in the same tap as selectedId from the reason's status, so a non-null index always comes
    // with its type.
    val (typeId, setTypeId) = rememberSaveable { mutableStateOf<Int?>(null) }
    ViewModelContent(viewModel, Modifier.testTag("ReportUserScreen"), { Text("举报") }) {
        Column {
            reasons.value?.forEachIndexed { index, item ->
                ReportReasonItem(
                    selectedId == index,
                    {
                        setSelectedId(index)
                        setTypeId(item.status.toInt())
                    },
                    item,
                    Modifier
                )
            }
            Button(
                onClick = {
                    viewModel.viewModelScope.launch {
                        UserSyncTasks.getCurrent().reportUser(evalId, comId, selectedId, typeId)
                    }
                },
                enabled = selectedId != null
            ) {
                Text("确定")
            }
        }
    }
    ShowSnackbar(viewModel, i0_2.x(MessageCenter.messages))
}
