/*
 * Provides Compose building blocks and Android helpers for account, profile and media screens.
 * Text inputs for phone, code, nickname, intro, openId and passwords keep their error text and
 * visibility flags in local saveable state. The value itself stays with the caller, who learns
 * validity through a Boolean callback on each edit. Several inputs hold errors back until the
 * field has been focused once and then left. Follow, unfollow and unblock buttons read
 * AccountStore.followStatusMap and friendIds during composition and pass the signed-in user id to
 * the caller's callbacks. Picker helpers configure the media selector and uCrop on the activity
 * behind a context, and the image previewer pages ZoomableImagePage instances.
 */
package app.ui3

import account.AccountStore
import account.VerifyCodeViewModel
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.protobuf.i0_2
import androidx.navigation.NavController
import audit.AuditStatus
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity
import config.AppConfig
import cover.CoverPickCallback
import crop.CropPickCallback
import follow.FollowStatus
import ids.RandomId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import locals.AppLocals
import media.OutputDirEngine
import media.VideoResultCallback
import model.User
import model.UserBrief
import picker.SelectorCallbacks
import resources.Res
import runtime.ImagePickCallback
import time.TimeUtils
import widgets.CloseIconButton
import widgets.ToastHost
import java.io.File
import java.io.IOException

/**
 * Checks the password length against AppConfig.passwordMinLength and the given maxLength, both
 * inclusive, and writes the outcome into errorState, so callers get both a Boolean and the
 * on-screen message from one call. Example with a minimum of 6 and maxLength 20: "abc" has length
 * 3, fails, and errorState receives the range message; "abcdef" passes and errorState is cleared.
 * The state is overwritten on every call, so a stale message never survives a valid entry.
 */
fun validatePasswordLength(maxLength: Int, errorState: MutableState<String>, password: String): Boolean {
    val length = password.length
    val isValid = AppConfig.passwordMinLength <= length && length <= maxLength
    // The empty string is the "no error" marker that the input composables test with isEmpty and
    // isNotEmpty, so success must store exactly "" here.
    errorState.value =
        if (isValid) ""
        else "密码长度需在" +
                AppConfig.passwordMinLength +
                "到" +
                maxLength +
                "之间"
    return isValid
}

/**
 * Phone number field whose value lives in the caller; this composable keeps only the error text
 * and whether to show it. Validation runs on every keystroke and is reported through validSet, but
 * the error is revealed only after the field has been focused once and then left, so nothing turns
 * red before the user has typed. firstFocus uses plain remember, so after a configuration change
 * it starts true again while showError and errorText are restored.
 */
@Composable
fun PhoneNumInput(
    phoneAreaCode: String,
    phoneAreaSet: (String) -> Unit,
    phoneNum: String,
    phoneNumSet: (String) -> Unit,
    validSet: (Boolean) -> Unit,
    placeholder: String? = null,
    modifier: Modifier = Modifier
) {
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorText = rememberSaveable { mutableStateOf("") }
    val firstFocus = remember { mutableStateOf(true) }
    // Both messages are resolved here during composition so the onValueChange lambda can use plain
    // strings instead of calling a composable lookup.
    val formatError = i0_2.x(Res.string.phone_format_error)
    val emptyError = i0_2.x(Res.string.phone_empty_error)
    OutlinedTextField(
        value = phoneNum,
        onValueChange = { input ->
            phoneNumSet(input)
            errorText.value = when {
                // Order matters: emptiness is checked before the digit test because all() on an
                // empty string returns true and would otherwise let "" through as valid.
                input.isEmpty() -> emptyError
                // Any character outside isDigit, such as a space, plus sign or dash typed from the
                // phone keypad, yields the format error; "138 0000" fails while "1380000" passes.
                // isDigit also accepts non-ASCII Unicode digits.
                !input.all { it.isDigit() } -> formatError
                else -> ""
            }
            validSet(errorText.value.isEmpty())
        },
        modifier = Modifier
            .testTag("PhoneNumInput")
            .onFocusChanged { state ->
                if (state.isFocused) firstFocus.value = false
                else if (!firstFocus.value) showError.value = errorText.value.isNotEmpty()
            }
            .width(OutlinedTextFieldDefaults.MinWidth),
        placeholder = { if (placeholder != null) Text(placeholder) },
        leadingIcon = { Text(phoneAreaCode) },
        trailingIcon = {
            if (phoneNum.isNotEmpty()) {
                // Clearing goes through phoneNumSet and then sets the empty-number error and
                // invalid state directly, because a value changed from code does not pass through
                // onValueChange.
                IconButton(onClick = {
                    phoneNumSet("")
                    errorText.value = emptyError
                    validSet(false)
                }) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        supportingText = { if (showError.value && errorText.value.isNotEmpty()) Text(errorText.value) },
        isError = showError.value && errorText.value.isNotEmpty(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        singleLine = true
    )
}

/**
 * Shows one page of the previewer. It holds the scale, pan offsets and measured sizes in
 * remembered state, bundles them into a ZoomState and hands gesture handling to ZoomableContent.
 * Pinch and pan feed the transformable state below, single taps go to onTap, and double taps
 * toggle the scale around the tapped point. The overlay is drawn above the image inside the same
 * Box and receives the page index.
 */
@Composable
fun ZoomableImagePage(
    page: Int,
    currentPage: Int,
    image: PreviewImage,
    orientation: Orientation,
    minScale: Float,
    maxScale: Float,
    doubleTapScale: Float,
    onTap: () -> Unit,
    overlay: @Composable BoxScope.(Int) -> Unit
) {
    val scale = remember { mutableFloatStateOf(1.0f) }
    val offsetX = remember { mutableFloatStateOf(0.0f) }
    val offsetY = remember { mutableFloatStateOf(0.0f) }
    val contentWidth = remember { mutableIntStateOf(0) }
    val contentHeight = remember { mutableIntStateOf(0) }
    val containerWidth = remember { mutableIntStateOf(0) }
    val containerHeight = remember { mutableIntStateOf(0) }
    // Each gesture multiplies the current scale and clamps it into [minScale, maxScale]. At scale
    // 4.0, a zoomChange of 1.5 gives 6.0, which the previewer's maximum of 5.0 clamps to 5.0. Pan
    // deltas are added to the offsets as they arrive, with no bound applied in this callback.
    // Rotation is ignored.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale.floatValue = (scale.floatValue * zoomChange).coerceIn(minScale, maxScale)
        offsetX.floatValue += panChange.x
        offsetY.floatValue += panChange.y
    }
    // The ZoomState is rebuilt only when minScale or maxScale change. The state holders passed in
    // come from key-less remember calls and stay the same objects, so scale and offsets carry over
    // a rebuild.
    val zoomState = remember(minScale, maxScale, 0.2f) {
        ZoomState(
            scale, offsetX, offsetY,
            contentWidth, contentHeight, containerWidth, containerHeight,
            transformableState
        )
    }
    // Leaving the page resets its zoom
    LaunchedEffect(currentPage) {
        // A page that is no longer current resets, so swiping back shows it unzoomed. The effect
        // reruns whenever currentPage changes, including for pages kept composed off screen by the
        // pager.
        if (currentPage != page) zoomState.reset()
    }
    Box(Modifier.fillMaxSize()) {
        // Whether a drag pans the image is answered by zoomState.canPan, which is given the pager
        // orientation together with the drag offset; double taps pass their position so the scale
        // toggles around that point.
        ZoomableContent(
            zoomState,
            { pan: Offset -> zoomState.canPan(orientation, pan) },
            { onTap() },
            { position: Offset -> zoomState.toggleScale(doubleTapScale, position) },
            Modifier.fillMaxSize()
        ) {
            PreviewImageView(image)
        }
        // The overlay is drawn after the zoomable content, so it sits on top and is not scaled or
        // moved with the image.
        overlay(page)
    }
}

/**
 * Shows a modal progress dialog fed by a Flow of fractions from 0 to 1. The collected value is
 * kept in saveable state, the circular indicator animates toward it, and the label shows the raw
 * value as a whole percentage. onDismissRequest does nothing, so back presses and outside taps
 * cannot close it; it disappears only when the caller stops composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressStatusView(progressFlow: Flow<Float>) {
    val progress = rememberSaveable { mutableFloatStateOf(0f) }
    // Keyed on Unit, the collection starts once per entry into composition and is not restarted if
    // a different Flow is passed later. It is cancelled when the dialog leaves composition.
    LaunchedEffect(Unit) {
        progressFlow.collect { progress.floatValue = it }
    }
    val animatedProgress = animateFloatAsState(progress.floatValue, M0.g4_2.h, label = "PublishSending")
    BasicAlertDialog(onDismissRequest = {}) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(progress = { animatedProgress.value })
            // toInt truncates rather than rounds: 0.425 shows "42%" and 0.999 shows "99%", so
            // "100%" appears only once the flow emits 1.0 or more.
            Text("${(progress.floatValue * 100).toInt()}%")
        }
    }
}

/**
 * Shows a RadioButton with a label where the whole Row is the click target. Passing onClick = null
 * stops the RadioButton from handling clicks itself, so the row's selectable modifier is the
 * single clickable and accessibility node, carrying the radio button role.
 */
@Composable
fun LabeledToggleButton(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    radioModifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = null, modifier = radioModifier)
        HorizontalSpacer5()
        Text(text = label)
    }
}

