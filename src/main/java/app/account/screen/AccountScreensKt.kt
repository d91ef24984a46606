/*
 * Compose pieces for account screens: showing and deleting a saved payout account, entering Alipay
 * account details, listing balance totals, and rendering cash-out and revenue records. These
 * functions hold no state of their own except the name-masking toggle. Every edit or delete goes
 * back to the caller through the callbacks passed in. Money amounts are divided by 1000 before
 * display. validateAmount is plain, non-composable logic that decides both the button state and
 * whether the typed amount text is kept.
 */
package app.account.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.config.alipayCashOutMin
import app.entity.UserAccount
import app.entity.UserBalance
import app.entity.UserCashOut
import app.entity.UserRevenue
import app.resources.Res
import app.resources.alipayAccount
import app.resources.alipayChannelLabel
import app.resources.alipayName
import app.resources.amountLabel
import app.resources.amountUnit
import app.resources.appleChannelLabel
import app.resources.cashOutRecordPrefix
import app.resources.wechatChannelLabel
import app.revenue.RevenueChannel
import app.status.AccountStatus
import app.status.RecordStatus
import app.ui.common.DateTextFromMillis
import app.ui.common.HorizontalSpacerLarge
import app.ui.common.LabelValueRow
import app.ui.common.TruncatableText
import app.ui.dialog.ConfirmDialog
import app.ui.style.highlightSpan
import app.ui.theme.AppTheme
import app.util.formatTime
import org.jetbrains.compose.resources.stringResource

@Composable
fun showDeleteConfirm(
    userId: Long,
    account: UserAccount,
    deleteUserAccount: (Pair<Long, UserAccount>) -> Unit,
) {
    // When confirmed, the dialog sends the user id and the account together as one Pair, so a
    // single callback gets both values it needs.
    ConfirmDialog(
        "确认删除${account.account}吗？",
        { deleteUserAccount(userId to account) },
        null,
        false,
        null,
        null,
    )
}

@Composable
fun deleteAccountSection(
    userId: Long,
    account: UserAccount,
    deleteUserAccount: (Pair<Long, UserAccount>) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        accountTitle(account)
        // The weighted spacer takes all free width, so the title stays at the start and the delete
        // confirmation sits at the far end of the row.
        Spacer(Modifier.weight(1f))
        showDeleteConfirm(userId, account, deleteUserAccount)
    }
}

@Composable
fun accountDetail(account: UserAccount) {
    // Masking works on this local copy, which is rebuilt from account.name on each recomposition,
    // so tapping to unmask shows the full name again.
    var name = account.name
    Column {
        Row {
            Text("账号：")
            accountTitle(account)
        }
        Row {
            Text("实名：")
            // rememberSaveable keeps the masked or unmasked choice across recomposition and
            // saved-state restore; it starts as masked.
            var masked by rememberSaveable { mutableStateOf(true) }
            // 实名脱敏：只保留首尾字符
            if (masked) {
                // The mask depends on length: "ab" becomes "a*", "abc" becomes "a*c", and "abcd"
                // or longer becomes "a**d" with exactly two stars. Empty and one-character names
                // are shown unchanged.
                if (name.length == 2) {
                    name = "${name.first()}*"
                } else if (name.length == 3) {
                    name = "${name.first()}*${name.last()}"
                } else if (name.length > 3) {
                    name = "${name.first()}**${name.last()}"
                }
            }
            // Tapping the name flips the flag, which switches between the masked and full text.
            Text(name, Modifier.clickable { masked = !masked })
        }
        // The account's state code is matched against each AccountStatus code. If no code matches,
        // the status row is left out.
        val status = AccountStatus.entries.firstOrNull { accountStatus -> accountStatus.code == account.state }
        if (status != null) {
            TruncatableText("账户状态：${status.label}", Modifier, true)
        }
    }
}

@Composable
fun accountTitle(account: UserAccount) {
    Text(
        account.account,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.j,
    )
}

