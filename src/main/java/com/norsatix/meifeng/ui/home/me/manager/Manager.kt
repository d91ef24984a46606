/*
 * Shows a permission-granting screen for one manager, backed by a ManagerViewModel that is created
 * per managerId and whose state flow drives the UI. The manager's own rights decide which
 * checkboxes appear. The typed target id and the checked flags are packed into a Permission and
 * passed to setPermission. Any errMsg in the state is shown in a dialog until clearError is
 * called.
 */
package com.norsatix.meifeng.ui.home.me.manager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material3.AlertDialog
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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Permission
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.home.me.BackButton
import com.norsatix.meifeng.utils.viewModelProviderFactoryOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Manager(managerId: Long, onBack: () -> Unit) {
    // The factory is remembered against managerId, so it is rebuilt only when the id changes. The
    // key gives each id its own view model in the store; for example, id 5 uses
    // "manager_view_model_5", so switching managers never reuses another manager's instance.
    val viewModelFactory = remember(managerId) { viewModelProviderFactoryOf { ManagerViewModel(managerId) } }
    val viewModel = viewModel<ManagerViewModel>(key = "manager_view_model_$managerId", factory = viewModelFactory)
    val uiState by viewModel.state.collectAsState()
    // Until the state holds a manager, nothing is emitted at all. Because this return comes before
    // the dialog code, an errMsg set while the manager is null is not shown.
    val manager = uiState.manager ?: return
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text(stringResource(R.string.managerPage_title)) },
            navigationIcon = { BackButton(onBack) },
            windowInsets = WindowInsets(left = 0)
        )
    }) {
        // Applying the scaffold's content padding keeps the column below the top app bar.
        Column(modifier = Modifier.padding(it)) {
            // These values are saveable, so the typed id and the checkbox states survive
            // configuration changes. The number keyboard is only a hint, so the text can still
            // hold non-digits; that case is handled when the id is parsed.
            var id by rememberSaveable { mutableStateOf("") }
            Row(verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    value = id,
                    onValueChange = { id = it },
                    modifier = Modifier.weight(2f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1
                )
                Button(
                    onClick = { },
                    modifier = Modifier.weight(1f)
                ) {
                    Text("获取权限")
                }
            }
            // The flags start false and are independent of the manager's own values. They only say
            // what to grant, not what the manager already has.
            var chk by rememberSaveable { mutableStateOf(false) }
            var report by rememberSaveable { mutableStateOf(false) }
            var feedback by rememberSaveable { mutableStateOf(false) }
            // A checkbox appears only when the manager's matching value is above zero, so a
            // manager with chk 0 cannot grant that right from here. Its flag stays false unless it
            // was toggled while visible.
            if (manager.chk > 0)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = chk, onCheckedChange = { chk = it })
                    Text("审核权")
                }
            if (manager.report > 0)
                Row(verticalAlignment = Alignment.Top) {
                    Checkbox(checked = report, onCheckedChange = { report = it })
                    Text("举报查看权")
                }
            if (manager.feedback > 0)
                Row(verticalAlignment = Alignment.Top) {
                    Checkbox(checked = feedback, onCheckedChange = { feedback = it })
                    Text("反馈查看权")
                }
            // The chk and report flags are sent; Permission has no feedback right, so the feedback
            // checkbox does not reach it. Input that is empty or not a whole number parses to null
            // and the press does nothing.
            Button(onClick = {
                val target = id.toLongOrNull()
                if (target != null)
                    viewModel.setPermission(
                        Permission(
                            target,
                            if (chk) 1 else 0,
                            manager.id,
                            report = if (report) 1 else 0,
                            reportFromId = manager.id
                        )
                    )
            }) {
                Text("确定")
            }
            Spacer(Modifier.height(15.dp))
            // The nav controller is read during composition, because the click lambdas below
            // cannot read a composition local. Each route is a plain string passed to navigate.
            val navController = globalNavController.current
            TextButton(onClick = { navController.navigate("test_ui") }) {
                Text("测试UI页")
            }
            TextButton(onClick = { navController.navigate("myTest") }) {
                Text("我的测试页")
            }
        }
    }
    // onDismissRequest does nothing, so tapping outside the dialog or pressing back leaves it
    // open. The dialog disappears only once clearError leads the state's errMsg back to null.
    val errMsg = uiState.errMsg
    if (errMsg != null) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = viewModel::clearError) {
                    Text("确认")
                }
            },
            dismissButton = {
                TextButton(onClick = viewModel::clearError) {
                    Text("取消")
                }
            },
            title = { Text("提示") },
            text = { Text(errMsg) }
        )
    }
}
