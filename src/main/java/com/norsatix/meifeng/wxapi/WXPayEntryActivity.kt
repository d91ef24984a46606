/*
 * Takes WeChat SDK callbacks for this package and turns a payment result into app actions.
 * onCreate and onNewIntent hand the incoming intent to the IWXAPI, which calls back onReq or
 * onResp on this activity. onResp reads a pending scope, callback and context held in ContentUtils
 * and acts on a pay result. It then clears that shared state, logs the code and finishes the
 * activity.
 */
package com.norsatix.meifeng.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.state.DebugFlags
import app.camera.StringFormatter
import app.config.ContentUtils
import app.config.DonationThanksToast
import tasks.CoroutineLauncher
import text.StringSearch
import ui.ReportCommentCard
import java.lang.ref.WeakReference

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    @JvmField
    var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per instance. onNewIntent dereferences it with !!, which relies on onCreate
        // having run before any new intent reaches this activity.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        ReportCommentCard()
        val weakRef = WeakReference(this)
        try {
            // If parsing the intent throws, the error is printed only when DebugFlags.enabled. In
            // that case neither onReq nor onResp runs, so nothing here calls finish.
            wxApi!!.handleIntent(intent, this)
        } catch (e: Exception) {
            if (DebugFlags.enabled) e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see this result rather than the
        // one that started the activity.
        setIntent(intent)
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val scope = ContentUtils.scope
            val callback = ContentUtils.callback
            val context = ContentUtils.context
            // All three pending values must be set. If any is null the result is ignored, but the
            // state is still cleared and the code still logged.
            if (scope != null && callback != null && context != null) {
                when (resp.errCode) {
                    -1 -> {
                        // A blank errStr becomes null, so a failure without text shows nothing. A
                        // non-blank one is passed to launchTasks as both of its text arguments.
                        val errMsg = resp.errStr.takeUnless { StringSearch.isBlank(it) }
                        if (errMsg != null) {
                            ContentUtils.launchTasks(scope, context, errMsg, errMsg)
                        }
                    }
                    0 -> {
                        // On success the thanks toast is launched in the pending scope before the
                        // caller's callback runs; any other errCode besides 0 and -1 takes no
                        // action.
                        CoroutineLauncher.launch(scope, null, null, DonationThanksToast(2, null), 3)
                        callback()
                    }
                }
            }
            // The pending payment state is only valid for a single result.
            ContentUtils.scope = null
            ContentUtils.callback = null
            ContentUtils.context = null
            // Runs for every pay response, whether or not state was pending.
            StringFormatter.logInt(resp.errCode, "onPayFinish,errCode=", "MicroMsg.WXPayEntryActivity")
        }
        // Reached for every response type, pay or not.
        finish()
    }
}