@Composable
fun alipayAccountField(
    account: String,
    accountSet: (String) -> Unit,
    accountValidSet: (Boolean) -> Unit,
) {
    OutlinedTextField(
        account,
        {
            // Validity is reported before the value on each change. A text made only of whitespace
            // counts as invalid.
            accountValidSet(it.isNotBlank())
            accountSet(it)
        },
        Modifier.width(TextFieldDefaults.MinWidth).testTag("AlipayAccountSet"),
        label = { Text(stringResource(Res.string.alipayAccount)) },
        singleLine = true,
    )
}

@Composable
fun alipayNameField(
    name: String,
    nameSet: (String) -> Unit,
    nameValidSet: (Boolean) -> Unit,
) {
    OutlinedTextField(
        name,
        {
            // Works the same way as the account field: the blank check comes first, then the new
            // text is passed to nameSet.
            nameValidSet(it.isNotBlank())
            nameSet(it)
        },
        Modifier.width(TextFieldDefaults.MinWidth).testTag("AlipayNameSet"),
        label = { Text(stringResource(Res.string.alipayName)) },
        singleLine = true,
    )
}

@Composable
fun incomeStatsPanel(b: UserBalance) {
    // All rows are emitted straight into the caller's layout, because this function adds no
    // container of its own.
    Text("创作者视角：")
    // Each stored figure is divided by this value. For example, a balance of 12345 shows as
    // "12.345元".
    val d2 = 1000.0f
    LabelValueRow("余额", "${b.balance / d2}元")
    LabelValueRow("冻结", "${b.frozen / d2}元")
    LabelValueRow("累计收入", "${b.totalIncome / d2}元")
    LabelValueRow("苹果收入", "${b.appleIncome / d2}元")
    LabelValueRow("支付宝收入", "${b.alipayIncome / d2}元")
    LabelValueRow("微信支付收入", "${b.wechatIncome / d2}元")
    LabelValueRow("累计退款", "${b.totalRefund / d2}元")
    LabelValueRow("苹果退款", "${b.appleRefund / d2}元")
    LabelValueRow("支付宝退款", "${b.alipayRefund / d2}元")
    LabelValueRow("微信支付退款", "${b.wechatRefund / d2}元")
    LabelValueRow("累计提现", "${b.totalWithdrawal / d2}元")
    Text("普通用户视角：")
    LabelValueRow("累计打赏", "${b.totalReward / d2}元")
    LabelValueRow("苹果打赏", "${b.appleReward / d2}元")
    LabelValueRow("支付宝打赏", "${b.alipayReward / d2}元")
    LabelValueRow("微信支付打赏", "${b.wechatReward / d2}元")
    LabelValueRow("累计退款", "${b.totalRewardRefund / d2}元")
    LabelValueRow("苹果退款", "${b.appleRewardRefund / d2}元")
    LabelValueRow("支付宝退款", "${b.alipayRewardRefund / d2}元")
    LabelValueRow("微信支付退款", "${b.wechatRewardRefund / d2}元")
    LabelValueRow("创建时间", formatTime(b.createTime))
    // The update-time row appears only when updateTime is non-null. The value is converted to Long
    // before formatting, the same form used for createTime.
    b.updateTime?.let { updateTime ->
        LabelValueRow("更新时间", formatTime(updateTime.toLong()))
    }
    Text("状态：${b.status}")
}

@Composable
fun AccountDetailPreview() {
    AppTheme { }
}

@Composable
fun AccountDeletePreview() {
    AppTheme { }
}

@Composable
fun BalancePreview() {
    AppTheme { }
}

