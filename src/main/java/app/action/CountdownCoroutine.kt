/*
 * Runs a 60-second resend countdown only when loopLimit is non-null and equals startIndex:
 * expectedValue is set false, buttonText shows 已发送（n） after each one-second delay for n from 60
 * down to 1, then expectedValue returns to true and the label resets.
 */
package app.action

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 验证码发送后的 60 秒倒计时，结束后恢复按钮。
 */
class CountdownCoroutine(
    val loopLimit: Long?,
    val startIndex: Long,
    val expectedValue: Q0.a0_2,
    val buttonText: Q0.a0_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (loopLimit == null || loopLimit != startIndex) return
        expectedValue.value = false
        val startCount = 60
        for (i in 0 until startCount) {
            delay(1000.toDuration(DurationUnit.MILLISECONDS))
            buttonText.value = "已发送（" + (60 - i) + "）"
        }
        expectedValue.value = true
        buttonText.value = "重新获取验证码"
    }
}
