// Stand-in for compose material (M2) Checkbox, which is not served: hands on to material3's Checkbox.
package androidx.compose.material

import androidx.compose.runtime.Composable

@Composable
fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) =
    androidx.compose.material3.Checkbox(checked = checked, onCheckedChange = onCheckedChange)
