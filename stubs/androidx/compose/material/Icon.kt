// Stand-in for compose material (M2) Icon, which is not served: hands on to material3's Icon.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?) =
    androidx.compose.material3.Icon(imageVector = imageVector, contentDescription = contentDescription)

@Composable
fun Icon(painter: Painter, contentDescription: String?) =
    androidx.compose.material3.Icon(painter = painter, contentDescription = contentDescription)
