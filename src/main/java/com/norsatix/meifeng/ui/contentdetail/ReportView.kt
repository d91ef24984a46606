/*
 * Builds a Material 3 screen whose centered top app bar holds only a back button that calls the
 * caller's onBack callback.
 */
package com.norsatix.meifeng.ui.contentdetail

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.norsatix.meifeng.ui.home.me.BackButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportView(contentId: Long, onBack: () -> Unit) {
    // The top bar gets zero window insets on every side, so it adds no status-bar padding of its
    // own; any such spacing must come from the screen's parent.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = { BackButton(onBack) },
                windowInsets = WindowInsets(0, 0, 0, 0),
            )
        },
        bottomBar = {

        },
        content = {

        }
    )
}