/**
 * Shows a tab row over titles. The indicator is positioned from tabPositions[selectedIndex], so
 * selectedIndex must be a valid index into titles or the indicator lambda throws
 * IndexOutOfBoundsException. Selection is not kept here: a click only reports the index through
 * onSelect, and the caller must pass the new selectedIndex back for the tab to move.
 */
@Composable
fun SectionTabs(
    titles: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.testTag("SectionTabs"),
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
        },
        tabs = {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) },
                    text = { Text(text = title) }
                )
            }
        }
    )
}

/**
 * Shows a text button whose icon swaps between icon and activeIcon according to state.active.
 * AnimatedContent animates the swap because the whole button is keyed on that Boolean. An iconSize
 * of 0 or less leaves the Icon at its default size, and any positive value is applied in dp, so
 * 18f gives an 18 dp icon.
 */
@Composable
fun StateIconButton(
    state: StateButtonState,
    text: String,
    modifier: Modifier,
    icon: ImageVector = com.bumptech.glide.d_2.m(),
    activeIcon: ImageVector = icon,
    iconSize: Float = 0.0f,
    onClick: () -> Unit
) {
    AnimatedContent(targetState = state.active.value) { active ->
        TextButton(onClick = onClick, modifier = modifier) {
            Icon(
                if (active) activeIcon else icon,
                contentDescription = null,
                modifier = if (iconSize > 0f) Modifier.size(iconSize.dp) else Modifier
            )
            Text(text = text)
        }
    }
}

/**
 * Every fixed spacer below funnels into this one; a zero dimension means the spacer takes room
 * only along the other axis.
 */
@Composable
fun SizedSpacer(width: Float, height: Float) {
    Spacer(modifier = Modifier.size(width.dp, height.dp))
}

/**
 * Adds a vertical gap of size dp with zero width; the numbered variants below are fixed 20, 10 and
 * 5 dp shortcuts.
 */
@Composable
fun VerticalSpacerSize(size: Float) {
    SizedSpacer(0f, size)
}

@Composable
fun VerticalSpacer20() = VerticalSpacerSize(20f)

@Composable
fun VerticalSpacer10() = VerticalSpacerSize(10f)

@Composable
fun VerticalSpacer5() = VerticalSpacerSize(5f)

/**
 * Adds a horizontal gap of size dp with zero height, with 20, 10 and 5 dp shortcuts below.
 */
@Composable
fun HorizontalSpacerSize(size: Float) {
    SizedSpacer(size, 0f)
}

@Composable
fun HorizontalSpacer20() = HorizontalSpacerSize(20f)

@Composable
fun HorizontalSpacer10() = HorizontalSpacerSize(10f)

@Composable
fun HorizontalSpacer5() = HorizontalSpacerSize(5f)

/**
 * Shows a checkbox followed by the terms text. The checked state belongs to the caller, and the
 * checkbox only reports changes through onCheckedChange.
 */
@Composable
fun TermsCheckRow(modifier: Modifier = Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.testTag("TermOfServiceLabel")
        )
        TermsOfServiceText(modifier)
    }
}

/**
 * Builds a sentence with two blue spans that navigate to the user agreement and privacy policy
 * routes when tapped. The annotated string is remembered with no keys, so it is built once from
 * the first composition's navController and localized strings. Later changes to either are not
 * picked up until this composable leaves and re-enters composition.
 */
@Composable
fun TermsOfServiceText(modifier: Modifier = Modifier) {
    val navController: NavController = AppLocals.LocalNavController.current
    val agreementText = i0_2.x(Res.string.user_agreement)
    val privacyText = i0_2.x(Res.string.privacy_policy)
    val text = remember {
        buildAnnotatedString {
            append("已阅读并同意 ")
            withStyle(SpanStyle(color = Color.Blue)) {
                // Tapping this span runs the listener, which navigates to the agreement route on
                // the NavController captured when the string was built.
                withLink(U1.u_2(LinkInteractionListener { navController.navigate(Routes.USER_AGREEMENT) })) {
                    append(agreementText)
                }
            }
            append(" 和 ")
            withStyle(SpanStyle(color = Color.Blue)) {
                withLink(U1.u_2(LinkInteractionListener { navController.navigate(Routes.PRIVACY_POLICY) })) {
                    append(privacyText)
                }
            }
        }
    }
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodySmall)
}

/**
 * Shows selectable text with an expand and collapse arrow that appears only when the layout
 * overflowed. hasOverflow is refreshed only while collapsed, so the arrow stays visible after
 * expanding even if the text no longer overflows. Both flags are saveable and survive
 * configuration changes. The caller's onTextLayout still receives every layout result after this
 * check.
 */
@Composable
fun ExpandableAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle
) {
    val (hasOverflow, setHasOverflow) = rememberSaveable { mutableStateOf(false) }
    val (expanded, setExpanded) = rememberSaveable { mutableStateOf(false) }
    SelectionContainer {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            inlineContent = inlineContent,
            onTextLayout = {
                if (!expanded) setHasOverflow(it.hasVisualOverflow)
                onTextLayout(it)
            },
            style = style
        )
    }
    // The arrow button flips expanded, and the arrow direction follows that flag.
    if (hasOverflow) {
        TextButton(onClick = { setExpanded(!expanded) }) {
            Icon(
                if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null
            )
        }
    }
}

