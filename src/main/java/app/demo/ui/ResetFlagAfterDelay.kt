package app.demo.ui

import Q0.a0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延时重置状态标记：
 * 1. 检查标记是否为 true
 * 2. 若为 true: 延时 1500ms
 * 3. 延时结束后将标记重置为 false
 */
class ResetFlagAfterDelay(
    /** 需要延时重置的布尔状态 */
    private val visible: a0_2<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the flag is already false, this returns at once with no delay. Otherwise false is
        // written only after the full 1500 ms.
        if (visible.value) {
            delay(1500L)
            visible.value = false
        }
    }
}
