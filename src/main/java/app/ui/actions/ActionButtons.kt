/*
 * Reusable Compose buttons, most of which gate their action behind a confirmation dialog.
 * ActionButton and ConfirmDialog each keep a saveable boolean that a click sets to true. While it
 * is true, ConfirmContent shows an AlertDialog. OK hides the dialog and then runs the caller's
 * action, while Cancel or dismissing only hides it. PrimaryActionButton, SubmitButton and
 * SecondaryActionButton delegate to ActionButton with preset colors, borders or labels. The back
 * and close variants take their action from LocalOnBack.
 */
package app.ui.actions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.state.DebugFlags
import navigation.LocalOnBack

/**
 * 标准返回按钮，返回动作取自 LocalOnBack。
 */
@Composable
fun DefaultBackButton(modifier: Modifier = Modifier) {
    // LocalOnBack.current is read during composition, so the button invokes whatever callback the
    // nearest provider above this point supplies.
    BackButton(modifier = modifier, onBack = LocalOnBack.current)
}

/**
 * 返回图标按钮，带 "BackButton" 测试标签。
 */
@Composable
fun BackButton(modifier: Modifier = Modifier, enabled: Boolean = true, colors: IconButtonColors = IconButtonDefaults.iconButtonColors(), onBack: () -> Unit) {
    // The test tag is chained after the caller's modifier, so callers can add layout modifiers
    // without losing the tag.
    IconButton(onClick = onBack, modifier = modifier.testTag("BackButton"), enabled = enabled, colors = colors) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * 需要二次确认的按钮：点击后先弹出确认对话框，确认后才执行 onClick。
 */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.buttonColors(), elevation: ButtonElevation? = ButtonDefaults.buttonElevation(), border: BorderStroke? = null, contentPadding: PaddingValues = ButtonDefaults.ContentPadding, content: @Composable RowScope.() -> Unit) {
    // rememberSaveable keeps an open dialog open across configuration changes. Destructuring the
    // MutableState gives the current value and its setter.
    val (showConfirm, setShowConfirm) = rememberSaveable { mutableStateOf(false) }
    // The same content lambda is composed twice, once as the dialog text inside a Row and once as
    // the button label. The dialog therefore repeats the button's label.
    ConfirmContent(visible = showConfirm, onVisibleChange = setShowConfirm, onConfirm = onClick, content = content)
    // The button's click only opens the dialog; the caller's onClick runs only after OK is
    // pressed. When enabled is false, the dialog can never be opened.
    Button(onClick = { setShowConfirm(true) }, modifier = modifier, enabled = enabled, shape = shape, colors = colors, elevation = elevation, border = border, contentPadding = contentPadding, content = content)
}

/**
 * 关闭按钮，关闭动作取自 LocalOnBack。
 */
@Composable
fun PreviewCloseButton() {
    // LocalOnBack.current is captured here, so closing and going back trigger the same provided
    // callback.
    CloseButton(onClose = LocalOnBack.current)
}

/**
 * 关闭图标按钮，tint 为空时使用当前内容颜色。
 */
@Composable
fun CloseButton(modifier: Modifier = Modifier, enabled: Boolean = true, colors: IconButtonColors = IconButtonDefaults.iconButtonColors(), tint: Color? = null, onClose: () -> Unit) {
    // This reuses the "BackButton" tag, so UI tests that find that tag match both the back and
    // close buttons.
    IconButton(onClick = onClose, modifier = modifier.testTag("BackButton"), enabled = enabled, colors = colors) {
        // A null tint falls back to LocalContentColor.current as seen inside the IconButton
        // content.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = tint ?: LocalContentColor.current)
    }
}

/**
 * 带图标和文字的文本按钮。
 */
@Composable
fun TextActionButton(icon: ImageVector, text: String, onClick: () -> Unit) {
    val padding = 8.dp
    // Equal 8.dp padding on all four sides replaces TextButton's default content padding.
    TextButton(onClick = onClick, contentPadding = PaddingValues(padding, padding, padding, padding)) {
        // The icon and text sit directly in the RowScope with no spacer between them.
        Icon(imageVector = icon, contentDescription = null)
        Text(text = text)
    }
}

/**
 * 需要二次确认的色调填充按钮。
 */
@Composable
fun PrimaryActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.filledTonalButtonColors(), elevation: ButtonElevation? = ButtonDefaults.filledTonalButtonElevation(), contentPadding: PaddingValues = ButtonDefaults.ContentPadding, content: @Composable RowScope.() -> Unit) {
    // The border is forced to null, so only the filled tonal colors and elevation distinguish this
    // button from ActionButton.
    ActionButton(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors, elevation = elevation, border = null, contentPadding = contentPadding, content = content)
}

/**
 * 需要二次确认的图标按钮，确认框中显示 confirmMessage。
 */