/**
 * Holds the shared logic for the unfollow control, with the visual button supplied by the caller
 * through the button slot. Nothing is drawn when no user is signed in or when the target is the
 * signed-in user. The button appears only when followStatusMap holds a status of at least
 * FollowStatus.FOLLOWING for userId; a missing map or entry means no button.
 */
@Composable
fun UnfollowAction(
    myUserId: Long?,
    userId: Long,
    unfollow: (Long, Long, Boolean) -> Unit,
    fromList: Boolean,
    button: @Composable (String, String, () -> Unit) -> Unit
) {
    if (myUserId == null) return
    if (myUserId == userId) return
    val status = AccountStore.followStatusMap?.get(userId)
    if (status != null && status >= FollowStatus.FOLLOWING) {
        // friendIds is copied into a HashSet on each composition that reaches here. Membership of
        // userId picks the mutual-following label over the plain following label.
        val friendIds = AccountStore.friendIds.value?.toHashSet()
        val label = i0_2.x(
            if (friendIds != null && friendIds.contains(userId)) Res.string.mutual_following
            else Res.string.following
        )
        // The test tag is passed to the slot so every rendering keeps the "UnfollowButton" tag;
        // fromList is forwarded unchanged to unfollow.
        button(label, "UnfollowButton") { unfollow(myUserId, userId, fromList) }
    }
}

/**
 * Renders UnfollowAction as an outlined button. Styling parameters mirror OutlinedButton and are
 * forwarded unchanged, and content receives the resolved label. myUserId defaults to
 * AccountStore.currentUserId as read at composition time.
 */
@Composable
fun UnfollowButton(
    myUserId: Long? = AccountStore.currentUserId,
    userId: Long,
    unfollow: (Long, Long, Boolean) -> Unit,
    fromList: Boolean,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(true),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.(String) -> Unit = UiSlots.unfollowContent
) {
    UnfollowAction(myUserId, userId, unfollow, fromList) { label, tag, onClick ->
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.testTag(tag),
            enabled = enabled,
            shape = shape,
            colors = colors,
            border = border,
            contentPadding = contentPadding
        ) {
            content(label)
        }
    }
}

/**
 * Shows an agreement dialog whose onDismissRequest is empty, so outside taps and back presses
 * leave it open and the user must pick a button. Agreeing launches AccountStore.acceptAgreement in
 * a scope tied to this composition. Disagreeing finishes the activity, but only when LocalContext
 * is itself an Activity; for a wrapped context the click does nothing.
 */
@Composable
fun UserAgreementDialog() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val navController: NavController = AppLocals.LocalNavController.current
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = { scope.launch { AccountStore.acceptAgreement() } }) {
                Text(i0_2.x(Res.string.agree))
            }
        },
        modifier = Modifier.testTag("UserEnterAgree"),
        dismissButton = {
            TextButton(onClick = { (context as? Activity)?.finish() }) {
                Text(i0_2.x(Res.string.disagree))
            }
        },
        title = UiSlots.agreementTitle,
        text = {
            TextButton(onClick = { navController.navigate(Routes.USER_AGREEMENT) }) {
                Text(i0_2.x(Res.string.user_agreement))
            }
        }
    )
}

/**
 * Emits the unfollow, follow and unblock buttons in sequence. Each one decides for itself, from
 * the status entry for userId and the signed-in id, whether to draw, so which of them appear
 * depends on that entry.
 */
@Composable
fun FollowButtons(
    userId: Long,
    unfollow: (Long, Long, Boolean) -> Unit,
    follow: (Long, Long, Boolean) -> Unit,
    fromList: Boolean = false,
    modifier: Modifier = Modifier
) {
    UnfollowButton(userId = userId, unfollow = unfollow, fromList = fromList)
    FollowButton(userId = userId, follow = follow, fromList = fromList, modifier = Modifier)
    UnblockButton(userId = userId, unblock = unfollow)
}

/**
 * Shows a verification-code field that combines local checks with errors from
 * viewModel.codeErrors. Unlike the phone field, the local error shows immediately on each
 * keystroke, because showError is set together with the error text.
 */
