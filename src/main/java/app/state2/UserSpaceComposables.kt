/*
 * Builds the user space screen around a view model keyed by user id, which supplies the user,
 * cache entries and refresh state. A banned user gets a notice with a back button. Any other user
 * gets a three-page pager scaffold with header, tabs, avatar backdrop and tab lists. Cache entries
 * are decoded into per-key totals for the tab content. A saveable sheet value picks which bottom
 * sheet is open, and an effect keyed on the current page restarts the scroll collector.
 */
package app.state2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.action.LocalItemClickHandler
import app.cache.CachedResponse
import app.common.appJson
import app.common.readPreference
import app.model.UserStatus
import app.ui.LocalNavController
import app.ui.LocalOnBack
import app.ui.PreferenceKeys
import app.widget.DefaultSpacer
import app.widget.UserPagerScaffold
import kotlinx.coroutines.launch

// 头像展示相关
@Composable
fun showAvatar(avatarBitmap: ImageBitmap, modifier: Modifier = Modifier) {
    // Starts as null, so the white fallback is drawn until extraction finishes.
    val (gradientColors, setGradientColors) = remember { mutableStateOf<List<Color>?>(null) }
    // Keyed on Unit, so extraction runs once while this composable stays in composition.
    LaunchedEffect(Unit) {
        // 从头像中取出渐变色
        setGradientColors(extractAvatarColors(avatarBitmap))
    }
    // 至少两种颜色才能画渐变，否则用纯色背景
    if (gradientColors != null && !gradientColors.isEmpty() && gradientColors.size != 1) {
        // Two or more colors give a rounded vertical gradient.
        Box(
            modifier
                .fillMaxWidth()
                .height(avatarSize)
                .background(Brush.verticalGradient(gradientColors), RoundedCornerShape(8.dp))
        )
    } else {
        // A null, empty or one-color list all land here; for example, a single extracted color
        // still gives a plain white rectangle.
        Box(
            modifier
                .fillMaxWidth()
                .height(avatarSize)
                .background(Color.White, RectangleShape)
        )
    }
}

/**
 * 用户空间页面
 * 账号被封禁时只显示封禁提示
 *
 * @param userId 用户 id
 * @param modifier 修饰符
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showUserSpaceScreen(userId: Long, modifier: Modifier = Modifier) {
    val navController = LocalNavController.current
    // The key carries the user id, so each user gets a separate instance; user 42 maps to
    // "user_space_view_model_42".
    val viewModel: UserWorksViewModel = viewModel(key = "user_space_view_model_$userId") {
        UserWorksViewModel(userId)
    }
    val uiState by viewModel.uiState.collectAsState()
    val cacheEntries by viewModel.cacheEntries.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // Nothing is drawn until the user has loaded.
    val user = uiState.user ?: return

    // Both ban statuses fall through to the notice branch below.
    if (user.status != UserStatus.PERMANENTLY_BANNED && user.status != UserStatus.BANNED) {
        // There are three pages, one for each list state built below.
        val pagerState = rememberPagerState(pageCount = { 3 })
        // 每个标签页各自的列表状态
        val listStates = ArrayList<LazyListState>(3)
        // The three remember calls run in a fixed order on every recomposition. The list is
        // rebuilt each time, but the states inside it persist.
        for (i in 0 until 3) {
            listStates.add(rememberLazyListState())
        }
        val scope = rememberCoroutineScope()
        val itemClickHandler = LocalItemClickHandler.current
        // Held with rememberSaveable, so an open sheet can come back after recreation.
        val (sheet, setSheet) = rememberSaveable { mutableStateOf<UserSpaceSheet?>(null) }
        val (avatarBitmap, setAvatarBitmap) = remember { mutableStateOf<ImageBitmap?>(null) }
        // Keeps the same lambda instance until the click handler changes.
        val onItemClick = remember(itemClickHandler) { { item: Any -> itemClickHandler.open(item) } }
        // 缓存条目的 key 到其中记录的数量，解析失败时为 null
        val countsByKey = remember(cacheEntries) {
            cacheEntries.associate { entry ->
                entry.key to runCatching {
                    appJson.decodeFromString(CachedResponse.serializer(), entry.value)
                }.getOrNull()?.payload?.info?.total
            }
        }
        // Changing the page cancels the old collector and starts one on the new page's list.
        LaunchedEffect(pagerState.currentPage) {
            UserSpaceCollector(listStates, pagerState, viewModel)
        }
        Box(modifier.fillMaxSize().testTag("UserSpaceScreen")) {
            // Arguments are positional, so their order must match the scaffold's parameter order.
            UserPagerScaffold(
                viewModel,
                pagerState,
                listStates,
                { UserSpaceHeader(userId, user, setAvatarBitmap, viewModel, navController) },
                { UserSpaceTabs(pagerState) { page -> scope.launch { scrollToTab(pagerState, page) } } },
                { UserSpaceTitle(user) },
                null,
                { UserSpaceActions(setSheet) },
                { UserSpaceTopBarBackground() },
                { avatarBitmap?.let { showAvatar(it) } },
                isRefreshing,
                { viewModel.refresh() },
                { UserSpaceTabContent(listStates, onItemClick, cacheEntries, countsByKey) }
            )
        }
        // A null sheet shows no bottom sheet, and dismissing a sheet resets the value to null.
        when (sheet) {
            UserSpaceSheet.MORE -> ModalBottomSheet(onDismissRequest = { setSheet(null) }) {
                UserSpaceMoreSheet(navController, userId, setSheet, viewModel, user)
            }
            UserSpaceSheet.BLOCK_CONFIRM -> ModalBottomSheet(onDismissRequest = { setSheet(null) }) {
                BlockConfirmSheet(viewModel, userId, setSheet)
            }
            else -> {}
        }
    } else {
        Box(modifier.fillMaxSize()) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = if (user.status == UserStatus.PERMANENTLY_BANNED) "该账号被永久封禁" else "该账号已被封禁",
                    color = Color.Red,
                    fontWeight = FontWeight.Bold
                )
                DefaultSpacer()
                val onBack = LocalOnBack.current
                Button(onClick = { onBack() }) {
                    Text("返回")
                }
                // Only a value equal to true shows the button; null or any other value hides it.
                if (readPreference(PreferenceKeys.developerMode) == true) {
                    DefaultSpacer()
                    Button(onClick = { navController.navigateToUserWorks(userId) }) {
                        Text("查看作品")
                    }
                }
            }
        }
    }
}

/**
 * Sets the height of the avatar backdrop in both of its branches.
 */
val avatarSize = 300.dp