@Composable
fun ConfirmDialog(confirmMessage: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: IconButtonColors = IconButtonDefaults.iconButtonColors(), shape: Shape = IconButtonDefaults.standardShape) {
    // Each ConfirmDialog instance keeps its own saveable visibility flag, independent of any other
    // confirmation button.
    val (showConfirm, setShowConfirm) = rememberSaveable { mutableStateOf(false) }
    // The message is rendered as plain Text inside the dialog's Row.
    ConfirmContent(visible = showConfirm, onVisibleChange = setShowConfirm, onConfirm = onClick) {
        Text(confirmMessage)
    }
    // Clicking the delete icon only opens the dialog; onClick runs from the dialog's OK button.
    IconButton(onClick = { setShowConfirm(true) }, modifier = modifier, enabled = enabled, colors = colors, shape = shape) {
        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
    }
}

/**
 * "更多"图标按钮，带 "MoreButton" 测试标签。
 */
@Composable
fun MoreActionButton(modifier: Modifier = Modifier, enabled: Boolean = true, colors: IconButtonColors = IconButtonDefaults.iconButtonColors(), onCLick: () -> Unit) {
    // The onCLick parameter is passed straight to IconButton with no confirmation step.
    IconButton(onClick = onCLick, modifier = modifier.testTag("MoreButton"), enabled = enabled, colors = colors) {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
    }
}

/**
 * "更多"按钮，点击后展开下拉菜单，菜单项由 content 提供。
 */
@Composable
fun PreviewMoreButton(content: @Composable ColumnScope.() -> Unit) {
    // Saveable expanded state keeps the menu open across configuration changes.
    val (expanded, setExpanded) = rememberSaveable { mutableStateOf(false) }
    IconButton(onClick = { setExpanded(true) }, modifier = Modifier.testTag("MoreButton")) {
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        // The DropdownMenu is composed inside the IconButton so that its popup anchors to the
        // button. Only onDismissRequest resets expanded, and nothing here closes the menu when an
        // item is chosen.
        DropdownMenu(expanded = expanded, onDismissRequest = { setExpanded(false) }, content = content)
    }
}

/**
 * 确认对话框，仅在 visible 为 true 时显示。
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConfirmContent(visible: Boolean, onVisibleChange: (Boolean) -> Unit, onConfirm: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // When visible is false, nothing is composed and no dialog exists.
    if (visible) {
        // 开启调试标志时把测试标签暴露为资源 id
        val dialogModifier = if (DebugFlags.exposeTestTags) Modifier.semantics { testTagsAsResourceId = true } else Modifier
        // Every close path calls onVisibleChange(false), which lets the caller's state owner
        // decide visibility; this composable holds no state of its own.
        AlertDialog(
            onDismissRequest = { onVisibleChange(false) },
            confirmButton = {
                TextButton(onClick = {
                    onVisibleChange(false)
                    onConfirm()
                }) {
                    // The click hides the dialog before running onConfirm, so the confirmed action
                    // never runs with the dialog still marked visible.
                    Text(stringResource(android.R.string.ok))
                }
            },
            modifier = dialogModifier,
            dismissButton = {
                TextButton(onClick = { onVisibleChange(false) }) {
                    // Cancel only hides the dialog and never calls onConfirm.
                    Text(stringResource(android.R.string.cancel))
                }
            },
            icon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
            title = { Text(stringResource(android.R.string.dialog_alert_title)) },
            text = { Row { content() } },
        )
    }
}

/**
 * 需要二次确认的描边按钮。
 */
@Composable
fun SubmitButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.outlinedButtonColors(), border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(true), contentPadding: PaddingValues = ButtonDefaults.ContentPadding) {
    // No elevation is applied, and the outlined border defaults replace the filled style.
    ActionButton(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors, elevation = null, border = border, contentPadding = contentPadding) {
        // The label is the platform's OK string, which matches the dialog's confirm button text.
        Text(stringResource(android.R.string.ok))
    }
}

/**
 * 发布按钮，带 "PublishButton" 测试标签。
 */
@Composable
fun PublishButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean, shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.buttonColors(), elevation: ButtonElevation? = ButtonDefaults.buttonElevation(), contentPadding: PaddingValues = ButtonDefaults.ContentPadding, content: @Composable RowScope.() -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null) }) {
    // Unlike ActionButton, this calls onClick directly with no confirmation. The enabled parameter
    // has no default, so every caller must supply it.
    Button(onClick = onClick, modifier = modifier.testTag("PublishButton"), enabled = enabled, shape = shape, colors = colors, elevation = elevation, border = null, contentPadding = contentPadding, content = content)
}

/**
 * 需要二次确认的文本样式按钮。
 */
@Composable
fun SecondaryActionButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape, colors: ButtonColors = ButtonDefaults.textButtonColors(), contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding) {
    // This uses text-button colors and padding with no elevation or border, but it still goes
    // through ActionButton's confirmation dialog.
    ActionButton(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape, colors = colors, elevation = null, border = null, contentPadding = contentPadding) {
        // The label is the platform's Cancel string, and the dialog shows that same label as its
        // message.
        Text(stringResource(android.R.string.cancel))
    }
}