@Composable
fun VerifyCodeInput(
    viewModel: VerifyCodeViewModel,
    code: String,
    onCodeChange: (String) -> Unit,
    onCodeValidSet: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    trailingIcon: (@Composable () -> Unit)?
) {
    val codeErrors = viewModel.codeErrors.collectAsState()
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorText = rememberSaveable { mutableStateOf("") }
    val codeError = i0_2.x(Res.string.verify_code_error)
    // Valid means non-empty and all digits, with no length check, so "12" and "123456" pass while
    // "12a" and "" fail. The local error takes precedence in the supporting text. When there is
    // none, only the first entry of codeErrors is shown, and isError turns the field red for
    // either source.
    OutlinedTextField(
        value = code,
        onValueChange = { input ->
            onCodeChange(input)
            val valid = input.isNotEmpty() && input.all { it.isDigit() }
            errorText.value = if (valid) "" else codeError
            showError.value = !valid
            onCodeValidSet(valid)
        },
        modifier = Modifier.testTag("VerifyCodeInput"),
        placeholder = UiSlots.verifyCodePlaceholder,
        trailingIcon = trailingIcon,
        supportingText = {
            if (showError.value && errorText.value.isNotEmpty()) Text(errorText.value)
            else if (codeErrors.value.isNotEmpty()) Text(codeErrors.value.first().toString())
        },
        isError = (showError.value && errorText.value.isNotEmpty()) || codeErrors.value.isNotEmpty(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true
    )
}

/**
 * Reports whether the Activity behind a context can still be used. It inspects only a direct
 * Activity or a ContextWrapper whose immediate base is an Activity. Deeper wrapper chains and
 * non-activity contexts, such as the application context, fall through and count as alive.
 */
fun isActivityAlive(context: Context): Boolean {
    if (context is Activity) {
        return !(context.isFinishing || context.isDestroyed)
    }
    if (context is ContextWrapper && context.baseContext is Activity) {
        val activity = context.baseContext as Activity
        return !(activity.isFinishing || activity.isDestroyed)
    }
    return true
}

/**
 * Configures the media selector on the activity behind context for an avatar pick and hands over,
 * as the last step, a SelectorCallbacks carrying outputPath and avatarPathSet. The activity lookup
 * is asserted non-null, so a context that reaches no activity throws NullPointerException.
 */
fun pickAvatar(
    context: Context,
    outputPath: String?,
    avatarPathSet: (String) -> Unit,
    errSet: (String) -> Unit
) {
    val activity = UiSlots.findActivity(context)!!
    val selectionModel = A5.a_2(H7.q_2(activity), 1)
    val selectorConfig = selectionModel.b as L7.a_2
    selectorConfig.b0 = SelectorImageEngine()
    selectionModel.I(1)
    selectorConfig.d0 = SelectorEngines(3)
    // The permission and sandbox hooks are the same shared SelectorEngines objects in every picker
    // helper in this file.
    selectorConfig.h0 = SelectorEngines.permissionHook
    selectorConfig.g0 = SelectorEngines.sandboxHook
    selectionModel.x(SelectorCallbacks(4, outputPath, avatarPathSet))
}

/**
 * Performs the same selector setup as pickAvatar but with a different engine argument, delivering
 * the result through CoverPickCallback, which also receives the context. It throws
 * NullPointerException when no activity is reachable.
 */
fun pickCover(
    context: Context,
    outputPath: String?,
    coverPathSet: (String) -> Unit,
    errSet: (String) -> Unit
) {
    val activity = UiSlots.findActivity(context)!!
    val selectionModel = A5.a_2(H7.q_2(activity), 1)
    val selectorConfig = selectionModel.b as L7.a_2
    selectorConfig.b0 = SelectorImageEngine()
    selectionModel.I(1)
    selectorConfig.d0 = SelectorEngines(5)
    selectorConfig.h0 = SelectorEngines.permissionHook
    selectorConfig.g0 = SelectorEngines.sandboxHook
    selectionModel.x(CoverPickCallback(outputPath, coverPathSet, context, 8))
}

/**
 * Returns whole years between birthDate and today's date in TimeUtils.timeZone(), or null for a
 * missing or future birth date. The year difference is reduced by one when this year's birthday
 * has not yet arrived. A birthday on today's date counts as reached.
 */
fun calculateAge(birthDate: Yb.o_2?): Int? {
    if (birthDate == null) return null

    val today = F2.k.l(Jb.g.a.g(), TimeUtils.timeZone()).a()
    val year = today.a.year
    val month = today.a.monthValue
    val day = today.a.dayOfMonth
    val birthYear = birthDate.a.year
    val birthMonth = birthDate.a.monthValue
    val birthDay = birthDate.a.dayOfMonth

    // Within the same month the days are compared; otherwise the months are. Take a year
    // difference of 20 and a birthday on day 15 of month 3. On day 10 of month 3, 15 > 10 gives
    // 19; on day 15, 15 > 15 is false and gives 20. With birth month 5 and current month 3, 5 >= 3
    // gives 19.
    val notYetBirthday = if (birthMonth == month) birthDay > day else birthMonth >= month
    val age = year - birthYear - (if (notYetBirthday) 1 else 0)

    // A birth date after today gives a negative result, such as a year difference of 0 with the
    // birthday still ahead giving -1, which is returned as null.
    return if (age >= 0) age else null
}

/**
 * Builds a uCrop intent for srcPath to destinationPath and starts it for a result from the
 * activity behind context, with request code 69. The crop offers one aspect ratio taken from
 * AppLocals.avatarCropSize, selected by default. It hides the bottom controls and writes JPEG. The
 * activity lookup throws NullPointerException when none is found.
 */
fun startImageCrop(context: Context, srcPath: String, destinationPath: String) {
    val options = Bundle()

    // A single preset ratio taken from the avatar crop size
    val cropSize = AppLocals.avatarCropSize
    val aspectRatios = arrayOf(ea.a_2(null, cropSize.width.value, cropSize.height.value))
    // Index 0 is marked as the default below, so the options list needs at least one entry or this
    // throws IllegalArgumentException.
    if (aspectRatios.size <= 0) {
        throw IllegalArgumentException(
            "Index [selectedByDefault = 0] (0-based) cannot be higher or equal than aspect ratio options count [count = " +
                    aspectRatios.size + "]."
        )
    }
    options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0)
    options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", ArrayList(aspectRatios.asList()))

    options.putIntArray("com.yalantis.ucrop.AllowedGestures", intArrayOf(1, 0, 1))

    options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name)

    options.putBoolean("com.yalantis.ucrop.HideBottomControls", true)

    // Both paths are wrapped as file URIs with Uri.fromFile, so they must be filesystem paths, not
    // content URIs.
    val inputUri = Uri.fromFile(File(srcPath))
    val outputUri = Uri.fromFile(File(destinationPath))

    val cropIntent = Intent()
    val bundleCrop = Bundle()
    bundleCrop.putParcelable("com.yalantis.ucrop.InputUri", inputUri)
    bundleCrop.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
    // The option extras are merged into the same bundle as the URIs, so the crop activity receives
    // one flat extras bundle.
    bundleCrop.putAll(options)
    U0.a_2.f = SelectorEngines(8)
    val activity = UiSlots.findActivity(context)!!
    val dataSource = bundleCrop.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
    // The multi-image activity is chosen only when the bundle carries a CropTotalDataSource list
    // with more than one entry; otherwise UCropActivity is used.
    if (dataSource != null && dataSource.size > 1) {
        cropIntent.setClass(activity, UCropMultipleActivity::class.java)
    } else {
        cropIntent.setClass(activity, UCropActivity::class.java)
    }
    cropIntent.putExtras(bundleCrop)
    activity.startActivityForResult(cropIntent, 69)
}

/**
 * Performs an inclusive length check: with min 1 and max 3, "" and "abcd" fail while "a" and "abc"
 * pass. Length counts UTF-16 chars, so one emoji may count as 2.
 */
fun isLengthInRange(text: String, minLength: Int, maxLength: Int): Boolean {
    val length = text.length
    return minLength <= length && length <= maxLength
}

/**
 * Shows an outlined button only when followStatusMap marks userId as FollowStatus.BLOCKED and the
 * target is not the signed-in user. The click launches on the app-wide scope from AppLocals and
 * calls unblock with fromList fixed to true. When myUserId is null the button is still drawn but
 * the click calls nothing.
 */
@Composable
fun UnblockButton(
    myUserId: Long? = AccountStore.currentUserId,
    userId: Long,
    unblock: (Long, Long, Boolean) -> Unit
) {
    if (myUserId != null && myUserId == userId) return
    val status = AccountStore.followStatusMap?.get(userId)
    if (status != null && status == FollowStatus.BLOCKED) {
        val scope: CoroutineScope = AppLocals.LocalAppScope.current
        OutlinedButton(
            onClick = { scope.launch { if (myUserId != null) unblock(myUserId, userId, true) } },
            modifier = Modifier.testTag("BlockedButton"),
            content = UiSlots.unblockLabel
        )
    }
}

/**
 * Moves a file into the app's private files directory and returns the new absolute path, or null
 * when the source is missing or the copy fails. A name clash inside filesDir is resolved by
 * prefixing the current time in milliseconds, so photo.jpg becomes something like
 * 123456_photo.jpg.
 */
fun copyImageToAppStorage(context: Context, sourcePath: String): String? {
    val sourceFile = File(sourcePath)
    if (!sourceFile.exists()) {
        Log.w("ImageHandler", "Source file does not exist: $sourcePath")
        return null
    }

    val targetDir = context.filesDir
    var targetFile = File(targetDir, sourceFile.name)

    // Avoid overwriting an existing file with the same name
    if (targetFile.exists()) {
        val timestamp = System.currentTimeMillis().toString()
        val baseName = sourceFile.name
        targetFile = File(targetDir, "${timestamp}_$baseName")
    }

    // copyTo is called without overwrite, so if even the prefixed name exists it throws an
    // IOException subclass and the result is null. A failed delete only logs a warning: the new
    // path is still returned and the source stays in place.
    return try {
        // Move: copy, then delete the source
        sourceFile.copyTo(targetFile)
        if (!sourceFile.delete()) {
            Log.w("ImageHandler", "Failed to delete source file after copy")
        }
        targetFile.absolutePath
    } catch (e: IOException) {
        Log.e("ImageHandler", "IO error moving file", e)
        null
    } catch (e: Exception) {
        Log.e("ImageHandler", "Unexpected error moving file", e)
        null
    }
}

