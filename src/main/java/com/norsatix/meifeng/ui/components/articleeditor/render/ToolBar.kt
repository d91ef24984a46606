/*
 * Draws an editor toolbar with an image picker, a bold toggle and an italic toggle that all act on
 * the given BaseEditor. A picked image's URI is wrapped in an ImageElement and inserted through
 * Transforms.insertNodes. Bold and italic states are read from getEditor().marks(value) on each
 * composition. A click adds or removes the mark, then invalidates both the caller's scope and the
 * toolbar's own scope so that the text and the buttons recompose and show the new marks.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.bold
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.getEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.italic
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.Transforms

@Composable
fun ToolBar(
    value: BaseEditor,
    scope: RecomposeScope?,
    modifier: Modifier = Modifier
) {
    // 工具栏自身的重组作用域
    val toolScope = currentRecomposeScope
    //图片uri
    var imageUris by rememberSaveable { mutableStateOf<List<Uri>>(emptyList()) }
    //启动器，获取图片
    val addImgLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri: Uri? ->
            if (uri != null) {
                imageUris += uri
                // The element keeps the URI in its string form, not the Uri object.
                val img = ImageElement(uri.toString())
                // Inserts at the editor's current position and invalidates the caller's scope so
                // the new node is rendered.
                Transforms.insertNodes(value, listOf(img))
                scope?.invalidate()
            }

        }
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        //添加图片
        ImageButton(addImgLauncher)

        //添加粗体
        val boldActive = getEditor().marks(value)?.bold ?: false
        // boldActive is captured when the toolbar composes, and the click decides between add and
        // remove from that snapshot. Invalidating toolScope makes the next composition re-read the
        // marks. Example: with no Bold mark, boldActive is false, so a click adds "Bold" = "true".
        // After recomposition the marks report bold, the button shows as checked, and the next
        // click removes the mark.
        BoldButton(boldActive, onClick = {
            if (boldActive) getEditor().removeMark(value, "Bold") else
                getEditor().addMark(value, "Bold", "true")
            scope?.invalidate()
            toolScope.invalidate()
        })

        //添加斜体
        val italicActive = getEditor().marks(value)?.italic ?: false
        // Same flow as bold, using the "Italic" mark key.
        ItalicButton(italicActive, onClick = {
            if (italicActive) getEditor().removeMark(value, "Italic") else
                getEditor().addMark(value, "Italic", "true")
            scope?.invalidate()
            toolScope.invalidate()
        })

    }


}

//添加粗体
@Composable
fun BoldButton(
    isBold: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The checked state only mirrors the flag passed in. The new checked value is ignored, and the
    // caller's onClick decides whether to add or remove.
    IconToggleButton(checked = isBold,
        onCheckedChange = { onClick() }
    ) {
        if (isBold) //加粗
            // In the active state the letter itself is drawn bold through a span, so the label
            // shows the state.
            Text(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(fontWeight = FontWeight.Bold)
                    ) { append("B") }
                }
            )
        else Text("B") //不加粗
    }
}

//添加斜体
@Composable
fun ItalicButton(
    isItalic: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconToggleButton(checked = isItalic,
        onCheckedChange = { onClick() }
    ) {
        if (isItalic) //倾斜
            // In the active state the letter is drawn italic in the same way.
            Text(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(fontStyle = FontStyle.Italic)
                    ) { append("I") }
                }
            )
        else Text("I") //不倾斜
    }
}


@Composable
fun ImageButton(addImgLauncher: ManagedActivityResultLauncher<String, Uri?>) {
    IconButton(onClick = {
        addImgLauncher.launch("image/*")
    }) {
        // The icon's content description is its accessibility label.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_image_24),
            contentDescription = "添加图片"
        )
    }
}
