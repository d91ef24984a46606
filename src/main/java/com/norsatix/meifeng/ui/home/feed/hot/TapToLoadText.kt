/*
 * Shows a fixed, centred prompt asking the user to tap to load content; usable only inside a Row
 * scope.
 */
package com.norsatix.meifeng.ui.home.feed.hot

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Composable
fun RowScope.TapToLoadText() {
    Text(
        text = "Tap to load content",
        textAlign = TextAlign.Center,
    )
}
