package app.config

import api.CoverPreviewDefaults
import app.compat.SwitchHolder

/**
 * A null error gives the bare message with no detail.
 */
private suspend fun payFailureToast(error: String?) {
    SwitchHolder.invokeWithFlags(CoverPreviewDefaults.previewSpec, error?.let { "支付失败：" + it } ?: "支付失败")
}