/**
 * Formats the millisecond timestamp with TimeUtils.formatDate and shows it in the small faded
 * caption style.
 */
@Composable
fun DateTextFromMillis(dateMillis: Long) {
    TextLabel2(text = TimeUtils.formatDate(dateMillis))
}

/**
 * Configures the selector with the given paths preloaded as media entries, each converted with the
 * current context. GalleryPreviewCallback receives the original paths. The activity lookup throws
 * NullPointerException without an activity.
 */
fun showImageGallery(
    context: Context,
    imagePaths: List<String>,
    onDismiss: (Any?) -> Unit
) {
    val mediaList = imagePaths.map { path ->
        P7.a_2.a(context, path)
    }

    val activity = UiSlots.findActivity(context)!!
    val selectionModel = A5.a_2(H7.q_2(activity), 1)
    val selectorConfig = selectionModel.b as L7.a_2
    selectorConfig.b0 = SelectorImageEngine()
    selectionModel.I(2)
    selectorConfig.h = if (selectorConfig.g != 1) 9 else 1
    selectorConfig.k0.addAll(ArrayList(mediaList))
    selectorConfig.h0 = SelectorEngines.permissionHook
    selectorConfig.g0 = SelectorEngines.sandboxHook
    selectionModel.x(GalleryPreviewCallback(imagePaths))
}

/**
 * Shows small caption text at half opacity, 10 sp with a matching line height so the line box adds
 * no extra vertical space.
 */
@Composable
fun TextLabel2(text: String) {
    Text(
        text = text,
        modifier = Modifier.alpha(0.5f),
        fontSize = 10.sp,
        lineHeight = 10.sp
    )
}

/**
 * The active flag is saveable while the wrapper uses plain remember. After recreation a new
 * StateButtonState wraps the restored flag, so StateIconButton shows the same icon as before.
 */
@Composable
fun rememberStateButtonState(): StateButtonState {
    val active = rememberSaveable { mutableStateOf(false) }
    return remember { StateButtonState(active) }
}

/**
 * Wraps text in an AnnotatedString with no spans and passes it to ExpandableAnnotatedText.
 * lineHeight defaults to the letterSpacing argument, which is Unspecified unless the caller sets
 * letterSpacing.
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = letterSpacing,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    ExpandableAnnotatedText(
        AnnotatedString(text), modifier, color, fontSize, fontWeight, letterSpacing, lineHeight,
        overflow, softWrap, inlineContent, onTextLayout, style
    )
}

/**
 * Saves the string form of id and recomputes it only when id changes.
 */
@Composable
fun rememberIdText(id: Int): String = rememberSaveable(id) { id.toString() }

/**
 * Shows a list footer of fixed 60 dp height: endText in gray once noMore is true, otherwise a
 * small 24 dp spinner while more items load.
 */
@Composable
fun ConditionalFooterText(noMore: Boolean, endText: String, modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier.fillMaxWidth().height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        if (noMore) {
            Text(text = endText, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
        } else {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        }
    }
}

/**
 * Uses composed so each use site builds its clickable inside composition; the click itself behaves
 * as a plain clickable.
 */
fun Modifier.singleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(onClick = onClick)
}

/**
 * Renders FollowAction as a filled button. Styling parameters mirror Button and are forwarded
 * unchanged, and the given modifier gets the slot's test tag appended.
 */
@Composable
fun FollowButton(
    myUserId: Long? = AccountStore.currentUserId,
    userId: Long,
    follow: (Long, Long, Boolean) -> Unit,
    fromList: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.(String) -> Unit = UiSlots.followContent
) {
    FollowAction(myUserId, userId, follow, fromList) { label, tag, onClick ->
        Button(
            onClick = onClick,
            modifier = modifier.testTag(tag),
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            contentPadding = contentPadding
        ) {
            content(label)
        }
    }
}

/**
 * Configures the selector for a single image pick and delivers the result through
 * ImagePickCallback with outputPath and imgSet. It throws NullPointerException when no activity is
 * reachable from context.
 */
fun pickImageFromGallery(
    context: Context,
    outputPath: String?,
    imgSet: (String) -> Unit,
    errSet: (String) -> Unit
) {
    val activity = UiSlots.findActivity(context)!!
    val selectionModel = A5.a_2(H7.q_2(activity), 1)
    val selectorConfig = selectionModel.b as L7.a_2
    selectorConfig.b0 = SelectorImageEngine()
    selectionModel.I(1)
    selectorConfig.c0 = SelectorEngines(7)
    selectorConfig.T = true
    selectorConfig.h0 = SelectorEngines.permissionHook
    selectorConfig.g0 = SelectorEngines.sandboxHook
    selectionModel.x(ImagePickCallback(3, outputPath, imgSet))
}

/**
 * Decides whether and how to show the follow control, leaving the visuals to the button slot.
 * There is no button on the signed-in user's own entry, or when the status is FOLLOWING or higher
 * or BLOCKED. When nobody is signed in the button still shows and routes to the login screen
 * instead of following. The label switches to follow-back when userId is in friendIds.
 */
@Composable
fun FollowAction(
    myUserId: Long?,
    userId: Long,
    follow: (Long, Long, Boolean) -> Unit,
    fromList: Boolean,
    button: @Composable (String, String, () -> Unit) -> Unit
) {
    if (myUserId != null && myUserId == userId) return
    val status = AccountStore.followStatusMap?.get(userId)
    // Already following or blocked: no follow button
    if (status != null && (status >= FollowStatus.FOLLOWING || status == FollowStatus.BLOCKED)) return
    val scope: CoroutineScope = AppLocals.LocalAppScope.current
    val followedText = i0_2.x(Res.string.follow_success)
    val navController: NavController = AppLocals.LocalNavController.current
    val friendIds = AccountStore.friendIds.value?.toHashSet()
    val label = i0_2.x(
        if (friendIds != null && friendIds.contains(userId)) Res.string.follow_back
        else Res.string.follow
    )
    // follow is called and the success toast is launched right after it without checking any
    // outcome. The toast runs on the app scope, so it still shows if this composable leaves
    // composition.
    button(label, "FollowButton") {
        if (myUserId == null) {
            navController.navigate(Routes.LOGIN)
        } else {
            follow(myUserId, userId, fromList)
            scope.launch { ToastHost.show(followedText) }
        }
    }
}

/**
 * Performs the same selector setup as pickImageFromGallery, delivering the result through
 * CropPickCallback, which receives onCrop, the context, outputPath and imgSet.
 */
fun pickImageForCrop(
    context: Context,
    outputPath: String?,
    imgSet: (String) -> Unit,
    onCrop: (String) -> Unit,
    onError: (String) -> Unit
) {
    val activity = UiSlots.findActivity(context)!!
    val selectionModel = A5.a_2(H7.q_2(activity), 1)
    val selectorConfig = selectionModel.b as L7.a_2
    selectorConfig.b0 = SelectorImageEngine()
    selectionModel.I(1)
    selectorConfig.c0 = SelectorEngines(7)
    selectorConfig.T = true
    selectorConfig.h0 = SelectorEngines.permissionHook
    selectorConfig.g0 = SelectorEngines.sandboxHook
    selectionModel.x(CropPickCallback(onCrop, context, outputPath, imgSet, 10))
}

