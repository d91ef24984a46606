/*
 * Shared Compose building blocks for profile and listing screens: author cards and rows, an avatar
 * editor, a birthday picker, empty and error states, chips, loading indicators and a
 * collapsing-header pager scaffold. Most pieces take their data and callbacks as parameters and
 * keep only local UI state through remember or rememberSaveable, such as picker visibility, an
 * expanded flag or measured heights in pixels. The MainViewModel extensions read its messages and
 * loading streams with collectAsState, so they recompose whenever those emit. PagerScreen links
 * the measured header height, top-bar collapse and pull-to-refresh, and forwards scrolling to the
 * list of whichever page is current.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cache.relation.Author
import app.cache.relation.AuthorSimple
import app.config.MainViewModel
import app.entity.avatarUrl
import app.entity.toSimple
import app.nav.NavHelper
import app.state.LoadingState
import app.strings.StringResources
import app.strings.StringResources2
import app.ui2.LocalCoroutineScope
import app.ui2.LocalNavController
import app.ui2.LocalOnBack
import app.ui2.showToast
import app.util2.Constants
import app.util3.TimeFormatter
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import user.ui.UserAvatarRow

/**
 * Justified text whose onTextLayout defaults to a no-op, so callers pass it only when they need
 * the layout result.
 */
@Composable fun DisplayText(text: AnnotatedString, modifier: Modifier = Modifier, onTextLayout: (TextLayoutResult) -> Unit = {}) {
    Text(text, modifier, textAlign = TextAlign.Justify, onTextLayout = onTextLayout)
}

/**
 * One row of avatar, name with fan count beneath, and follow toggle. The middle column has weight
 * 1f, so it takes all leftover width and pushes FollowToggle to the trailing edge. follow, colors
 * and followContent go to FollowToggle together with the user id; followContent defaults to
 * FollowStateText for the current following flag.
 */
