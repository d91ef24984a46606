/*
 * Compose building blocks for reward screens: a selectable chip, a pay-method radio row, a user
 * header row, the field list of a reward record's detail dialog, a tappable list entry that
 * summarises one record, and a scaffold that wraps screen content under a back bar. Record amounts
 * are shown divided by 1000 as floats followed by a unit string. The record views read
 * RewardRecord fields and map their numeric codes through RewardStatus and RewardType. Navigation
 * goes through the controller from LocalNavController. PayMethodRow holds no selection itself; its
 * caller keeps the selected method and updates it from the callback.
 */
package app.reward

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.avatar.UserAvatar
import app.common.BackTopBar
import app.common.HorizontalSpace
import app.common.InfoRow
import app.common.TimeText
import app.common.UserNameText
import app.common.VerticalSpace
import app.entity.RewardRecord
import app.entity.UserEntity
import app.mode.RewardMode
import app.model.RewardStatus
import app.model.RewardType
import app.nav.LocalNavController
import app.nav.navigateToRewardDetail
import app.resources.Res
import app.resources.account
import app.resources.alipayAccount
import app.resources.alipayIcon
import app.resources.amount
import app.resources.amountUnit
import app.resources.otherPayMethod
import app.resources.reward
import app.resources.rewardReceived
import app.resources.rewardType
import app.resources.time
import app.resources.transactionType
import app.resources.wechat
import app.resources.wechatAccount
import app.resources.wechatIcon
import app.theme.AppTheme
import app.user.avatarFrame
import app.user.avatarUrl
import app.util3.TimeFormatter
import kotlin.math.abs
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The one flag drives both the chip's selected state and its red border; the border's enabled
 * argument is fixed at true, so the border changes only with selection.
 */
@Composable
internal fun ActionLabel(
    enabled: Boolean,
    onClick: () -> Unit,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    useNativeColor: Boolean = true
) {
    FilterChip(
        selected = enabled,
        onClick = onClick,
        label = { Text(text = text) },
        modifier = modifier,
        border = FilterChipDefaults.filterChipBorder(enabled = true, selected = enabled, borderColor = Color.Red)
    )
}

/**
 * Shows one Alipay row, already selected, inside AppTheme; its selection callback does nothing, so
 * taps leave it unchanged.
 */
@Composable
internal fun ReportBackButton() {
    AppTheme {
        PayMethodRow(
            payMethod = RewardStatus.Alipay,
            selectedPayMethod = RewardStatus.Alipay,
            selectedPayMethodSet = {}
        )
    }
}

@Composable
internal fun PayMethodRow(
    payMethod: RewardStatus,
    selectedPayMethod: RewardStatus?,
    selectedPayMethodSet: (RewardStatus) -> Unit
) {
    // The whole row is the click target with radio-button semantics, so a tap anywhere reports
    // this row's method to the caller; when selectedPayMethod is null, no row appears selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .selectable(
                selected = payMethod == selectedPayMethod,
                role = Role.RadioButton,
                onClick = { selectedPayMethodSet(payMethod) }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (payMethod) {
            RewardStatus.Alipay -> Image(
                painter = painterResource(Res.drawable.alipayIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 24.dp)
            )
            RewardStatus.Wechat -> Image(
                painter = painterResource(Res.drawable.wechatIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp, 24.dp)
            )
            // The remaining pay method has no icon yet
            else -> TODO()
        }
        HorizontalSpace()

        // Alipay and Wechat get their own labels; every other status uses the shared other-method
        // text.
        val label = when (payMethod) {
            RewardStatus.Alipay -> stringResource(Res.string.alipayAccount)
            RewardStatus.Wechat -> stringResource(Res.string.wechat)
            else -> stringResource(Res.string.otherPayMethod)
        }
        Text(text = label)
        // The weighted spacer takes the leftover width and pushes the radio button to the row's
        // end.
        Spacer(Modifier.weight(1.0f))
        // onClick is null so the button takes no clicks of its own and the selectable row handles
        // them.
        RadioButton(selected = payMethod == selectedPayMethod, onClick = null)
    }
}

