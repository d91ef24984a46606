/*
 * Builds the settings body as a composable lambda that takes the scaffold padding. It shows a
 * switch bound to darkModeEnabled and, only when that switch is off, two radio rows that choose
 * light or dark from highlighted. The displayed values come only from the parameters. Every change
 * goes back through SettingsViewModel setters.
 */
package app.settings2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.generated.resources.Res
import app.generated.resources.dark_theme
import app.generated.resources.light_theme
import app.generated.resources.system_theme
import app.generated.resources.system_theme_summary
import org.jetbrains.compose.resources.stringResource

internal fun settingsBodyContent(
    darkModeEnabled: Boolean,
    viewModel: SettingsViewModel,
    highlighted: Boolean,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(Modifier.padding(paddingValues).fillMaxSize()) {
        ListItem(
            headlineContent = { Text(stringResource(Res.string.system_theme)) },
            supportingContent = { Text(stringResource(Res.string.system_theme_summary)) },
            trailingContent = {
                Switch(
                    checked = darkModeEnabled,
                    onCheckedChange = { viewModel.setDarkModeEnabled(it) },
                )
            },
        )
        // The explicit choices are only offered while the switch above is off
        if (!darkModeEnabled) {
            // Tapping the light row calls setHighlighted(false) only while highlighted is true, so
            // tapping the row that is already selected sends nothing. The RadioButton has a null
            // onClick, so the row's click is its only handler.
            ListItem(
                headlineContent = { Text(stringResource(Res.string.light_theme)) },
                modifier = Modifier.clickable { if (highlighted) viewModel.setHighlighted(false) },
                trailingContent = { RadioButton(selected = !highlighted, onClick = null) },
            )
            // Mirrors the light row: it sets highlighted to true only when it is false. The test
            // tag lets UI tests find this row.
            ListItem(
                headlineContent = { Text(stringResource(Res.string.dark_theme)) },
                modifier = Modifier
                    .clickable { if (!highlighted) viewModel.setHighlighted(true) }
                    .testTag("DarkModeListItem"),
                trailingContent = { RadioButton(selected = highlighted, onClick = null) },
            )
        }
    }
}