/**
 * Shows a centered spinner over the available space; wrapContentSize after fillMaxSize keeps the
 * indicator at its natural size.
 */
@Composable
fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center)
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Configures the selector for a video pick. The activity lookup and the external files directory
 * are both asserted non-null, so a missing activity or unavailable external storage throws
 * NullPointerException. An OutputDirEngine rooted at that directory may be installed.
 * VideoResultCallback receives globalScope together with the video and thumbnail path setters.
 */
fun pickVideoWithThumbnail(
    globalScope: CoroutineScope,
    context: Context,
    outputPath: String?,
    videoPathSet: (String) -> Unit,
    thumbnailSet: (String) -> Unit,
    errSet: (String) -> Unit
) {
    val activity = UiSlots.findActivity(context)!!
    val selectionModel = A5.a_2(H7.q_2(activity), 2)
    val selectorConfig = selectionModel.b as L7.a_2
    selectorConfig.b0 = UiSlots.videoEngine
    selectionModel.I(1)
    selectorConfig.e0 = SelectorCallbacks(3)
    val externalFilesDir = context.getExternalFilesDir("")!!
    val outputDirEngine = OutputDirEngine(3, externalFilesDir.absolutePath, false)
    if (selectorConfig.a != 3) {
        selectorConfig.i0 = outputDirEngine
    }
    // A null outputPath preloads nothing; otherwise it becomes one media entry, converted with the
    // current context, that starts out selected.
    val selected = if (outputPath != null) listOf(P7.a_2.a(context, outputPath)) else emptyList()
    selectorConfig.k0.addAll(ArrayList(selected))
    selectorConfig.h0 = SelectorEngines.permissionHook
    selectorConfig.g0 = SelectorEngines.sandboxHook
    selectionModel.x(VideoResultCallback(globalScope, videoPathSet, thumbnailSet, 8, false))
}

/**
 * Shows the signature in a card under a localized heading, with an arrow button when the text
 * overflows. Audit statuses from 10 up to 99 count as under review. Such a signature is shown as
 * "***" by default, or in red when hideUnderReview is false. A null signature renders nothing
 * unless it is masked, since "***" replaces it first.
 */
@Composable
fun UserSignatureCard(user: User, hideUnderReview: Boolean = true, modifier: Modifier = Modifier) {
    val auditStatus = user.signatureAuditStatus
    val underReview = 10 <= auditStatus && auditStatus < 100
    val signature = if (hideUnderReview && underReview) "***" else user.signature
    if (signature == null) return
    val (hasOverflow, setHasOverflow) = rememberSaveable { mutableStateOf(false) }
    val (expanded, setExpanded) = rememberSaveable { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = i0_2.x(Res.string.signature) + "：",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
        Card(modifier = Modifier.clip(MaterialTheme.shapes.medium).fillMaxWidth()) {
            // hasOverflow is updated only while collapsed, so the arrow remains after expanding;
            // the expanded flag drives only the arrow direction.
            Text(
                text = signature,
                color = if (!hideUnderReview && underReview) Color.Red else Color.Unspecified,
                onTextLayout = { if (!expanded) setHasOverflow(it.hasVisualOverflow) }
            )
        }
        if (hasOverflow) {
            TextButton(
                onClick = { setExpanded(!expanded) },
                modifier = Modifier.align(Alignment.End)
            ) {
                Icon(
                    if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Shows a multi-line intro field with a live counter. Unlike the phone and nickname fields, the
 * over-length error appears at once while typing. If introMaxLength were 100, 99 characters would
 * show "99/100", and 101 characters would turn the field red with "101/100". Empty text is valid.
 */
@Composable
fun IntroInput(
    intro: String,
    onIntroChange: (String) -> Unit,
    onValidChange: (Boolean) -> Unit,
    maxLines: Int = 5,
    minLines: Int = 3,
    modifier: Modifier = Modifier
) {
    val maxLength = AppConfig.introMaxLength
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorText = rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = intro,
        onValueChange = { text ->
            onIntroChange(text)
            val valid = text.length <= maxLength
            errorText.value = if (valid) "" else "${text.length}/$maxLength"
            showError.value = !valid
            onValidChange(valid)
        },
        modifier = Modifier.width(OutlinedTextFieldDefaults.MinWidth).testTag("IntroSet"),
        label = UiSlots.introLabel,
        supportingText = {
            if (showError.value && errorText.value.isNotEmpty()) Text(errorText.value)
            else Text("${intro.length}/$maxLength")
        },
        isError = showError.value && errorText.value.isNotEmpty(),
        singleLine = false,
        maxLines = maxLines,
        minLines = 3
    )
}

/**
 * Shows the first five characters of a fresh RandomId string. The id is not remembered, so each
 * recomposition can show a different value.
 */
@Composable
fun RandomIdText(modifier: Modifier = Modifier) {
    val id = RandomId().toString().take(5)
    Text(
        text = id,
        modifier = Modifier.padding(start = 100.dp, top = 20.dp),
        fontWeight = FontWeight.Bold
    )
}

/**
 * Wraps OutlinedTextField and leaves validation to the caller. It only reports to showErrSet, on
 * each focus loss after the first focus, whether errStr is non-empty. singleLine and readOnly are
 * fixed to false, and the other field parameters are forwarded.
 */
@Composable
fun ValidatedTextField(
    errStr: String,
    showErrSet: (Boolean) -> Unit,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors()
) {
    val firstFocus = remember { mutableStateOf(true) }
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier.onFocusChanged { state ->
            if (state.isFocused) firstFocus.value = false
            else if (!firstFocus.value) showErrSet(errStr.isNotEmpty())
        },
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        placeholder = placeholder,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        minLines = minLines,
        shape = shape,
        colors = colors
    )
}

/**
 * Shows a full-screen image pager. It does nothing for an empty list, sets the window's fullscreen
 * flag while shown and clears it on dispose. It closes through onDismiss on back press, the close
 * button or a tap on an image. Pages run horizontally or vertically according to orientation, and
 * a position counter appears when there is more than one image.
 */
@Composable
fun ImagePreviewer(
    images: ArrayList<PreviewImage>,
    initialIndex: Int,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Horizontal,
    minScale: Float = 0.5f,
    maxScale: Float = 5.0f,
    doubleTapScale: Float = 2.5f,
    key: ((Int) -> Any)? = null,
    overlay: @Composable BoxScope.(Int) -> Unit = UiSlots.pageOverlay
) {
    if (images.isEmpty()) return
    val context = LocalContext.current
    // The window is looked up once when the effect starts; if no activity is found, both adding
    // and clearing the flag are skipped.
    DisposableEffect(Unit) {
        val window = UiSlots.findActivity(context)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) }
    }
    BackHandler(onBack = { onDismiss() })
    // The initial page is clamped into range: initialIndex 5 with 3 images opens page 2, and -1
    // opens page 0. The list is known to be non-empty here, so lastIndex is at least 0 and
    // coerceIn cannot throw for an inverted range.
    val pagerState = rememberPagerState(initialPage = initialIndex.coerceIn(0, images.lastIndex)) { images.size }
    Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray, RectangleShape)) {
        // Shared page builder, so both pager orientations render pages the same way. currentPage
        // is passed so each page can reset its zoom once it stops being current.
        val pageContent: @Composable (Int) -> Unit = { page ->
            ZoomableImagePage(
                page, pagerState.currentPage, images[page], orientation,
                0.5f, 5.0f, 2.5f, onDismiss, overlay
            )
        }
        if (orientation == Orientation.Horizontal) {
            // One page on each side is composed beyond the viewport, so neighbours are ready
            // before a swipe lands, and their zoom resets run while they are off screen.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
                key = key
            ) { page -> pageContent(page) }
        } else {
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
                key = key
            ) { page -> pageContent(page) }
        }
        val topInsetPadding = Modifier.windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
        val closeColors = M0.Z0_2.e(Color.White)
        // The close button sits at the top start, pushed below the status bar by the top inset
        // padding.
        CloseIconButton(
            modifier = Modifier.align(Alignment.TopStart).then(topInsetPadding).padding(8.dp),
            colors = closeColors,
            onClick = onDismiss
        )
        if (images.size > 1) {
            Box(
                modifier = Modifier.align(Alignment.TopCenter).then(topInsetPadding).padding(8.dp).height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // Displays a 1-based position: currentPage 0 of 3 images shows "1 / 3".
                Text(text = "${pagerState.currentPage + 1} / ${images.size}", color = Color.White)
            }
        }
    }
}

