/*
 * Shows the held area code as row text, prefixed with a plus sign and followed by a down arrow, so
 * code 86 renders as +86▼.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class PhoneNumInputAreaCodeLabel(private val phoneAreaCode: String) {
    @Composable
    fun RowScope.Content() {
        Text("+${phoneAreaCode}▼")
    }
}
