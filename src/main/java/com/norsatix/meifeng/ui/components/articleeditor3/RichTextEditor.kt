/*
 * Declares a composable that takes no parameters and emits nothing.
 */
package com.norsatix.meifeng.ui.components.articleeditor3

import androidx.compose.runtime.Composable

@Composable
fun RichTextEditor(){

}
