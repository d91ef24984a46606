/*
 * Renders the go-to-review label as a single Text within a Row.
 */
package com.norsatix.meifeng.ui.home.me

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ReviewAuditLabel() {
    // The literal is hardcoded, so it does not change with locale.
    Text("去审核")
}