@Composable fun AuthorCard(
    author: Author,
    follow: suspend (Long, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    followContent: @Composable RowScope.(Boolean) -> Unit = { following -> FollowStateText(following) },
) {
    val user = author.user
    val userId = user.id
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).testTag("Author"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UserAvatarRow(user.toSimple(), userId, user.nickname, user.avatarUrl())
        Column(Modifier.weight(1f)) {
            UserName(user, showBadge = true)
            Row {
                // The raw fansCount is concatenated with a fixed suffix with no number formatting,
                // so large counts show as plain digits.
                Text(
                    text = "${user.fansCount}粉丝",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        FollowToggle(userId = userId, follow = follow, colors = colors, content = followContent)
    }
}

/**
 * Lays authors out side by side, capped at four by take(4). A shorter list shows fewer columns,
 * and an empty list leaves an empty row. The composition-local scope and the follow lambda are
 * handed to each AuthorAvatar.
 */
@Composable fun AuthorList(authors: List<Author>, follow: suspend (Long, Boolean) -> Unit, modifier: Modifier = Modifier) {
    val navController = LocalNavController.current
    val scope = LocalCoroutineScope.current
    Row(modifier = modifier.fillMaxWidth()) {
        authors.take(4).forEach { author ->
            val badge = author.badge
            val user = author.user
            val userId = user.id
            // The click handler covers the whole column without a ripple, so tapping either the
            // avatar area or the name navigates to that user.
            Column(Modifier.noRippleClickable { NavHelper.toUser(navController, userId) }) {
                BadgedBox(badge = { AuthorBadge(badge) }) {
                    AuthorAvatar(user, userId, navController, follow, scope)
                }
                UserName(user, showBadge = true)
            }
        }
    }
}

/**
 * A 160.dp bordered circle. With a null url it shows only an add button that starts pickAvatar.
 * Otherwise it shows the image and an edit button that calls editAvatar with the current url. Both
 * paths pass avatarPathSet and errSet through, so the new path or an error message comes back to
 * the caller. The context comes from LocalContext for those calls.
 */
@Composable fun AvatarImage(url: String?, avatarPathSet: (String) -> Unit, errSet: (String) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Box(modifier.size(160.dp).clip(CircleShape).border(1.dp, Color.Black, CircleShape)) {
        if (url == null) {
            Button(
                onClick = { pickAvatar(context, avatarPathSet, errSet) },
                modifier = Modifier.align(Alignment.Center),
            ) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        } else {
            // The image is 100.dp inside the 160.dp box, which leaves a (160 - 100) / 2 = 30.dp
            // ring around it, with the edit button in the bottom-end corner.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(100.dp).clip(CircleShape).align(Alignment.Center),
                contentScale = ContentScale.Crop,
            )
            IconButton(
                onClick = { editAvatar(context, url, avatarPathSet, errSet) },
                modifier = Modifier.align(Alignment.BottomEnd),
            ) {
                Icon(Icons.Filled.Edit, contentDescription = null)
            }
        }
    }
}

/**
 * height goes to vertical padding on both sides of a horizontal divider, so the default 20.dp
 * gives 40.dp of space plus the divider's own thickness.
 */
@Composable fun VerticalGap(height: Dp = 20.dp, color: Color = Color.LightGray) {
    HorizontalDivider(Modifier.padding(vertical = height), color = color)
}

/**
 * Shows the birthday in LocalDate's ISO form, or a label when it is null. Tapping sets showPicker,
 * which rememberSaveable keeps across configuration changes. modifier has no default, so every
 * caller must pass one.
 */
@Composable fun BirthdayPicker(birthday: LocalDate?, onBirthdayChange: (LocalDate) -> Unit, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    var showPicker by rememberSaveable { mutableStateOf(false) }
    val label = stringResource(StringResources.birthdayLabel)
    val futureDateError = stringResource(StringResources.birthdayError)
    Column(modifier) {
        TextButton(onClick = { showPicker = true }) {
            Text(birthday?.toString() ?: label)
        }
        if (showPicker) {
            // today is taken in TimeFormatter's time zone and serves both as the base for the
            // fallback year and as the upper bound for a valid pick.
            val today = Clock.System.now().toLocalDateTime(TimeFormatter.timeZone()).date
            // without a birthday the picker opens forty years back, mid-June
            val fallback = today.minus(40, DateTimeUnit.YEAR)
            // With a birthday set, year, month and day all come from it. Without one, the start is
            // today's year minus 40, month 6, day 15; June 15 exists in every year, so the
            // fallback is always a valid date.
            val year = (birthday ?: fallback).year
            val month = birthday?.monthNumber ?: 6
            val day = birthday?.dayOfMonth ?: 15
            // The callback clears showPicker first, so the picker closes on both confirm and
            // cancel. A confirmed date later than today only launches a toast. The comparison is
            // strict, so today itself is accepted. LocalDate's constructor throws on an impossible
            // combination of year, month and day.
            com.bumptech.glide.a(year, month, day, null) { pickedYear: Int, pickedMonth: Int, pickedDay: Int, confirmed: Boolean ->
                showPicker = false
                if (confirmed) {
                    val picked = LocalDate(pickedYear, pickedMonth, pickedDay)
                    if (picked > today) {
                        scope.launch { showToast(futureDateError) }
                    } else {
                        onBirthdayChange(picked)
                    }
                }
            }
        }
    }
}

/**
 * Right-aligned "current/max" that turns red once current reaches max - 15. For example, with max
 * 100, values up to 84 are gray and 85 onward are red.
 */
@Composable fun PageCounter(current: Int, max: Int) {
    Text(
        text = "$current/$max",
        modifier = Modifier.fillMaxWidth(),
        color = if (current < max - 15) Color.Gray else Color.Red,
        textAlign = TextAlign.End,
    )
}

/**
 * Stacks a background, the transparent page content, an overlaid TopAppBar and an optional refresh
 * indicator in one Box. The content's nested scroll feeds the exit-until-collapsed behavior, so
 * scrolling first collapses the header up to its measured height. title receives the collapsed
 * fraction, and the bar fades from transparent to opaque black as it collapses.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable fun PagerScreen(
    viewModel: MainViewModel,
    pagerState: PagerState,
    list: List<ScrollableState>,
    header: @Composable () -> Unit,
    pageContent: @Composable () -> Unit,
    title: @Composable (Float) -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: @Composable () -> Unit,
    background: @Composable BoxScope.() -> Unit,
    isRefreshing: Boolean,
    onRefresh: (() -> Unit)?,
    bottomBar: @Composable (PagerState) -> Unit,
) {
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = rememberTopAppBarState(),
        flingAnimationSpec = rememberSplineBasedDecay(),
    )
    // Both heights are in pixels. headerHeight is handed to PagerBody, and topBarHeight is filled
    // by onSizeChanged on the TopAppBar below.
    val headerHeight = remember { mutableFloatStateOf(0f) }
    val topBarHeight = remember { mutableFloatStateOf(0f) }
    // the bar may collapse by exactly the measured header height
    SideEffect { scrollBehavior.state.heightOffsetLimit = -headerHeight.floatValue }
    val density = LocalDensity.current
    // heightOffset runs from 0 down to -headerHeight, so header plus offset is what remains
    // visible. For example, a 600px header at offset -250 leaves 350px, clamped at zero and
    // converted to dp.
    val visibleHeader = with(density) {
        (scrollBehavior.state.heightOffset + headerHeight.floatValue).coerceAtLeast(0f).toDp()
    }
    val topBarHeightDp = with(density) { topBarHeight.floatValue.toDp() }
    // Content starts below whichever is taller. Once the header has fully collapsed, the top bar's
    // height still keeps content from starting under it.
    val contentTop = maxOf(visibleHeader, topBarHeightDp)
    // forwards scroll deltas to the list of the current page
    val scrollableState = remember(pagerState, list) {
        // A current page with no entry in list yields null, and the delta is reported as 0f
        // consumed. The state is keyed on pagerState and list, so a new list rebuilds the
        // forwarding.
        ScrollableState { delta -> list.getOrNull(pagerState.currentPage)?.dispatchRawDelta(delta) ?: 0f }
    }
    // Clamped to 0..1 because it is used directly as the bar's alpha and passed to title.
    val collapsedFraction = scrollBehavior.state.collapsedFraction.coerceIn(0f, 1f)
    // The state is created even without onRefresh; its callback then does nothing, and neither the
    // modifier nor the indicator is attached.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { onRefresh?.invoke() })
    Box(Modifier.fillMaxSize()) {
        background()
        val contentModifier = if (onRefresh != null) {
            // Pulling is enabled only while heightOffset is exactly 0f, that is, while the header
            // is fully expanded.
            Modifier.pullRefresh(pullRefreshState, scrollBehavior.state.heightOffset == 0f)
        } else {
            Modifier
        }
        ScreenContent(
            viewModel = viewModel,
            modifier = contentModifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            containerColor = Color.Transparent,
            bottomBar = { bottomBar(pagerState) },
            content = {
                PagerBody(contentTop, scrollableState, pageContent, scrollBehavior, headerHeight, header, pullRefreshState)
            },
        )
        // Drawn after ScreenContent, so it sits on top of the content. The modifier parameter
        // applies to this bar, not to the whole screen.
        TopAppBar(
            title = { title(collapsedFraction) },
            modifier = modifier.onSizeChanged { topBarHeight.floatValue = it.height.toFloat() },
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black.copy(alpha = collapsedFraction)),
        )
        if (onRefresh != null) {
            // statusBarsPadding keeps the indicator clear of the status bar while it is aligned to
            // the top center.
            PullRefreshIndicator(
                isRefreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter).statusBarsPadding(),
            )
        }
    }
}

/**
 * Delegates to EmptyStateWithIcon with its default title, inbox icon and no extra content.
 */
@Composable fun EmptyInboxState(modifier: Modifier = Modifier) {
    EmptyStateWithIcon(modifier)
}

/**
 * A blank full-size box; the centered text appears only when Constants.isDebug is set.
 */
@Composable fun EmptyPage() {
    Box(Modifier.fillMaxSize()) {
        if (Constants.isDebug) {
            Text("Empty Page", Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Centers a 48.dp icon, an 8.dp gap and the title. The default title is read from the string
 * resource at the call site. Any content is appended below the title inside the same centered
 * column.
 */
@Composable fun EmptyStateWithIcon(
    modifier: Modifier = Modifier,
    title: String = stringResource(StringResources2.emptyTitle),
    icon: ImageVector = Icons.Outlined.Inbox,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            content()
        }
    }
}

/**
 * The effect is keyed on Unit, so showMessage runs once when this enters composition. A later
 * change to message does not run it again.
 */
@Composable fun MainViewModel.ShowMessageEffect(message: String?) {
    val scope = LocalCoroutineScope.current
    val onBack = LocalOnBack.current
    LaunchedEffect(Unit) { showMessage(message, scope, onBack) }
}

/**
 * Joins every pending message with newlines into red small text and renders nothing when the list
 * is empty. It does not clear the messages.
 */
@Composable fun MainViewModel.ErrorText() {
    val errors by messages.collectAsState()
    if (errors.isNotEmpty()) {
        Text(
            text = errors.joinToString("\n"),
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start),
            color = Color.Red,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Renders nothing for a null message. Confirm, cancel and dismissing outside the dialog all call
 * onDismiss.
 */
@Composable fun ErrorBanner(message: String?, onDismiss: () -> Unit) {
    if (message != null) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(StringResources.confirm)) } },
            modifier = Modifier.testTag("ErrorMsg"),
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(StringResources.cancel)) } },
            title = { Text(stringResource(StringResources.error)) },
            text = { Text(message) },
        )
    }
}

