package com.norsatix.meifeng.wxapi

import app.config.ContentUtils
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @Test
    fun successfulPaymentRunsTheStoredCallbackOnceAndClearsThePendingState() {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        // Unconfined starts launched coroutines at once on this thread, so their work is done
        // before the assertions.
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
        var calls = 0
        ContentUtils.scope = scope
        ContentUtils.callback = { calls++ }
        ContentUtils.context = activity

        activity.onResp(PayResp().apply { errCode = 0 })
        // A repeated success must not run the callback again.
        activity.onResp(PayResp().apply { errCode = 0 })

        assertEquals(1, calls)
        assertNull(ContentUtils.scope)
        assertNull(ContentUtils.callback)
        assertNull(ContentUtils.context)
        assertTrue(activity.isFinishing)
        // Cancelled so nothing in the scope outlives the test.
        scope.cancel()
    }
}
