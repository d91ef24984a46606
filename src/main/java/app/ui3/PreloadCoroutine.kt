package app.ui3

import app.config.UserCashOutEntity
import app.util.TimeUtils

/**
 * UserCashOutEntity 의 대상에 PreloadAction 을 실행한다 (suspend)
 */
object PreloadCoroutine {
    suspend fun run() {
        val target = UserCashOutEntity.preloadTarget()
        // Argument 2 selects the PreloadAction variant, and null is passed as its second value.
        val action = PreloadAction(2, null)
        TimeUtils.runWith(target, action)
    }
}
