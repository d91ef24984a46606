/*
 * Reports to the action bridge, raises the owner's loading flag and loads the activity parser's
 * data through the default result handler. The success callback reports the loaded pair to the
 * bridge again and, only when debug flags are enabled, shows a message with its count.
 */
package app.ui5

import app.model.ObjectStringPair
import app.profile.screen.ValueSupplier
import app.state.DebugFlags
import app.sync2.FeedItemParser
import bridge.ActionBridge
import lambdas.CaseLambda
import results.handleResultWithDefaults

/**
 * 로딩 상태를 켠 뒤 활동 목록을 불러오고, 끝나면 (실패해도) 로딩 상태를 끔
 */
suspend fun refreshWithLockCoroutine(ownerLock: MainViewModel) {

    ActionBridge.execute("ActivityViewModel", ValueSupplier(6))

    ownerLock.setLoading(true)

    try {
        val sc = FeedItemParser.ACTIVITY

        handleResultWithDefaults(ownerLock, sc.load(), { x: ObjectStringPair ->
            ActionBridge.execute("ActivityViewModel", CaseLambda(29, x))

            if (DebugFlags.enabled) {
                // A null first value counts as zero, so the message still appears and reads zero.
                val count = (x.first as Int?) ?: 0
                ownerLock.showMessage("活动刷新 $count 条新内容")
            }
        })
    } finally {
        ownerLock.setLoading(false)
    }
}
