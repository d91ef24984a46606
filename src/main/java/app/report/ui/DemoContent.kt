/*
 * Holds composable slot lambdas that the demo UI plugs into buttons, lazy-list items, a
 * collapsible header pager and a padded body. Each is a top-level val, so one lambda instance
 * exists per val and is handed out on every use. Most only render a label. The collapsible header
 * pieces take a Float that sizes the header and fades the title. ItemStoreDemoContent loads a list
 * once, exposes store actions as buttons, and prints the current user with its JSON encoding
 * through appJson.
 */
package app.report.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.serialization.builtins.nullable
import org.jetbrains.compose.resources.stringResource

/**
 * The report, bio report and avatar report submit labels all resolve this same string resource, so
 * editing that resource changes all three buttons.
 */
internal val BioReportSubmitButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(Res.string.demo_page_button_complete))
}

/**
 * Update labels are inline literals rather than stringResource lookups, so they read the same
 * under every locale.
 */
internal val BioReportUpdateButtonContent: @Composable RowScope.() -> Unit = {
    Text("更新简介举报状态")
}

internal val AvatarReportSubmitButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(Res.string.demo_page_button_complete))
}

internal val AvatarReportUpdateButtonContent: @Composable RowScope.() -> Unit = {
    Text("更新头像举报状态")
}

internal val PlaceholderItemsContent: @Composable LazyItemScope.() -> Unit = {
    PlaceholderItems(200)
}

internal val ReportSubmitButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(Res.string.demo_page_button_complete))
}

internal val ReportUpdateButtonContent: @Composable RowScope.() -> Unit = {
    Text("更新举报状态")
}

/**
 * The count of five lives only in this text; the lambda itself renders nothing but the label.
 */
internal val SnackbarDemoButtonContent: @Composable RowScope.() -> Unit = {
    Text("生成 5 个 Snackbar")
}

/**
 * Height is 200.dp plus progress times HeaderExtraHeight, so progress 0 gives 200.dp and 0.5 adds
 * half of HeaderExtraHeight. Nothing clamps progress, so values outside 0..1 make the box taller
 * or shorter than that span.
 */
internal val CollapsibleHeaderContent: @Composable (Float) -> Unit = { progress ->
    // 头部高度随进度增加
    Box(modifier = Modifier.fillMaxWidth().height(progress * HeaderExtraHeight + 200.dp)) {
        // Bottom-start alignment keeps the title on the box's lower edge as the height changes.
        Text(
            "Demo Header",
            modifier = Modifier.align(Alignment.BottomStart),
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
    }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text("用户名：测试君", color = Color.White)
        Text("简介：这是协同滚动容器的演示", color = Color.White.copy(alpha = 0.8f))
        // Emits eight filler rows, numbered #0 through #7.
        for (i in 0 until 8) {
            Text("假信息条目 #" + i, color = Color.White.copy(alpha = 0.7f))
        }
    }
}

/**
 * Alpha is applied through graphicsLayer, so changing it only redraws the text layer, and the
 * title keeps its layout space even at 0.
 */
internal val CollapsibleHeaderTitle: @Composable (Float) -> Unit = { alpha ->
    Text("协同滚动 Demo", modifier = Modifier.graphicsLayer(alpha = alpha), color = Color.White)
}

/**
 * Fills the whole parent box with a three-stop vertical gradient, with colors taken from top to
 * bottom in list order.
 */
internal val CollapsibleHeaderPagerBackground: @Composable BoxScope.() -> Unit = {
    Box(
        Modifier.fillMaxSize().background(
            Brush.verticalGradient(listOf(Color(0xFF1A237E), Color(0xFF311B92), Color(0xFF000000)))
        )
    )
}

/**
 * Role labels are plain literals with no resource lookup.
 */
internal val ProducerButtonContent: @Composable RowScope.() -> Unit = {
    Text("Producer")
}

internal val ConsumerButtonContent: @Composable RowScope.() -> Unit = {
    Text("Consumer")
}

internal val ManagerButtonContent: @Composable RowScope.() -> Unit = {
    Text("Manager")
}

internal val AllButtonContent: @Composable RowScope.() -> Unit = {
    Text("All")
}

/**
 * Section titles share 8.dp top padding and the titleMedium style, matching NestedScrollTitleItem.
 */
internal val AnchorHighlightTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "锚点高亮动画对比",
        modifier = Modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.titleMedium
    )
}

