/*
 * Shows a payment-failure snackbar, appending the error text when it is non-null.
 */
package app.config

import com.norsatix.meifeng.ui.snackbarHostState

suspend fun payFailureToast(error: String?) {
    snackbarHostState.showSnackbar(error?.let { "支付失败：" + it } ?: "支付失败")
}
