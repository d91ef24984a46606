package com.norsatix.meifeng.ui.publish

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.api.uploadRatio
import kotlinx.coroutines.flow.conflate

/**
 * Dialog shown while a publish is being sent, with the upload progress reported on uploadRatio;
 * it cannot be dismissed, it goes when sending ends.
 */
@Composable
fun PublishSending() {
    val progress = remember(calculation = PublishSendingProgress)
    // Keyed on Unit, so collecting starts once when the dialog appears and stops when it leaves
    // composition.
    LaunchedEffect(Unit) {
        val update = PublishSendingProgressUpdate(progress)
        // Conflated, so showing the progress never holds up the upload that reports it.
        uploadRatio.conflate().collect { update(it) }
    }
    Dialog(onDismissRequest = PublishSendingDone) {
        Surface {
            Column(Modifier.padding(24.dp)) {
                // Progress is a fraction of 1; e.g. 0.374 times 100 truncates to 37.
                Text(stringResource(R.string.publish_sending, (progress.value * 100).toInt()))
                // Given as a lambda, so a new progress value redraws the bar.
                LinearProgressIndicator(progress = { progress.value }, modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
}