internal val AnchorHighlightDemoItem: @Composable LazyItemScope.() -> Unit = {
    AnchorHighlightDemo()
}

internal val NestedScrollTitleItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "协同滚动容器",
        modifier = Modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.titleMedium
    )
}

internal val CollapsibleHeaderPagerDemoButtonContent: @Composable RowScope.() -> Unit = {
    Text("CollapsibleHeaderPager Demo")
}

/**
 * All five icons share one content description and IconTestTint, and only the vector differs, so
 * each is announced with the same text.
 */
internal val DemoIconTestSection: @Composable LazyItemScope.() -> Unit = {
    Text("图标测试：")
    Icon(FeaturedSeasonalAndGiftsOutlined, contentDescription = stringResource(Res.string.demo_page_icon_description), tint = IconTestTint)
    Icon(FeaturedSeasonalAndGiftsOutlinedFilled, contentDescription = stringResource(Res.string.demo_page_icon_description), tint = IconTestTint)
    Icon(FeaturedSeasonalAndGiftsRounded, contentDescription = stringResource(Res.string.demo_page_icon_description), tint = IconTestTint)
    Icon(FeaturedSeasonalAndGiftsRoundedFilled, contentDescription = stringResource(Res.string.demo_page_icon_description), tint = IconTestTint)
    Icon(FeaturedSeasonalAndGiftsSharp, contentDescription = stringResource(Res.string.demo_page_icon_description), tint = IconTestTint)
}

/**
 * Unlike the section above, each variant gets its own literal description, and this set adds a
 * sharp filled variant, for six icons.
 */
internal val DemoFavoriteIconTestSection: @Composable LazyItemScope.() -> Unit = {
    Text("图标测试（Favorite）：")
    Icon(FavoriteOutlined, contentDescription = "favorite outlined", tint = IconTestTint)
    Icon(FavoriteOutlinedFilled, contentDescription = "favorite outlinedFilled", tint = IconTestTint)
    Icon(FavoriteRounded, contentDescription = "favorite rounded", tint = IconTestTint)
    Icon(FavoriteRoundedFilled, contentDescription = "favorite roundedFilled", tint = IconTestTint)
    Icon(FavoriteSharp, contentDescription = "favorite sharp", tint = IconTestTint)
    Icon(FavoriteSharpFilled, contentDescription = "favorite sharpFilled", tint = IconTestTint)
}

internal val NestedScrollDemoItem: @Composable LazyItemScope.() -> Unit = {
    NestedScrollDemo()
}

internal val ItemStoreDemoContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
    val itemsState = remember { mutableStateOf<List<Any>?>(null) }
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once per entry into composition. The list is loaded
        // only then, and the buttons below do not write itemsState.
        itemsState.value = loadDemoItems()
    }
    Column(modifier = Modifier.padding(innerPadding)) {
        Button(onClick = { insertItem1() }) { Text("insert item1") }
        Button(onClick = { updateItem1() }) { Text("update item1") }
        Button(onClick = { upsertItem() }) { Text(" My upsert ") }
        Button(onClick = { clearAllItems() }) { Text("Clear all") }
        val list = itemsState.value
        // Until loading finishes, the list is skipped while the buttons and user text still show.
        if (list != null) {
            LazyColumn {
                // Each entry is shown through toString, with no keys, so rows are identified by
                // position.
                items(list) { Text(it.toString()) }
            }
        }
        // currentLoginUser is read here and again on the encoding line. The displayed text uses
        // this value's toString, so a null user prints as null.
        val loginUser = currentLoginUser()
        val json = appJson
        // The nullable serializer lets a null login user encode as the JSON literal null instead
        // of requiring a User.
        val encodedUser = json.encodeToString(User.serializer().nullable, currentLoginUser())
        val newUser = User(username = "demo_user")
        // A fresh User built with only username is encoded with the non-null serializer.
        val encodedNewUser = json.encodeToString(User.serializer(), newUser)
        Text("LoginUser: " + loginUser + " \n encode User: " + encodedUser + " \nnew user: " + encodedNewUser)
    }
}

internal val TextButtonLabelContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(Res.string.demo_text_button_label))
}

internal val ButtonLabelContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(Res.string.demo_button_label))
}

/**
 * Literal label with no resource lookup, like the update button labels.
 */
internal val BalanceDetailsHeaderContent: @Composable RowScope.() -> Unit = {
    Text("余额明细")
}