/**
 * Shows text that can collapse to collapsedMaxLines and toggles on tap. highlight merges bodySmall
 * into style and turns it gray, and a specified color overrides either. The resolved style is
 * remembered without keys, so later changes to highlight, color or style are ignored.
 */
@Composable
fun CollapsibleText(
    text: String,
    modifier: Modifier = Modifier,
    highlight: Boolean,
    collapsible: Boolean = false,
    collapsedMaxLines: Int = 1,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current
) {
    val bodySmall = MaterialTheme.typography.bodySmall
    val textStyle = remember {
        // Merging applies bodySmall's set values over style, then the gray copy replaces whatever
        // color that produced.
        val base = if (highlight) style.merge(bodySmall).copy(color = Color.Gray) else style
        if (color != Color.Unspecified) base.copy(color = color) else base
    }
    val (expanded, setExpanded) = rememberSaveable { mutableStateOf(false) }
    // The modifier is rebuilt on each toggle so the click lambda captures the current expanded
    // value; when collapsible is false the caller's modifier is used as it is.
    val textModifier = remember(expanded) {
        if (collapsible) modifier.clickable { setExpanded(!expanded) } else modifier
    }
    Text(
        text = text,
        modifier = textModifier,
        maxLines = if (collapsible && !expanded) collapsedMaxLines else Int.MAX_VALUE,
        style = textStyle
    )
}

/**
 * Shows a single-line nickname field requiring 1 to nicknameMaxLength characters. As with the
 * phone field, the error waits until the field has been focused and then left, and meanwhile the
 * counter shows current/maximum. With a maximum of 20, an emptied field is invalid and, after
 * blur, shows "0/20" in red.
 */
@Composable
fun NicknameInput(
    nickName: String,
    onNameChange: (String) -> Unit,
    onValidChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val maxLength = AppConfig.nicknameMaxLength
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorText = rememberSaveable { mutableStateOf("") }
    val firstFocus = remember { mutableStateOf(true) }
    OutlinedTextField(
        value = nickName,
        onValueChange = { text ->
            onNameChange(text)
            val valid = isLengthInRange(text, 1, maxLength)
            errorText.value = if (valid) "" else "${text.length}/$maxLength"
            onValidChange(valid)
        },
        modifier = Modifier
            .testTag("NicknameSet")
            .onFocusChanged { state ->
                if (state.isFocused) firstFocus.value = false
                else if (!firstFocus.value) showError.value = errorText.value.isNotEmpty()
            }
            .width(OutlinedTextFieldDefaults.MinWidth),
        placeholder = UiSlots.nicknamePlaceholder,
        leadingIcon = UiSlots.nicknameLeadingIcon,
        supportingText = {
            if (showError.value && errorText.value.isNotEmpty()) Text(errorText.value)
            else Text("${nickName.length}/$maxLength")
        },
        isError = showError.value && errorText.value.isNotEmpty(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        singleLine = true
    )
}

/**
 * Shows a nickname, masking names under audit review as "***", or showing them in red when
 * hideUnderReview is false. Review is the half-open range from AuditStatus.REVIEW_START up to
 * REVIEW_END. When clickable, a tap opens the user's profile route. The caller's modifier comes
 * first and the click modifier is chained after it.
 */
@Composable
fun MaskedUserName(
    user: User,
    modifier: Modifier = Modifier,
    hideUnderReview: Boolean = true,
    clickable: Boolean = false,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = letterSpacing,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current
) {
    val navController: NavController = AppLocals.LocalNavController.current
    val auditStatus = user.nicknameAuditStatus
    val underReview = AuditStatus.REVIEW_START <= auditStatus && auditStatus < AuditStatus.REVIEW_END
    val name = if (hideUnderReview && underReview) "***" else user.nickname
    val clickModifier =
        if (clickable) Modifier.clickable { navController.navigate(Routes.userProfile(user)) }
        else Modifier
    Text(
        text = name,
        modifier = modifier.then(clickModifier),
        color = if (!hideUnderReview && underReview) Color.Red else color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}

/**
 * Works like MaskedUserName for a UserBrief, with the review range written as 10 up to 99.
 * clickable has no default here. letterSpacing defaults to fontSize, so lineHeight follows it too
 * when neither is given.
 */
@Composable
fun MaskedBriefUserName(
    user: UserBrief,
    modifier: Modifier = Modifier,
    hideUnderReview: Boolean = true,
    clickable: Boolean,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = fontSize,
    lineHeight: TextUnit = letterSpacing,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current
) {
    val navController: NavController = AppLocals.LocalNavController.current
    val auditStatus = user.nicknameAuditStatus
    val underReview = 10 <= auditStatus && auditStatus < 100
    val name = if (hideUnderReview && underReview) "***" else user.nickname
    val clickModifier =
        if (clickable) Modifier.clickable { navController.navigate(Routes.userProfile(user)) }
        else Modifier
    Text(
        text = name,
        modifier = modifier.then(clickModifier),
        color = if (!hideUnderReview && underReview) Color.Red else color,
        fontSize = fontSize,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}

/**
 * Shows the leave tip toast when this composable leaves composition. The launch uses the app-wide
 * scope from AppLocals because a scope from rememberCoroutineScope is cancelled when the
 * composable is disposed, and the toast would never appear.
 */
@Composable
fun MessageOnDisposeEffect() {
    val scope: CoroutineScope = AppLocals.LocalAppScope.current
    val message = i0_2.x(Res.string.leave_tip)
    DisposableEffect(Unit) {
        onDispose { scope.launch { ToastHost.show(message) } }
    }
}

/**
 * Shows a single-line id field that marks blank input as an error and reports validity through
 * openIdValidSet. Any IME action re-checks blankness from the openId parameter, which also catches
 * a field never edited. The supporting text shows the current length.
 */
@Composable
fun OpenIdInput(
    openId: String,
    openIdSet: (String) -> Unit,
    editable: Boolean,
    openIdValidSet: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val isError = rememberSaveable { mutableStateOf(false) }
    OutlinedTextField(
        value = openId,
        onValueChange = { value ->
            openIdSet(value)
            isError.value = value.isBlank()
            openIdValidSet(!isError.value)
        },
        modifier = Modifier.width(OutlinedTextFieldDefaults.MinWidth),
        label = UiSlots.openIdLabel,
        supportingText = { Text(openId.length.toString()) },
        isError = isError.value,
        keyboardActions = KeyboardActions(onAny = { isError.value = openId.isBlank() }),
        singleLine = true
    )
}

/**
 * Shows a gray "UID：" label followed by a 12 dp button that copies openId to the clipboard and
 * shows the copied toast on the app scope.
 */
@Composable
fun UidCopyRow(openId: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "UID：" + openId,
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall
        )
        HorizontalSpacer5()
        val copiedText = i0_2.x(Res.string.copied)
        val scope: CoroutineScope = AppLocals.LocalAppScope.current
        val clipboardManager = LocalClipboardManager.current
        IconButton(
            onClick = {
                clipboardManager.setText(AnnotatedString(openId))
                scope.launch { ToastHost.show(copiedText) }
            },
            modifier = Modifier.size(12.dp)
        ) {
            Icon(Icons.Default.Share, contentDescription = copiedText)
        }
    }
}

/**
 * Shows a masked password field with an icon that toggles visibility. On every keystroke
 * validatePasswordLength, with AppConfig.passwordMaxLength, returns validity and refills
 * errorText. showError is true once the input reaches the minimum length or is empty. With a
 * minimum of 6, typing "abc" keeps the message hidden and clearing the field shows it. Six or more
 * characters show it only past the maximum. The Done action calls onDone regardless of validity.
 */
@Composable
fun PasswordInput(
    password: String,
    onPasswordChange: (String) -> Unit,
    onValidChange: (Boolean) -> Unit,
    imeAction: ImeAction = ImeAction.Done,
    onDone: () -> Unit = {}
) {
    val minLength = AppConfig.passwordMinLength
    val maxLength = AppConfig.passwordMaxLength
    val hidden = rememberSaveable { mutableStateOf(true) }
    val showError = rememberSaveable { mutableStateOf(false) }
    val errorText = rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = password,
        onValueChange = { pwd ->
            onPasswordChange(pwd)
            showError.value = pwd.length >= minLength || pwd.isEmpty()
            onValidChange(validatePasswordLength(maxLength, errorText, pwd))
        },
        modifier = Modifier.width(OutlinedTextFieldDefaults.MinWidth).testTag("PasswordInput"),
        placeholder = UiSlots.passwordPlaceholder,
        trailingIcon = {
            IconButton(onClick = { hidden.value = !hidden.value }) {
                Icon(if (hidden.value) Icons.Default.Lock else Icons.Default.Done, contentDescription = null)
            }
        },
        supportingText = { if (showError.value && errorText.value.isNotEmpty()) Text(errorText.value) },
        isError = showError.value && errorText.value.isNotBlank(),
        visualTransformation = if (hidden.value) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true
    )
}

