/*
 * Shows a fixed white label whose opacity follows the given alpha state, applied through a
 * graphics layer.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.graphicsLayer

class UserSpaceSignatureText(private val alpha: androidx.compose.runtime.State<Float>) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Text(
            "个性签名",
            modifier = androidx.compose.ui.Modifier
                .graphicsLayer(alpha = alpha.value),
            color = androidx.compose.ui.graphics.Color.White
        )
    }
}
