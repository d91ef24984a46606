package app.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.entity.UserAccountEntity
import app.resources.Res
import app.resources.no_accounts
import org.jetbrains.compose.resources.stringResource

/**
 * Shows a progress indicator while [items] is null, a placeholder text when it is empty,
 * otherwise the name of the first item.
 */
@Composable
fun GridItem(items: List<UserAccountEntity>?) {
    // Null means not loaded yet; it is kept apart from an empty list, which means loading finished
    // with no accounts.
    if (items == null) {
        CircularProgressIndicator()
    } else if (items.isEmpty()) {
        Text(stringResource(Res.string.no_accounts))
    } else {
        // Only the first account's name is shown; the others are ignored.
        Text(items.first().name)
    }
}
