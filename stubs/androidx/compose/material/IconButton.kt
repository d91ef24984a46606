// Stand-in for compose material (M2) IconButton and IconToggleButton, which are not served: hands on
// to material3's IconButton and IconToggleButton.
package androidx.compose.material

import androidx.compose.runtime.Composable

@Composable
fun IconButton(onClick: () -> Unit, content: @Composable () -> Unit) =
    androidx.compose.material3.IconButton(onClick = onClick, content = content)

@Composable
fun IconToggleButton(checked: Boolean, onCheckedChange: (Boolean) -> Unit, content: @Composable () -> Unit) =
    androidx.compose.material3.IconToggleButton(checked = checked, onCheckedChange = onCheckedChange, content = content)