/**
 * Shows all messages in one dialog whose dismissal calls clearEvents. The dialog stays for as long
 * as messages is non-empty.
 */
@Composable fun MainViewModel.ErrorMessageView() {
    val errors by messages.collectAsState()
    if (errors.isNotEmpty()) {
        ErrorBanner(errors.joinToString("\n")) { clearEvents() }
    }
}

/**
 * A collapsible section. Clicking the header row flips expanded, which rememberSaveable keeps
 * across configuration changes. The trailing icon rotates 180 degrees while expanded, and content
 * animates in or out.
 */
@Composable fun FollowButton(title: @Composable RowScope.() -> Unit, content: @Composable () -> Unit) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { expanded = !expanded },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            title()
            Spacer(Modifier.weight(1f))
            Icon(
                com.bumptech.glide.v(),
                contentDescription = null,
                modifier = Modifier.rotate(if (expanded) 180f else 0f),
            )
            HorizontalSpace(12)
        }
        // the plain overload, not the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(visible = expanded) { content() }
    }
}

/**
 * The default modifier pads 10.dp on each side. Passing any modifier replaces that padding rather
 * than adding to it. The color is the default divider color at half alpha.
 */
@Composable fun Divider(modifier: Modifier = Modifier.padding(start = 10.dp, end = 10.dp)) {
    HorizontalDivider(modifier = modifier, color = DividerDefaults.color.copy(alpha = 0.5f))
}

