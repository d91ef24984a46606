/*
 * Test screen for TestEncodeViewModel: the unlabeled button calls getTest, and the collected state
 * fills the result and error texts.
 */
package com.norsatix.meifeng.ui.home.me.manager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun TestEncode() {
    val model: TestEncodeViewModel = viewModel()

    // collectAsState recomposes this function whenever the model's state emits.
    val state by model.state.collectAsState()

    Scaffold {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Button(onClick = { model.getTest() }) {}
            Text(state.result)
            // This line and the next both show the error, each with its own fallback text when
            // errMsg is null.
            Text(state.errMsg ?: "empty ")
            state.errMsg?.let { Text(it) } ?: Text("empty content")
        }
    }
}
