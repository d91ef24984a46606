package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.ui.globalCoroutineScope
import com.norsatix.meifeng.ui.snackbarHostState
import com.norsatix.meifeng.utils.viewModelProviderFactoryOf
import kotlinx.coroutines.launch

/**
 * The feedback form: text, up to nine images from the picker and an optional phone number.
 * After a successful send it goes back and says so in the app's snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(navController: NavHostController) {
    val context = LocalContext.current
    val viewModel: FeedbackViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    // One value for both the picker limit and the add button's label.
    val imageMaxNum = 9
    val (feedbackText, onFeedbackTextChange) = rememberSaveable(init = FeedbackTextState)
    val (phoneNum, onPhoneNumChange) = rememberSaveable(init = FeedbackPhoneNumState)
    // Images and their URIs are separate lists, both saved with listSaver so a picked set survives
    // recreation; the picker and the grid get both.
    val images = rememberSaveable(saver = listSaver(SaveImages, ToImageState), init = NewImageState)
    val imageUris = rememberSaveable(saver = listSaver(SaveImageUris, ToImageUriState), init = NewImageUriState)

    val successTip = stringResource(R.string.feedback_success)
    // The tip goes out in the app's scope: going back leaves this screen, which would cancel it.
    val globalScope = globalCoroutineScope.current
    // Runs only when isEnd changes; goes back first, then shows the tip from the app scope.
    LaunchedEffect(state.isEnd) {
        if (state.isEnd) {
            navController.navigateUp()
            globalScope.launch { showFeedbackSnackbar(snackbarHostState, successTip) }
        }
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.feedback)) },
            navigationIcon = { FeedbackNavIcon(navController)() },
            actions = { with(FeedbackLoginButton(navController)) { invoke() } })
    }) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp).fillMaxSize()) {
            TextField(value = feedbackText,
                onValueChange = onFeedbackTextChange,
                modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
                placeholder = { Text(stringResource(R.string.feedback_content)) })
            TextButton(onClick = FeedbackOpenGallery(context, imageMaxNum, images, imageUris)) {
                with(FeedbackAddImageContent(imageMaxNum)) { invoke() }
            }
            LazyVerticalGrid(GridCells.Adaptive(90.dp),
                modifier = Modifier.heightIn(max = 300.dp),
                content = FeedbackImageGrid(imageUris, images))
            TextField(value = phoneNum,
                onValueChange = onPhoneNumChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.feedback_phone)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true)
            state.errMsg?.let { Text(it, color = Color.Red) }
            // Only the text is required; images and phone number may be left empty.
            Button(onClick = SendFeedbackAction(viewModel, feedbackText, imageUris, phoneNum, context),
                modifier = Modifier.fillMaxWidth(),
                enabled = feedbackText.isNotEmpty() && !state.isSending) {
                Text(stringResource(R.string.submit))
            }
        }
    }
}

/**
 * The feedback a user sent, newest data from the server; userId is the route's argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackHistoryScreen(navController: NavHostController) {
    // Read once: currentBackStackEntry changes when another page is pushed. A missing or
    // non-numeric userId throws here.
    val userId = remember { navController.currentBackStackEntry?.arguments?.getString("userId")!!.toLong() }
    // The factory hands userId to the view model's constructor.
    val viewModel: FeedbackHistoryViewModel =
        viewModel(factory = viewModelProviderFactoryOf { FeedbackHistoryViewModel(userId) })
    val state by viewModel.state.collectAsState()
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.feedback_history)) },
            navigationIcon = { FeedbackHistoryBack { navController.navigateUp() }() })
    }) { padding ->
        state.feedbacks?.let { LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp), content = FeedbackHistoryListContent(it, viewModel)) }
        state.errMsg?.let {
            // Dismissing and confirming both clear the error; neither reloads.
            AlertDialog(onDismissRequest = FeedbackHistoryClearError(viewModel),
                confirmButton = { TextButton(onClick = FeedbackHistoryConfirmError(viewModel)) { Text(stringResource(R.string.confirm)) } },
                text = { Text(it) })
        }
    }
}

/**
 * Every user's feedback, for the manager.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackAllScreen(navController: NavHostController) {
    val viewModel: FeedbackAllViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.feedback_all)) },
            navigationIcon = { FeedbackNavIcon(navController)() })
    }) { padding ->
        state.feedbacks?.let { LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp), content = FeedbackAllContent(it, viewModel)) }
        state.errMsg?.let {
            // Dismissing and confirming both clear the error; neither reloads.
            AlertDialog(onDismissRequest = FeedbackAllClearError(viewModel),
                confirmButton = { TextButton(onClick = FeedbackAllConfirmError(viewModel)) { Text(stringResource(R.string.confirm)) } },
                text = { Text(it) })
        }
    }
}

/**
 * A feedback's images as 90dp thumbnails; a tap opens them full screen in a pager. Feedback.images
 * lists the images' file tags, separated by commas, in upload order. action is the caller's error
 * display; nothing here reports to it.
 */
@Composable
fun FeedbackImage(feedback: Feedback, action: (String) -> Unit) {
    // Null images draws nothing. "a,b" gives (0,a) and (1,b); the index keeps the pairs distinct
    // when a tag repeats.
    val imgPairs = feedback.images?.split(",")?.mapIndexed { index, tag -> index to tag } ?: return
    val isFullScreen = remember(calculation = FullScreenStateFactory)
    // The pager's page count is read from imgPairs, one page per thumbnail.
    val pagerState = remember { mutableStateOf(PagerState { imgPairs.size }) }
    LazyVerticalGrid(GridCells.Adaptive(90.dp), modifier = Modifier.heightIn(max = 300.dp)) {
        items(imgPairs.size, key = FeedbackImagePairKey(imgPairs),
            itemContent = FeedbackImageGridItem(imgPairs, feedback, Modifier, isFullScreen, pagerState))
    }
    // The full-screen pager shows only while isFullScreen is set; dismissing the dialog clears it.
    if (isFullScreen.value) {
        Dialog(onDismissRequest = { isFullScreen.value = false }) {
            HorizontalPager(pagerState.value) { page -> FeedbackImageContent(feedback, imgPairs, Modifier, page) }
        }
    }
}