/**
 * Weights split the row 30/70 between key and value. Only the value sits in a SelectionContainer,
 * so it alone can be selected and copied.
 */
@Composable fun LabelValueRow(key: String, value: String) {
    Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp).fillMaxWidth()) {
        Text(key, Modifier.weight(0.3f), color = Color.Gray)
        SelectionContainer(Modifier.weight(0.7f)) { Text(value) }
    }
}

/**
 * An assist chip with a circular shape, no border, and container and label colors at reduced
 * alpha. onClick defaults to a no-op, and elevation may be null.
 */
@Composable fun ActionButton(
    text: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable () -> Unit,
    elevation: ChipElevation? = AssistChipDefaults.assistChipElevation(),
) {
    AssistChip(
        onClick = onClick,
        label = { Text(text) },
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        shape = CircleShape,
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
            labelColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
        ),
        elevation = elevation,
        border = null,
    )
}

/**
 * Same shape, colors and borderless look as ActionButton, but built on SuggestionChip with no
 * leading icon.
 */
@Composable fun SmallActionButton(
    text: String,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ChipElevation? = SuggestionChipDefaults.suggestionChipElevation(),
) {
    SuggestionChip(
        onClick = onClick,
        label = { Text(text) },
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
            labelColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
        ),
        elevation = elevation,
        border = null,
    )
}

/**
 * Shows LoadingIndicator for as long as the collected loading value is true.
 */
@Composable fun LoadingOverlay(state: LoadingState) {
    if (state.loading.collectAsState().value) {
        LoadingIndicator()
    }
}

/**
 * Shows LoadingDialog with the view model's loadingText while its loading value is true.
 */
@Composable fun MainViewModel.ProgressIndicator() {
    if (loading.collectAsState().value) {
        LoadingDialog(loadingText)
    }
}

/**
 * A compact author line: an 18.dp avatar and a single-line name in labelSmall that ends with an
 * ellipsis, tinted with color.
 */
@Composable fun AuthorHeader(author: AuthorSimple, modifier: Modifier = Modifier, color: Color = Color.Gray) {
    val user = author.user
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        UserAvatarRow(user, user.id, user.nickname, user.avatarUrl(), Modifier.size(18.dp))
        UserNameLabel(
            user,
            Modifier.padding(start = 4.dp),
            showBadge = true,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** Recursively find the hosting Activity from any Context */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