@Composable
fun showStatusTag(status: RecordStatus) {
    // RoundedCornerShape(50) means 50 percent corners, which gives the status label a pill-shaped
    // outline.
    TruncatableText(
        status.label,
        Modifier
            .border(1.dp, Color.c, RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        true,
    )
}

@Composable
fun CashOutPreview() {
    AppTheme { }
}

@Composable
fun recordDetail(r: UserCashOut) {
    val amount = r.amount
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column {
            val title = stringResource(Res.string.cashOutRecordPrefix)
            val label = stringResource(Res.string.amountLabel)
            val unit = stringResource(Res.string.amountUnit)
            // The string is rebuilt only when amount changes. A cash-out shows as a negative
            // figure, for example 5000 becomes "-5.0" between the label and the unit.
            val text = remember(amount) {
                buildAnnotatedString {
                    append(title)
                    append(label)
                    withStyle(highlightSpan) {
                        append("-${amount / 1000.0f}")
                    }
                    append(unit)
                }
            }
            Text(text)
            DateTextFromMillis(r.createTime)
        }
        // The status tag and the spacer before it appear only when r.status matches the code of
        // some RecordStatus entry.
        RecordStatus.entries.firstOrNull { recordStatus -> recordStatus.code == r.status }?.let {
            HorizontalSpacerLarge()
            showStatusTag(it)
        }
    }
}

@Composable
fun amountRow(r: UserRevenue) {
    val amount = r.amount
    val label = stringResource(Res.string.amountLabel)
    val unit = stringResource(Res.string.amountUnit)
    // The channel code is matched to a RevenueChannel. If it is unknown, no amount text is drawn,
    // but the date below is still shown.
    when (RevenueChannel.entries.firstOrNull { channel -> channel.code == r.channel }) {
        // For Apple, only the amount is highlighted. The Alipay and WeChat branches below also
        // highlight the channel title.
        RevenueChannel.APPLE -> {
            val title = stringResource(Res.string.appleChannelLabel)
            val text = remember(amount) {
                buildAnnotatedString {
                    append(title)
                    append(label)
                    withStyle(highlightSpan) {
                        append((amount / 1000.0f).toString())
                    }
                    append(unit)
                }
            }
            Text(text)
        }
        RevenueChannel.ALIPAY -> {
            val title = stringResource(Res.string.alipayChannelLabel)
            val text = remember(amount) {
                buildAnnotatedString {
                    withStyle(highlightSpan) {
                        append(title)
                    }
                    append(label)
                    withStyle(highlightSpan) {
                        append((amount / 1000.0f).toString())
                    }
                    append(unit)
                }
            }
            Text(text)
        }
        RevenueChannel.WECHAT -> {
            val title = stringResource(Res.string.wechatChannelLabel)
            val text = remember(amount) {
                buildAnnotatedString {
                    withStyle(highlightSpan) {
                        append(title)
                    }
                    append(label)
                    withStyle(highlightSpan) {
                        append((amount / 1000.0f).toString())
                    }
                    append(unit)
                }
            }
            Text(text)
        }
        else -> Unit
    }
    DateTextFromMillis(r.createTime)
}

/**
 * 根据输入的字符串和可能的错误，检查是否需要更新按钮状态。
 *
 * @param maxAmount 最大金额
 * @param setButtonEnabled 设置按钮状态的回调
 * @param setAmount 设置金额的回调
 * @param input 当前输入的字符串
 */
fun validateAmount(
    maxAmount: Float,
    setButtonEnabled: (Boolean) -> Unit,
    setAmount: (String) -> Unit,
    input: String,
) {
    //根据输入的字符串和可能的错误，检查是否需要更新按钮状态。
    val value: Float? = input.toFloatOrNull()
    // The button is enabled only for a parsable value from alipayCashOutMin up to 100000 that also
    // does not exceed maxAmount. Both ends of the range are allowed.
    if (value != null && value >= alipayCashOutMin && value <= 100000.0f && value <= maxAmount) {
        setButtonEnabled(true)
    } else {
        setButtonEnabled(false)
    }
    // Text that does not parse is not passed on, so typing "12a" leaves the stored amount
    // unchanged. Empty input is passed on so the field can be cleared, though the button stays
    // disabled.
    if (value != null || input.isEmpty()) {
        setAmount(input)
    }
}
