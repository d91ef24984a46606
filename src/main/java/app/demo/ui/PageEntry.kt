/*
 * One catalogue page: name, module, registry-assigned ordinal, impact and its composable content.
 */
package app.demo.ui

import androidx.compose.runtime.Composable

data class Page(val name: String, val module: PageModule, val time: Int, val impact: Int, val content: @Composable () -> Unit)
