/*
 * Shows the message tab as a padded column of text, centred horizontally, and obtains its view
 * model.
 */
package com.norsatix.meifeng.ui.home.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun Message() {
    // Calling wrapContentSize after fillMaxSize centres the column within the full area instead of
    // stretching it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // viewModel returns the instance scoped to the current owner, so recomposition reuses one
        // MessageViewModel.
        val messageModel = viewModel<MessageViewModel>()
        Text("等待...")
    }
}
