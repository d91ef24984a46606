package com.norsatix.meifeng.ui.publish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.R

/** Gap line between the sections of a publish screen. */
@Composable
fun PublishItemSpace() {
    // An 8dp-thick divider with 8dp above and below, so each section gap takes 24dp.
    HorizontalDivider(Modifier.padding(vertical = 8.dp), thickness = 8.dp)
}

/** The collection row; there are no collections to choose from yet. */
@Composable
fun PublishCompilation() {
    // Only a label so far; the row takes no taps.
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.publish_compilation))
    }
}

/** A labelled switch, e.g. declaring the work original. */
@Composable
fun DeclareOriginal(text: String, isOriginal: Boolean, isOriginalChange: (Boolean) -> Unit) {
    // SpaceBetween puts the label at the start and the switch at the end.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text)
        // The switch only shows isOriginal; it moves only when the caller stores the value given
        // to isOriginalChange.
        Switch(checked = isOriginal, onCheckedChange = isOriginalChange)
    }
}
