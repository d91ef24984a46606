// Stand-in for compose material (M2) Text, which is not served: hands on to material3's Text.
package androidx.compose.material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(text = text, modifier = modifier, textAlign = textAlign, style = style)

@Composable
fun Text(text: AnnotatedString, style: TextStyle = LocalTextStyle.current) =
    androidx.compose.material3.Text(text = text, style = style)
