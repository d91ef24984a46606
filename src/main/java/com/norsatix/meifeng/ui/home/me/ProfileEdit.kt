package com.norsatix.meifeng.ui.home.me

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.ProfileEditType
import com.norsatix.meifeng.ui.globalCoroutineScope
import com.norsatix.meifeng.ui.home.me.userspace.SpaceAvatar
import com.norsatix.meifeng.ui.login.RequireLogin
import java.io.File
import kotlinx.coroutines.launch

/**
 * Profile edit: the avatar (picked, cropped square, then uploaded) and one row per editable field,
 * each opening its own edit page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileEdit(navController: NavHostController, onBack: () -> Unit) = RequireLogin {
    // RequireLogin wraps the page; with no logged-in user it draws nothing.
    val user = loginUser ?: return@RequireLogin
    val context = LocalContext.current
    val profileEditViewModel = viewModel<ProfileEditViewModel>()
    val viewState by profileEditViewModel.state.collectAsState()
    // Holds the crop target between the pick result and the crop result. The crop callback reads
    // it to know which file to upload.
    var cropUri by remember { mutableStateOf<Uri?>(null) }
    val crop = rememberLauncherForActivityResult(CropPhotoContract()) { ok ->
        val uri = cropUri
        // Uploads only a finished crop; a cancelled crop leaves the avatar as it was.
        if (ok && uri != null) profileEditViewModel.updateAvatar(user.id, uri, context) { cropUri = it }
    }
    // GetContent gives null when the user backs out without picking.
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { source ->
        if (source != null) {
            // Each pick writes to a new temp file in the cache dir.
            val file = File.createTempFile("avatar", ".jpg", context.cacheDir)
            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws.
            val output = FileProvider.getUriForFile(context, "com.norsatix.meifeng.fileprovider", file)
            cropUri = output
            crop.launch(source to output)
        }
    }
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text("编辑资料") },
            navigationIcon = { BackButton(onBack) },
            windowInsets = WindowInsets(0)
        )
    }) { padding ->
        Column(Modifier.padding(padding)) {
            Row(
                Modifier.fillMaxWidth().clickable(enabled = !viewState.isSending) { pick.launch("image/*") }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("头像", Modifier.weight(1f))
                SpaceAvatar(user.id, user.avatarUrl, user.nickName)
            }
            // Routes use the enum name, so renaming an entry changes its route.
            ProfileEditType.entries.forEach { type ->
                Row(Modifier.fillMaxWidth().clickable { navController.navigate("profile_edit/${type.name}") }.padding(16.dp)) {
                    Text(type.name, Modifier.weight(1f))
                    Text(
                        when (type) {
                            ProfileEditType.Nickname -> user.nickName
                            ProfileEditType.OpenID -> user.openID ?: ""
                            ProfileEditType.Intro -> user.intro ?: ""
                        }
                    )
                }
            }
        }
    }
    // Both dismissing and confirming clear the error, which hides the dialog.
    viewState.errMsg?.let { message ->
        AlertDialog(
            onDismissRequest = profileEditViewModel::clearError,
            confirmButton = { TextButton(onClick = profileEditViewModel::clearError) { Text(stringResource(R.string.confirm)) } },
            text = { Text(message) }
        )
    }
}

/**
 * Edits one profile field; saving sends it only when it changed, then goes back with a tip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileEditItem(type: ProfileEditType, onBack: () -> Unit) = RequireLogin {
    val user = loginUser ?: return@RequireLogin
    val itemViewModel = viewModel<ProfileEditItemViewModel>()
    val viewState by itemViewModel.state.collectAsState()
    // Saveable, so edits survive recreation; the user's value seeds it only on first composition.
    val text = rememberSaveable {
        when (type) {
            ProfileEditType.Nickname -> mutableStateOf(user.nickName)
            ProfileEditType.OpenID -> mutableStateOf(user.openID ?: "")
            ProfileEditType.Intro -> IntroState(user)()
        }
    }
    val globalScope = globalCoroutineScope.current
    val successTip = "修改成功"
    // Runs when isEnd changes and acts only once it is true.
    LaunchedEffect(viewState.isEnd) {
        if (viewState.isEnd) {
            // Launched in the global scope because onBack leaves this screen at once. That would
            // cancel a coroutine tied to this effect.
            globalScope.launch { ShowSuccessTip(successTip) }
            onBack()
        }
    }
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = { Text(type.name) },
            navigationIcon = { BackButton(onBack) },
            actions = {
                TextButton(
                    onClick = when (type) {
                        // An unchanged nickname sends nothing and stays on the page.
                        ProfileEditType.Nickname -> { { if (text.value != user.nickName) itemViewModel.updateNickname(user.id, text.value) } }
                        ProfileEditType.OpenID -> UpdateOpenIdAction(text.value, user, itemViewModel)
                        ProfileEditType.Intro -> UpdateIntroAction(text.value, user, itemViewModel)
                    },
                    enabled = !viewState.isSending
                ) { SaveButtonLabel(stringResource(R.string.submit)) }
            },
            windowInsets = WindowInsets(0)
        )
    }) { padding ->
        OutlinedTextField(text.value, { text.value = it }, Modifier.padding(padding).padding(16.dp).fillMaxWidth())
    }
    viewState.errMsg?.let { message ->
        AlertDialog(
            onDismissRequest = ClearErrorAction(itemViewModel),
            confirmButton = { TextButton(onClick = ConfirmClearErrorAction(itemViewModel)) { Text(stringResource(R.string.confirm)) } },
            text = { Text(message) }
        )
    }
}