/**
 * Shows new-password and confirmation fields that share one visibility toggle. The confirmation
 * text is owned here and the first password by the caller. Validity is reported as true only when
 * both lengths pass and the two strings match. Each field's callback checks the other field's
 * stored error text and value, so an edit in either re-evaluates the pair. Errors appear only
 * after a field has been focused and then left.
 */
@Composable
fun SetPasswordInputs(
    password1: String,
    onPasswordChange: (String) -> Unit,
    onValidChange: (Boolean) -> Unit
) {
    val maxLength = AppConfig.passwordMaxLength
    val confirmPassword = rememberSaveable { mutableStateOf("") }
    val errorText = rememberSaveable { mutableStateOf("") }
    val showError = rememberSaveable { mutableStateOf(false) }
    val firstFocus = remember { mutableStateOf(true) }
    val confirmErrorText = rememberSaveable { mutableStateOf("") }
    val confirmShowError = rememberSaveable { mutableStateOf(false) }
    val confirmFirstFocus = remember { mutableStateOf(true) }
    val hidden = rememberSaveable { mutableStateOf(true) }

    // Example: password1 "abcdef" with the confirmation holding "abcdeg" passes both length
    // checks, but the strings differ, so false is reported. confirmErrorText holds the result of
    // the last confirmation edit, not a fresh check.
    OutlinedTextField(
        value = password1,
        onValueChange = { pwd ->
            onPasswordChange(pwd)
            val valid = validatePasswordLength(maxLength, errorText, pwd)
            onValidChange(valid && confirmErrorText.value.isEmpty() && pwd == confirmPassword.value)
        },
        modifier = Modifier
            .width(OutlinedTextFieldDefaults.MinWidth)
            .onFocusChanged { state ->
                if (state.isFocused) firstFocus.value = false
                else if (!firstFocus.value) showError.value = errorText.value.isNotEmpty()
            }
            .testTag("set_password"),
        placeholder = UiSlots.newPasswordPlaceholder,
        leadingIcon = UiSlots.newPasswordLeadingIcon,
        trailingIcon = {
            IconButton(onClick = { hidden.value = !hidden.value }) {
                Icon(if (hidden.value) Icons.Default.Lock else Icons.Default.Done, contentDescription = null)
            }
        },
        supportingText = {
            if (showError.value && errorText.value.isNotEmpty()) Text(errorText.value)
            else Text("${password1.length}/$maxLength")
        },
        isError = showError.value && errorText.value.isNotEmpty(),
        visualTransformation = if (hidden.value) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
        singleLine = true
    )

    // Mirrors the first field's check from the confirmation side, comparing value with password1
    // as currently passed in and reading errorText left by the last edit of the first field.
    OutlinedTextField(
        value = confirmPassword.value,
        onValueChange = { value ->
            confirmPassword.value = value
            val valid = validatePasswordLength(maxLength, confirmErrorText, value)
            onValidChange(valid && errorText.value.isEmpty() && value == password1)
        },
        modifier = Modifier
            .width(OutlinedTextFieldDefaults.MinWidth)
            .onFocusChanged { state ->
                if (state.isFocused) confirmFirstFocus.value = false
                else if (!confirmFirstFocus.value) confirmShowError.value = confirmErrorText.value.isNotEmpty()
            }
            .testTag("confirm_password"),
        placeholder = UiSlots.confirmPasswordPlaceholder,
        leadingIcon = UiSlots.confirmPasswordLeadingIcon,
        trailingIcon = {
            IconButton(onClick = { hidden.value = !hidden.value }) {
                Icon(if (hidden.value) Icons.Default.Lock else Icons.Default.Done, contentDescription = null)
            }
        },
        supportingText = {
            if (confirmShowError.value && confirmErrorText.value.isNotEmpty()) Text(confirmErrorText.value)
            else Text("${password1.length}/$maxLength")
        },
        isError = confirmShowError.value && confirmErrorText.value.isNotEmpty(),
        visualTransformation = if (hidden.value) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        singleLine = true
    )
}