/**
 * Avatar, then name with badge, then a spacer that fills the rest of the row.
 */
@Composable
fun UserRowPreview(user: UserEntity) {
    Row {
        UserAvatar(user.avatarUrl(), user.id, user.nickname, user.avatarFrame())
        UserNameText(user, showBadge = true)
        Spacer(Modifier.weight(1.0f))
    }
}

/**
 * Only RewardMode.User shows the absolute amount; any other mode, including an explicit null,
 * shows the signed value.
 */
@Composable
internal fun ReportDialogContent(mode: RewardMode? = RewardMode.User, r: RewardRecord) {
    val amount = r.amount
    val payLabel = stringResource(Res.string.transactionType)
    // The stored pay-type code goes through RewardStatus.fromCode, and any status other than
    // Alipay or Wechat shows the other-method label.
    val payMethodText = when (RewardStatus.fromCode(r.payType)) {
        RewardStatus.Alipay -> stringResource(Res.string.alipayAccount)
        RewardStatus.Wechat -> stringResource(Res.string.wechatAccount)
        else -> stringResource(Res.string.otherPayMethod)
    }
    InfoRow(payLabel, payMethodText)
    InfoRow(stringResource(Res.string.account), r.account)
    val typeLabel = stringResource(Res.string.rewardType)
    // The label comes from RewardType.fromCode for the record's type code.
    InfoRow(typeLabel, RewardType.fromCode(r.type).label)
    // Users see the absolute amount, other modes see the signed value
    InfoRow(
        stringResource(Res.string.amount),
        "${(if (mode == RewardMode.User) abs(amount) else amount) / 1000.0f}${stringResource(Res.string.amountUnit)}"
    )
    // Integer division by 1000 drops the remainder, so 1999 and 1000 both give 1.
    InfoRow(stringResource(Res.string.time), TimeFormatter.formatRelativeTime(r.createTime / 1000))
}

@Composable
fun RewardInfoPreview(recordId: Long, type: Short, time: Long) {
    AppTheme {
        Text(text = "$recordId $type $time")
    }
}

@Composable
internal fun RewardRecordDetail(r: RewardRecord) {
    val navController = LocalNavController.current
    val rewardLabel = stringResource(Res.string.reward)
    val receivedLabel = stringResource(Res.string.rewardReceived)
    val unitLabel = stringResource(Res.string.amountUnit)
    // Keyed on the record, so the styled text is rebuilt only when a different record is passed
    // in.
    val text = remember(r) {
        buildAnnotatedString {
            // A type code with no matching entry gives null and falls back to the generic reward
            // label.
            val rewardType = RewardType.entries.firstOrNull { it.code == r.type }
            when (rewardType) {
                null -> append(rewardLabel)
                // SignIn, Invite and Task appear as plain text; all other known types are drawn
                // red and bold.
                RewardType.SignIn, RewardType.Invite, RewardType.Task -> append(rewardType.label)
                // Any other type is highlighted
                else -> withStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold)) {
                    append(rewardType.label)
                }
            }
            append(receivedLabel)
            withStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold)) {
                // The sign is always dropped: -1500 and 1500 both show "1.5", and 1000 shows
                // "1.0".
                append((abs(r.amount) / 1000.0f).toString())
            }
            append(unitLabel)
        }
    }
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .clickable { navController.navigateToRewardDetail(r) }
    )
    // Gets the same integer division by 1000 as the dialog's time row.
    TimeText(r.createTime / 1000)
    HorizontalDivider()
    VerticalSpace()
}

@Composable
fun RewardScreenRoute(content: @Composable () -> Unit) {
    val navController = LocalNavController.current
    // The test tag lets UI tests find the screen root, and the back bar pops the current
    // destination.
    Scaffold(
        modifier = Modifier.testTag("RewardScreen"),
        topBar = { BackTopBar(onBack = { navController.popBackStack() }) }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            content()
        }
    }
}
