/*
 * Composable with an empty body; calling it emits no UI.
 */
package com.norsatix.meifeng.ui.components.articleeditor

import androidx.compose.runtime.Composable

@Composable
fun RichTitleEditor() {

}
